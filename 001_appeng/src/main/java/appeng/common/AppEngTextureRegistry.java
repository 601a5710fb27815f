/*
 * Collects texture icon names into three shared registries and marks each icon against an
 * IconRegister by reflection. loadTextures first calls the registry's setMarked, then scans its
 * public fields and calls mark on every AutoIcon it finds, walking one- and two-dimensional arrays
 * element by element. TexItems, TexMaterials and TexBlocks declare nothing but an empty setMarked
 * and public AutoIcon fields, so a new public AutoIcon field added to one of them is marked
 * whenever that registry is passed to loadTextures, with no separate list to update.
 */
package appeng.common;

import appeng.render.IAETextureRegistry;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.texture.IconRegister;

public class AppEngTextureRegistry {

	/**
	 * Fields are found through the runtime class of the registry passed in, so public fields
	 * declared in a subclass and inherited public fields are both visited, while private or
	 * package-private fields are never seen.
	 */
	public static void loadTextures(IconRegister iconRegister, IAETextureRegistry set){
		set.setMarked();
		
		// getFields returns public fields only, in no order the JVM guarantees, so icons may be
		// marked in any order; public static fields are included as well, and field.get ignores
		// the instance for those.
		Class clazz = set.getClass();
		
		for (Field field : clazz.getFields())
		{
			
			// The branch is picked from the field's declared type, tested from two dimensions
			// down: a field typed AutoIcon[][] enters here, AutoIcon[] the next branch and
			// AutoIcon the last, while fields of unrelated types such as int or String match none
			// and are skipped.
			if (field.getType().isAssignableFrom(AutoIcon[][].class))
			{
				try
				{
					// Both levels are walked row by row, so rows of different lengths work; for
					// MEDriveStatus this gives 6 rows x 6 icons = 36 mark calls.
					AutoIcon[][] icons = (AutoIcon[][]) field.get(set);
					
					for(AutoIcon[] row : icons)
						for(AutoIcon icon : row)
							icon.mark(iconRegister);
						
				} catch (IllegalArgumentException e)
				{
					// Reflection failures are printed and the loop moves on to the next field, so
					// one unreadable field does not stop later icons from being marked and neither
					// of these two exceptions reaches the caller.
					e.printStackTrace();
				} catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}
			
			else if ( field.getType().isAssignableFrom(AutoIcon[].class) )
			{
				try
				{
					// One loop is enough here; MEControllerPower yields 6 mark calls and each
					// colour array in TexBlocks yields 7.
					AutoIcon[] icons = (AutoIcon[]) field.get(set);
					
					for(AutoIcon icon : icons)
							icon.mark(iconRegister);
						
				} catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				} catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}
			
			else if ( field.getType().isAssignableFrom(AutoIcon.class) )
			{
				// Each branch catches only IllegalArgumentException and IllegalAccessException, so
				// any other exception, including one from a null field value or from mark itself,
				// ends the whole scan and reaches the caller.
				try
				{
					AutoIcon icon = (AutoIcon) field.get(set);
					icon.mark(iconRegister);
				} catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				} catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				
			}
			
		}
		
	}
    ///////////////////////////////////////////////////
	// Actuall setup for texture registy here...!
	///////////////////////////////////////////////////
	
	public static class TexItems implements IAETextureRegistry{

		/**
		 * Empty, so the opening call in loadTextures does nothing for this registry; every icon
		 * here is reached only through the field scan.
		 */
		public void setMarked() {}

		// Items
		public AutoIcon Cell1k = new AutoIcon("Item1kCell");
		public AutoIcon Cell4k = new AutoIcon("Item4kCell");
		public AutoIcon Cell16k = new AutoIcon("Item16kCell");
		public AutoIcon Cell64k = new AutoIcon("Item64kCell");
		
		public AutoIcon EncodedPattern = new AutoIcon("ItemEncodedPattern");
		public AutoIcon WirelessTerminal = new AutoIcon("ItemWirelessTerminal");
		
		/**
		 * The five quartz tool icons use lower-case quartz... names unlike the Item-prefixed names
		 * around them; the string, not the field name, is what each AutoIcon receives.
		 */
		public AutoIcon Axe = new AutoIcon("quartzAxe");
		public AutoIcon PickAxe = new AutoIcon("quartzPick");
		public AutoIcon Shovel = new AutoIcon("quartzShovel");
		public AutoIcon Sword = new AutoIcon("quartzSword");
		public AutoIcon Hoe = new AutoIcon("quartzHoe");
		
		public AutoIcon Wrench = new AutoIcon("ItemWrench");
		public AutoIcon QuartzCuttingKnife = new AutoIcon("ItemCuttingKnife");
		
		public AutoIcon VibrationCatalyst = new AutoIcon("ItemVibrationCatalyst");
		public AutoIcon EntropyAccelerator = new AutoIcon("ItemEntropyAccelerator");
		public AutoIcon MassCannon = new AutoIcon("ItemMassCannon");
	}
	
	/**
	 * Field names and texture names differ in places, e.g. QuartzDust uses MatQuartzDustCertus and
	 * FluxCrystal uses MatQuartzFlux, so search by the string when locating a texture.
	 */
	public static class TexMaterials implements IAETextureRegistry{
		
		public void setMarked() {}

		// Misc Items
		public AutoIcon ConversionMatrix = new AutoIcon("MatConversionMatrix");
		public AutoIcon Cell = new AutoIcon("MatCell");
		public AutoIcon Segment = new AutoIcon("MatSegment");
		public AutoIcon Block = new AutoIcon("MatBlock");
		public AutoIcon Cluster = new AutoIcon("MatCluster");
		public AutoIcon Wireless = new AutoIcon("MatWireless");
		public AutoIcon WirelessBooster = new AutoIcon("MatWirelessBooster");
		public AutoIcon Crystal = new AutoIcon("MatCrystal");
		public AutoIcon QuartzDust = new AutoIcon("MatQuartzDustCertus");
		public AutoIcon QuartzDustNether = new AutoIcon("MatQuartzDustNether");
		public AutoIcon FluxCrystal = new AutoIcon("MatQuartzFlux");
		public AutoIcon FluxDust = new AutoIcon("MatQuartzDustFlux");
		public AutoIcon FluxPearl = new AutoIcon("MatFluxPearl");
		public AutoIcon IronDust = new AutoIcon("MatIronDust");
		public AutoIcon GoldDust = new AutoIcon("MatGoldDust");
		public AutoIcon IronNugget = new AutoIcon("MatIronNugget");
		
		public AutoIcon WoodenGear = new AutoIcon("MatWoodenGear");
		public AutoIcon WoodenCrank = new AutoIcon("MatWoodenCrank");
		public AutoIcon Flour = new AutoIcon("MatFlour");
		
		public AutoIcon Silicon = new AutoIcon("MatSilicon");
			
		public AutoIcon CellHousing = new AutoIcon("MatCellHousing");
		public AutoIcon BlankPattern = new AutoIcon("MatBlankPattern");
		
		public AutoIcon BasicProcessor = new AutoIcon("BasicProcessor");
		public AutoIcon AdvProcessor = new AutoIcon("AdvProcessor");
		
		public AutoIcon BasicProcessAsm = new AutoIcon("BasicProcessAsm");
		public AutoIcon AdvProcessAsm = new AutoIcon("AdvProcessAsm");
		
		/**
		 * MatterBall's name starts with lower-case mat, unlike the other Mat-prefixed entries in
		 * this registry; the string is passed as written.
		 */
		public AutoIcon MatterBall = new AutoIcon("matMatterBall");
		public AutoIcon Singularity = new AutoIcon("MatMicroSingularity");
	}
	
	/**
	 * The only registry here with array fields, and so the only one that exercises the array
	 * branches of loadTextures.
	 */
	public static class TexBlocks implements IAETextureRegistry{
		
		public void setMarked() {}
		
		/**
		 * The texture name is the four-character string null, not a null reference, so this field
		 * is marked like any other.
		 */
		public AutoIcon NullIcon = new AutoIcon("null");
			
		// Generic Sides
		public AutoIcon GenericTop = new AutoIcon("block_top");
		public AutoIcon GenericBottom = new AutoIcon("block_bottom");
		public AutoIcon GenericSide = new AutoIcon("block_side");

		// Machines
		public AutoIcon BlockAssembler = new AutoIcon("BlockAssembler");
		public AutoIcon BlockCraftingCpu = new AutoIcon("BlockCraftingCpu");
		public AutoIcon BlockContainmentWall = new AutoIcon("BlockContainmentWall");
		public AutoIcon BlockHeatVent = new AutoIcon("BlockHeatVent");
		
		public AutoIcon BlockPatternEncoder = new AutoIcon("BlockPatternEncoder");
		public AutoIcon BlockPreformatter = new AutoIcon("BlockPreformatter");
		public AutoIcon BlockPatternEncoderSide = new AutoIcon("BlockPatternEncoderSide");
		public AutoIcon BlockPreformatterSide = new AutoIcon("BlockPreformatterSide");
		
		// Mechanical Stuff
		public AutoIcon BlockWireless = new AutoIcon("BlockWireless");
		public AutoIcon BlockCrank = new AutoIcon("BlockCrank");
		
		// Grinder Stuff
		public AutoIcon BlockGrinderTop = new AutoIcon("BlockGrinderTop");
		public AutoIcon BlockGrinderBottom = new AutoIcon("BlockGrinderBottom");
		public AutoIcon BlockGrinderSide = new AutoIcon("BlockGrinderSide");
		public AutoIcon BlockGrinderFace = new AutoIcon("BlockGrinderFace");
		
		// Containment
		public AutoIcon BlockContainmentWallMerged = new AutoIcon("BlockContainmentWallMerged");
		public AutoIcon BlockHeatVentMerged = new AutoIcon("BlockHeatVentMerged");
		
		public AutoIcon BlockChestFront = new AutoIcon("BlockChestFront");
		public AutoIcon BlockChestSide = new AutoIcon("BlockChestSide");
		public AutoIcon BlockChestTopRed = new AutoIcon("BlockChestTopRed");
		public AutoIcon BlockChestTopGreen = new AutoIcon("BlockChestTopGreen");
		public AutoIcon BlockDriveFace = new AutoIcon("BlockDriveFace");
		public AutoIcon BlockIOPortTop = new AutoIcon("BlockIOPortTop");
		public AutoIcon BlockIOPortSide = new AutoIcon("BlockIOPortSide");
		
		public AutoIcon LevelEmitterTorchOn = new AutoIcon("LevelEmitterTorchOn");
		public AutoIcon LevelEmitterTorchOff = new AutoIcon("LevelEmitterTorchOff");
		
		// HD Chest
		public AutoIcon BlockHDDriveFace = new AutoIcon("BlockHDDriveFace");
		public AutoIcon BlockHDDriveFaceParts = new AutoIcon("BlockHDDriveFaceParts");
		public AutoIcon BlockHDChestTop = new AutoIcon("BlockHDChestTop");
		public AutoIcon BlockHDChestTopParts = new AutoIcon("BlockHDChestTopParts");
		
		// Cable Parts
		public AutoIcon MECable = new AutoIcon("MECable");
		public AutoIcon MECableLong = new AutoIcon("MECableLong");
		public AutoIcon MECableClear = new AutoIcon("MECableClear");
		public AutoIcon MECableCorner = new AutoIcon("MECableCorner");
		/**
		 * The one dark cable name kept outside MEDarkCableColors, and its word order
		 * (MECable_DarkClear) does not match the field name.
		 */
		public AutoIcon MECableClearDark = new AutoIcon("MECable_DarkClear");
		public AutoIcon BlockFrame = new AutoIcon("BlockFrame");
		public AutoIcon CableBeam = new AutoIcon("CableBeam");
		
		// PARTS !!!!
		public AutoIcon BlockInterface = new AutoIcon("BlockInterface");
		public AutoIcon BlockInterfaceAlternate = new AutoIcon("BlockInterfaceAlternate");
		public AutoIcon BlockInterfaceAlternateArrow = new AutoIcon("BlockInterfaceAlternateArrow");
		public AutoIcon BlockFuzzyInterface = new AutoIcon("BlockFuzzyInterface");
		public AutoIcon BlockTransPlaneOff = new AutoIcon("BlockTransPlaneOff");
		public AutoIcon BlockTransPlane = new AutoIcon("BlockTransPlane");

		// Matter cannon
		public AutoIcon BlockMatterCannonParticle = new AutoIcon("BlockMatterCannonParticle");
		
		public AutoIcon BlockEnergyParticle = new AutoIcon("BlockEnergyParticle");
		public AutoIcon BlockPowerRelay = new AutoIcon("BlockPowerRelay");
		public AutoIcon BlockEnergyCell = new AutoIcon("BlockEnergyCell");
		public AutoIcon BlockCondendser = new AutoIcon("BlockCondendser");
		public AutoIcon BlockControllerLinked= new AutoIcon("BlockControllerLinked");
		
		// World Gen
		public AutoIcon OreQuartz = new AutoIcon("BlockQuartz");
		public AutoIcon BlockQuartz = new AutoIcon("BlockQuartzBlk");
		
		// Controller States
		public AutoIcon[] MEControllerPower = 
			{
				new AutoIcon("Controller0"),
				new AutoIcon("Controller1"),
				new AutoIcon("Controller2"),
				new AutoIcon("Controller3"),
				new AutoIcon("Controller4"),
				new AutoIcon("Controller5")
			};
		
		/**
		 * Six rows of six icons where row r, column c holds Drive{c}_{r}; for example
		 * MEDriveStatus[2][4] is Drive4_2, so the first index is the second number in the name.
		 */
		public AutoIcon[][] MEDriveStatus = 
			{ 
				
				{
					new AutoIcon("Drive0_0"),
					new AutoIcon("Drive1_0"),
					new AutoIcon("Drive2_0"),
					new AutoIcon("Drive3_0"),
					new AutoIcon("Drive4_0"),
					new AutoIcon("Drive5_0")
				},
				{
				new AutoIcon("Drive0_1"),
				new AutoIcon("Drive1_1"),
				new AutoIcon("Drive2_1"),
				new AutoIcon("Drive3_1"),
				new AutoIcon("Drive4_1"),
				new AutoIcon("Drive5_1")
				},
				{
				new AutoIcon("Drive0_2"),
				new AutoIcon("Drive1_2"),
				new AutoIcon("Drive2_2"),
				new AutoIcon("Drive3_2"),
				new AutoIcon("Drive4_2"),
				new AutoIcon("Drive5_2")
				},
				{
				new AutoIcon("Drive0_3"),
				new AutoIcon("Drive1_3"),
				new AutoIcon("Drive2_3"),
				new AutoIcon("Drive3_3"),
				new AutoIcon("Drive4_3"),
				new AutoIcon("Drive5_3")
				},
				{
				new AutoIcon("Drive0_4"),
				new AutoIcon("Drive1_4"),
				new AutoIcon("Drive2_4"),
				new AutoIcon("Drive3_4"),
				new AutoIcon("Drive4_4"),
				new AutoIcon("Drive5_4")
				},
				{
				new AutoIcon("Drive0_5"),
				new AutoIcon("Drive1_5"),
				new AutoIcon("Drive2_5"),
				new AutoIcon("Drive3_5"),
				new AutoIcon("Drive4_5"),
				new AutoIcon("Drive5_5")
				},
			};
		
		// Cable Colors
		public AutoIcon[] MECableColors = 
			{
			new AutoIcon("MECable_Blue"),
			new AutoIcon("MECable_Black"),
			new AutoIcon("MECable_White"),
			new AutoIcon("MECable_Brown"),
			new AutoIcon("MECable_Red"),
			new AutoIcon("MECable_Yellow"),
			new AutoIcon("MECable_Green")
			};
		
		/**
		 * Same seven colours in the same order as MECableColors (Blue, Black, White, Brown, Red,
		 * Yellow, Green), and the terminal and monitor arrays below follow that order too, so an
		 * index picks the same colour in each, e.g. index 4 is Red everywhere.
		 */
		public AutoIcon[] MEDarkCableColors = 
			{
			new AutoIcon("MECable_DarkBlue"),
			new AutoIcon("MECable_DarkBlack"),
			new AutoIcon("MECable_DarkWhite"),
			new AutoIcon("MECable_DarkBrown"),
			new AutoIcon("MECable_DarkRed"),
			new AutoIcon("MECable_DarkYellow"),
			new AutoIcon("MECable_DarkGreen")
			};
		
		public AutoIcon[] METerminals = 
			{
			new AutoIcon("METerm_Blue"),
			new AutoIcon("METerm_Black"),
			new AutoIcon("METerm_White"),
			new AutoIcon("METerm_Brown"),
			new AutoIcon("METerm_Red"),
			new AutoIcon("METerm_Yellow"),
			new AutoIcon("METerm_Green")
			};
		
		public AutoIcon[] MECraftingTerminals = 
			{
			new AutoIcon("MECTerm_Blue"),
			new AutoIcon("MECTerm_Black"),
			new AutoIcon("MECTerm_White"),
			new AutoIcon("MECTerm_Brown"),
			new AutoIcon("MECTerm_Red"),
			new AutoIcon("MECTerm_Yellow"),
			new AutoIcon("MECTerm_Green")
			};
		
		public AutoIcon[] MECraftingMonitors = 
			{
			new AutoIcon("MECraftingMon_Blue"),
			new AutoIcon("MECraftingMon_Black"),
			new AutoIcon("MECraftingMon_White"),
			new AutoIcon("MECraftingMon_Brown"),
			new AutoIcon("MECraftingMon_Red"),
			new AutoIcon("MECraftingMon_Yellow"),
			new AutoIcon("MECraftingMon_Green")
			};
		
		public AutoIcon[] MEStorageMonitor = 
			{
			new AutoIcon("MEStorageMonitor_Blue"),
			new AutoIcon("MEStorageMonitor_Black"),
			new AutoIcon("MEStorageMonitor_White"),
			new AutoIcon("MEStorageMonitor_Brown"),
			new AutoIcon("MEStorageMonitor_Red"),
			new AutoIcon("MEStorageMonitor_Yellow"),
			new AutoIcon("MEStorageMonitor_Green")
			};
		
		/**
		 * Last of the seven colour arrays, each holding seven icons, for 7 x 7 = 49 colour icons
		 * in all.
		 */
		public AutoIcon[] MEStorageMonitorMatrix = 
			{
			new AutoIcon("MEStorageMonitorMatrix_Blue"),
			new AutoIcon("MEStorageMonitorMatrix_Black"),
			new AutoIcon("MEStorageMonitorMatrix_White"),
			new AutoIcon("MEStorageMonitorMatrix_Brown"),
			new AutoIcon("MEStorageMonitorMatrix_Red"),
			new AutoIcon("MEStorageMonitorMatrix_Yellow"),
			new AutoIcon("MEStorageMonitorMatrix_Green")
			};
	}
	
	/**
	 * Created once when the class initialises, so their AutoIcon objects exist before any
	 * loadTextures call and every reader of Items, Materials or Blocks sees the same instances.
	 */
	public static TexItems Items = new TexItems();
	public static TexMaterials Materials = new TexMaterials();
	public static TexBlocks Blocks = new TexBlocks();

}
