/*
 * Moves a requested amount of an item from the network pool into an IPushable target, a few items
 * per throttled tick. When the pool has none, it asks the controller to craft or wait for one
 * unit. It then stays idle until that prerequisite completes, which wakes the throttle again. Each
 * pushed item is counted through markCrafted, and anything the target does not take goes back into
 * the pool.
 */
package appeng.me.crafting;

import appeng.api.IAEItemStack;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.me.METhrottle;
import appeng.me.tile.TileController;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import java.util.Deque;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PushCraftRequest extends CraftRequest
{

	IPushable target;
	boolean canCraft;

	public PushCraftRequest(ItemStack is, IPushable te, boolean allowCrafting) {
		super(is);
		target = te;
		canCraft = allowCrafting;
		// The throttle starts awake so the first Craft call can push at once, and completePreReq
		// wakes it after each prerequisite finishes.
		throttle = new METhrottle(5, AppEngConfiguration.automationMinTickRate, AppEngConfiguration.automationMinTickRate+300);
		throttle.wakeUp();
		AppEng.craftingLog(is," will push "+ is.field_77994_a );
	}

	@Override
	public String requestType() {
		return "PushCraftRequest";
	}

	@Override
	public void populateJobPacket(CraftingJobPacket cjp)
	{
		for (CraftRequest cr : (List<CraftRequest>) Prereqs)
			cr.populateJobPacket(cjp);
	}

	@Override
	protected void completePreReq(CraftRequest craftRequest) {
		super.completePreReq(craftRequest);
		throttle.wakeUp();
	}

	private METhrottle throttle;

	@Override
	public boolean Craft(TileController tc, IAssemblerPattern pattern, IMEInventory invItemPool, Deque craftingQueue, Deque waitingQueue)
	{
		// Nothing is pushed while a crafting or waiting prerequisite is still outstanding.
		if ( Prereqs.size() > 0 )
			return false;

		if ( throttle.process() )
		{
			// The push budget grows with the throttle multiplier; a multiplier of 1.5 gives 3,
			// which allows 4 iterations because the check compares the value before decrementing.
			int max_pushes = (int) (2.0f * throttle.getMultipler());

			while (req.getStackSize() > 0)
			{
				if ( max_pushes-- < 0 )
					return true;

				IAEItemStack b = req.copy();
				// Asks the target with a copy of the whole remaining amount. If the target
				// refuses, Craft returns false without touching the pool.
				if ( target.canPushItem(Platform.getSharedItemStack(b)) )
				{
					IAEItemStack is = invItemPool.extractItems(b);
					// Only one unit is requested at a time. For example, pushing 64 from an empty
					// pool queues a single-item request, and Craft then returns until that request
					// completes.
					if ( is == null && canRequestPrereqs() )
					{
						// may need to be crafted first...
						if ( canCraft )
						{
							ItemStack ps  = Platform.getSharedItemStack(req);
							ps.field_77994_a = 1;

							requestedPreReqs(tc.craftingRequest( ps   ));
						}
						else
						{
							ItemStack ps  = Platform.getSharedItemStack(req);
							ps.field_77994_a = 1;

							requestedPreReqs(tc.waitingRequest(ps ));
						}
						return true;
					}

					int pushed = 0;

					// Pushing costs network energy. If the controller cannot pay, pushed stays 0
					// and the whole extracted stack is returned to the pool below.
					if ( tc.useMEEnergy(2.0f, "pushItem")  )
					{
						AppEng.craftingLog(req," pushing.");

						int prePush = (int)is.getStackSize();
						is = AEItemStack.create(target.pushItem(Platform.getSharedItemStack(is)));

						// A null result counts as everything taken. Otherwise pushed is the
						// difference, so 16 extracted with 4 left over gives 12.
						if ( is == null )
							pushed = prePush;
						else
							pushed = prePush - (int)is.getStackSize();
					}

					if ( pushed > 0 )
						throttle.hasAccomplishedWork();

					// markCrafted runs once per item pushed, so pushing 12 items calls it 12
					// times.
					for (int x = 0; x < pushed; x++)
						markCrafted();

					// Anything left over goes back into the pool, and this tick ends with false.
					if ( is != null )
					{
						invItemPool.addItems(is);
						return false;
					}
				}
				else
					return false;
			}

		}
		return false;
	}

	@Override
	public boolean requirePattern() {
		return false;
	}
}
