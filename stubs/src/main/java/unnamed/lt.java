// Stand-in for Minecraft's IInventory (obfuscated name lt): only what the mods use. The members an
// inventory of the parts may leave out have plain defaults.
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

    /** decrStackSize */
    default wm a(int slot, int amount) {
        wm stack = a(slot);
        if (stack != null && stack.a > amount) return stack.a(amount);
        a(slot, null);
        return stack;
    }

    /** getStackInSlotOnClosing */
    default wm b(int slot) {
        wm stack = a(slot);
        a(slot, null);
        return stack;
    }

    /** isUseableByPlayer */
    default boolean a(sq player) {
        return true;
    }

    /** openChest */
    default void f() {
    }

    /** closeChest */
    default void g() {
    }

    /** getInvName */
    default String b() {
        return "container";
    }

    /** isInvNameLocalized */
    default boolean c() {
        return false;
    }

    /** isStackValidForSlot */
    default boolean b(int slot, wm stack) {
        return true;
    }

    /** onInventoryChanged */
    void k_();
}
