/*
 * Models a crafting request as a node in a tree: each request holds the item and amount wanted, a
 * parent, and a list of prerequisite child requests. Craft either hands the job to an interface,
 * as an ExternalCraftRequest plus one PushCraftRequest per ingredient, or crafts directly through
 * Crafting.craftItem. When a direct craft fails, it asks the controller for child requests for the
 * missing items. markCrafted counts finished units down and, at zero, removes the node from its
 * parent's prerequisites, which lets the parent's canTry pass. cancel and completeChildren walk
 * the tree to finish whole subtrees.
 */
package appeng.me.crafting;

import appeng.api.IAEItemStack;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.ICraftRequest;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.me.MEInventoryUtil;
import appeng.me.tile.TileController;
import appeng.me.tile.TileInterface;
import appeng.util.AEItemStack;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftRequest implements ICraftRequest {

	private int craftingAttempts;
	private int retryDelay;
	private int lastAttempt;

	public List getPrereqs()
	{
		return Prereqs;
	}
	
	public CraftRequest getParent()
	{
		return parent;
	}
	
	private int lastRequest;
	private int prereqsrequested;

	public int getAmount()
	{
		if ( this.req == null )
			return 0;
		
		// The long stack size is narrowed to int.
		return (int) this.req.getStackSize();
	}

	public boolean allowPrereqs;
	private List missing;
	
	public void clearMissing()
	{
		missing.clear();
	}
	
	public void addMissing(ItemStack missingStack)
	{
		// Stacks are merged into the list through an InventoryAdaptor rather than appended.
		InventoryAdaptor.getAdaptor(missing, null).addItems(missingStack);
	}
	
	public List getMissing()
	{
		return missing;
	}
	protected IAEItemStack req;

	protected CraftRequest parent;
	protected List Prereqs;

	public IAEItemStack getAERequest()
	{
		return this.req.copy();
	}
	public ItemStack getRequest()
	{
		if ( req == null )
			return null;
		
		// Returns a one-item stack of the requested type, whatever amount is still wanted.
		ItemStack r = Platform.getSharedItemStack(req);
		r.field_77994_a = 1;
		return r;
	}

	public boolean canTry()
	{
		// A request never runs while it has pending prerequisites. Otherwise the counter is
		// compared before it is increased, so with retryDelay 0 every call passes.
		if ( Prereqs.size() > 0 )
			return false;

		return this.lastAttempt++ >= this.retryDelay;
	}

	public void incrementCounter()
	{
		this.lastAttempt++;
	}

	public void markAttempt()
	{
		this.craftingAttempts++;
		this.lastAttempt = 0;
	}

	public boolean canRequestPrereqs()
	{
		return Prereqs.size() == 0;
	}

	public CraftRequest(ItemStack is)
	{
		req = AEItemStack.create(is);
		this.allowPrereqs = true;
		this.craftingAttempts = 0;
		this.retryDelay = craftingAttempts > 10 ? retryDelay * 20 * 4 : 0;
		this.lastAttempt = retryDelay;
		missing = new ArrayList();
		Prereqs = new ArrayList();
	}

	public void markCrafted()
	{
		req.decStackSize(1);
		this.craftingAttempts = 0;
		
		// Only a child notifies its parent; a root request just stays at zero. Clearing parent
		// means completion is reported only once.
		if ( this.req.getStackSize() <= 0 && parent != null )
		{
			if ( AppEngConfiguration.allowLogging && AppEngConfiguration.logCrafting )
				AppEng.log(requestType() + " " + Platform.getSharedItemStack(req).func_77977_a() + " is done!" );

			parent.completePreReq(this);
			parent = null;
		}
	}

	public String requestType() {
		return "CraftRequest";
	}

	protected void completePreReq(CraftRequest craftRequest) {
		OnCraftingChange();
		Prereqs.remove( craftRequest );
	}


	private void OnCraftingChange()
	{
		if ( parent != null )
			parent.OnCraftingChange();
	}

	public void requestedPreReqs(ICraftRequest iCraftRequest)
	{
		CraftRequest cr = (CraftRequest) iCraftRequest;
		// Links the child both ways: it joins Prereqs and gets this request as its parent, which
		// markCrafted later uses to detach it.
		Prereqs.add( cr );
		cr.parent = this;

		OnCraftingChange();
	}

	public int roundUp(int num, int divisor) {
		// Integer ceiling division: roundUp(10, 4) = (10 + 3) / 4 = 3.
		return (num + divisor - 1) / divisor;
	}

	public boolean Craft(TileController tc, IAssemblerPattern pattern, IMEInventory target, Deque craftingQueue, Deque waitingQueue)
	{
		IMEInventoryUtil itemPool = new MEInventoryUtil(target);
		
		int requestCount = this.getAmount();
		List notAvailable = new ArrayList();

		int howMany = (int) itemPool.getItemCountByType(req);

		TileInterface ti = (TileInterface)pattern.getInterface();
		// With an interface, the amount is rounded up to whole pattern outputs. Wanting 10 with an
		// output of 4 gives 3 crafts: an external request for 12, req raised to 12, and each
		// condensed ingredient multiplied by 3. Nothing is queued while prerequisites are still
		// pending.
		if ( ti != null )
		{
			int reqAmount = (int) this.req.getStackSize();
			reqAmount = roundUp(reqAmount, pattern.getOutput().field_77994_a); 
			
			if ( this.canRequestPrereqs() )
			{
				if ( AppEngConfiguration.allowLogging && AppEngConfiguration.logCrafting )
					AppEng.log(this.requestType() + " wants " + this.req.getStackSize() + " of " + Platform.getSharedItemStack(this.req).func_77977_a() );
				
				notAvailable = pattern.condensedRequirements();
				ItemStack ireq = Platform.getSharedItemStack(this.req);
				ireq.field_77994_a = reqAmount * pattern.getOutput().field_77994_a;
				
				ExternalCraftRequest ecr = new ExternalCraftRequest( ireq );
				waitingQueue.add( ecr );
				this.requestedPreReqs( ecr );

				this.req.setStackSize( ireq.field_77994_a );
				AppEng.craftingLog(ireq," waiting for " + ireq.field_77994_a);
				
				for(Object p : notAvailable)
				{
					ItemStack t = (ItemStack) p;
					t = Platform.cloneItemStack( t );
					t.field_77994_a *= reqAmount;
					
					PushCraftRequest pcr = new PushCraftRequest( t, ti, true );
					craftingQueue.add( pcr );
					this.requestedPreReqs( pcr );
				}
			}
		}
		else
		{			
			// Without an interface the pattern is crafted once on the spot. A zero count records
			// an attempt and, if no prerequisites are pending, requests each missing ingredient
			// through the controller.
			int count = Crafting.craftItem(tc.field_70331_k, tc, pattern, target, null, notAvailable, null);			
			if ( count == 0 )
			{
				this.markAttempt();
				if ( this.canRequestPrereqs() )
				{
					AppEng.craftingLog(this.req, " is missing some mats, adding pre-reqs.");

					for(Object p : notAvailable)
					{
						ItemStack t = (ItemStack) p;
						this.requestedPreReqs( tc.craftingRequest( t ) );
					}
				}
			}
			else
			{
				tc.OnCraftingChange();
				AppEng.craftingLog(this.req," crafted.");

				// Each unit the craft produced counts as one markCrafted call.
				for (int j = 0; j < count; ++j)						
					markCrafted();
			}
		}
		return true;
	}

	public boolean requirePattern()
	{
		return true;
	}

	public void markChainCrafted() {
		// Ancestors are detached first, recursively up to the root; then this node is removed from
		// its parent and its amount is set to zero.
		if ( parent != null )
		{
			parent.markChainCrafted();
			parent.Prereqs.remove( this );
		}
		if ( req != null )
			req.setStackSize(0);
		parent = null;
	}

	public void populateJobPacket(CraftingJobPacket cjp) {

		// The job's own target type is left out of Dependencies. Every other request in the
		// subtree is summed in one item at a time, since getRequest returns a stack of size 1.
		if ( !Platform.isSameItemType(this.getRequest(), cjp.Target) )
		{
			Platform.sumItemToList( cjp.Dependencies , this.getRequest() );
		}

		for(Object j : Prereqs)
		{
			((CraftRequest)j).populateJobPacket(cjp);
		}
	}

	public void completeChildren(TileController tc)
	{
		while ( this.Prereqs.size() > 0 )
		{
			CraftRequest cr = (CraftRequest) this.Prereqs.get( 0 );
			cr.completeChildren(tc);
			// The child's own markCrafted may already have removed it from Prereqs, so it is
			// removed here only if still present. Either way the loop ends once the list is empty.
			if ( this.Prereqs.indexOf(cr) != -1 )
				this.Prereqs.remove(cr);
		}

		while ( this.getAmount() > 0 )
			this.markCrafted();

		tc.removeFromCraftingQueues(this);
	}

	public void cancel(ItemStack subjob, TileController tc) {

		// A matching request finishes its whole subtree. Otherwise the cancel is passed down to
		// each child, and each child is dropped from Prereqs after it has been searched.
		if ( Platform.isSameItem( this.getRequest(), subjob ) )
			this.completeChildren(tc);
		else
			while ( Prereqs.size() > 0 )
			{
				CraftRequest cr = (CraftRequest)Prereqs.get(0);
				cr.cancel(subjob,tc);
				Prereqs.remove(cr);
			}
	}
}
