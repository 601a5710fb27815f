/*
 * Subscribed handler that reads the clicked block's ID and compares it with the dragonfruit block
 * and the sapling. On a match it fertilizes or grows that block and marks the event ALLOW;
 * otherwise it leaves the result unchanged.
 */
package mods.PamHarvestCraft.trees.dragonfruit;

import mods.PamHarvestCraft.BlockPamSapling;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

/**
 * Bone meal ripens the dragonfruit fruit and grows its sapling into a tree.
 */
public class PamDragonfruitBonemealEvent
{
	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		int id = event.world.func_72798_a(event.X, event.Y, event.Z);
		if (id == PamHCDragonfruit.pamDragonfruit.field_71990_ca)
		{
			((BlockPamDragonfruit) PamHCDragonfruit.pamDragonfruit).fertilize(event.world, event.X, event.Y, event.Z);
			event.setResult(Event.Result.ALLOW);
		}
		else if (id == PamHCDragonfruit.pamdragonfruitSapling.field_71990_ca)
		{
			((BlockPamSapling) PamHCDragonfruit.pamdragonfruitSapling).growTree(event.world, event.X, event.Y, event.Z, event.world.field_73012_v);
			event.setResult(Event.Result.ALLOW);
		}
		// The ALLOW result above tells Forge that the bone meal was used; the event bus ignores
		// this boolean.
		return false;
	}
}
