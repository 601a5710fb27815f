// Stand-in for FML's TickType: only what the mods use.
package cpw.mods.fml.common;

public enum TickType {
    WORLD, RENDER, CLIENT, SERVER
}
