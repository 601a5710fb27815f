// Stand-in for FML's log: writes to the standard error stream.
package cpw.mods.fml.common;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A plain JDK Logger; unlike FML, it writes no log file of its own.
 */
public class FMLLog {
    private static final Logger LOG = Logger.getLogger("ForgeModLoader");

    public static void log(Level level, String format, Object... data) {
        LOG.log(level, String.format(format, data));
    }

    public static void log(Level level, Throwable ex, String format, Object... data) {
        LOG.log(level, String.format(format, data), ex);
    }

    public static void info(String format, Object... data) {
        log(Level.INFO, format, data);
    }

    public static void warning(String format, Object... data) {
        log(Level.WARNING, format, data);
    }

    public static void severe(String format, Object... data) {
        log(Level.SEVERE, format, data);
    }

    public static Logger getLogger() {
        return LOG;
    }
}
