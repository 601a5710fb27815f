package draravo.core.cellar.containers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.so;
import unnamed.sq;
import unnamed.tj;
import unnamed.tp;
import unnamed.ul;
import unnamed.wm;

public class ContainerGrCBrewBarrel extends tj
{
	private TileEntityGrCBrewBarrel te;
	private int brewTime = 0;
	private int modifier = 0;
	private int brewTimeMax = 0;
	private int hasBrewed = 0;
	private int amount = 0;
	private String boozeType = "None";
	
	public ContainerGrCBrewBarrel(TileEntityGrCBrewBarrel tileentity, so inventoryPlayer)
	{
		te = tileentity;
		bindPlayerInventory(inventoryPlayer);
	}
	
	public boolean a(sq entityplayer) {
		return te.isUseableByPlayer(entityplayer);
	}
	
	protected void bindPlayerInventory(so inventoryPlayer) {
		// Container slots 0 to 26 are the main inventory, using player indices 9 to 35, and slots
		// 27 to 35 are the hotbar, indices 0 to 8. For example, row 2, column 8 is player index
		// 35, at x 152, y 120. The shift-click code in b(sq, int) depends on this order.
		for (int i = 0; i < 3; i++){
	        for (int j = 0; j < 9; j++){
	        	a(new ul(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
	        } // for j.
		} // for i.
		
		for (int i = 0; i < 9; i++){
			a(new ul(inventoryPlayer, i, 8 + i * 18, 142));
		} // for i.
	} // bindPlayerInventory();

    @Override
    public void a(tp par1ICrafting)
    {
        super.a(par1ICrafting);
        // Ids 0 to 4 stand for brewTime, modifier, brewTimeMax, hasBrewed and amount. b(int, int)
        // must use the same mapping.
        par1ICrafting.a(this, 0, te.getBrewTime());
        par1ICrafting.a(this, 1, te.getModifier());
        par1ICrafting.a(this, 2, te.getBrewTimeMax());
        par1ICrafting.a(this, 3, te.getHasBrewed());
        par1ICrafting.a(this, 4, te.getAmount());
    }

    /**
     * Looks for changes made in the container, sends them to every listener.
     */
    @Override
    public void b()
    {
        super.b();
        
        // Each value is compared with the last one sent, so only changes are broadcast. The cache
        // is updated after the loop, so every listener gets the same changes.
        for (int i = 0; i < this.e.size(); ++i)
        {
            tp icrafting = (tp)this.e.get(i);

            if (this.brewTime != te.getBrewTime())
            {
                icrafting.a(this, 0, te.getBrewTime());
            }

            if (this.modifier != te.getModifier())
            {
                icrafting.a(this, 1, te.getModifier());
            }
            
            if (this.brewTimeMax != te.getBrewTimeMax())
            {
                icrafting.a(this, 2, te.getBrewTimeMax());
            }
            
            if (this.hasBrewed != te.getHasBrewed())
            {
                icrafting.a(this, 3, te.getHasBrewed());
            }
            
            if (this.amount != te.getAmount()){
            	icrafting.a(this, 4, te.getAmount());
            }
        }

        this.brewTime = te.getBrewTime();
        this.modifier = te.getModifier();
        this.brewTimeMax = te.getBrewTimeMax();
        this.hasBrewed = te.getHasBrewed();
        this.amount = te.getAmount();
    }

    // Applies a progress value received from the server.
    @SideOnly(Side.CLIENT)
    public void b(int par1, int par2)
    {
        // Ids other than 0 to 4 are ignored.
        if (par1 == 0)
        {
            te.setBrewTime(par2);
        }
        
        if (par1 == 1){
        	te.setModifier(par2);
        }
        
        if (par1 == 2){
        	te.setBrewTimeMax(par2);
        }
        
        if (par1 == 3){
        	te.setHasBrewed(par2);
        }
        
        if (par1 == 4){
        	te.setAmount(par2);
        }
    }
	
	// Moves a stack between the main inventory and the hotbar.
	public wm b(sq player, int slotIndex) {
		// Main-inventory stacks move to the hotbar and hotbar stacks move to the main inventory.
		// Any other index tries all 36 slots. A null result means nothing moved.
		wm stack = null;
		// A slotIndex outside the slot list throws.
		ul slot = (ul)c.get(slotIndex);
		if (slot != null && slot.d()){
			wm stackInSlot = slot.c();
			stack = stackInSlot.m();
			if (slotIndex >= 0 && slotIndex < 27){
				if (!a(stackInSlot, 27, 36, false)){
					return null;
				}
			} else if (slotIndex >= 27 && slotIndex < 36){
				if (!a(stackInSlot, 0, 27, false)){
					return null;
				}
			} else if (!a(stackInSlot, 0, 36, false)){
				return null;
			}
			if (stackInSlot.a == 0){
				slot.c((wm)null);
			} else {
				slot.e();
			}
			// If the count did not change, null is returned so the move is not retried.
			if (stackInSlot.a == stack.a){
				return null;
			}
			slot.a(player, stackInSlot);
		}
		return stack;
	}
}
