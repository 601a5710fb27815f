/*
 * Bone meal listener that hands cranberry crops to the crop block's fertilize method.
 */
package mods.PamHarvestCraft.bushes.cranberry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamCranberryBonemealEvent
{
	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event)
	{
		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		// Only a block whose id equals the crop's field_71990_ca is handled, and ALLOW is set
		// after fertilize runs. For any other block the event's result is left as it was.
		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCCranberry.pamcranberryCrop.field_71990_ca)
		{
			((BlockPamCranberryCrop)PamHCCranberry.pamcranberryCrop).fertilize(event.world, event.X, event.Y, event.Z);
			event.setResult(Event.Result.ALLOW);
		}
		return false;
	}
}
