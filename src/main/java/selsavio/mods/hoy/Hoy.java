/*
 * Mod entry point. preInit reads the item ID and log level from the suggested config file and
 * creates the hoy item. init then names it, registers the boat entity, lets the sided proxy
 * register renderers and adds recipes that need Whitehall.WhitehallItem to be set already.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;
import selsavio.mods.smallboat.ClientPacketHandler;
import selsavio.mods.smallboat.CommonProxy;
import selsavio.mods.smallboat.ServerPacketHandler;
import selsavio.mods.whitehall.Whitehall;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

import unnamed.up;
import unnamed.ur;

@Mod(modid = "selsavio_Hoy", name = "Hoy", version = "0.1")
@NetworkMod(
		channels = {"selsavio_SmallBoat"}, 
		clientSideRequired = true, 
		serverSideRequired = true, 
		clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"selsavio_SmallBoat"}, packetHandler = ClientPacketHandler.class),
		serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"selsavio_SmallBoat"}, packetHandler = ServerPacketHandler.class)
		)
public class Hoy
{
	// FINE to trace entity creation, FINER to trace individual parts
	// FINEST for other details
	public static Level LogLevel = Level.INFO;
	
	@Mod.Instance("selsavio_Hoy")
	public static Hoy instance;
	
	// Client runs get ClientProxy, whose override registers the renderers; server runs get
	// CommonProxy.
	@SidedProxy(clientSide="selsavio.mods.hoy.ClientProxy", serverSide="selsavio.mods.smallboat.CommonProxy")
	public static CommonProxy proxy;
	
	public static up HoyItem;
	public static int itemID;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		
		// The default ID 26203 is used, and written out on save, when the config has no hoyID
		// entry.
		itemID = config.getItem("item", "hoyID", 26203).getInt();
		
		Property lvl = config.get("Logging", "Level", "INFO");
		// Level.parse throws IllegalArgumentException for an unknown name, so a bad Logging.Level
		// value stops preInit before HoyItem is created.
		LogLevel = Level.parse(lvl.value);
		logger.config(Level.CONFIG, "LogLevel set to %s", LogLevel.toString());
		
		config.save();
		
		HoyItem = new ItemHoy(itemID);
	}
	
	@Mod.Init
	public void init(FMLInitializationEvent evt)
	{
		LanguageRegistry.addName(HoyItem, "Hoy");
		
		// Arguments give mod-local ID 1, tracking range 250, update frequency 5, and velocity
		// updates sent.
		EntityRegistry.registerModEntity(EntityHoy.class, "EntityHoy", 1, this, 250, 5, true);
		proxy.registerRenderers();
		
		LanguageRegistry.addName(HoyItem,"Hoy");
		
		// One recipe per color: a colored Whitehall plus two Whitehalls
		for(int i=0;i<16;i++){
			// Both the output and key a take the loop index i, so each of the 16 indices gets its
			// own recipe, with two plain b items to the right of a on the bottom row.
			GameRegistry.addRecipe(new ur(HoyItem,1,i), new Object[] {
			    "   ", "   ","abb",'a',new ur(Whitehall.WhitehallItem,1,i),'b',Whitehall.WhitehallItem
		      });
			}
	}
	
	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent evt)
	{
	}
}
