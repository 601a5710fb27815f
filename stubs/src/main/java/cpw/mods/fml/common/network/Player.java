// Stand-in for FML's Player marker: the players of the game are passed to packet handlers as this.
package cpw.mods.fml.common.network;

public interface Player {
}
