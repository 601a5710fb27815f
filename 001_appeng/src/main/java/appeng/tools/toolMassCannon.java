package appeng.tools;

import appeng.api.Materials;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMaterials;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Fires one piece of ammo from the player's inventory along the player's look, for 400 AE per
 * unit of its mass: the first creature within 32 blocks takes 4 damage per unit; with
 * enableMassCannonBlockDamage the first block hit breaks instead when no creature is in the way.
 */
public class toolMassCannon extends toolChargeable
{
	/**
	 * Keyed "id:damage", so different damage values are different ammo and NBT is ignored.
	 */
	final Map<String, Integer> ammo = new HashMap<String, Integer>();

	public toolMassCannon(int id) {
		super( id, "toolMassCannon", AppEngTextureRegistry.Items.MassCannon, 200000 );
	}

	/** The ammo and its mass. */
	public void initAmmo()
	{
		addAmmo( Materials.matIronNugget, 1 );
		addAmmo( Materials.matQuartz, 2 );
		addAmmo( AppEngMaterials.matMatterBall, 2 );
		addAmmo( new ItemStack( Item.field_77703_o ), 4 );
		addAmmo( new ItemStack( Item.field_77717_p ), 5 );
	}

	void addAmmo(ItemStack is, int mass)
	{
		// A null stack is skipped, so ammo whose item is missing is left out.
		if ( is != null )
			ammo.put( is.field_77993_c + ":" + is.func_77960_j(), mass );
	}

	/** The stack's mass as ammo, 0 for none. */
	public int getMass(ItemStack is)
	{
		Integer m = is == null ? null : ammo.get( is.field_77993_c + ":" + is.func_77960_j() );
		return m == null ? 0 : m;
	}

	@Override
	public ItemStack func_77659_a(ItemStack is, World w, EntityPlayer p)
	{
		ItemStack[] inv = p.field_71071_by.field_70462_a;
		int slot = 0;
		// The first slot in inventory order with any ammo is used, whatever its kind.
		while (slot < inv.length && getMass( inv[slot] ) == 0)
			slot++;
		// Power is checked before anything is taken: ammo of mass 4 needs 1600 AE, and without it
		// nothing is spent.
		if ( slot == inv.length || !usePower( is, 400 * getMass( inv[slot] ) ) )
			return is;
		// Mass is read before the item is taken, as the slot may be empty afterwards.
		int mass = getMass( inv[slot] );
		p.field_71071_by.func_70298_a( slot, 1 );

		// Yaw and pitch are in degrees; the resulting direction has length 1.
		double yaw = Math.toRadians( p.field_70177_z ), pitch = Math.toRadians( p.field_70125_A );
		double dx = -Math.sin( yaw ) * Math.cos( pitch ), dy = -Math.sin( pitch ), dz = Math.cos( yaw ) * Math.cos( pitch );
		// Samples the line every 0.25 blocks from 0.5 to 32 out, starting 1.62 above the player's
		// y.
		for (double d = 0.5; d <= 32; d += 0.25)
		{
			double px = p.field_70165_t + dx * d, py = p.field_70163_u + 1.62 + dy * d, pz = p.field_70161_v + dz * d;
			// A creature is hit when the point is within 0.6 of its x and z and inside the 1.8
			// span above its y; creatures are tested before the block at each step.
			for (Entity e : w.field_72996_f)
				if ( e instanceof EntityLiving && e != p && Math.abs( e.field_70165_t - px ) < 0.6 && Math.abs( e.field_70161_v - pz ) < 0.6
						&& py >= e.field_70163_u && py <= e.field_70163_u + 1.8 )
				{
					((EntityLiving) e).func_70097_a( DamageSource.func_76365_a( p ), mass * 4 );
					return is;
				}
			int x = (int) Math.floor( px ), y = (int) Math.floor( py ), z = (int) Math.floor( pz );
			// The first block in the way ends the shot; it breaks only with
			// enableMassCannonBlockDamage.
			if ( !w.func_72799_c( x, y, z ) )
			{
				if ( AppEngConfiguration.enableMassCannonBlockDamage )
					w.func_94578_a( x, y, z, true );
				return is;
			}
		}
		return is;
	}
}
