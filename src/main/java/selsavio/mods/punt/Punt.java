/*
 * Mod entry point for the punt. preInit reads the item id from config and creates the punt item.
 * init needs that item: it names it, registers the punt and its part entities, asks the side's
 * proxy to register renderers, and adds the recipes.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraftforge.common.Configuration;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

@Mod(modid="selsavio_Punt", name="Punt", version="0.5")
@NetworkMod(channels={"selsavio_Punt"}, clientSideRequired=true, serverSideRequired=true,
	clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels={"selsavio_Punt"}, packetHandler=ClientPacketHandler.class), 
		serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels={"selsavio_Punt"}, packetHandler=ServerPacketHandler.class))

public class Punt
{
	// The instance of your mod that Forge uses.
	@Mod.Instance("selsavio_Punt")
	public static Punt instance;
	
	// Says where the client and server 'proxy' code is loaded.
	@SidedProxy(clientSide="selsavio.mods.punt.ClientProxy", serverSide="selsavio.mods.punt.CommonProxy")
	public static CommonProxy proxy;
	
	public static up PuntItem;
	public static int itemID;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		
		// Falls back to 26200 when the config has no puntID entry, and save() then keeps that
		// value in the file.
		itemID = config.getItem("item", "puntID", 26200).getInt();
		
		config.save();
		
		PuntItem = new ItemPunt(itemID);
	}
	
	@Mod.Init
	public void init(FMLInitializationEvent evt)
	{
		LanguageRegistry.addName(PuntItem, "Punt");
		
		// Entity ids 1 and 2 are local to this mod. Both are tracked within 250 blocks, updated
		// every 10 ticks, and send velocity updates.
		EntityRegistry.registerModEntity(EntityPunt.class, "EntityPunt", 1, this, 250, 10, true);
		EntityRegistry.registerModEntity(EntityBoatPart.class, "EntityBoatPart", 2, this, 250, 10, true);

		proxy.registerRenderers();
		
		LanguageRegistry.addName(PuntItem, "Punt");
	
		GameRegistry.addRecipe(new ur(PuntItem, 1), new Object[] {
			"bbb", Character.valueOf('b'), up.aE
		});
	
		// One recipe per wool colour, giving the matching item damage
		for (int i = 0; i < 16; i++) {
			// Recipe i uses damage i for both the w ingredient and the output, so the 16 recipes
			// give 16 distinct item variants.
			GameRegistry.addRecipe(new ur(PuntItem, 1, i), new Object[] {
				"sw ", "sww", "bbb", Character.valueOf('s'), up.D, Character.valueOf('w'), new ur(amq.ae, 1, i), Character.valueOf('b'), up.aE
			});
		}
	}
	
	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent evt)
	{
		// Stub Method
	}
}
