// Stand-in for Minecraft's client: the player of the client world, whose send queue reaches the
// integrated server as a player of the server world.
package net.minecraft.client;

import unnamed.aab;
import unnamed.bdv;
import unnamed.bge;
import unnamed.sq;

public class Minecraft {
    /** thePlayer */
    public bdv g;
    /** renderEngine */
    public bge p = new bge();

    /** The host joining a game: a client player in clientWorld, sending to serverWorld. */
    public void joinWorlds(aab serverWorld, aab clientWorld) {
        g = new bdv(clientWorld, new sq(serverWorld));
    }
}
