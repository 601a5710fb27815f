// Stand-in for FML's IGuiHandler. The parts implement it with the readable or the obfuscated player
// and world types; each form has a default that gives nothing, and the stand-in's openGui asks the
// form of its own types.
package cpw.mods.fml.common.network;

public interface IGuiHandler {
    default Object getServerGuiElement(int id, net.minecraft.entity.player.EntityPlayer player, net.minecraft.world.World world, int x, int y, int z) {
        return null;
    }

    default Object getClientGuiElement(int id, net.minecraft.entity.player.EntityPlayer player, net.minecraft.world.World world, int x, int y, int z) {
        return null;
    }

    default Object getServerGuiElement(int id, unnamed.sq player, unnamed.aab world, int x, int y, int z) {
        return null;
    }

    default Object getClientGuiElement(int id, unnamed.sq player, unnamed.aab world, int x, int y, int z) {
        return null;
    }
}
