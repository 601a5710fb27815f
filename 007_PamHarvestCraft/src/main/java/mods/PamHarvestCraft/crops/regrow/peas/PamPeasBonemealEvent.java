/*
 * Forge event listener, registered in PamHCPeas.preInit, that handles bonemeal used on the peas
 * crop. If the block at the event position is the crop, it grows the crop through
 * BlockPamRegrowCrop.fertilize and marks the event ALLOW. Any other block leaves the event
 * untouched.
 */
package mods.PamHarvestCraft.crops.regrow.peas;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamPeasBonemealEvent {
    //catches when someone tries to fertilize a crop
    @ForgeSubscribe
    public boolean onUseBonemeal(BonemealEvent event)
    {
    	EntityPlayer player = event.entityPlayer;
    	World world = event.world;

    	// Reads PamHCPeas.pampeasCrop, which stays null until PamHCPeas.load has run.
    	if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCPeas.pampeasCrop.field_71990_ca) {
    		((BlockPamRegrowCrop)PamHCPeas.pampeasCrop).fertilize(event.world, event.X, event.Y, event.Z);
    		event.setResult(Event.Result.ALLOW);
    	}
    	return false;
    }
}
