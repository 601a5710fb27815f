/*
 * Bonemeal listener for the cucumber crop: at a matching position it calls
 * BlockPamRegrowCrop.fertilize and sets the event's result to ALLOW.
 */
package mods.PamHarvestCraft.crops.regrow.cucumber;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamCucumberBonemealEvent {

	@ForgeSubscribe
	public boolean onUseBonemeal(BonemealEvent event) {
	    EntityPlayer player = event.entityPlayer;
	    World world = event.world;
		
		// Expects PamHCCucumber.load to have set pamcucumberCrop. When func_72798_a at X, Y, Z
		// differs from the crop's field_71990_ca, the event is left as it was.
		if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCCucumber.pamcucumberCrop.field_71990_ca) {
			((BlockPamRegrowCrop) PamHCCucumber.pamcucumberCrop).fertilize(event.world, event.X, event.Y, event.Z);
			// Marks the bonemeal use as handled for Forge.
			event.setResult(Event.Result.ALLOW);
		}
        return false;
	}

}
