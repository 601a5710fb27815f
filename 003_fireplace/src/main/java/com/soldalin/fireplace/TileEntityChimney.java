/*
 * Chimney tile entity that runs its tick work once every eleven calls to h(), sending a type-0
 * packet from the client while RequiresUpdate is set and doing nothing on the server tick. Both
 * packets use the channel "FireplaceMod" and begin with a type byte. Type 0 carries the three
 * position ints, and type 1 adds the material index and goes to every player in the dimension.
 * SetMaterialIndex clears RequiresUpdate and then either calls k.j on the position on the client
 * or broadcasts on the server.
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

public class TileEntityChimney extends TileEntityFireplaceBase {
	
	public void h() {
		
		if (nextUpdate <= 0) {
			
    		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
    			updateEntityClient();
    		}
    		if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
    			updateEntityServer();
    		}
			
    		// Reset to 10 and then decremented once per call, so work runs on every 11th call: one
    		// run at 0, ten decrements from 10 to 0, then the next run.
    		nextUpdate = 10;
    		
    	}
    	else {nextUpdate--;}
		
    }
    
    public void updateEntityClient() {
    	if (RequiresUpdate) {
    		
    		// The initial capacity of 13 fits the type byte plus three 4-byte ints. The server
    		// packet writes 14 bytes, so its stream grows past this size.
    		ByteArrayOutputStream bos = new ByteArrayOutputStream(13);
        	DataOutputStream outputStream = new DataOutputStream(bos);
        	
        	try {
        		outputStream.writeByte((byte)0);
    			outputStream.writeInt(l);
    			outputStream.writeInt(m);
    			outputStream.writeInt(n);
        	} 
        	catch (Exception ex) {
        		System.out.println("Failed to ping!");
        	}
        	
        	dk packet = new dk();
        	packet.a = "FireplaceMod";
        	packet.c = bos.toByteArray();
        	// Taken after all writes, so the length in b matches the array in c.
        	packet.b = bos.size();
        	ModLoader.getMinecraftInstance().g.a.c(packet);
    		
    	}
    	    	

    }
    
    public void updateEntityServer(){}	
   
    
	public void sendClientUpdatePacket() {
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream(13);
    	DataOutputStream outputStream = new DataOutputStream(bos);
    	
    	
    	try {
    		outputStream.writeByte((byte)1);
			outputStream.writeInt(l);
			outputStream.writeInt(m);
			outputStream.writeInt(n);
			// writeByte keeps only the low 8 bits, so an index above 255 wraps before it is sent.
			outputStream.writeByte(GetMaterialIndex());
			
    	} 
    	catch (Exception ex) {
    	}
    	
    	dk packet = new dk();
    	packet.a = "FireplaceMod";
    	packet.c = bos.toByteArray();
    	packet.b = bos.size();
       	
    	PacketDispatcher.sendPacketToAllInDimension(packet, k.t.h);
		
	}
    
  //NBT section
    
    @Override
    public void a(bs nbt) {

    	// The key must match the string written in b(bs) below.
    	this.MaterialIndex = nbt.e("MaterialIndex");
    	    	
    	
        super.a(nbt);
    }

    @Override
    public void b(bs nbt) {
    	
    	nbt.a("MaterialIndex", this.MaterialIndex);
        super.b(nbt);
    }    
    
    @Override
    public void SetMaterialIndex(int matid) {
    	MaterialIndex = matid;
    	// Clearing this flag stops updateEntityClient from sending on later ticks.
    	RequiresUpdate = false;
    	
    	if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
			k.j(l, m, n);
    	}
    	else if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
        	sendClientUpdatePacket();
    	}
    	
    }

    @Override
    public int GetMaterialIndex() {
    	return MaterialIndex;
    }	

}
