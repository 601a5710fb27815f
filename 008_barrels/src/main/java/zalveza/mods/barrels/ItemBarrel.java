package zalveza.mods.barrels;

import net.minecraft.item.ItemBlock;

/** The barrel's item form: its damage is the tier it places (metadata 0-2). */
public class ItemBarrel extends ItemBlock {
	public ItemBarrel(int id) {
		super(id);
		func_77627_a(true);
	}
	
	/**
	 * The placed metadata equals the item's damage, so each tier places itself.
	 */
	public int func_77647_b(int damage) {
		return damage;
	}
}
