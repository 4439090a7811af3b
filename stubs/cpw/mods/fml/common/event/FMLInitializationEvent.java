// Stand-in for the host: FML's init event.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent
{
}
