// Stand-in for Minecraft's Packet250CustomPayload (obfuscated name dk): a = channel, b = length, c = data.
package unnamed;

public class dk extends ei {
    public String a;
    public int b;
    public byte[] c;
}
