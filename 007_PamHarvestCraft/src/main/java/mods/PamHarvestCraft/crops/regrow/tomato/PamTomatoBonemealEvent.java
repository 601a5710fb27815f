/*
 * Forge event listener, registered in PamHCTomato.preInit, that handles bonemeal used on the
 * tomato crop. When the block at the event position is the crop, it calls
 * BlockPamRegrowCrop.fertilize and sets the result to ALLOW. Any other block leaves the event as
 * it was.
 */
package mods.PamHarvestCraft.crops.regrow.tomato;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamTomatoBonemealEvent {
    //catches when someone tries to fertilize a crop
    @ForgeSubscribe
    public boolean onUseBonemeal(BonemealEvent event)
    {
    	EntityPlayer player = event.entityPlayer;
    	World world = event.world;

    	// Depends on PamHCTomato.load having set pamtomatoCrop, which is null before then.
    	if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCTomato.pamtomatoCrop.field_71990_ca) {
    		((BlockPamRegrowCrop)PamHCTomato.pamtomatoCrop).fertilize(event.world, event.X, event.Y, event.Z);
    		event.setResult(Event.Result.ALLOW);
    	}
    	return false;
    }
}
