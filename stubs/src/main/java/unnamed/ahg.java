// Stand-in for Minecraft's StructureVillagePieceWeight (obfuscated name ahg): a piece class, its weight and how many may be built.
package unnamed;

public class ahg {
    public final Class a;
    public final int b;
    public int d;

    public ahg(Class pieceClass, int weight, int limit) {
        a = pieceClass;
        b = weight;
        d = limit;
    }
}
