/*
 * A particle that reuses the breaking-particle behaviour but draws its own icon from the block
 * atlas. It starts large and shrinks and fades on every tick. The constructor sets the colour,
 * alpha and size fields that the render override reads. fromItem can then shift the particle
 * toward a face and shrink it. The tick override applies the decay after the base update.
 */
package appeng.render;

import appeng.common.AppEngTextureRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityBreakingFX;
import net.minecraft.client.renderer.RenderEngine;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.Item;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class EnergyFx extends EntityBreakingFX
{

	private Icon particleIcon;

	public EnergyFx(World world, double x, double y, double z, Item item, RenderEngine renderEngine)
	{
		super( world, x, y, z, item, renderEngine);
		field_70545_g = 0;
		field_70551_j = 255.0F;
		field_70553_i = 255.0F;
		field_70552_h = 255.0F;
		field_82339_as = 1.4F;
		// Render uses 0.1 times this as the corner offset, so a new particle starts at 0.35.
		field_70544_f = 3.5f;
		particleIcon = AppEngTextureRegistry.Blocks.BlockEnergyParticle.get();
	}

	public void fromItem(ForgeDirection d)
	{
		// Moves 0.2 blocks along the direction and shrinks the size by 0.8, for example from 3.5
		// to 2.8.
		field_70165_t += 0.20 * d.offsetX;
		field_70163_u += 0.20 * d.offsetY;
		field_70161_v += 0.20 * d.offsetZ;

		field_70544_f *= 0.8f;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Size and alpha both decay by 0.89 per tick. After 10 ticks they are about 0.31 of their
		// start: size 3.5 becomes about 1.09, and alpha 1.4 becomes about 0.44.
		field_70544_f *= 0.89f;
		field_82339_as *= 0.89f;
	}

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY)
	{
		// Binds the block atlas, because the icon's U/V bounds index that sheet.
		Minecraft.func_71410_x().field_71446_o.func_98187_b( "/terrain.png" );

		float minU = particleIcon.func_94209_e();
		float maxU = particleIcon.func_94212_f();
		float minV = particleIcon.func_94206_g();
		float maxV = particleIcon.func_94210_h();
		float scale = 0.1F * field_70544_f;

		// Interpolates between the previous and current position by partialTicks, then subtracts
		// field_70556_an/ao/ap so the quad is placed relative to them.
		float posX = (float) (field_70169_q + (field_70165_t - field_70169_q) * partialTicks - field_70556_an);
		float posY = (float) (field_70167_r + (field_70163_u - field_70167_r) * partialTicks - field_70554_ao);
		float posZ = (float) (field_70166_s + (field_70161_v - field_70166_s) * partialTicks - field_70555_ap);
		float colorMul = 1.0F;
		tessellator.func_78369_a( field_70552_h * colorMul, field_70553_i * colorMul, field_70551_j * colorMul, field_82339_as );
		tessellator.func_78374_a( posX - rotX * scale - rotYZ * scale, posY - rotXZ * scale, posZ - rotZ * scale - rotXY * scale, maxU, maxV );
		tessellator.func_78374_a( posX - rotX * scale + rotYZ * scale, posY + rotXZ * scale, posZ - rotZ * scale + rotXY * scale, maxU, minV );
		tessellator.func_78374_a( posX + rotX * scale + rotYZ * scale, posY + rotXZ * scale, posZ + rotZ * scale + rotXY * scale, minU, minV );
		tessellator.func_78374_a( posX + rotX * scale - rotYZ * scale, posY - rotXZ * scale, posZ + rotZ * scale - rotXY * scale, minU, maxV );
	}


}
