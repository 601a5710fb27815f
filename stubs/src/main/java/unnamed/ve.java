// Stand-in for Minecraft's CreativeTabs (obfuscated name ve), with Forge's label constructor.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ve {
    /** creativeTabArray */
    public static final List<ve> a = new ArrayList<ve>();

    private final int index;
    private final String label;

    public ve(String label) {
        this.index = a.size();
        this.label = label;
        a.add(this);
    }

    /** getTabLabel */
    public String c() {
        return label;
    }

    /** getTranslatedTabLabel's key */
    public String b() {
        return "itemGroup." + label;
    }

    /** getTabIconItemIndex */
    public int e() {
        return 1;
    }

    /** getTabIndex */
    public int a() {
        return index;
    }
}
