/*
 * Forge bonemeal listener for rice. If the clicked block's id matches PamHCRice.pamriceCrop, it
 * calls BlockPamRiceCrop.fertilize there and sets the event result to ALLOW; otherwise it leaves
 * the event alone. The cast works because load creates pamriceCrop as a BlockPamRiceCrop.
 */
package mods.PamHarvestCraft.crops.normal.rice;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamRiceBonemealEvent
{

    @ForgeSubscribe
    public boolean onUseBonemeal(BonemealEvent event)
    {
    	EntityPlayer player = event.entityPlayer;
    	World world = event.world;

    	if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCRice.pamriceCrop.field_71990_ca)
           {
               ((BlockPamRiceCrop) PamHCRice.pamriceCrop).fertilize(event.world, event.X, event.Y, event.Z);
               
               event.setResult(Event.Result.ALLOW);
        
           return false;
           }
    	
    	return false;
    }
}
