package draravo.core.cellar.items;

import draravo.core.cellar.GrCCellarManager;
import draravo.core.cellar.containers.TileEntityGrCBrewBarrel;

import unnamed.aab;
import unnamed.aqp;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

/**
 * A bucket of one booze type. Its damage is the brewed stage as GrCCellarManager.getBucket gives
 * it: 0 unbrewed, 1 brewed once, 2 or 3 the modifier of a second brew. Used on an empty brew
 * barrel it fills the barrel and leaves an empty bucket. It stacks to 1, as the game's buckets do.
 */
public class ItemGrCBucketOfBooze extends wk {
	private String boozeType;

	public ItemGrCBucketOfBooze(int id, String boozeType) {
		super(id);
		d(1);
		this.boozeType = boozeType;
	}

	public boolean a(wm stack, sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		aqp tile = world.r(x, y, z);
		// Only an empty barrel (amount 0) takes a bucket. Any other block, or a barrel that is
		// partly filled, leaves the click unhandled.
		if (!(tile instanceof TileEntityGrCBrewBarrel) || ((TileEntityGrCBrewBarrel) tile).getAmount() != 0) {
			return false;
		}
		if (world.I) {
			return true;
		}
		TileEntityGrCBrewBarrel te = (TileEntityGrCBrewBarrel) tile;
		int stage = stack.k();
		te.setBoozeType(boozeType);
		// A bucket always fills the barrel to 3, which glass bottles then draw down one at a time.
		te.setAmount(3);
		te.setBrewTimeMax(GrCCellarManager.brewing().getBrewTime(boozeType));
		// Brewing restarts from zero whatever stage the bucket carries.
		te.setBrewTime(0);
		// Stages 2 and 3 both count as brewed twice, and the stage itself is kept as the modifier.
		// For example, stage 3 gives hasBrewed 2 and modifier 3.
		te.setHasBrewed(stage > 2 ? 2 : stage);
		te.setModifier(stage);
		world.j(x, y, z);
		if (!player.ce.d) {
			player.bK.a(player.bK.c, new wm(wk.ax));
		}
		return true;
	}
}
