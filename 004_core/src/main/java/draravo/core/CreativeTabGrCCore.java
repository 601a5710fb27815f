package draravo.core;

import unnamed.ve;
import unnamed.wm;

/**
 * A creative tab of the DraraVo modules, labelled {@code label} (its name key is
 * {@code itemGroup.<label>}), showing {@code icon}. The four shared tabs are made here, when the
 * class is first used, so that every module's items and blocks find them whatever the load order.
 */
public class CreativeTabGrCCore extends ve {

	/**
	 * All four shared tabs pass a null icon, so e() always defers to the superclass for them.
	 * Being static, they exist as soon as any module first touches this class.
	 */
	public static CreativeTabGrCCore tabGrCSeeds = new CreativeTabGrCCore("tabGrCSeeds", null);
	public static CreativeTabGrCCore tabGrCProduce = new CreativeTabGrCCore("tabGrCProduce", null);
	public static CreativeTabGrCCore tabGrCBushels = new CreativeTabGrCCore("tabGrCBushels", null);
	public static CreativeTabGrCCore tabGrCCrafts = new CreativeTabGrCCore("tabGrCCrafts", null);

	private wm icon;

	public CreativeTabGrCCore(String label, wm icon) {
		super(label);
		this.icon = icon;
	}

	/**
	 * The item shown on the tab; the shared tabs name none and show the host's default.
	 */
	public int e() {
		// Only a tab built with an icon stack shows that item; a null icon falls through to the
		// superclass value.
		return icon != null ? icon.c : super.e();
	}
}
