/*
 * Holds the state of one brew barrel and advances its brewing. h() counts brewTime down, advances
 * the hasBrewed stage when it reaches zero, and restarts the countdown while the stage and
 * modifier allow it. a(bs) and b(bs) read and write the same fields under the same string keys.
 * m() packs b's output into an fn packet, and onDataPacket feeds the packet's data back through a,
 * so the screen's values come from that data.
 */
package draravo.core.cellar.containers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.aqp;
import unnamed.bs;
import unnamed.cg;
import unnamed.ei;
import unnamed.fn;
import unnamed.sq;

public class TileEntityGrCBrewBarrel extends aqp
{
	protected String name;

	/**
	 * brewTime counts down to 0 from brewTimeMax; hasBrewed is the stage, moving from 0 to 1 to 2.
	 */
	private int brewTime;
	private int brewTimeMax;
	private int amount;
	private int modifier;
	private int hasBrewed;
	private String boozeType;

	public void setBrewTimeMax(int brewTimeMax)
	{
		this.brewTimeMax = brewTimeMax;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public void setModifier(int modifier)
	{
		this.modifier = modifier;
	}

	public void setHasBrewed(int hasBrewed)
	{
		this.hasBrewed = hasBrewed;
	}

	public void setBrewTime(int brewTime)
	{
		this.brewTime = brewTime;
	}

	public void setBoozeType(String boozeType)
	{
		this.boozeType  = boozeType;
	}

	public int getBrewTimeMax()
	{
		return this.brewTimeMax;
	}

	public int getAmount()
	{
		return this.amount;
	}

	public int getModifier()
	{
		return this.modifier;
	}

	public int getHasBrewed()
	{
		return this.hasBrewed;
	}

	public int getBrewTime()
	{
		return this.brewTime;
	}

	public String getBoozeType()
	{
		return this.boozeType;
	}

	@Override
	public void h()
	{
		// A boozeType of "None" freezes all brewing; a null boozeType does not match and still
		// brews.
		if (!"None".equals(this.boozeType))
		{
			if (brewTime > 0)
			{
				--brewTime;

				// Each finished brew advances the brewed stage by one
				if (brewTime == 0)
				{
					// Stage 2 is final; further countdowns leave it unchanged.
					if (this.hasBrewed == 0)
					{
						this.hasBrewed = 1;
					}
					else if (this.hasBrewed == 1)
					{
						this.hasBrewed = 2;
					}
				}
			}
			else if (this.hasBrewed == 0 && this.modifier != 0)
			{
				brewTime = this.brewTimeMax;
			}
			else if (this.hasBrewed == 1 && this.modifier > 1)
			{
				brewTime = this.brewTimeMax;
			}
		}
		super.h();
	}

	@Override
	public void a(bs nbt)
	{
		super.a(nbt);
		this.brewTime = nbt.d("BrewTime");
		this.brewTimeMax = nbt.d("BrewTimeMax");
		this.amount = nbt.d("Amount");
		this.modifier = nbt.d("Modifier");
		this.hasBrewed = nbt.d("HasBrewed");
		// The key "Booze Type" must match the one written by b(bs).
		this.boozeType = nbt.i("Booze Type");


		// Without the key, name is left as it was, so a barrel that was never named keeps the
		// default title.
		if (nbt.b("CustomName"))
		{
			this.name = nbt.i("CustomName");
		}
	}

	@Override
	public void b(bs nbt)
	{
		super.b(nbt);
		// Values are stored as shorts, so anything above 32767 comes back wrapped.
		nbt.a("BrewTime", (short)this.brewTime);
		nbt.a("BrewTimeMax", (short)this.brewTimeMax);
		nbt.a("Amount", (short)this.amount);
		nbt.a("Modifier", (short)this.modifier);
		nbt.a("HasBrewed", (short)this.hasBrewed);
		nbt.a("Booze Type", this.boozeType);

		if (this.isInvNameLocalized())
		{
			nbt.a("CustomName", this.name);
		}
	}

	public String getInvName()
	{
		return (this.isInvNameLocalized()) ? this.name : "container.brewbarrel";
	}

	public void setInvName(String name)
	{
		this.name = name;
	}

	public boolean isInvNameLocalized()
	{
		return this.name != null;
	}

	public boolean isUseableByPlayer(sq player)
	{
		// Requires the object at this position to be this barrel and the value player.e returns
		// for the block center to be below 64.
		return this.k.r(this.l, this.m, this.n) == this && player.e((double)this.l + 0.5D, (double)this.m + 0.5D, (double)this.n + 0.5D) < 64.0D;
	}

	@SideOnly(Side.CLIENT)
	public int getBrewProgressScaled(int i)
	{
		// Maps the first half of the countdown onto 0..i: with brewTimeMax 200, i 53 and brewTime
		// 150, this gives 26.
		return ((this.brewTime - brewTimeMax / 2) * i) / (brewTimeMax / 2);
	}

	@SideOnly(Side.CLIENT)
	public int getBrewProgressScaled2(int i)
	{
		// Maps the second half onto 0..i: with brewTime 50 of 200 and i 53, this gives 26.
		return (this.brewTime * i) / (brewTimeMax / 2);
	}

	public boolean isBrewing()
	{
		return this.brewTime > 0;
	}

	public ei m()
	{
		bs nbttagcompound = new bs();
		this.b(nbttagcompound);
		return new fn(this.l, this.m, this.n, 1, nbttagcompound);
	}

	public void onDataPacket(cg net, fn packet)
	{
		this.a(packet.e);
	}
}
