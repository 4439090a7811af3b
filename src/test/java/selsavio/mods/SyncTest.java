/*
 * Checks that boats persist and stay in step across the host's paired worlds. Host.save and
 * Host.load round-trip server entities, and send pushes hand-built packets through
 * PacketDispatcher to the server handlers. Host.draw then records what each registered renderer
 * draws. Some state reaches client copies only after ticks: the punt copy's colour reads 0 until
 * two ticks have run, while the small boat's colour arrives with the spawn.
 */
package selsavio.mods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.network.PacketDispatcher;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

import selsavio.mods.hoy.Hoy;
import selsavio.mods.punt.EntityPunt;
import selsavio.mods.punt.Punt;
import selsavio.mods.smallboat.EntityBoatChest;
import selsavio.mods.smallboat.EntityBoatPart;
import selsavio.mods.smallboat.EntitySmallBoat;
import selsavio.mods.smallboat.SmallBoat;
import selsavio.mods.whitehall.EntityWhitehall;
import selsavio.mods.whitehall.Whitehall;

import unnamed.amq;
import unnamed.bq;
import unnamed.di;
import unnamed.lq;
import unnamed.md;
import unnamed.pe;
import unnamed.ur;

/** Jobs 10 to 12: saving and loading, client and server in step, drawing. */
public class SyncTest extends BoatTest
{
    /** A client's packet to the server: a type byte, then ints, doubles and floats. */
    private static void send(String channel, Object... values) throws IOException
    {
        // values[0] must be an Integer, and only its low 8 bits are written. Later values are
        // written by boxed type (Integer 4 bytes, Double 8, Float 4), and any other type is
        // skipped without notice. For example, type 3 with an id, three doubles and two floats
        // gives 1 + 4 + 24 + 8 = 37 bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte((Integer) values[0]);
        for (int i = 1; i < values.length; i++)
        {
            if (values[i] instanceof Integer) out.writeInt((Integer) values[i]);
            if (values[i] instanceof Double) out.writeDouble((Double) values[i]);
            if (values[i] instanceof Float) out.writeFloat((Float) values[i]);
        }
        di packet = new di();
        packet.a = channel;
        packet.c = bytes.toByteArray();
        // b is set from c after c is filled, so it always equals the payload length.
        packet.b = packet.c.length;
        PacketDispatcher.sendPacketToServer(packet);
    }

    private static <T extends lq> T only(Class<T> type)
    {
        // The class must match exactly, so subclass instances are skipped. The first match in
        // server order wins, and null comes back if nothing matches.
        for (lq entity : Host.server.entities)
            if (entity.getClass() == type) return type.cast(entity);
        return null;
    }

    @Test
    public void savesAndLoadsTheBoatsWithTheirChestsAndParts() throws Exception
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 5, 0.5D, 6.5D);
        punt.a(3, new ur(amq.ae, 12, 4));
        EntitySmallBoat boat = (EntitySmallBoat) place(Whitehall.WhitehallItem, 7, 0.5D, 0.5D);
        // Anchoring and b(30, 0) are set before saving so that the loaded values, such as z at 30,
        // can be told apart from defaults.
        boat.setAnchored(true);
        boat.b(30.0F, 0.0F);
        ((EntityBoatChest) boat.ao()[4]).a(26, new ur(amq.A, 9, 0));
        // save skips entities whose class is not in EntityRegistry.classes, so the player is not
        // in saved. After newWorlds, load rebuilds each tag by its class name in the new server
        // world.
        List<bq> saved = Host.save(Host.server);
        Host.newWorlds();
        Host.load(saved);
        punt = only(EntityPunt.class);
        assertEquals(5, punt.getColor());
        assertEquals(12, punt.a(3).a);
        assertEquals(4, punt.a(3).j());
        boat = only(EntityWhitehall.class);
        assertEquals(7, boat.getColor());
        assertTrue(boat.isAnchored());
        assertEquals(30.0F, boat.z, 1e-4);
        assertNotNull(boat.ao());
        assertEquals(9, ((EntityBoatChest) boat.ao()[4]).a(26).a);
        assertEquals(3, ((EntityBoatPart) boat.ao()[4]).ModelIndex);
        assertNotNull(((EntitySmallBoat) client(boat)).ao());
        // The loaded boat must still be alive after 100 ticks. The next test shows the removal
        // that happens when a saved entity is missing.
        tick(100);
        assertFalse(boat.L);
    }

    @Test
    public void theServerRemovesABoatWhosePartsDontAllComeBack() throws Exception
    {
        place(Hoy.HoyItem, 0, 0.5D, 0.5D);
        List<bq> saved = Host.save(Host.server);
        // Dropping the last saved tag must leave ao() null after loading. The boat survives 95
        // ticks and is gone on the 96th, leaving one entity in each world.
        saved.remove(saved.size() - 1);
        Host.newWorlds();
        Host.load(saved);
        EntitySmallBoat boat = (EntitySmallBoat) Host.server.entities.get(1);
        assertNull(boat.ao());
        tick(95);
        assertFalse(boat.L);
        tick(1);
        assertTrue(boat.L);
        assertTrue(Host.server.entities.size() == 1 && Host.client.entities.size() == 1);
    }

    @Test
    public void newBoatsReachTheClientWithTheirPartsAndColour()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 6, 0.5D, 0.5D);
        EntitySmallBoat copy = (EntitySmallBoat) client(boat);
        assertEquals(6, copy.getColor());
        assertTrue(copy.isDocked());
        // Thirteen entries for the small boat. Each client entry must match the server's k,
        // posOfsX (delta 0) and canInteract.
        for (int i = 0; i < 13; i++)
        {
            EntityBoatPart part = (EntityBoatPart) copy.ao()[i];
            assertEquals(boat.ao()[i].k, part.k);
            assertEquals(((EntityBoatPart) boat.ao()[i]).posOfsX, part.posOfsX, 0.0F);
            assertEquals(((EntityBoatPart) boat.ao()[i]).canInteract, part.canInteract);
        }
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 9, 0.5D, 6.5D);
        EntityPunt puntCopy = (EntityPunt) client(punt);
        // The punt's colour does not come with the spawn: the copy reads 0, and reads 9 only after
        // two ticks.
        assertEquals(0, puntCopy.getColor());
        tick(2);
        assertEquals(9, puntCopy.getColor());
        for (int i = 0; i < 4; i++)
            assertEquals(punt.ao()[i].k, puntCopy.ao()[i].k);
        assertEquals(0, puntCopy.getFlags() & 1);
        // A copy that no one rides must take the position it is given: t becomes 2.5.
        puntCopy.a(2.5D, 64.5D, 6.5D, 90.0F, 0.0F, 3);
        assertEquals("the server's position reaches a client that doesn't ride", 2.5D, puntCopy.t, 1e-6);
    }

    @Test
    public void theRidingClientSendsItsPositionToTheServer()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(Hoy.HoyItem, 0, 0.5D, 0.5D);
        Host.interact(boat.ao()[10]);
        // Only the client copy of the ridden Hoy is given 3.5. One tick later the server boat's t
        // must match it.
        client(boat).b(3.5D, 64.5D, 0.5D);
        tick(1);
        assertEquals(3.5D, boat.t, 1e-6);
    }

    @Test
    public void aClientMovesOnlyTheBoatItRidesAndMountsOnlyItsOwnPlayer() throws Exception
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        // Type 3 carries an id, three doubles and two floats, and type 2 an id and an int. From a
        // player not riding, the type-3 packet must not move the punt, and the request for 3 must
        // leave the flags at 1.
        send("selsavio_Punt", 3, punt.k, 9.5D, 64.5D, 0.5D, 0.0F, 0.0F);
        send("selsavio_Punt", 2, punt.k, 3);
        assertEquals(0.5D, punt.t, 1e-6);
        assertEquals("a non-rider may only ask for the part ids", 1, punt.getFlags());
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 0, 0.5D, 6.5D);
        send("selsavio_SmallBoat", 3, boat.k, 9.5D, 64.5D, 6.5D, 0.0F, 0.0F);
        assertEquals(0.5D, boat.t, 1e-6);
        md mob = new md(Host.server);
        Host.server.d(mob);
        // Type 4 names the boat, 0 and the mob's k, and mob.o must stay null afterwards.
        send("selsavio_SmallBoat", 4, boat.k, 0, mob.k);
        assertNull(mob.o);
    }

    @Test
    public void packetsAboutUnknownBoatsAreLoggedAndUnknownTypesIgnored() throws Exception
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        // Collects the FML logger's messages so the unknown-id line can be checked. The handler is
        // removed in finally so it does not keep collecting after this test.
        final List<String> lines = new ArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { lines.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        logger.getLogger().addHandler(handler);
        try
        {
            // Id 4242 matches no entity and must be logged, and type 9 must change nothing, so the
            // flags stay 0. After boarding, the same type-2 request sets them to 2.
            send("selsavio_Punt", 2, 4242, 2);
            send("selsavio_Punt", 9, punt.k, 2);
            assertEquals(0, punt.getFlags());
            Host.interact(punt);
            send("selsavio_Punt", 2, punt.k, 2);
            assertEquals(2, punt.getFlags());
        }
        finally
        {
            logger.getLogger().removeHandler(handler);
        }
        assertTrue(lines.contains("!! parent object 4242 not found"));
    }

    @Test
    public void eachBoatDrawsItsHullPartsAndTintedSails()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 14, 0.5D, 6.5D);
        lq smallBoat = place(SmallBoat.SmallBoatItem, 0, 0.5D, 0.5D);
        lq whitehall = place(Whitehall.WhitehallItem, 11, 0.5D, -6.5D);
        tick(2);
        // Only the client world ticks here, after its copy is given w 0.2, so the server punt
        // keeps its own w.
        client(punt).w = 0.2D;
        Host.client.tick();
        Host.draw(client(punt));
        // The colour must be white again after the punt is drawn, so the sail's tint does not
        // carry into the next model.
        assertArrayEquals("white again after the sail", new float[] {1.0F, 1.0F, 1.0F}, GL11.color, 0.0F);
        Host.draw(client(smallBoat));
        Host.draw(client(whitehall));
        assertEquals(0, GL11.depth);
        assertFalse(drawn("selsavio.mods.punt.ModelPunt /selsavio/gfx/wood.png").isEmpty());
        assertFalse(drawn("selsavio.mods.punt.ModelSail /selsavio/gfx/sail.png " + colour(14)).isEmpty());
        assertFalse(drawn("selsavio.mods.smallboat.ModelSmallBoat /selsavio/gfx/wood.png").isEmpty());
        assertFalse(drawn("selsavio.mods.whitehall.ModelWhitehall /selsavio/gfx/wood_white.png").isEmpty());
        assertFalse(drawn("selsavio.mods.hoy.ModelHullBottom /selsavio/gfx/wood_red.png").isEmpty());
        assertFalse(drawn("selsavio.mods.hoy.ModelMast /selsavio/gfx/wood.png").isEmpty());
        // The Whitehall's sail model must be drawn exactly 30 times with colour 11's tint.
        assertEquals(30, drawn("selsavio.mods.whitehall.ModelSail /selsavio/gfx/sail.png " + colour(11)).size());
        assertFalse(drawn("selsavio.mods.whitehall.ModelRearSeat /selsavio/gfx/wood.png").isEmpty());
        assertEquals(2, drawn("block 54").size());
    }

    private static String colour(int index)
    {
        // Each of the three values is written with two decimals, in the default locale: a row of
        // 1, 0.5 and 0.25 gives "1.00 0.50 0.25".
        return String.format("%.2f %.2f %.2f", pe.d[index][0], pe.d[index][1], pe.d[index][2]);
    }
}
