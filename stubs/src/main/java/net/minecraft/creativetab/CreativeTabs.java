// Stand-in for Minecraft's CreativeTabs, with Forge's label constructor.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

public class CreativeTabs {
    /** creativeTabArray */
    public static final List<CreativeTabs> field_78032_a = new ArrayList<CreativeTabs>();
    /** tabDecorations */
    public static final CreativeTabs field_78031_c = new CreativeTabs("decorations");
    /** tabMaterials */
    public static final CreativeTabs field_78035_l = new CreativeTabs("materials");

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        // Minecraft keeps the tabs in an array indexed by tab id, while this stub only appends
        // each to a list.
        field_78032_a.add(this);
    }

    /** getTabLabel */
    public String func_78013_b() {
        return label;
    }
}
