// Stand-in for Minecraft's IInventory (obfuscated name lt): only what the mods use.
package unnamed;

public interface lt {
    /** getSizeInventory */
    int j_();

    /** getStackInSlot */
    wm a(int slot);

    /** decrStackSize */
    wm a(int slot, int amount);

    /** getStackInSlotOnClosing */
    wm b(int slot);

    /** setInventorySlotContents */
    void a(int slot, wm stack);

    /** getInventoryStackLimit */
    int d();

    /** isUseableByPlayer */
    boolean a(sq player);

    /** openChest */
    void f();

    /** closeChest */
    void g();

    /** getInvName */
    String b();

    /** isInvNameLocalized */
    boolean c();

    /** isStackValidForSlot */
    boolean b(int slot, wm stack);

    /** onInventoryChanged */
    void k_();
}
