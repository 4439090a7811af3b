/*
 * Holds the item and block texture paths and a registerRenderers hook that does nothing here.
 */
package selsavio.mods.punt;

/**
 * Server-side proxy: registers no renderers.
 */
public class CommonProxy
{
	public static final String ITEMS_PNG = "/selsavio/gfx/items.png";
	public static final String BLOCK_PNG = "/selsavio/gfx/block.png";

	public void registerRenderers()
	{
	}
}
