/*
 * Forge event listener that lets bonemeal grow the bean crop. When the block at the event's
 * coordinates matches the crop, it calls the crop's fertilize there and sets the event result to
 * ALLOW.
 */
package mods.PamHarvestCraft.crops.normal.bean;

import mods.PamHarvestCraft.BlockPamCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamBeanBonemealEvent
{
	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		// Compares func_72798_a at X, Y, Z with the crop's field_71990_ca. This reads
		// PamHCBean.pambeanCrop, which is only assigned in load.
		if(event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCBean.pambeanCrop.field_71990_ca)
		{
			((BlockPamCrop)PamHCBean.pambeanCrop).fertilize(event.world, event.X, event.Y, event.Z);
			// For any other block the event's result is left unchanged.
			event.setResult(Event.Result.ALLOW);
		}
		return false;
	}
}
