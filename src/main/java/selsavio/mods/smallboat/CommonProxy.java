package selsavio.mods.smallboat;

/**
 * Server-side proxy: registers no renderers. The ClientProxies of SmallBoat, Whitehall and Hoy
 * extend it.
 */
public class CommonProxy {
		public static final String ITEMS_PNG = "/selsavio/gfx/items.png";
		public static final String BLOCK_PNG = "/selsavio/gfx/block.png";

		public void registerRenderers() {
		}
}
