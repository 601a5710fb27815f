// Stand-in for Minecraft's EntityBreakingFX: a particle showing an item.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityBreakingFX extends EntityFX {
    /**
     * Ignores item and engine, unlike Minecraft.
     */
    public EntityBreakingFX(World world, double x, double y, double z, Item item, RenderEngine renderEngine) {
        super(world, x, y, z);
    }
}
