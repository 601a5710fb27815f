/*
 * Gives four creative inventory tabs their English names when the mod starts up.
 */
package draravo.core;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.LanguageRegistry;

/**
 * The mod loads only after Forge, and only clients must have it installed.
 */
@Mod(modid = "draravo_core", name = "DraraVo Core",
	 version = "2.0",
	 dependencies       = "required-after:Forge")
@NetworkMod(
		clientSideRequired = true,
		serverSideRequired = false
		)
public class mod_DraraVoCore {
		
	/**
	 * FML puts the loaded mod object into this field.
	 */
	@Mod.Instance("draravo_core")
	public static mod_DraraVoCore instance;

	/**
	 * FML calls this once, at its initialisation stage.
	 */
	@Mod.Init
	public void load(FMLInitializationEvent event){
		
		//creative tab names
		LanguageRegistry.instance().addStringLocalization("itemGroup.tabGrCSeeds", "en_US", "DraraVo Seeds");
		LanguageRegistry.instance().addStringLocalization("itemGroup.tabGrCProduce", "en_US", "DraraVo Produce");
		LanguageRegistry.instance().addStringLocalization("itemGroup.tabGrCBushels", "en_US", "DraraVo Bushels");
		LanguageRegistry.instance().addStringLocalization("itemGroup.tabGrCCrafts", "en_US", "DraraVo Crafts");
	}
}
