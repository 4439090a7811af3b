// Stand-in for the host: FML's recipe registry; the host's crafting reads it.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import unnamed.ur;

public class GameRegistry
{
    public static final List<ur> results = new ArrayList<ur>();
    public static final List<Object[]> recipes = new ArrayList<Object[]>();

    public static void addRecipe(ur result, Object... recipe)
    {
        results.add(result);
        recipes.add(recipe);
    }
}
