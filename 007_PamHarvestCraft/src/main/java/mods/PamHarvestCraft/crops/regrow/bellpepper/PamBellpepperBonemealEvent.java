/*
 * Handles bonemeal on the bell pepper crop. When the value func_72798_a returns at the event's
 * coordinates equals field_71990_ca of pambellpepperCrop, it calls that block's fertilize and
 * marks the event ALLOW. Any other block is left alone.
 */
package mods.PamHarvestCraft.crops.regrow.bellpepper;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamBellpepperBonemealEvent
{

	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCBellpepper.pambellpepperCrop.field_71990_ca)
		{
			((BlockPamRegrowCrop)PamHCBellpepper.pambellpepperCrop).fertilize(event.world, event.X, event.Y, event.Z);
			// ALLOW tells Forge that this handler dealt with the bonemeal use.
			event.setResult(Event.Result.ALLOW);
			return false;
		}

		return false;
	}
}
