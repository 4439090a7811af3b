// Stand-in for the host: FML's entity registry.
package cpw.mods.fml.common.registry;

import java.util.HashSet;
import java.util.Set;

public class EntityRegistry
{
    public static final Set<Class<?>> classes = new HashSet<Class<?>>();

    public static void registerModEntity(Class<?> entityClass, String name, int id, Object mod, int range, int frequency, boolean velocity)
    {
        // In this stub only the class is kept; the name, id, mod, range, frequency and velocity
        // arguments are ignored, unlike FML, which registers them.
        classes.add(entityClass);
    }
}
