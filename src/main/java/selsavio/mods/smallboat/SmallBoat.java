package selsavio.mods.smallboat;

import selsavio.mods.logger;
import selsavio.mods.punt.Punt;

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

@Mod(	modid = "selsavio_SmallBoat", name = "SmallBoat", version = "0.1" )
@NetworkMod( 
		// Think of channels as how we specify which packet our being sent.
		channels = {"selsavio_SmallBoat"}, 
		// clientSideRequired & serverSideRequired define which sides this mod NEEDS in order to properly function. 
		clientSideRequired = true, 
		serverSideRequired = true,
        
        // We have to declare which class will handle the incoming packet. We define one for the client and one for the server in two different locations.
        // I create an instance of the ClientPacketHandler class...
		clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"selsavio_SmallBoat"}, packetHandler = ClientPacketHandler.class),
        // ...and here I create an instance of the ServerPacketHandler class.
		serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"selsavio_SmallBoat"}, packetHandler = ServerPacketHandler.class) 
		)
public class SmallBoat
{
    // create instance
    public static up SmallBoatItem;
    public static int itemID;

	public static Level LogLevel = Level.INFO;
    @Mod.Instance("selsavio_SmallBoat")
    public static SmallBoat instance;
    @SidedProxy(clientSide="selsavio.mods.smallboat.ClientProxy", serverSide="selsavio.mods.smallboat.CommonProxy")
    public static CommonProxy proxy;

    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event)
    {
    	Configuration config = new Configuration(event.getSuggestedConfigurationFile());
    	config.load();
    	
    	itemID = config.getItem("item", "smallboatID", 26201).getInt();
    	
 		Property lvl = config.get("Logging", "Level", "INFO");
 		LogLevel = LogLevel.parse(lvl.value);
 		logger.config(Level.CONFIG, "LogLevel set to %s", LogLevel.toString());
 		
   		config.save();

    	// create the item
    	SmallBoatItem = new ItemSmallBoat(itemID);
    }

    @Mod.Init
    public void init(FMLInitializationEvent evt)
    {
    	LanguageRegistry.addName(SmallBoatItem, "SmallBoat");
    	
    	EntityRegistry.registerModEntity(EntitySmallBoat.class, "EntitySmallBoat", 1, this, 250, 5, true);
    	EntityRegistry.registerModEntity(EntityBoatPart.class, "EntityBoatPart", 2, this, 250, 10, false);
    	EntityRegistry.registerModEntity(EntityBoatChest.class, "EntityBoatChest", 3, this, 250, 10, false);
        
        proxy.registerRenderers();
        
        LanguageRegistry.addName(SmallBoatItem, "SmallBoat");
        
        // one recipe per colour: a punt of that colour plus two punts
        for(int i = 0;i<16;i++)
        {
            GameRegistry.addRecipe(new ur(SmallBoatItem,1,i),
            new Object[] {
                "   ",
                "   ",
                "abb",
                'a',  new ur(Punt.PuntItem,1,i),'b',Punt.PuntItem
            });
        }	
    }

    @Mod.PostInit
    public void postInit(FMLPostInitializationEvent evt)
    {
		// Stub Method
    }
}
