// Stand-in for Minecraft's Material (obfuscated name aif): only the materials the mods name.
package unnamed;

public class aif {
    /** wood */
    public static final aif d = new aif();
    /** iron */
    public static final aif f = new aif();
    /** lava */
    public static final aif i = new aif();
    /** cloth */
    public static final aif n = new aif();
    /** piston */
    public static final aif F = new aif();
    /** rock */
    public static final aif e = new aif();
    /** fire */
    public static final aif o = new aif();
}
