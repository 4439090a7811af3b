package selsavio.mods;

import cpw.mods.fml.relauncher.Side;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import selsavio.mods.hoy.Hoy;
import selsavio.mods.punt.Punt;
import selsavio.mods.smallboat.SmallBoat;
import selsavio.mods.whitehall.Whitehall;

import unnamed.lq;
import unnamed.px;
import unnamed.up;
import unnamed.ur;

/** Loads the four mods on the client side of the stand-in host, with new worlds around a pond. */
public abstract class BoatTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loadMods() throws Exception
    {
        Host.configDir = folder.getRoot();
        Host.loadMods(Side.CLIENT, Punt.class, SmallBoat.class, Whitehall.class, Hoy.class);
        Host.newWorlds();
        Keyboard.down.clear();
        GL11.drawn.clear();
    }

    /** The player right-clicks the water below (x, z) with a boat item of that colour; returns the new boat. */
    protected static lq place(up item, int colour, double x, double z)
    {
        Host.movePlayer(x, 66.0D, z, 0.0F, 90.0F);
        int before = Host.server.entities.size();
        Host.use(new ur(item, 1, colour));
        Host.movePlayer(x, 90.0D, z, 0.0F, 90.0F);
        return Host.server.entities.get(before);
    }

    protected static void tick(int times)
    {
        for (int i = 0; i < times; i++) Host.tick();
    }

    protected static lq client(lq entity)
    {
        return Host.client.a(entity.k);
    }

    /** The items of that id lying in the server world, counted. */
    protected static int dropped(int id)
    {
        int count = 0;
        for (lq entity : new ArrayList<lq>(Host.server.entities))
            if (entity instanceof px && ((px) entity).item.c == id) count += ((px) entity).item.a;
        return count;
    }

    protected static List<String> drawn(String what)
    {
        List<String> found = new ArrayList<String>();
        for (String line : GL11.drawn)
            if (line.startsWith(what)) found.add(line);
        return found;
    }
}
