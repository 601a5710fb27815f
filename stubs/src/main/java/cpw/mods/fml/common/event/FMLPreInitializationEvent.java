// Stand-in for FML's pre-init event: gives the mod its config file config/<modid>.cfg under the working folder.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(String modid) {
        this.configFile = new File("config", modid + ".cfg");
    }

    public File getSuggestedConfigurationFile() {
        return configFile;
    }

    public File getModConfigurationDirectory() {
        return configFile.getParentFile();
    }
}
