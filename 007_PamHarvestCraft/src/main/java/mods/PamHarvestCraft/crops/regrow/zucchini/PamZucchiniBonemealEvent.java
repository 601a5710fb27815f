/*
 * Bonemeal handler: when the block at the event's position matches the zucchini crop's
 * field_71990_ca, it calls the crop's fertilize and sets the result to ALLOW. Any other block is
 * left untouched.
 */
package mods.PamHarvestCraft.crops.regrow.zucchini;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamZucchiniBonemealEvent
{
	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCZucchini.pamzucchiniCrop.field_71990_ca)
		{
			((BlockPamRegrowCrop)PamHCZucchini.pamzucchiniCrop).fertilize(event.world, event.X, event.Y, event.Z);
			// ALLOW is set only on the zucchini branch, after fertilize has run.
			event.setResult(Event.Result.ALLOW);
		}
		
		return false;
	}
}
