/*
 * Forge mod entry point for the Whitehall boat: pre-initialization reads the item ID and log level
 * from the suggested config file and builds the item, and initialization then names that item,
 * registers the boat entity and renderers, and adds its recipes. init reads WhitehallItem, so it
 * relies on preInit having run first. The mod shares the SmallBoat network channel and packet
 * handlers.
 */
package selsavio.mods.whitehall;

import selsavio.mods.logger;
import selsavio.mods.smallboat.ClientPacketHandler;
import selsavio.mods.smallboat.CommonProxy;
import selsavio.mods.smallboat.ServerPacketHandler;
import selsavio.mods.smallboat.SmallBoat;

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

@Mod(modid="selsavio_Whitehall", name="Whitehall", version="0.1")

@NetworkMod(
		channels={ "selsavio_SmallBoat" },
		clientSideRequired=true, 
		serverSideRequired=true,
		clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"selsavio_SmallBoat"}, packetHandler = ClientPacketHandler.class),
        serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"selsavio_SmallBoat"}, packetHandler = ServerPacketHandler.class)
)

public class Whitehall {
	public static up WhitehallItem;
	public static int itemID;
	public static Level LogLevel = Level.INFO;
	
	@Mod.Instance("selsavio_Whitehall")
	public static Whitehall instance;
	
	// The client gets this mod's ClientProxy, but the server gets the SmallBoat CommonProxy class.
	@SidedProxy(clientSide="selsavio.mods.whitehall.ClientProxy", serverSide="selsavio.mods.smallboat.CommonProxy")
	public static CommonProxy proxy;
	
	
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		// pre-initialization
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		// 26202 is used when the config has no whitehallID entry yet.
		itemID = config.getItem(Configuration.CATEGORY_ITEM, "whitehallID", 26202).getInt();
		Property lvl = config.get("Logging", "Level", "INFO");
		// Level.parse accepts level names such as INFO or FINE, or integer values; any other text
		// throws IllegalArgumentException and aborts pre-initialization.
		LogLevel = Level.parse(lvl.value);
		logger.config(Level.CONFIG, "LogLevel set to %s", LogLevel.toString());
		// Saving writes any defaults filled in above back to the file.
		config.save();
		
		WhitehallItem = new ItemWhitehall(itemID);
	}
	
	@Mod.Init
	public void init(FMLInitializationEvent evt) {
		LanguageRegistry.addName(WhitehallItem, "Whitehall");
		// Registers mod-local entity ID 1, with tracking range 250, updates every 5 ticks and
		// velocity updates sent.
		EntityRegistry.registerModEntity(EntityWhitehall.class, "EntityWhitehall", 1, this, 250, 5, true);
		proxy.registerRenderers();
		LanguageRegistry.addName(WhitehallItem, "Whitehall");
		// One recipe per damage value 0 to 15: a SmallBoat of colour i and two SmallBoats give a
		// Whitehall that keeps the damage value i of the 'a' stack.
		for (int i=0; i<16; i++) {
			GameRegistry.addRecipe(new ur(WhitehallItem, 1, i), 
					new Object[] {
							"   ",
							"   ",
							"abb", 
							'a', new ur(SmallBoat.SmallBoatItem, 1, i), 'b', SmallBoat.SmallBoatItem});
		}
	}
	// Nothing is done after initialization.
	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent evt) {
	}

}
