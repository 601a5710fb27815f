/*
 * Loads the mod's settings from a Forge configuration file into public static fields that other
 * classes read, such as the creative tab and item base class, and writes a few of them back. The
 * constructor loads the file, then reads each option by category and key, using the field's
 * current value as the default. It then applies clamps and cross-checks, and last runs pass1 on
 * every AutoID field. A later call to confirmItemAndBLockIDs runs pass2 on the same fields and
 * saves, and confirmOwnership makes a third walk. Because the settings are static, constructing a
 * second instance overwrites the values the first one read.
 */
package appeng.common;

import appeng.interfaces.IConfigEnum;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public class AppEngConfiguration extends Configuration
{
	/**
	 * The version number.
	 */
	public static final String VERSION = "rv.11.a"; 
	public static final String IGNORE_VERSION = "rv.11.a";

	/**
	 * Being final, this cannot be changed through the file; the constructor never reads it.
	 */
	public static final boolean disallowCells = true; // master toggle for cells.
	public static final boolean enableTestItem = false; 
	
	// enums for storing sort options...
	public static enum SortOrder implements IConfigEnum {Name, Size, Priority, ItemID;
		/**
		 * Each enum returns its own constants through getValues, so code holding only an
		 * IConfigEnum can list the choices.
		 */
		public IConfigEnum[] getValues() { return SortOrder.values(); } };
	public static enum SortDir implements IConfigEnum {ASC, DESC;
		public IConfigEnum[] getValues() { return SortDir.values(); } };
	public static enum ViewItems implements IConfigEnum {ALL, STORED, CRAFTABLE;
		public IConfigEnum[] getValues() { return ViewItems.values(); } };
	
	/**
	 * Logging options, false by default.
	 */
	public static boolean allowLogging = false;
	/**
	 * Each logging flag is overwritten in the constructor from the logging category under its own
	 * field name, except allowLogging, which is stored as enableLogging.
	 */
	public static boolean logPowerUsage = false;
	public static boolean logGrinderOres = false;
	public static boolean logCrafting = false;
	public static boolean logInventoryAdaptor = false;
	public static boolean logIntegration = false;
	
	// allows you to disable grinder recipes
	public static boolean enableGrinder = true;

	// allows you to disable certain actions.
	public static boolean enableVibrationCata = true;
	public static boolean enableEntropyAcc = true;
	public static boolean enableMassCannon = true;
	public static boolean enableMassCannonBlockDamage = true;
	
	/**
	 * Read from its own category appeng.disableNetherQuartzRecipes under the key
	 * ore.disableNetherQuartzRecipes, not from appeng.options.
	 */
	public static boolean disableNetherQuartzRecipes = false;

	/**
	 * Enables Buildcraft Chips.
	 */
	public static boolean useBuildcraftChips = false;

	/**
	 * Enables a recipe to convert BC Chips to their Nether Quartz counterparts.
	 */
	public static boolean enableBCtoMEChipRecipe = false;

	/**
	 * The constructor does not read this one, so it keeps false unless assigned in code.
	 */
	public static boolean disableNonAssemblyTableChips = false;

	// Set if you want High Def Drive graphics.
	public static boolean gfxDrivesHighDef = true;

	// if enabled, allows cable animation.
	public static boolean gfxCableAnimation = true;
	/**
	 * Read from graphics/gfxCableMinTickRate alongside the two graphics flags above.
	 */
	public static int gfxCableMinTickRate = 22;

	/**
	 * <p>
	 * BlockID Configuration, this value configures the start value for Blocks
	 * added by this Mod.
	 * </p>
	 */
	public static AutoID blockMulti = new AutoID(AutoID.Type.BLOCK,
			"appeng.blockMulti", 900);

	/**
	 * Defaults are not in declaration order: blockMulti3 starts at 903 while blockWorld starts at
	 * 902.
	 */
	public static AutoID blockMulti2 = new AutoID(AutoID.Type.BLOCK,
			"appeng.blockMulti2", 901);

	public static AutoID blockMulti3 = new AutoID(AutoID.Type.BLOCK,
			"appeng.blockMulti3", 903);

	public static AutoID blockWorld = new AutoID(AutoID.Type.BLOCK,
			"appeng.blockWorld", 902);

	/**
	 * <p>
	 * ItemID Configuration, this value configures the start value for Items
	 * added by this Mod.
	 * </p>
	 */
	public static AutoID itemMulti = new AutoID(AutoID.Type.ITEM,
			"appeng.itemMulti", 4105);

	/**
	 * The config key is appeng.materialID, which differs from the field name.
	 */
	public static AutoID itemMaterial = new AutoID(AutoID.Type.ITEM,
			"appeng.materialID", 4106);

	public static AutoID toolEntropyAccelerator = new AutoID(AutoID.Type.ITEM,
			"appeng.toolEntropyAccelerator", 4107);

	public static AutoID toolVibrationCatalyst = new AutoID(AutoID.Type.ITEM,
			"appeng.toolVibrationCatalyst", 4108);

	public static AutoID toolQuartzAxe = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzAxe", 4109);

	public static AutoID toolQuartzHoe = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzHoe", 4110);

	public static AutoID toolQuartzShovel = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzShovel", 4111);

	public static AutoID toolQuartzPick = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzPick", 4112);

	public static AutoID toolQuartzSword = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzSword", 4113);

	public static AutoID toolQuartzWrench = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzWrench", 4114);

	public static AutoID toolQuartzKnife = new AutoID(AutoID.Type.ITEM,
			"appeng.toolQuartzKnife", 4115);

	public static AutoID toolMassCannon = new AutoID(AutoID.Type.ITEM,
			"appeng.toolMassCannon", 4116);

	public static AutoID itemMultiChargeable = new AutoID(AutoID.Type.ITEM,
			"appeng.itemMultiChargeable", 4117);

	/**
	 * Wireless Setting
	 */
	public static double WirelessRange = 32;
	/**
	 * Read from me.options as max.wireless.extenders and max.wireless.extenderBonus; WirelessRange
	 * comes from base.wireless.range.
	 */
	public static int WirelessRangeExtenders = 16;
	public static int WirelessRangeExtenderBonus = 2;

	/**
	 * Make Terminal use a large font.
	 */
	public static boolean terminalUseLargeFont = false;

	/**
	 * if enabled, the search tool can also lookup based on the item's tooltip.
	 */
	public static boolean terminalSearchToolTips = true;

	/**
	 * Enables Auto Searching for Terminals.
	 */
	public static boolean terminalAutoSearch = true;

	/**
	 * Enables the update check.
	 */
	public static boolean enableVersionChecker = true;

	/**
	 * enable quartz ore worldgen.
	 */
	public static boolean enableWorldGenQuartz = true;
	
	/***
	 * allows clicking and moving items hovering over slots with space.
	 */
	public static boolean enableSpaceClickMoving = true;

	/**
	 * Additional Ores per cluster, never below 0.
	 */
	public static int additionalOresPerCluster = 0;

	/**
	 * <p>
	 * Controls whether AE components require power; forced off when the
	 * power usage multiplier is below 0.01.
	 * </p>
	 */
	public static boolean requirePower = true;

	/**
	 * Read with getBoolean(true), so an unparsable value in the file counts as true.
	 */
	public static boolean sharePowerLPRS485 = true;

	/**
	 * <p>
	 * Power usage system by tier...
	 * </p>
	 */
	public static float tier1Power = 0.5f;
	/**
	 * All four tiers are read from me.power as doubles and narrowed to float.
	 */
	public static float tier2Power = 1.0f;
	public static float tier3Power = 1.5f;
	public static float tier4Power = 2.0f;

	/**
	 * <p>
	 * Power Multiplier effects all power draw statically
	 * </p>
	 */
	public static float powerUsageMultiplier = 1.0f;

	/**
	 * minimum tick rates for operating units.
	 */
	public static int automationMinTickRate = 5;
	/**
	 * Each tick rate is read from me.options under its field name, except blockUpdateMinTickRate,
	 * whose key is updateMinTickRate.
	 */
	public static int storageBusMinTickRate = 5;
	public static int craftingMinTickRate = 0;
	public static int terminalUpdateMinTickRate = 0;
	public static int blockUpdateMinTickRate = 12;
	/**
	 * The two condenser values come from me.condenser as MatterBalls and Singularies.
	 */
	public static int condenserMatterBalls = 256;
	public static int condenserSingularies = 256000;
	
	/**
	 * Unlike the settings, this is per instance. It holds the last start time parsed in base 36 by
	 * the constructor, and is 0 when the key is absent.
	 */
	public long lastLoaded = 0;

	/** Where the version checker reads the newest version's name; by default this machine. */
	public static String versionCheckerAddress = "http://localhost/appeng/version.txt";
	
	/**
	 * The whole array is replaced by the grindstone/grindableOres list from the file, so a name
	 * removed there is gone rather than merged back from these defaults.
	 */
	public static String grinderOres[] = new String[] { "Obsidian",
			"EnderPearl", "Coal", "Iron", "Gold", "Invar", "Aluminium",
			"Electrum", "Charcoal", "Copper", "Tin", "Silver", "Lead", "Bronze",
			"Brass", "Platinum", "Nickel" };

	/**
	 * Plain concatenation, e.g. GfxPath("x.png") gives "/mods/appeng/textures/x.png".
	 */
	public static String GfxPath(String file)
	{
		return "/mods/appeng/textures/" + file;
	}
	
	/**
	 * Read from me.options as powerWirelessDistanceMultiplier; the value passes through a float
	 * cast before being stored in this double.
	 */
	public  static double	WirelessDistanceMultiplier = 10.0d;
	/**
	 * This flag is read in the constructor and also written back by save, so a value changed at
	 * run time persists.
	 */
	public 	static boolean	enableShiftInCondenser = false;
	public 	static boolean	disableNetherQuartzDeblocking = false;

	/**
	 * <p>
	 * Network packet channel name.
	 * </p>
	 */
	public static final String PACKET_CHANNEL = "AE";

	/**
	 * Built during class initialisation, so it exists before any instance is constructed;
	 * AppEngItem puts every item into it.
	 */
	public static final AppEngCreativeTab creativeTab = new AppEngCreativeTab(
			"Applied Energistics");

	/**
	 * Terminal Sort Order
	 */
	public static SortOrder SortBy = SortOrder.Name;
	public static SortDir SortDirection = SortDir.ASC;
	public static ViewItems SortView = ViewItems.ALL;
	/**
	 * Looks up name in Forge's item category, creating it with defaultId if absent, and returns
	 * the stored int.
	 */
	private int getItemID(String name, int defaultId) {
		Property prop = this.getItem(name, defaultId);
		return prop.getInt();
	}
	
	/**
	 * Writes the current time in base 36 as lastStarted, plus the three terminal sort settings and
	 * enableShiftInCondenser, each set to its live static value, then flushes the file.
	 */
	public void save()
	{
		get("appeng.vesionChecker", "lastStarted", "").set(Long.toString((new Date().getTime()), 36));
		get("me.options","terminalSortBy", SortBy.toString()).set(SortBy.toString());
		get("me.options","terminalSortDirection", SortDirection.toString()).set(SortDirection.toString());
		get("me.options","terminalViewItems", SortView.toString()).set(SortView.toString());
		get("me.options","enableShiftInCondenser", enableShiftInCondenser).set(enableShiftInCondenser);
		// The set calls above change only the in-memory properties until this writes them to disk.
		super.save();
	}
	
	/**
	 * The read order matters where one setting overrides another, as with requirePower after
	 * powerUsageMultiplier below.
	 */
	public AppEngConfiguration(File file)
	{
		super(file);
		// Must run before any get; otherwise every get would return only the defaults passed in.
		this.load();

		// add comments that explain the use of the categories to the user.
		addCustomCategoryComment("logging",
				"Enable or disable various logging features, enabling logging features will create large logs.");
		addCustomCategoryComment("graphics",
				"Adjust Visual quality of complicated rendering.");
		addCustomCategoryComment(
				"appeng.options",
				"Options for Applied Energistics as a whole.\n" +
				"oreDepthModifier - This feature is deprecated, and will be removed in a future revision.");
		addCustomCategoryComment(
				"me.options",
				"Options for Mass Energy Components.\n" +
				"largeDrives - This feature is deprecated, and will be removed in a future revision.");
		addCustomCategoryComment("item",
				"ItemID's for items added by Applied Energistics.");
		addCustomCategoryComment(
				"features",
				"Enable / Disable AE Features.");
		addCustomCategoryComment(
				"block",
				"BlockID's for blocks added by Applied Energistics ( these are not shifted. +256 for Ingame ).");
		
		// Parsed in base 36, e.g. a stored "zz" gives 35*36+35 = 1295; a missing key yields "0"
		// and so 0.
		lastLoaded = Long.parseLong(  get("appeng.vesionChecker", "lastStarted", "0").getString(),36 ); // stored in base 36.
		
		allowLogging = get("logging", "enableLogging", allowLogging)
				.getBoolean(allowLogging);
		logGrinderOres = get("logging",	"logGrinderOres", logGrinderOres)
				.getBoolean(logGrinderOres);
		logPowerUsage = get("logging", "logPowerUsage", logPowerUsage)
				.getBoolean(logPowerUsage);
		logCrafting = get("logging", "logCrafting", logCrafting)
				.getBoolean(logCrafting);
		logInventoryAdaptor = get("logging", "logInventoryAdaptor",
				logInventoryAdaptor).getBoolean(logInventoryAdaptor);
		logIntegration = get("logging", "logIntegration", logIntegration)
				.getBoolean(logIntegration);

		gfxDrivesHighDef = get("graphics", "gfxDrivesHighDef", gfxDrivesHighDef)
				.getBoolean(gfxDrivesHighDef);
		gfxCableAnimation = get("graphics", "gfxCableAnimation", gfxCableAnimation).getBoolean(gfxCableAnimation);
		gfxCableMinTickRate = get("graphics", "gfxCableMinTickRate", gfxCableMinTickRate).getInt(gfxCableMinTickRate);
		
		grinderOres = get("grindstone", "grindableOres", grinderOres)
				.getStringList();

		useBuildcraftChips = get("appeng.bcIntegration","useBuildcraftChips", useBuildcraftChips).getBoolean(useBuildcraftChips);
		enableBCtoMEChipRecipe = get("appeng.bcIntegration","enableBCtoMEChipRecipe", enableBCtoMEChipRecipe).getBoolean(enableBCtoMEChipRecipe);
		
		enableSpaceClickMoving = get("features", "enableSpaceClickMoving", enableSpaceClickMoving).getBoolean(enableSpaceClickMoving);
		enableGrinder = get("features", "enableGrinder", enableGrinder).getBoolean(enableGrinder);
		enableVibrationCata = get("features", "enableVibrationCata", enableVibrationCata).getBoolean(enableVibrationCata);
		enableEntropyAcc = get("features", "enableEntropyAcc", enableEntropyAcc).getBoolean(enableEntropyAcc);
		enableMassCannon = get("features", "enableMassCannon", enableMassCannon).getBoolean(enableMassCannon);
		enableMassCannonBlockDamage = get("features", "enableMassCannonBlockDamage", enableMassCannonBlockDamage).getBoolean(enableMassCannonBlockDamage);
		
		// Both flags use getBoolean(true), so an unparsable value reads as true rather than as the
		// field's default.
		enableWorldGenQuartz = get("appeng.options", "enableWorldGenQuartz", enableWorldGenQuartz).getBoolean(true);
		enableVersionChecker = get("appeng.options","enableVersionChecker", enableVersionChecker).getBoolean(true);
		versionCheckerAddress = get("appeng.vesionChecker", "address", versionCheckerAddress).getString();
		// Uses getInt() with no fallback argument; negative values are clamped a few lines below.
		additionalOresPerCluster = get("appeng.options", "ore.additionalOresPerCluster", additionalOresPerCluster).getInt();
		disableNetherQuartzRecipes = get("appeng.disableNetherQuartzRecipes", "ore.disableNetherQuartzRecipes", disableNetherQuartzRecipes).getBoolean(disableNetherQuartzRecipes);
		disableNetherQuartzDeblocking = get("appeng.disableNetherQuartzDeblocking", "ore.disableNetherQuartzDeblocking", disableNetherQuartzDeblocking).getBoolean(disableNetherQuartzDeblocking);
		
		// Negative counts from the file become 0, e.g. -3 becomes 0; positive values are not
		// capped.
		if (additionalOresPerCluster < 0) additionalOresPerCluster = 0;
		
		// Read before powerUsageMultiplier but can still be forced off by the multiplier check
		// after it.
		requirePower = get("me.options", "requirePower", requirePower).getBoolean(true);
		sharePowerLPRS485 = get("me.options", "sharePowerLPRS485", sharePowerLPRS485).getBoolean(true);
		
		condenserMatterBalls = get("me.condenser", "MatterBalls", condenserMatterBalls).getInt(condenserMatterBalls);
		condenserSingularies = get("me.condenser", "Singularies", condenserSingularies).getInt(condenserSingularies);
		
		tier1Power = (float) get("me.power", "tier1Power",	tier1Power).getDouble(tier1Power);
		tier2Power = (float) get("me.power", "tier2Power",	tier2Power).getDouble(tier2Power);
		tier3Power = (float) get("me.power", "tier3Power",	tier3Power).getDouble(tier3Power);
		tier4Power = (float) get("me.power", "tier4Power",	tier4Power).getDouble(tier4Power);

		// Stored as a double in the file and narrowed to float here.
		powerUsageMultiplier = (float) get("me.options","powerUsageMultiplier", powerUsageMultiplier).getDouble(powerUsageMultiplier);
		WirelessDistanceMultiplier = (float) get("me.options","powerWirelessDistanceMultiplier", WirelessDistanceMultiplier).getDouble(WirelessDistanceMultiplier);

		storageBusMinTickRate = get("me.options","storageBusMinTickRate",storageBusMinTickRate).getInt(storageBusMinTickRate);
		automationMinTickRate = get("me.options","automationMinTickRate",automationMinTickRate).getInt(automationMinTickRate);
		craftingMinTickRate = get("me.options","craftingMinTickRate",craftingMinTickRate).getInt(craftingMinTickRate);
		terminalUpdateMinTickRate = get("me.options","terminalUpdateMinTickRate",terminalUpdateMinTickRate).getInt(terminalUpdateMinTickRate);
		blockUpdateMinTickRate = get("me.options","updateMinTickRate",blockUpdateMinTickRate).getInt(blockUpdateMinTickRate);
		
		// A multiplier of 0.005 turns power off whatever requirePower said; exactly 0.01 keeps the
		// file's value.
		if ( powerUsageMultiplier < 0.01 )
			requirePower = false;

		// valueOf throws on any unknown name stored in the file;
		// then all three settings fall back together to Name, ASC and ALL.
		try
		{
			SortBy = SortOrder.valueOf(get("me.options","terminalSortBy", SortBy.toString(), "Name, Size, or Priority").getString());
			SortDirection = SortDir.valueOf(get("me.options","terminalSortDirection", SortDirection.toString(), "ASC, or DESC").getString());
			SortView = ViewItems.valueOf((get("me.options","terminalViewItems", SortView.toString(), "").getString()));
		}
		catch (Exception e)
		{
			SortBy = SortOrder.Name;
			SortDirection = SortDir.ASC;
			SortView = ViewItems.ALL;
		}
		
		enableShiftInCondenser = get("me.options","enableShiftInCondenser", enableShiftInCondenser).getBoolean(enableShiftInCondenser);
		terminalAutoSearch = get("me.options", "terminalAutoSearch",	terminalAutoSearch).getBoolean(terminalAutoSearch);
		terminalUseLargeFont = get("me.options", "terminalUseLargeFont", terminalUseLargeFont).getBoolean(terminalUseLargeFont);
		terminalSearchToolTips = get("me.options", "terminalSearchToolTips", terminalSearchToolTips).getBoolean(terminalSearchToolTips);

		WirelessRange = get("me.options","base.wireless.range",	WirelessRange).getDouble(WirelessRange);
		WirelessRangeExtenders = get("me.options","max.wireless.extenders", WirelessRangeExtenders).getInt(WirelessRangeExtenders);
		WirelessRangeExtenderBonus = get("me.options","max.wireless.extenderBonus", WirelessRangeExtenderBonus).getInt(WirelessRangeExtenderBonus);
	
		// Runs last, after every setting has been read, so pass1 works against the loaded file.
		initItemAndBlockIDs();
	}

	/**
	 * Reflects over the public fields, inherited ones included, and picks those whose type can
	 * hold an AutoID; pass1 is called on each with this configuration. f.get ignores its argument
	 * for static fields, and a failure on one field is printed while the walk continues.
	 */
	private void initItemAndBlockIDs() {

		Class c = AppEngConfiguration.class;
		for (Field f : c.getFields()) {
			if (f.getType().isAssignableFrom(AutoID.class)) {
				try {
					AutoID ai = (AutoID)f.get(AppEngConfiguration.class);
					ai.pass1(this);
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	/**
	 * Second walk over the same AutoID fields, calling pass2 on each with this configuration, then
	 * calls save so the file is written afterwards.
	 */
	public void confirmItemAndBLockIDs() {
		Class c = AppEngConfiguration.class;
		for (Field f : c.getFields()) {
			if (f.getType().isAssignableFrom(AutoID.class))
			{
				try
				{	
					AutoID ai = (AutoID)f.get(AppEngConfiguration.class);
					ai.pass2(this);
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		save();
	}
	
	/**
	 * Third walk, calling conirmOwnership on each AutoID field; unlike confirmItemAndBLockIDs, it
	 * does not save.
	 */
	public void confirmOwnership()
	{
		Class c = AppEngConfiguration.class;
		for (Field f : c.getFields()) {
			if (f.getType().isAssignableFrom(AutoID.class))
			{
				try
				{	
					AutoID ai = (AutoID)f.get(AppEngConfiguration.class);
					ai.conirmOwnership(this);
				}
				catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
