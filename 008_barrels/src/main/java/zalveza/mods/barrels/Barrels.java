package zalveza.mods.barrels;

import java.util.Arrays;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraftforge.common.Configuration;

import zalveza.mods.barrels.proxy.Proxy;

@Mod(modid = "barrels", name = "Barrels", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = {PacketHandler.CHANNEL}, packetHandler = PacketHandler.class)
public class Barrels {
	@Mod.Instance("barrels")
	public static Barrels instance;
	
	@SidedProxy(clientSide = "zalveza.mods.barrels.proxy.ProxyClient", serverSide = "zalveza.mods.barrels.proxy.Proxy")
	public static Proxy proxy;
	
	public static BlockBarrel barrel;
	
	private int barrelID;
	/** Stacks of the stored item each tier holds, for metadata 0, 1 and 2. */
	public int T1BarrelMaxStorage, T2BarrelMaxStorage, T3BarrelMaxStorage;
	/**
	 * Automation mode per face: top, bottom, then the four horizontal faces relative to the
	 * facing (2 and 3 the sides, 4 the front, 5 the back). 0 none, 1 in, 2 out, 3 in/out.
	 */
	public byte[] interaction = new byte[6];
	
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		barrelID = config.getBlock("barrel", 3490).getInt();
		T1BarrelMaxStorage = config.get(Configuration.CATEGORY_GENERAL, "T1BarrelMaxStorage", 64).getInt();
		T2BarrelMaxStorage = config.get(Configuration.CATEGORY_GENERAL, "T2BarrelMaxStorage", 1024).getInt();
		T3BarrelMaxStorage = config.get(Configuration.CATEGORY_GENERAL, "T3BarrelMaxStorage", 4096).getInt();
		// "in", "out" or "in/out" per face, anything else for none.
		String[] modes = config.get(Configuration.CATEGORY_GENERAL, "interaction", "in;out;in/out;in/out;in/out;in/out").getString().split(";");
		// Missing entries leave that face at 0, and entries past the sixth are ignored.
		for (int i = 0; i < interaction.length && i < modes.length; i++)
			interaction[i] = (byte) (Arrays.asList("in", "out", "in/out").indexOf(modes[i].trim()) + 1);
		// Saving writes the default for any key the file lacked.
		config.save();
	}
	
	@Mod.Init
	public void init(FMLInitializationEvent event) {
		barrel = new BlockBarrel(barrelID);
		GameRegistry.registerBlock(barrel, ItemBarrel.class, "barrel");
		GameRegistry.registerTileEntity(TileEntityBarrel.class, "TileEntityBarrel");
		proxy.initializeRendering();
	}
}
