/*
 * Covers loading, config, crafting and logging. The BoatTest setup has already loaded all four
 * mods on the client. A test that needs other settings writes a selsavio_<mod>.cfg file into the
 * temporary folder and calls Host.loadMods again before it asserts. Item ids sit 256 above the
 * configured id, and the log level is given as a level name or number.
 */
package selsavio.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.relauncher.Side;

import host.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

import selsavio.mods.hoy.EntityHoy;
import selsavio.mods.hoy.Hoy;
import selsavio.mods.hoy.RenderHoy;
import selsavio.mods.punt.EntityPunt;
import selsavio.mods.punt.Punt;
import selsavio.mods.punt.RenderPunt;
import selsavio.mods.smallboat.EntityBoatChest;
import selsavio.mods.smallboat.EntityBoatPart;
import selsavio.mods.smallboat.EntitySmallBoat;
import selsavio.mods.smallboat.SmallBoat;
import selsavio.mods.smallboat.SmallBoatRenderer;
import selsavio.mods.whitehall.EntityWhitehall;
import selsavio.mods.whitehall.RenderWhitehall;
import selsavio.mods.whitehall.Whitehall;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;

/** Jobs 1, 2 and 13: loading with the config, crafting, logging. */
public class LoadingTest extends BoatTest
{
    /**
     * The same four mods in the same order as the setup, used whenever a test loads again.
     */
    private static final Class<?>[] MODS = {Punt.class, SmallBoat.class, Whitehall.class, Hoy.class};

    @Test
    public void loadsOnTheClientWithItemsSideBySideRenderersAndConfigWritten() throws Exception
    {
        // The default ids run from 26200 to 26203 in MODS order.
        assertSame(Punt.PuntItem, up.list[256 + 26200]);
        assertSame(SmallBoat.SmallBoatItem, up.list[256 + 26201]);
        assertSame(Whitehall.WhitehallItem, up.list[256 + 26202]);
        assertSame(Hoy.HoyItem, up.list[256 + 26203]);
        assertTrue(EntityRegistry.classes.contains(EntityWhitehall.class));
        assertTrue(EntityRegistry.classes.contains(EntityBoatChest.class));
        assertTrue(RenderingRegistry.renderers.get(EntityPunt.class) instanceof RenderPunt);
        assertTrue(RenderingRegistry.renderers.get(EntitySmallBoat.class) instanceof SmallBoatRenderer);
        assertTrue(RenderingRegistry.renderers.get(EntityWhitehall.class) instanceof RenderWhitehall);
        assertTrue(RenderingRegistry.renderers.get(EntityHoy.class) instanceof RenderHoy);
        // The first load writes each default, including the Hoy id and the INFO level, into the
        // config file.
        String config = new String(Files.readAllBytes(new File(folder.getRoot(), "selsavio_Hoy.cfg").toPath()));
        assertTrue(config.contains("item.hoyID=26203"));
        assertTrue(config.contains("Logging.Level=INFO"));
    }

    @Test
    public void loadsOnTheServerWithoutRenderers() throws Exception
    {
        // A server-side load leaves the renderer map empty but still registers the entities.
        Host.loadMods(Side.SERVER, MODS);
        assertTrue(RenderingRegistry.renderers.isEmpty());
        assertTrue(EntityRegistry.classes.contains(EntityHoy.class));
    }

    @Test
    public void configSetsTheItemIdAndTheLevel() throws Exception
    {
        Files.write(new File(folder.getRoot(), "selsavio_SmallBoat.cfg").toPath(), "item.smallboatID=3000\nLogging.Level=FINE\n".getBytes());
        Host.loadMods(Side.CLIENT, MODS);
        // The configured id 3000 ends up as 3256.
        assertEquals(256 + 3000, SmallBoat.SmallBoatItem.cj);
        assertEquals(Level.FINE, SmallBoat.LogLevel);
        Files.write(new File(folder.getRoot(), "selsavio_Whitehall.cfg").toPath(), "Logging.Level=800\n".getBytes());
        Host.loadMods(Side.CLIENT, MODS);
        // A numeric level of 800 is read as INFO.
        assertEquals(Level.INFO, Whitehall.LogLevel);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aLevelThatIsNoLevelStopsPreInit() throws Exception
    {
        // A name that is not a level makes loading throw IllegalArgumentException.
        Files.write(new File(folder.getRoot(), "selsavio_Hoy.cfg").toPath(), "Logging.Level=LOUD\n".getBytes());
        Host.loadMods(Side.CLIENT, MODS);
    }

    @Test
    public void craftsEachBoatFromTheOneBefore()
    {
        ur boat = new ur(up.aE, 1);
        // Three vanilla up.aE items in the middle row give a punt of colour 0.
        ur plain = Host.craft(null, null, null, boat, boat, boat, null, null, null);
        assertEquals(Punt.PuntItem.cj, plain.c);
        assertEquals(0, plain.j());
        ur stick = new ur(up.D, 1), wool = new ur(amq.ae, 1, 6);
        // Sticks and wool of damage 6 over three boats give a result of colour 6.
        assertEquals(6, Host.craft(stick, wool, null, stick, wool, wool, boat, boat, boat).j());
        ur punt = new ur(Punt.PuntItem, 1, 0);
        ur smallBoat = Host.craft(null, null, null, new ur(Punt.PuntItem, 1, 3), punt, punt, null, null, null);
        // Three punts in the middle row give nothing; the recipe needs the bottom row.
        assertNull(smallBoat);
        smallBoat = Host.craft(null, null, null, null, null, null, new ur(Punt.PuntItem, 1, 3), punt, punt);
        assertEquals(SmallBoat.SmallBoatItem.cj, smallBoat.c);
        // Each step keeps colour 3, which in every recipe here is the colour of the first
        // bottom-row boat.
        assertEquals(3, smallBoat.j());
        ur whitehall = Host.craft(null, null, null, null, null, null, smallBoat, new ur(SmallBoat.SmallBoatItem, 1), smallBoat);
        assertEquals(Whitehall.WhitehallItem.cj, whitehall.c);
        assertEquals(3, whitehall.j());
        ur hoy = Host.craft(null, null, null, null, null, null, whitehall, whitehall, new ur(Whitehall.WhitehallItem, 1, 9));
        assertEquals(Hoy.HoyItem.cj, hoy.c);
        assertEquals(3, hoy.j());
    }

    @Test
    public void loggerWritesAtOrAboveItsThreshold() throws Exception
    {
        Files.write(new File(folder.getRoot(), "selsavio_Hoy.cfg").toPath(), "Logging.Level=FINE\n".getBytes());
        Host.loadMods(Side.CLIENT, MODS);
        final List<String> lines = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { lines.add(record.getLevel() + " " + record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        logger.getLogger().addHandler(handler);
        try
        {
            // The first argument is the threshold. A FINE call under INFO and a WARNING call under
            // SEVERE are both dropped.
            logger.fine(Level.INFO, "hidden %d", 1);
            logger.warning(Level.SEVERE, "hidden %d", 2);
            logger.severe(Level.INFO, "shown %d", 3);
            logger.fine(Level.FINE, "shown %d", 4);
            // With Hoy at FINE, placing a Hoy logs that it is creating an EntityHoy.
            place(Hoy.HoyItem, 0, 0.5D, 0.5D);
        }
        finally
        {
            // The handler is removed in finally so that it never carries over into later tests.
            logger.getLogger().removeHandler(handler);
        }
        // A FINE call that passes is published at INFO, as the second line shows. Only the first
        // two lines are compared because placing the Hoy adds more.
        assertEquals(List.of("SEVERE shown 3", "INFO shown 4"), lines.subList(0, 2));
        assertTrue("Hoy's level traces a Hoy", lines.stream().anyMatch(line -> line.contains("instantiating EntityHoy")));
    }
}
