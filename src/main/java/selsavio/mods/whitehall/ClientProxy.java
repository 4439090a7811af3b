/*
 * Registers the Whitehall renderers on the client. After a log line at LogLevel and preloading
 * both texture files, one RenderWhitehallParts is built, handed to the RenderWhitehall, and
 * registered for both EntityBoatPart and EntityBoatChest. The boat renderer and the separately
 * drawn parts therefore share a single parts renderer.
 */
package selsavio.mods.whitehall;

import selsavio.mods.logger;
import selsavio.mods.smallboat.CommonProxy;
import selsavio.mods.smallboat.EntityBoatChest;
import selsavio.mods.smallboat.EntityBoatPart;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.logging.Level;

import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy
{
	public Level LogLevel = Level.INFO;

	@Override
	public void registerRenderers()
	{
		logger.fine(LogLevel, "ClientProxy.registerRenderers()");
		MinecraftForgeClient.preloadTexture(ITEMS_PNG);
		MinecraftForgeClient.preloadTexture(BLOCK_PNG);
		// One parts renderer draws plain parts and chests and is handed to the boat renderer too.
		RenderWhitehall render = new RenderWhitehall();
		RenderWhitehallParts partsRender = new RenderWhitehallParts();
		render.setRenderBoatPart(partsRender);
		RenderingRegistry.registerEntityRenderingHandler(EntityWhitehall.class, render);
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class, partsRender);
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, partsRender);
	}
}
