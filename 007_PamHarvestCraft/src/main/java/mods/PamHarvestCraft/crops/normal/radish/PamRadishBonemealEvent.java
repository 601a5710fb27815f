/*
 * Forge bonemeal listener for radish. When the clicked block's id equals
 * PamHCRadish.pamradishCrop's id, it calls BlockPamCrop.fertilize at that spot and marks the event
 * ALLOW; events on other blocks are left untouched. It relies on PamHCRadish.load having set
 * pamradishCrop.
 */
package mods.PamHarvestCraft.crops.normal.radish;

import mods.PamHarvestCraft.BlockPamCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamRadishBonemealEvent
{

    @ForgeSubscribe
    public boolean onUseBonemeal(BonemealEvent event)
    {
    	EntityPlayer player = event.entityPlayer;
    	World world = event.world;

    	if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCRadish.pamradishCrop.field_71990_ca)
           {
               ((BlockPamCrop) PamHCRadish.pamradishCrop).fertilize(event.world, event.X, event.Y, event.Z);
               
               event.setResult(Event.Result.ALLOW);
        
           return false;
           }
    	
    	return false;
    }
}
