/*
 * Handles Forge bone meal events for vanillabean. The fruit block is fertilized and the sapling
 * grown into a tree; a position matches at most one branch, and anything else is ignored.
 */
package mods.PamHarvestCraft.trees.vanillabean;

import mods.PamHarvestCraft.BlockPamSapling;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

/**
 * Bone meal ripens the vanillabean fruit and grows its sapling into a tree.
 */
public class PamVanillabeanBonemealEvent
{
	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		int id = event.world.func_72798_a(event.X, event.Y, event.Z);
		if (id == PamHCVanillabean.pamVanillabean.field_71990_ca)
		{
			((BlockPamVanillabean) PamHCVanillabean.pamVanillabean).fertilize(event.world, event.X, event.Y, event.Z);
			// ALLOW tells Forge's bone meal use that the item was spent, so it takes one from the
			// stack and skips the default growth.
			event.setResult(Event.Result.ALLOW);
		}
		else if (id == PamHCVanillabean.pamvanillabeanSapling.field_71990_ca)
		{
			((BlockPamSapling) PamHCVanillabean.pamvanillabeanSapling).growTree(event.world, event.X, event.Y, event.Z, event.world.field_73012_v);
			event.setResult(Event.Result.ALLOW);
		}
		return false;
	}
}
