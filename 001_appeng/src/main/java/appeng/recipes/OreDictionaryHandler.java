/*
 * Passes ore dictionary registrations on to listeners. observe adds a listener and replays every
 * ore already registered to it. onOreDictionaryRegister then forwards each later registration to
 * all listeners added so far. Both paths filter by shouldCare, which currently accepts every name.
 */
package appeng.recipes;

import appeng.interfaces.IOreListener;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.oredict.OreDictionary;

public class OreDictionaryHandler
{
	
	private boolean shouldCare(String name) {
		return true;
	}

	@ForgeSubscribe
	public void onOreDictionaryRegister(OreDictionary.OreRegisterEvent event)
	{
		if ( shouldCare( event.Name ) )
		{
			for (IOreListener m : (List<IOreListener>) listeners)
				m.oreRegistered(event.Name, event.Ore);
		}
	}

	private List listeners = new ArrayList();

	public void observe(IOreListener m)
	{
		listeners.add(m);
		for (String name : OreDictionary.getOreNames()) {
			if ( shouldCare( name ) )
			{
				for (ItemStack item : OreDictionary.getOres(name)) {
					m.oreRegistered(name, item);
				}
			}
		}
	}


}
