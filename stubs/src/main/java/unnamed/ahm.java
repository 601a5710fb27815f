// Stand-in for Minecraft's ComponentVillageStartPiece (obfuscated name ahm): the village's first piece.
package unnamed;

public class ahm {
}
