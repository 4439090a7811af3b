// Stand-in for the host: what FML and the game do around the mods, kept plain: the loader, the
// paired server and client worlds, packet routing, right-clicks, saving, crafting and drawing.
package host;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import unnamed.amq;
import unnamed.ayp;
import unnamed.ays;
import unnamed.bbv;
import unnamed.bq;
import unnamed.di;
import unnamed.in;
import unnamed.iq;
import unnamed.lq;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class Host
{
    public static Side side = Side.CLIENT;
    public static File configDir = new File("config");
    public static boolean serverWork;
    public static in server;
    public static ayp client;
    public static iq serverPlayer;
    public static ays clientPlayer;
    public static final Minecraft minecraft = new Minecraft();
    public static final List<Object> mods = new ArrayList<Object>();
    private static final Map<String, List<IPacketHandler>> serverHandlers = new HashMap<String, List<IPacketHandler>>();
    private static final Map<String, List<IPacketHandler>> clientHandlers = new HashMap<String, List<IPacketHandler>>();

    /** Loads the mod classes for a side: instances, proxies and packet handlers, then pre-init, init and post-init. */
    public static void loadMods(Side forSide, Class<?>... modClasses) throws Exception
    {
        side = forSide;
        mods.clear();
        serverHandlers.clear();
        clientHandlers.clear();
        EntityRegistry.classes.clear();
        GameRegistry.results.clear();
        GameRegistry.recipes.clear();
        RenderingRegistry.renderers.clear();
        for (Class<?> modClass : modClasses)
        {
            // Mods come only from the given classes, built through their no-argument constructors,
            // where FML finds them by scanning.
            Object mod = modClass.getDeclaredConstructor().newInstance();
            mods.add(mod);
            for (Field field : modClass.getFields())
            {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                if (proxy != null)
                    field.set(null, Class.forName(forSide == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
            }
            NetworkMod network = modClass.getAnnotation(NetworkMod.class);
            register(serverHandlers, network.serverPacketHandlerSpec());
            register(clientHandlers, network.clientPacketHandlerSpec());
        }
        runPhase(Mod.PreInit.class);
        runPhase(Mod.Init.class);
        runPhase(Mod.PostInit.class);
    }

    private static void register(Map<String, List<IPacketHandler>> handlers, NetworkMod.SidedPacketHandler spec) throws Exception
    {
        for (String channel : spec.channels())
        {
            List<IPacketHandler> list = handlers.computeIfAbsent(channel, key -> new ArrayList<IPacketHandler>());
            if (list.stream().noneMatch(handler -> handler.getClass() == spec.packetHandler()))
                list.add(spec.packetHandler().getDeclaredConstructor().newInstance());
        }
    }

    private static void runPhase(Class<? extends Annotation> phase) throws Exception
    {
        for (Object mod : mods)
        {
            String modid = mod.getClass().getAnnotation(Mod.class).modid();
            Object event = phase == Mod.PreInit.class ? new FMLPreInitializationEvent(new File(configDir, modid + ".cfg"))
                : phase == Mod.Init.class ? new FMLInitializationEvent() : new FMLPostInitializationEvent();
            for (Method method : mod.getClass().getMethods())
            {
                if (!method.isAnnotationPresent(phase)) continue;
                try
                {
                    method.invoke(mod, event);
                }
                catch (InvocationTargetException ex)
                {
                    if (ex.getCause() instanceof RuntimeException) throw (RuntimeException) ex.getCause();
                    throw ex;
                }
            }
        }
    }

    /** New server and client worlds, each with a pond (water at y 62 and 63 over x and z -16..16, sand below) and one player. */
    public static void newWorlds()
    {
        server = new in();
        client = new ayp();
        server.client = client;
        for (yc world : new yc[] {server, client})
            for (int x = -16; x <= 16; x++)
                for (int z = -16; z <= 16; z++)
                {
                    world.e(x, 61, z, amq.H.cm);
                    world.e(x, 62, z, amq.E.cm);
                    world.e(x, 63, z, amq.E.cm);
                }
        serverPlayer = new iq(server);
        clientPlayer = new ays(client);
        clientPlayer.k = serverPlayer.k;
        server.d(serverPlayer);
        client.d(clientPlayer);
        minecraft.g = clientPlayer;
        minecraft.e = client;
    }

    /** Puts both players at a place, looking down at the given pitch. */
    public static void movePlayer(double x, double y, double z, float yaw, float pitch)
    {
        serverPlayer.b(x, y, z, yaw, pitch);
        clientPlayer.b(x, y, z, yaw, pitch);
    }

    /** The player's input: the motion of both copies of the player. */
    public static void steer(double motionX, double motionZ)
    {
        serverPlayer.w = clientPlayer.w = motionX;
        serverPlayer.y = clientPlayer.y = motionZ;
    }

    /**
     * The server and client worlds tick one after the other on the caller's thread. In the game,
     * the integrated server ticks on a thread of its own.
     */
    public static void tick()
    {
        serverWork = true;
        server.tick();
        serverWork = false;
        client.tick();
    }

    public static void toServer(di packet)
    {
        deliver(serverHandlers, packet, serverPlayer, true);
    }

    public static void toClient(di packet)
    {
        deliver(clientHandlers, packet, clientPlayer, false);
    }

    /**
     * Handlers run at once on the caller's thread and receive a null network manager. FML instead
     * delivers packets over a connection and passes its manager.
     */
    private static void deliver(Map<String, List<IPacketHandler>> handlers, di packet, qx player, boolean onServer)
    {
        boolean was = serverWork;
        serverWork = onServer;
        try
        {
            for (IPacketHandler handler : handlers.getOrDefault(packet.a, new ArrayList<IPacketHandler>()))
                handler.onPacketData(null, packet, player);
        }
        finally
        {
            serverWork = was;
        }
    }

    /** The server player right-clicks with the stack. */
    public static ur use(ur stack)
    {
        serverWork = true;
        ur result = up.list[stack.c].a(stack, server, serverPlayer);
        serverWork = false;
        return result;
    }

    /** The player right-clicks a server entity: its client copy first, then the server's. */
    public static boolean interact(lq target)
    {
        lq copy = client.a(target.k);
        if (copy != null && copy != target && !copy.L) copy.a(clientPlayer);
        serverWork = true;
        boolean done = target.a(serverPlayer);
        serverWork = false;
        return done;
    }

    /** Writes every entity of a registered class. */
    public static List<bq> save(yc world)
    {
        List<bq> saved = new ArrayList<bq>();
        for (lq entity : world.entities)
        {
            if (entity.L || !EntityRegistry.classes.contains(entity.getClass())) continue;
            bq tag = new bq();
            // The "class" entry takes the place of the entity id string the game writes, and load
            // builds entities from it through a constructor taking the world.
            tag.a("class", entity.getClass().getName());
            entity.d(tag);
            saved.add(tag);
        }
        return saved;
    }

    /** Builds each saved entity, reads it and spawns it in the server world. */
    public static void load(List<bq> saved) throws Exception
    {
        serverWork = true;
        for (bq tag : saved)
        {
            lq entity = (lq) Class.forName(tag.i("class")).getConstructor(yc.class).newInstance(server);
            entity.e(tag);
            server.d(entity);
        }
        serverWork = false;
    }

    /** The result of a 3x3 grid of stacks (row by row, null for empty) against the registered recipes, or null. */
    public static ur craft(ur... grid)
    {
        // Only the layout as written is tried, not the mirrored one that the game's shaped recipes
        // also accept.
        for (int i = 0; i < GameRegistry.recipes.size(); i++)
        {
            Object[] recipe = GameRegistry.recipes.get(i);
            List<String> rows = new ArrayList<String>();
            Map<Character, Object> key = new HashMap<Character, Object>();
            int n = 0;
            while (recipe[n] instanceof String) rows.add((String) recipe[n++]);
            for (; n < recipe.length; n += 2) key.put((Character) recipe[n], recipe[n + 1]);
            int height = rows.size(), width = rows.get(0).length();
            for (int top = 0; top + height <= 3; top++)
                for (int left = 0; left + width <= 3; left++)
                    if (matches(grid, rows, key, top, left))
                    {
                        ur result = GameRegistry.results.get(i);
                        return new ur(result.c, result.a, result.j());
                    }
        }
        return null;
    }

    private static boolean matches(ur[] grid, List<String> rows, Map<Character, Object> key, int top, int left)
    {
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 3; col++)
            {
                boolean inside = row >= top && row < top + rows.size() && col >= left && col < left + rows.get(0).length();
                Object want = inside ? key.get(rows.get(row - top).charAt(col - left)) : null;
                ur have = grid[row * 3 + col];
                if (want == null ? have != null : have == null || !same(want, have)) return false;
            }
        return true;
    }

    private static boolean same(Object want, ur have)
    {
        if (want instanceof ur) return ((ur) want).c == have.c && ((ur) want).j() == have.j();
        if (want instanceof up) return ((up) want).cj == have.c;
        return ((amq) want).cm == have.c;
    }

    /** Draws the entity with the renderer registered for its class or nearest superclass. */
    public static void draw(lq entity)
    {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass())
        {
            bbv renderer = RenderingRegistry.renderers.get(type);
            if (renderer != null)
            {
                // The renderer gets the entity's world position and a fixed 1.0 for the last
                // argument. In the game, the render manager passes positions relative to the
                // camera.
                renderer.a(entity, entity.t, entity.u, entity.v, entity.z, 1.0F);
                return;
            }
        }
    }
}
