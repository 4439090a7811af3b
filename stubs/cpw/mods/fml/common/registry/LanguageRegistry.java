// Stand-in for the host: FML's names for items.
package cpw.mods.fml.common.registry;

public class LanguageRegistry
{
    public static void addName(Object object, String name)
    {
    }
}
