/*
 * Forge bonemeal listener that PamHCKiwi.preInit registers. When the targeted block's ID equals
 * the kiwi crop's, it fertilizes that crop through BlockPamRegrowCrop and marks the event ALLOW.
 * It reads PamHCKiwi.pamkiwiCrop, which only load assigns, so it relies on load having run.
 */
package mods.PamHarvestCraft.bushes.kiwi;

import mods.PamHarvestCraft.BlockPamRegrowCrop;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.event.Event;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.player.BonemealEvent;

public class PamKiwiBonemealEvent
{

    public PamKiwiBonemealEvent()
    {

    }

    @ForgeSubscribe
    public boolean onUseBonemeal(BonemealEvent event)
    {
        EntityPlayer player = event.entityPlayer;
        World world = event.world;
        if (event.world.func_72798_a(event.X, event.Y, event.Z) == PamHCKiwi.pamkiwiCrop.field_71990_ca)
        {
        	((BlockPamRegrowCrop)PamHCKiwi.pamkiwiCrop).fertilize(event.world, event.X, event.Y, event.Z);
            // ALLOW is set only on a match, so bonemeal used on any other block keeps Forge's
            // default outcome.
            event.setResult(Event.Result.ALLOW);
        }
        return false;
    }
}
