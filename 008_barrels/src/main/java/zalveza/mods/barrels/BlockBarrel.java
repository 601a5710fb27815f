/*
 * Each hook looks up the TileEntityBarrel at its coordinates and leaves the storing to it. Placing
 * records a facing from the placer's yaw. A right click hands inventory stacks to addItem, which
 * gives back what it did not take. A left click and breaking both split the stored stack into
 * pieces of at most one full stack. Click changes happen only while field_72995_K is false, and
 * they end with inventoryChanged.
 */
package zalveza.mods.barrels;

import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The barrel. Metadata 0-2 is the tier. A right click puts the held stack in; a second right click
 * with the same slot before the tile's timer runs out puts in every matching stack the player has.
 * A left click takes one stack out.
 */
public class BlockBarrel extends BlockContainer {
	public BlockBarrel(int id) {
		super(id, Material.field_76245_d);
		func_71864_b("barrel");
		func_71849_a(CreativeTabs.field_78031_c);
	}
	
	public TileEntity func_72274_a(World world) {
		return new TileEntityBarrel();
	}
	
	public void func_71860_a(World world, int x, int y, int z, EntityLiving entity, ItemStack stack) {
		TileEntityBarrel barrel = (TileEntityBarrel) world.func_72796_p(x, y, z);
		// Yaw in quarter turns, rounded: 90 gives 1.5, floored to 1, and 180 gives 2. The & 3
		// wraps the rest, so 350 gives 4.39, floored to 4 and wrapped to 0, and -90 gives -0.5,
		// floored to -1 and wrapped to 3.
		barrel.setSide((byte) ((int) Math.floor(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3));
	}
	
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
		TileEntityBarrel barrel = (TileEntityBarrel) world.func_72796_p(x, y, z);
		if (world.field_72995_K)
			return true;
		ItemStack[] inventory = player.field_71071_by.field_70462_a;
		int held = player.field_71071_by.field_70461_c;
		// A repeat click on the slot stored by setClick, while the timer runs, sweeps the whole
		// inventory. Each slot keeps what addItem returns, so stacks of another kind, or stacks
		// beyond the capacity, stay where they are.
		if (barrel.isTimerActive() && barrel.getSelectedSlot() == held) {
			barrel.resetTimer();
			for (int i = 0; i < inventory.length; i++)
				inventory[i] = barrel.addItem(inventory[i]);
		} else {
			inventory[held] = barrel.addItem(inventory[held]);
			barrel.setClick((byte) held);
		}
		barrel.inventoryChanged();
		return true;
	}
	
	public void func_71921_a(World world, int x, int y, int z, EntityPlayer player) {
		TileEntityBarrel barrel = (TileEntityBarrel) world.func_72796_p(x, y, z);
		if (world.field_72995_K || barrel.getItem() == null)
			return;
		// Takes at most one full stack. From 130 apples with a limit of 64, 64 go out and 66 stay.
		// From 10, all go and the count reaches 0, which clears the barrel below.
		ItemStack stack = barrel.getItem().func_77979_a(Math.min(barrel.getItem().func_77976_d(), barrel.getItem().field_77994_a));
		if (barrel.getItem().field_77994_a <= 0)
			barrel.setItem(null);
		// Whatever the player's inventory cannot take is dropped at the barrel.
		if (!player.field_71071_by.func_70441_a(stack))
			func_71929_a(world, x, y, z, stack);
		barrel.inventoryChanged();
	}
	
	public void func_71852_a(World world, int x, int y, int z, int id, int metadata) {
		TileEntityBarrel barrel = (TileEntityBarrel) world.func_72796_p(x, y, z);
		ItemStack item = barrel == null ? null : barrel.getItem();
		// Drops the contents in full-stack pieces, so 130 apples come out as 64, 64 and 2.
		while (item != null && item.field_77994_a > 0)
			func_71929_a(world, x, y, z, item.func_77979_a(Math.min(item.func_77976_d(), item.field_77994_a)));
		super.func_71852_a(world, x, y, z, id, metadata);
	}
	
	public int func_71899_b(int metadata) {
		// The dropped item's damage is the tier, so a broken tier-2 barrel gives back a tier-2
		// item.
		return metadata;
	}
	
	public void func_71879_a(int id, CreativeTabs tab, List list) {
		for (int tier = 0; tier < 3; tier++)
			list.add(new ItemStack(id, 1, tier));
	}
}
