/*
 * Keeps a block's material index in step between client and server. The client sends a request
 * with tag 0 and l, m, n, and the server answers through sendClientUpdatePacket with tag 1, the
 * same ints and the index. SetMaterialIndex stores the index and ends the requests. h also emits
 * smoke above a chimney column while the block is lit.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import unnamed.ModLoader;
import unnamed.bs;
import unnamed.dk;

/**
 * Updates once every 11 calls; on the client this re-sends the material request until the server replies,
 * on the server the hook is empty.
 */
public class TileEntityFireplace extends TileEntityFireplaceBase
{
    @Override
    public void h()
    {
        // nextUpdate starts at 0 in the base class, so the first call runs the side hook at once.
        if (nextUpdate <= 0)
        {
	        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
				updateEntityClient();

	        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
				updateEntityServer();
	
			nextUpdate = 10;
        }
        else
        	nextUpdate--;

		// The conditions short-circuit from left to right, and the smoke step passes only when
		// k.s.nextInt(5) returns 0.
		if (FireplaceCore.SettingEnableChimney && GetIsLit() && k.a(l, m + 1, n) == FireplaceCore.BlockChimney.cz && FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT && k.s.nextInt(5) == 0)
		{
			//produce smoke
			
			int smokeheight = 1;
			// With chimneys at m+1 and m+2, smokeheight goes 1, 2, 3 and smoke appears at m+3, the
			// first position above that is not a chimney.
			while (k.a(l, m + smokeheight, n) == FireplaceCore.BlockChimney.cz)
				smokeheight++;
			
			BlockFireplaceBase.produceSmoke(k, l, m + smokeheight, n, 0.5d, 0d, 0.5d, 1, true);
		}
    }
	
	public void updateEntityClient()
	{
		// Only SetMaterialIndex clears this flag.
		if (RequiresUpdate)
		{
			// ask the server for this block's material index
			ByteArrayOutputStream bos = new ByteArrayOutputStream(13);
	
			DataOutputStream outputStream = new DataOutputStream(bos);
	
			try
			{
				outputStream.writeByte(0);
				outputStream.writeInt(l);
				outputStream.writeInt(m);
				outputStream.writeInt(n);
			} catch (Exception ex)
			{
				System.out.println("Failed to ping!");
			}
	
			dk packet = new dk();
			packet.a = "FireplaceMod";
			packet.c = bos.toByteArray();
			packet.b = bos.size();
	
			ModLoader.getMinecraftInstance().g.a.c(packet);
		}
	}
	
	public void updateEntityServer()
	{
		
	}

    public void sendClientUpdatePacket()
    {
        // create packet
        ByteArrayOutputStream bos = new ByteArrayOutputStream(13);

        DataOutputStream outputStream = new DataOutputStream(bos);

        try
        {
            // Tag 1, three ints and a byte make 14 bytes, so the buffer grows past its initial 13;
            // writeByte keeps only the low eight bits of the index.
            outputStream.writeByte(1);
            outputStream.writeInt(l);
            outputStream.writeInt(m);
            outputStream.writeInt(n);
            outputStream.writeByte(GetMaterialIndex());
        } catch (Exception ex)
        {
        }

        dk packet = new dk();
        packet.a = "FireplaceMod";
        packet.c = bos.toByteArray();
        packet.b = bos.size();

        // The packet goes to every player in dimension k.t.h, not just the one who asked.
        PacketDispatcher.sendPacketToAllInDimension(packet, k.t.h);
    }

    @Override
    public void a(bs par1NBTTagCompound)
    {
        // Reads the same "MaterialIndex" key that b writes, so renaming one key breaks the round
        // trip.
        MaterialIndex = par1NBTTagCompound.e("MaterialIndex");
        super.a(par1NBTTagCompound);
    }

    @Override
    public void b(bs par1NBTTagCompound)
    {
        par1NBTTagCompound.a("MaterialIndex", MaterialIndex);
        super.b(par1NBTTagCompound);
    }

    @Override
    public void SetMaterialIndex(int matid)
    {
        MaterialIndex = matid;
        // Clearing the flag stops the client's repeated requests in updateEntityClient.
        RequiresUpdate = false;

        //Do Update / Update Packet
        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
        {
            k.j(l, m, n);
        }
        else if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
        {
            sendClientUpdatePacket();
        }

    }

    @Override
    public int GetMaterialIndex()
    {
        return MaterialIndex;
    }
}
