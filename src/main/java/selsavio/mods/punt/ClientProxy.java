/*
 * Registers the client renderers. It preloads the item and block textures and creates the punt and
 * part renderers. It gives the part renderer to the punt renderer, then binds each renderer to its
 * entity class.
 */
package selsavio.mods.punt;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLLog;

import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy
{
	 @Override
	    public void registerRenderers()
	    {
	        FMLLog.info("ClientProxy.registerRenderers()");
	        MinecraftForgeClient.preloadTexture(ITEMS_PNG);
	        MinecraftForgeClient.preloadTexture(BLOCK_PNG);
	        RenderPunt renderPunt = new RenderPunt();
	        RenderBoatPart renderBoatPart = new RenderBoatPart();
	        renderPunt.setRenderBoatPart(renderBoatPart);
	        RenderingRegistry.registerEntityRenderingHandler(
	                EntityPunt.class, renderPunt);
	        RenderingRegistry.registerEntityRenderingHandler(
	                EntityBoatPart.class, renderBoatPart);
	    }
}
