/*
 * Handles Forge bone meal events for lime. On the fruit block it calls fertilize, and on the
 * sapling it grows a tree with the world's random. Both cases mark the event ALLOW, and any other
 * block leaves the result as it was.
 */
package mods.PamHarvestCraft.trees.lime;

import mods.PamHarvestCraft.BlockPamSapling;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

/**
 * Bone meal ripens the lime fruit and grows its sapling into a tree.
 */
public class PamLimeBonemealEvent
{
	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		// The block is read from the world, not from the event's own id, so a post carrying id 0
		// still works.
		int id = event.world.func_72798_a(event.X, event.Y, event.Z);
		if (id == PamHCLime.pamLime.field_71990_ca)
		{
			((BlockPamLime) PamHCLime.pamLime).fertilize(event.world, event.X, event.Y, event.Z);
			event.setResult(Event.Result.ALLOW);
		}
		else if (id == PamHCLime.pamlimeSapling.field_71990_ca)
		{
			((BlockPamSapling) PamHCLime.pamlimeSapling).growTree(event.world, event.X, event.Y, event.Z, event.world.field_73012_v);
			event.setResult(Event.Result.ALLOW);
		}
		return false;
	}
}
