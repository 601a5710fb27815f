// Stand-in for Minecraft's CompressedStreamTools: a compound tag to and from (gzip) bytes.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    /** compress */
    public static byte[] func_74798_a(NBTTagCompound tag) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
        func_74800_a(tag, out);
        out.close();
        return bytes.toByteArray();
    }

    /** decompress */
    public static NBTTagCompound func_74792_a(byte[] data) throws IOException {
        return func_74794_a(new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
    }

    /** write (plain) */
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        // The game's stream opens with the root's type byte and name; none is written or read
        // here.
        tag.func_74734_a(out);
    }

    /** read (plain) */
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74735_a(in, 0);
        return tag;
    }

    /** writeCompressed: gzip onto the stream, which is then closed */
    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
        DataOutputStream d = new DataOutputStream(new GZIPOutputStream(out));
        func_74800_a(tag, d);
        d.close();
    }

    /** readCompressed: gzip from the stream */
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        return func_74794_a(new DataInputStream(new GZIPInputStream(in)));
    }
}
