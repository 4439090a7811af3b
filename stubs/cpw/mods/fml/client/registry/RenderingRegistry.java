// Stand-in for the host: FML's renderer registry.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.bbv;

public class RenderingRegistry
{
    public static final Map<Class<?>, bbv> renderers = new HashMap<Class<?>, bbv>();

    /**
     * Unlike FML, this stub never attaches a render manager to the renderer.
     */
    public static void registerEntityRenderingHandler(Class<?> entityClass, bbv renderer)
    {
        renderers.put(entityClass, renderer);
    }
}
