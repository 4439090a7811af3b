/*
 * Sets up client rendering: preloads both textures and builds one SmallBoatRenderer and one
 * BoatPartRenderer. Both renderers are registered for their entity classes.
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;

import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.logging.Level;

import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy {
		public Level LogLevel = Level.INFO;

		@Override
		public void registerRenderers() {
				logger.fine(LogLevel, "ClientProxy.registerRenderers()");
				MinecraftForgeClient.preloadTexture(ITEMS_PNG);
				MinecraftForgeClient.preloadTexture(BLOCK_PNG);
				SmallBoatRenderer renderSmallBoat = new SmallBoatRenderer();
				BoatPartRenderer renderBoatPart = new BoatPartRenderer();
				// The boat renderer gets the same instance registered for parts and chests, so all
				// part drawing goes through one object.
				renderSmallBoat.setRenderBoatPart(renderBoatPart);
				RenderingRegistry.registerEntityRenderingHandler(EntitySmallBoat.class, renderSmallBoat);
				RenderingRegistry.registerEntityRenderingHandler(EntityBoatPart.class, renderBoatPart);
				RenderingRegistry.registerEntityRenderingHandler(EntityBoatChest.class, renderBoatPart);
		}
}
