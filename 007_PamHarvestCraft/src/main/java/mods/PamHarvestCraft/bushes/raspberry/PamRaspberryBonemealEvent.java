/*
 * Forge event listener, registered in preInit, that fertilizes the raspberry crop: when the
 * targeted block matches pamraspberryCrop it calls fertilize there and sets the result to ALLOW so
 * Forge counts the bonemeal as used.
 */
package mods.PamHarvestCraft.bushes.raspberry;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamRaspberryBonemealEvent {

	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event) {

		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		// The cast holds because load creates pamraspberryCrop as a BlockPamRegrowCrop.
		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCRaspberry.pamraspberryCrop.field_71990_ca) {
			((BlockPamRegrowCrop) PamHCRaspberry.pamraspberryCrop).fertilize(event.world, event.X, event.Y, event.Z);
			event.setResult(Event.Result.ALLOW);
		}

		return false;

	}

}
