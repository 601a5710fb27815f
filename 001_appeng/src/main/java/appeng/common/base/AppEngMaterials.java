/*
 * Defines one item whose damage values are the mod's crafting materials. The constructor registers
 * each material through add, which records its name and icon in two parallel lists and returns a
 * stack whose damage is the list index; that index then selects the icon, the name and the
 * creative listing. Most stacks go into appeng.api.Materials and two into static fields here. Used
 * on a grinder's top, the crank material places a phantom block.
 */
package appeng.common.base;

import appeng.api.Blocks;
import appeng.api.Materials;
import appeng.api.me.items.IStorageComponent;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.AutoIcon;
import appeng.tech1.tile.TilePhantom;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/** The crafting materials, one per damage value; fills appeng.api.Materials. */
public class AppEngMaterials extends Item implements IAEItemOrBlock, IStorageComponent
{
	public static ItemStack matMatterBall, matSingularity;

	/**
	 * names and icons are parallel: entry i of each belongs to damage value i, so they grow only
	 * together, through add.
	 */
	private final List<String> names = new ArrayList<String>();
	private final List<AutoIcon> icons = new ArrayList<AutoIcon>();

	public AppEngMaterials(int id) {
		super( id );
		func_77627_a( true );
		func_77655_b( "AppEngMaterials" );
		func_77637_a( AppEngConfiguration.creativeTab );
		AppEngTextureRegistry.TexMaterials t = AppEngTextureRegistry.Materials;
		// Call order fixes the damage values: ConversionMatrix gets 0, StorageCell 1,
		// StorageSegment 2, and so on up to Singularity at 27. Reordering or inserting a call
		// renumbers every later material, changing what existing saved stacks turn into.
		Materials.matConversionMatrix = add( "ConversionMatrix", t.ConversionMatrix );
		Materials.matStorageCell = add( "StorageCell", t.Cell );
		Materials.matStorageSegment = add( "StorageSegment", t.Segment );
		Materials.matStorageBlock = add( "StorageBlock", t.Block );
		Materials.matStorageCluster = add( "StorageCluster", t.Cluster );
		Materials.matWireless = add( "Wireless", t.Wireless );
		Materials.matWirelessBooster = add( "WirelessBooster", t.WirelessBooster );
		Materials.matQuartz = add( "QuartzCrystal", t.Crystal );
		Materials.matQuartzDust = add( "QuartzDust", t.QuartzDust );
		Materials.matQuartzDustNether = add( "NetherQuartzDust", t.QuartzDustNether );
		Materials.matFluxCrystal = add( "FluxCrystal", t.FluxCrystal );
		Materials.matFluxDust = add( "FluxDust", t.FluxDust );
		Materials.matFluxPearl = add( "FluxPearl", t.FluxPearl );
		Materials.matIronDust = add( "IronDust", t.IronDust );
		Materials.matGoldDust = add( "GoldDust", t.GoldDust );
		Materials.matIronNugget = add( "IronNugget", t.IronNugget );
		Materials.matWoodenGear = add( "WoodenGear", t.WoodenGear );
		Materials.matCrank = add( "Crank", t.WoodenCrank );
		Materials.matFlour = add( "Flour", t.Flour );
		Materials.matSilicon = add( "Silicon", t.Silicon );
		Materials.matStorageCellHouseing = add( "CellHousing", t.CellHousing );
		Materials.matBlankPattern = add( "BlankPattern", t.BlankPattern );
		Materials.matProcessorBasic = add( "BasicProcessor", t.BasicProcessor );
		Materials.matProcessorAdvanced = add( "AdvancedProcessor", t.AdvProcessor );
		Materials.matProcessorBasicUncooked = add( "BasicProcessorUncooked", t.BasicProcessAsm );
		Materials.matProcessorAdvancedUncooked = add( "AdvancedProcessorUncooked", t.AdvProcessAsm );
		matMatterBall = add( "MatterBall", t.MatterBall );
		matSingularity = add( "Singularity", t.Singularity );
	}

	/**
	 * Example: with three names already recorded, the new name goes in at index 3 and the returned
	 * stack has damage 3 and size 1.
	 */
	private ItemStack add(String name, AutoIcon icon)
	{
		names.add( name );
		icons.add( icon );
		return new ItemStack( this, 1, names.size() - 1 );
	}

	@Override
	public boolean isStorageComponent(ItemStack is)
	{
		// True for the four storage parts from cell to cluster; no other material counts as a
		// storage component.
		return Platform.isSameItemType( is, Materials.matStorageCell ) || Platform.isSameItemType( is, Materials.matStorageSegment )
				|| Platform.isSameItemType( is, Materials.matStorageBlock ) || Platform.isSameItemType( is, Materials.matStorageCluster );
	}

	/** The crank, used on the top of a grinder, stands on it (as a phantom block) to turn it. */
	@Override
	public boolean func_77648_a(ItemStack is, EntityPlayer p, World w, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Every condition must hold, or false is returned and the world is left untouched: the top
		// face, the held stack is the crank, a grinder is registered, the world check on the block
		// above passes, and the clicked block matches blkGrinder's fields.
		if ( side != 1 || !Platform.isSameItemType( is, Materials.matCrank ) || Blocks.blkGrinder == null || !w.func_72799_c( x, y + 1, z )
				|| w.func_72798_a( x, y, z ) != Blocks.blkGrinder.field_77993_c || w.func_72805_g( x, y, z ) != Blocks.blkGrinder.func_77960_j() )
			return false;
		// Placed one block above the grinder, where the crank is meant to stand.
		w.func_72832_d( x, y + 1, z, Blocks.blkPhantom.field_77993_c, Blocks.blkPhantom.func_77960_j(), 3 );
		TileEntity te = w.func_72796_p( x, y + 1, z );
		// Only a TilePhantom receives the item; if another tile or none is found, the block stays
		// placed but holds nothing.
		if ( te instanceof TilePhantom )
			((TilePhantom) te).item = is.func_77979_a( 1 );
		return true;
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		// Damage out of range gives null; within range the icon is still null until the texture
		// set is registered, because AutoIcon.get returns its unset field.
		return damage >= 0 && damage < icons.size() ? icons.get( damage ).get() : null;
	}

	@Override
	public void func_94581_a(IconRegister reg)
	{
		// Registers the whole Materials texture set at once rather than one icon per damage value.
		AppEngTextureRegistry.loadTextures( reg, AppEngTextureRegistry.Materials );
	}

	@Override
	public String func_77667_c(ItemStack is)
	{
		int d = is.func_77960_j();
		// Example: damage 1 gives "item.appeng.StorageCell"; damage outside 0 to 27 falls back to
		// func_77658_a().
		return d >= 0 && d < names.size() ? "item.appeng." + names.get( d ) : func_77658_a();
	}

	@Override
	public void func_77633_a(int id, CreativeTabs tab, List list)
	{
		// Lists one stack per recorded name, in registration order, so every material appears in
		// the tab.
		for (int d = 0; d < names.size(); d++)
			list.add( new ItemStack( this, 1, d ) );
	}
}
