// Stand-in for Minecraft's IInventory (obfuscated name lt): only what the mods use.
package unnamed;

public interface lt {
    /** getSizeInventory */
    int j_();

    /** getStackInSlot */
    wm a(int slot);

    /** setInventorySlotContents */
    void a(int slot, wm stack);

    /** getInventoryStackLimit */
    int d();
}
