/*
 * Client-side proxy that preloads the shared item and block textures, then binds one RenderHoy to
 * the boat entity and one RenderHoyParts to both plain parts and chest parts.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;
import selsavio.mods.smallboat.CommonProxy;
import selsavio.mods.smallboat.EntityBoatChest;
import selsavio.mods.smallboat.EntityBoatPart;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.logging.Level;

import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy
{
	// FINE to trace entity creation, FINER to trace individual parts
	// FINEST for other details
	public Level LogLevel = Level.INFO;

	@Override
	public void registerRenderers()
	{
		logger.fine(LogLevel, "ClientProxy.registerRenderers()");
		
		MinecraftForgeClient.preloadTexture(ITEMS_PNG);
		MinecraftForgeClient.preloadTexture(BLOCK_PNG);

		RenderHoy render = new RenderHoy();

		RenderHoyParts partsRender = new RenderHoyParts();
		// The hull renderer is given the same RenderHoyParts instance that is registered below for
		// EntityBoatPart and EntityBoatChest, so no second parts renderer is created.
		render.setRenderBoatPart(partsRender);

		RenderingRegistry.registerEntityRenderingHandler(EntityHoy.class,render);

		RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class,partsRender);
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, partsRender);
	}
}
