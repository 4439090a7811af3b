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
		// With the default INFO level this call writes nothing.
		logger.fine(LogLevel, "ClientProxy.registerRenderers()");
		
		MinecraftForgeClient.preloadTexture(ITEMS_PNG);
		MinecraftForgeClient.preloadTexture(BLOCK_PNG);

		// 1) Make a new render class
		RenderHoy MyRender = new RenderHoy();

		// 2) Make a renderer for the parts
		RenderHoyParts PartsRender = new RenderHoyParts();
		// The boat renderer holds the same parts renderer instance that is registered below, so
		// both draw through one object.
		MyRender.setRenderBoatPart(PartsRender);

		// 3) Tell RenderingRegistry about the boat renderer
		RenderingRegistry.registerEntityRenderingHandler(EntityHoy.class,MyRender);

		// 4) Tell RenderingRegistry about the parts
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class,PartsRender);
		// Chests are drawn by the same parts renderer as plain parts.
		RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, PartsRender);
	}
}
