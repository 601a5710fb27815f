// Stand-in for Minecraft's main client class: only what the mods use.
package net.minecraft.client;

public class Minecraft {
    /** renderEngine */
    public unnamed.bge p = new unnamed.bge();
}
