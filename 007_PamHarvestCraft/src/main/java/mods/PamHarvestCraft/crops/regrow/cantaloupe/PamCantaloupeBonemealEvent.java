/*
 * Handles bonemeal on the cantaloupe crop. When the value func_72798_a returns at the event's
 * position matches field_71990_ca of pamcantaloupeCrop, it calls fertilize on that block and sets
 * the result to ALLOW. Other blocks are ignored.
 */
package mods.PamHarvestCraft.crops.regrow.cantaloupe;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamCantaloupeBonemealEvent
{

	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCCantaloupe.pamcantaloupeCrop.field_71990_ca)
		{
			((BlockPamRegrowCrop)PamHCCantaloupe.pamcantaloupeCrop).fertilize(event.world, event.X, event.Y, event.Z);
			// ALLOW tells Forge that the bonemeal use was handled here.
			event.setResult(Event.Result.ALLOW);
			return false;
		}

		return false;
	}
}
