package appeng.util;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** IAEItemStacks merged by item; entries are copies owned by the list. */
public class ItemList implements IItemList
{
	/**
	 * LinkedHashMap keeps first-seen order, which iteration, getItems and clean follow. Each entry
	 * is its own key and is changed in place, so its equality must not depend on the counts
	 * changed here.
	 */
	final Map<IAEItemStack, IAEItemStack> records = new LinkedHashMap<IAEItemStack, IAEItemStack>();

	/** The entry for the item, a new empty one if absent; null for null. */
	IAEItemStack entry(IAEItemStack o)
	{
		if ( o == null )
			return null;
		IAEItemStack e = records.get(o);
		if ( e == null )
		{
			// The copy carries o's counts. reset zeroes them, so the caller's own increment is not
			// counted twice.
			e = o.copy();
			e.reset();
			records.put(e, e);
		}
		return e;
	}

	@Override
	public void add(IAEItemStack o)
	{
		IAEItemStack e = entry(o);
		if ( e == null )
			return;
		e.incStackSize(o.getStackSize());
		e.setCountRequestable(e.getCountRequestable() + o.getCountRequestable());
		// Craftable stays set once any added stack is craftable.
		e.setCraftable(e.isCraftable() || o.isCraftable());
	}

	@Override
	public void addStorage(IAEItemStack o)
	{
		IAEItemStack e = entry(o);
		if ( e != null )
			e.incStackSize(o.getStackSize());
	}

	/** The given stack's size counts as requestable. */
	@Override
	public void addRequestable(IAEItemStack o)
	{
		IAEItemStack e = entry(o);
		if ( e != null )
			e.setCountRequestable(e.getCountRequestable() + o.getStackSize());
	}

	@Override
	public void addCrafting(IAEItemStack o)
	{
		IAEItemStack e = entry(o);
		if ( e != null )
			e.setCraftable(true);
	}

	@Override
	public IAEItemStack findItem(IAEItemStack i)
	{
		// Returns the list's own entry, so changing it changes the list.
		return i == null ? null : records.get(i);
	}

	@Override
	public int size()
	{
		return records.size();
	}

	@Override
	public Iterator<IAEItemStack> iterator()
	{
		return records.values().iterator();
	}

	@Override
	public List getItems()
	{
		List out = new ArrayList();
		for (IAEItemStack is : records.values())
			out.add(is.getItemStack());
		return out;
	}

	/** The entries' own stacks (see AEItemStack.getSharedItemStack). */
	public List getSharedItems()
	{
		List out = new ArrayList();
		for (IAEItemStack is : records.values())
			out.add(Platform.getSharedItemStack(is));
		return out;
	}

	/** Zeroes every entry, so a refill shows what is still there. */
	public void resetStatus()
	{
		// Entries keep their place in the map. Calling clean after a refill drops those that got
		// nothing.
		for (IAEItemStack is : records.values())
			is.reset();
	}

	/** Drops the entries with nothing stored, requestable or craftable. */
	public void clean()
	{
		for (Iterator<IAEItemStack> i = iterator(); i.hasNext();)
			if ( !i.next().isMeaninful() )
				i.remove();
	}
}
