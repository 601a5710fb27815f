/*
 * Reserves one block or item ID from a Forge Configuration in two passes and later checks that the
 * object registered at that ID belongs to this mod. pass1 must run once before pass2; the stage
 * byte records whether the entry was already in the file (2) or has to be taken in pass2 (1).
 */
package appeng.common;

import appeng.common.base.IAEItemOrBlock;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public class AutoID
{
	
	public static enum Type {
		ITEM,
		BLOCK;
	}
	
	private Type type;
	String name;
	private int id;
	private byte stage = 0;
	private Property myValue;
	
	public AutoID(Type kind,String entryName,int defaultID)
	{
		type = kind;
		name = entryName;
		id = defaultID;
	}
	
	/**
	 * A probe read with default -1 tells existing entries apart: when wasRead is true the real
	 * value is read at once and stored in id; a second call finds stage non-zero and throws.
	 */
	void pass1(Configuration config)
	{
		if ( stage == 0 )
		{
			if ( type == Type.BLOCK )
				myValue = config.get("block", name, -1);
			else
				myValue = config.get("item", name, -1);
			
			
			if ( myValue.wasRead() )
			{
				if ( type == Type.BLOCK )
					myValue = config.getBlock(name, id);
				else
					myValue = config.getItem(name, id);
				id = myValue.getInt();
				
				stage = 2;
			}	
			else
			{
				stage = 1;
			}		
		}
		else
			throw new RuntimeException("Invalid Coniguration");
	}
	
	void pass2(Configuration config)
	{
		// Runs for entries absent during pass1 or whose stored id is -1; calling it before pass1
		// leaves stage at 0 and throws.
		if ( stage == 1 || id == -1 )			
		{		
			if ( type == Type.BLOCK )
				myValue = config.getBlock(name, id);
			else
				myValue = config.getItem(name, id);
			
			id = myValue.getInt();
			
			AppEng.log("Automaitcally took "+type+"ID "+id+" for "+name);
		}
		else if ( stage != 2 )
			throw new RuntimeException("Invalid Coniguration");
	}
	
	boolean usedID = false;
	int get()
	{
		usedID = true;
		return myValue.getInt();
	}

	private static final int ITEM_SHIFT = 256;
	
	/**
	 * Checks only IDs fetched through get. Items are looked up at id + 256, so item ID 5000 checks
	 * slot 5256; an occupant implementing IAEItemOrBlock passes, any other throws naming its
	 * class, and an empty slot throws as well.
	 */
	public void conirmOwnership(AppEngConfiguration c)
	{
		if ( !usedID )
			return;
		
		String what = null;
		if ( type == Type.BLOCK )
		{
			if ( Block.field_71973_m[id] != null )
			{
				if ( Block.field_71973_m[id] instanceof IAEItemOrBlock )
					return;
				
				what = Block.field_71973_m[id].getClass().getName();
			}
		}
		else if ( Item.field_77698_e[id+ITEM_SHIFT] != null )
		{
			if ( Item.field_77698_e[id+ITEM_SHIFT] instanceof IAEItemOrBlock )
				return;
			
			what = Item.field_77698_e[id+ITEM_SHIFT].getClass().getName();
		}
		
		String Line = "\n\n-----------------------------------------------------------------------\n\n";
		if ( what != null )
			throw new RuntimeException(Line+"AE is configured to use "+type+"ID "+id+" for "+name+"\n\nIt is currently occupied by " + what + ".\n\nEdit your configs and resolve the conflict, DO NOT POST THIS AS A BUG REPORT!!!."+ Line );
		else
			throw new RuntimeException(Line+"AE is configured to use "+type+"ID "+id+" for "+name+" Hower something whent wrong."+Line);
	}

}
