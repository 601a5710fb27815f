/*
 * Handles a player using an item on a fruit press bin, with the metadata as a fill stage. Bushels
 * raise the stage from 0 to 2, and the press above raises it from 2 to 8. At 8, one wk.ax yields a
 * bucketItem and resets the block. A wk.bu yields a boozeItem at 8, 9 and 10, and the one at 10
 * resets the block. Every path returns true, and nothing changes when world.I is set.
 */
package draravo.core.cellar.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import draravo.core.cellar.mod_DraraVoCoreCellar;

import unnamed.aab;
import unnamed.jc;
import unnamed.lx;
import unnamed.rh;
import unnamed.sq;
import unnamed.ve;
import unnamed.wk;
import unnamed.wm;

public class BlockGrCFruitPressBin extends BlockGrCFruitPressBinBase {
	@SideOnly(Side.CLIENT)
	public static lx[] corePressBinTex;

	private wk bushelItem;
	private wk bucketItem;
	private wk boozeItem;

	public BlockGrCFruitPressBin(int i) {
		super(i);
		a((ve) null);
	}

	/**
	 * A bin for one fruit: its bushel goes in, its juice comes out as bucketItem and boozeItem.
	 */
	public BlockGrCFruitPressBin(int i, wk bushel, wk bucket, wk booze) {
		this(i);
		this.bushelItem = bushel;
		this.bucketItem = bucket;
		this.boozeItem = booze;
	}
	
	public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ) {
		if (world.I){ return true; }
		wm equipped = player.bK.h();
		if (equipped == null){ return true; }
		final int metadata = world.h(x, y, z);
		// getBushelItem() is dereferenced whenever an item is held, so a bin must be given its
		// items (or a subclass return them).
		if (equipped.c == this.getBushelItem().cp){
			// Only stages 0 and 1 accept a bushel, so two bushels bring the bin to 2, the lowest
			// stage the press acts on. Further bushels are refused, but the call still returns
			// true.
			if (metadata < 2){
				if (!player.ce.d) {
					// One bushel is used up for one wk.ax. This is skipped when player.ce.d is set.
					if (--equipped.a <= 0) player.bK.a(player.bK.c, new wm(wk.ax));
					else player.bK.a(new wm(wk.ax));
				}
				world.b(x, y, z, metadata + 1, 2);
			}
			return true;
		} else if (equipped.c == wk.ax.cp){
			// Only exactly 8 gives a bucketItem, so once any booze has been drawn (stage 9 or 10),
			// wk.ax does nothing.
			if (metadata == 8){
        		wm newStack = new wm(this.getBucketItem(), 1, 0);
				// If the inventory cannot take the item, it is dropped as an entity 1.5 above the
				// block.
				if (!player.bK.a(newStack)) {
                    world.d(new rh(world, (double)x + 0.5D, (double)y + 1.5D, (double)z + 0.5D, newStack));
                } else if (player instanceof jc) {
                    ((jc)player).a(player.bL);
                }
				if (!player.ce.d) {
					equipped.a--;
					if (equipped.a <= 0) {
						player.bK.a(player.bK.c, (wm) null);
					}
				}
        		// The reset places mod_DraraVoCoreCellar.corePressBin with metadata 0, whatever
        		// block this bin was.
        		world.f(x, y, z, mod_DraraVoCoreCellar.corePressBin.cz, 0, 2);
			}
			return true;
		} else if (equipped.c == wk.bu.cp){
			if (metadata > 7){
        		wm newStack = new wm(this.getBoozeItem(), 1, 0);
				if (!player.bK.a(newStack)) {
                    world.d(new rh(world, (double)x + 0.5D, (double)y + 1.5D, (double)z + 0.5D, newStack));
                } else if (player instanceof jc) {
                    ((jc)player).a(player.bL);
                }
				if (!player.ce.d) {
					equipped.a--;
					if (equipped.a <= 0) {
						player.bK.a(player.bK.c, (wm) null);
					}
				}
				// The third booze item, drawn at stage 10, empties the bin.
				if (metadata == 10){
	        		world.f(x, y, z, mod_DraraVoCoreCellar.corePressBin.cz, 0, 3);
				} else {
					world.b(x, y, z, metadata + 1, 2);
				}
			}
			return true;
		} else {
			return true;
		}
	}

	public wk getBushelItem(){ return bushelItem; }
	public wk getBucketItem(){ return bucketItem; }
	public wk getBoozeItem(){ return boozeItem; }
}
