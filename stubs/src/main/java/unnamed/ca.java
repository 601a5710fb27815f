// Stand-in for Minecraft's NBTTagList (obfuscated name ca): a list of tags.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ca extends cf {
    private final List<cf> tags = new ArrayList<cf>();

    /** appendTag */
    public void a(cf tag) {
        tags.add(tag);
    }

    /** tagAt */
    public cf b(int i) {
        return tags.get(i);
    }

    /** tagCount */
    public int c() {
        return tags.size();
    }

    public cf b() {
        ca copy = new ca();
        for (cf tag : tags) copy.a(tag.b());
        return copy;
    }
}
