// Stand-in for Minecraft's client class: only what the mods use.
package net.minecraft.client;

import unnamed.bge;

public class Minecraft {
    /** renderEngine */
    public bge p = new bge();
}
