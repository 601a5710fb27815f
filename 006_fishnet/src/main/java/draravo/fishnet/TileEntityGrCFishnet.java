/*
 * Holds the net's one-slot inventory and optional custom name, and clamps stored stacks to 64. It
 * saves both to the tag as an "Items" list, with a "Slot" byte per stack, and a "CustomName"
 * string. BlockGrCFishnet writes catches into it, ContainerGrCFishnet exposes the slot and
 * GuiGrCFishnet shows the name from b().
 */
package draravo.fishnet;

import unnamed.aqp;
import unnamed.bs;
import unnamed.ca;
import unnamed.lt;
import unnamed.sq;
import unnamed.wm;

public class TileEntityGrCFishnet extends aqp implements lt {
	 protected String name;
	 /**
	  * Every size here comes from inventory.length through j_(), so changing this changes the slot
	  * count.
	  */
	 private wm[] inventory = new wm[1]; //// How many slots: fishnet = 1

	 @Override
		public int j_() {
			return inventory.length;
		}

	 @Override
		public wm a(int slotIndex) {
			return inventory[slotIndex];
		}

	 	@Override
	    public wm a(int slotIndex, int amount) {
	        wm stack = a(slotIndex);
	        if (stack != null) {
	            if (stack.a <= amount) {
	                a(slotIndex, null);
	            }
	            else {
	                stack = stack.a(amount);
	                if (stack.a == 0) {
	                    a(slotIndex, null);
	                }
	            }
	        }
	        return stack;
	    }

	 	@Override
	    public wm b(int slotIndex) {
	        if (inventory[slotIndex] != null) {
	            wm stack = inventory[slotIndex];
	            inventory[slotIndex] = null;
	            return stack;
	        }
	        else {
	            return null;
	        }
	    }

	 	@Override
	    public void a(int slot, wm stack)
	    {
	        inventory[slot] = stack;
	        // A stack over d() is cut down, so 70 becomes 64; k_() runs after every store, null
	        // included.
	        if(stack != null && stack.a > d()) {
	        	stack.a = d();
	        }
	        k_();
	    }

	 	@Override
		public int d() {
			return 64;
		}

	 	@Override
		public boolean a(sq player)
		{
			// True only while the world at l, m, n still holds this tile and player.e for the
			// block centre is below 64.0.
			return k.r(l, m, n) == this && player.e((double)l + 0.5D, (double)m + 0.5D, (double)n + 0.5D) < 64.0D;
		}

	 	@Override
	    public void f()
	    {
	    }

	    @Override
	    public void g()
	    {
	    }

	    @Override
	    public void a(bs tagCompound)
	    {
	        super.a(tagCompound);

	        ca tagList = tagCompound.m("Items");
	        // The array is rebuilt at j_() size, and & 0xff turns the byte into 0 to 255, so
	        // entries for slots beyond the array are dropped.
	        inventory = new wm[j_()];

	        for ( int i = 0; i < tagList.c(); i++ ){
	            bs tag = (bs)tagList.b(i);
	            int slot = tag.c("Slot") & 0xff;
	            if(slot >= 0 && slot < inventory.length) {
	                inventory[slot] = wm.a(tag);
	            }
	        }
	        if (tagCompound.b("CustomName")){
	            name = tagCompound.i("CustomName");
	        }
	    }

	    @Override
	    public void b(bs tagCompound)
	    {
	        super.b(tagCompound);
	        ca itemList = new ca();

	        // Only filled slots are written, each tagged with its index as a byte.
	        for ( int i = 0; i < inventory.length; i++ ){
	            if(inventory[i] != null){
	                bs tag = new bs();
	                tag.a("Slot", (byte)i);
	                inventory[i].b(tag);
	                itemList.a(tag);
	            }
	        }
	        tagCompound.a("Items", itemList);
	        if (c()){ //// Only save the name if a custom one is set
	            tagCompound.a("CustomName", name);
	        }
	    }

	    public String b()
	    {
	        // Without a custom name it returns "container.fishnet", the key the mod registers as
	        // "Fishnet".
	        return c() ? name : "container.fishnet";
	    }

	    public void setInvName(String s)
	    {
	        name = s;
	    }

	    public boolean c()
	    {
	        return name != null;
	    }

	    @Override
	    public boolean b(int i, wm itemstack)
	    {
	        // Accepts any stack in any slot.
	        return true;
	    }


}
