// Stand-in for Minecraft's Container (obfuscated name tj): only what the mods use.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class tj {
    /** inventorySlots */
    public List<ul> c = new ArrayList<ul>();

    /** addSlotToContainer */
    protected ul a(ul slot) {
        c.add(slot);
        return slot;
    }
}
