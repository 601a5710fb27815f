/*
 * Forge event listener, registered in preInit, that fertilizes the spice leaf crop: when the
 * targeted block matches pamspiceleafCrop it calls fertilize there and sets the result to ALLOW so
 * Forge counts the bonemeal as used.
 */
package mods.PamHarvestCraft.bushes.spiceleaf;

import mods.PamHarvestCraft.BlockPamCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamSpiceleafBonemealEvent {

	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event) {

		EntityPlayer player = event.entityPlayer;
		World world = event.world;

		// The cast holds because load creates pamspiceleafCrop as a BlockPamCrop.
		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCSpiceleaf.pamspiceleafCrop.field_71990_ca) {
			((BlockPamCrop) PamHCSpiceleaf.pamspiceleafCrop).fertilize(event.world, event.X, event.Y, event.Z);
			event.setResult(Event.Result.ALLOW);
		}

		return false;

	}

}
