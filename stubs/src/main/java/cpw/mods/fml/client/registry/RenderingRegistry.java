// Stand-in for FML's RenderingRegistry: hands out render ids and keeps the block render handlers by id.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

/**
 * Unlike FML, registering a handler also notes it in Loader's per-mod record.
 */
public class RenderingRegistry {
    private static int nextRenderId = 40;
    public static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new LinkedHashMap<Integer, ISimpleBlockRenderingHandler>();

    public static int getNextAvailableRenderId() {
        return nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        registerBlockHandler(handler.getRenderId(), handler);
    }

    public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
        blockHandlers.put(renderId, handler);
        Loader.record("renderer", handler.getClass().getSimpleName() + " #" + renderId);
    }
}
