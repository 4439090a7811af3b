/*
 * Places real boats through the host, acts on their parts by index, and checks both the server
 * copy and the client copy. By these tests, part 0 is the bow, 4 and 5 are chests, 8 and 9 are
 * seats, and clicking part 10 or 11 asks for the helm, which seats the player on the boat itself.
 */
package selsavio.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.Host;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import selsavio.mods.hoy.EntityHoy;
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
import unnamed.la;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.ur;

/** Jobs 3 to 6, 8 and 9 for the SmallBoat family: placing, sailing, blocks, damage, riding, chests. */
public class FamilyTest extends BoatTest
{
    /**
     * The index follows the order of the boat's ao() array.
     */
    private static EntityBoatPart part(EntitySmallBoat boat, int index)
    {
        return (EntityBoatPart) boat.ao()[index];
    }

    /** A second player, in both worlds under one id. */
    private static qx secondPlayer()
    {
        // Both copies share the same k, so client(player) finds the client copy and Mount and
        // Dismount by id reach both worlds.
        qx player = new qx(Host.server), copy = new qx(Host.client);
        copy.k = player.k;
        Host.server.d(player);
        Host.client.d(copy);
        return player;
    }

    @Test
    public void placesEachBoatDockedWithThirteenPartsTwoOfThemChests()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 4, 0.5D, 0.5D);
        assertTrue(place(Whitehall.WhitehallItem, 0, 0.5D, 6.5D) instanceof EntityWhitehall);
        assertTrue(place(Hoy.HoyItem, 0, 0.5D, -6.5D) instanceof EntityHoy);
        // A docked boat rests at 64 plus its M.
        assertEquals(64.0D + boat.M, boat.u, 1e-6);
        assertEquals(4, boat.getColor());
        assertEquals(13, boat.ao().length);
        assertTrue(boat.ao()[4] instanceof EntityBoatChest && boat.ao()[5] instanceof EntityBoatChest);
        assertTrue(boat.isDocked());
        assertEquals(boat.t - 3.0D, part(boat, 0).t, 1e-6);
        assertEquals(boat.v - 0.5D, part(boat, 0).v, 1e-6);
        // One entity existed before, plus three boats of 14 entities each (the boat and its 13
        // parts): 1 + 42 = 43.
        assertEquals(1 + 3 * 14, Host.server.entities.size());
        // Puts an amq.y block under the next spot, so that boat is placed on land.
        Host.server.e(30, 63, 30, amq.y.cm);
        boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 0, 30.5D, 30.5D);
        tick(20);
        assertEquals("a boat on land rests there", 64.0D + boat.M, boat.u, 1e-6);
    }

    @Test
    public void sailsWithItsHelmsmanUnderItsTopSpeedAndStaysDockedWithout()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 0, 0.5D, 0.5D);
        boat.w = 0.2D;
        tick(1);
        // A docked boat ignores its own motion: w = 0.2 moves it nowhere.
        assertEquals(0.5D, boat.t, 1e-6);
        Host.interact(part(boat, 11));
        assertSame(boat, Host.serverPlayer.o);
        assertFalse(boat.isDocked());
        Host.steer(-1.0D, -0.5D);
        tick(1);
        float yaw = boat.z;
        tick(1);
        // Steering at (-1.0, -0.5) turns the boat by 3.5 degrees each tick.
        assertEquals(yaw + 3.5F, boat.z, 1e-4);
        tick(40);
        assertTrue(boat.t < -3.0D);
        // The top speed is 15/60 = 0.25 blocks per tick across w and y.
        assertTrue(Math.hypot(boat.w, boat.y) <= 15.0D / 60.0D + 1e-9);
        double angle = Math.toRadians(boat.z);
        // The helm part sits at offset (2.0, 0.5) turned by yaw. At yaw 0 that gives t + 2.0, v +
        // 0.5; at yaw 90 it gives t - 0.5, v + 2.0.
        assertEquals(boat.t + 2.0D * Math.cos(angle) - 0.5D * Math.sin(angle), part(boat, 11).t, 1e-6);
        assertEquals(boat.v + 2.0D * Math.sin(angle) + 0.5D * Math.cos(angle), part(boat, 11).v, 1e-6);
        assertEquals(boat.u, part(boat, 11).u, 1e-6);
    }

    @Test
    public void partsClearSnowAndMeetSolidBlocksForTheirBoat()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(Whitehall.WhitehallItem, 0, 0.5D, 0.5D);
        Host.server.e(-3, 64, 2, amq.aV.cm);
        Host.interact(part(boat, 11));
        boat.w = -0.1D;
        tick(1);
        // A part moving over the snow clears it to 0 in one tick.
        assertEquals(0, Host.server.a(-3, 64, 2));
        double free = boat.w;
        Host.server.e(-4, 64, 0, 1);
        boat.w = -0.1D;
        tick(1);
        // Both speeds are negative, so this means the collision took off at least a fifth of the
        // free speed: with free = -0.1, w must stay above -0.08.
        assertTrue(boat.w > free * 0.8D);
        assertFalse(boat.L);
    }

    @Test
    public void partsHandCollisionsToTheirBoatWhichPushesEntitiesAway()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 0, 0.5D, 0.5D);
        md mob = new md(Host.server);
        mob.b(-2.5D, 64.5D, 2.0D);
        part(boat, 1).f(mob);
        assertEquals("a docked boat leaves mobs alone", 0.0D, mob.y, 0.0D);
        Host.interact(part(boat, 11));
        // Once a helmsman is aboard, a push moves the mob and the boat in opposite directions
        // along y.
        part(boat, 1).f(mob);
        assertTrue(mob.y > 0.0D);
        assertTrue(boat.y < 0.0D);
        // A punt placed 0.9 from the boat is pushed away after one tick.
        EntityPunt punt = new EntityPunt(Host.server, 0.5D, 64.0D, 1.4D);
        punt.addToWorld(Host.server);
        tick(1);
        assertTrue(punt.y > 0.0D);
    }

    @Test
    public void hitsBreakTheBoatIntoItsOwnItemAndSpillTheChests()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(Whitehall.WhitehallItem, 2, 0.5D, 0.5D);
        EntityBoatChest chest = (EntityBoatChest) part(boat, 5);
        chest.a(0, new ur(amq.H, 30, 0));
        Host.interact(part(boat, 11));
        qx passenger = secondPlayer();
        boat.Mount(part(boat, 9).k, passenger.k);
        // A thrown hit returns false and adds no damage.
        assertFalse(part(boat, 0).a(new lh("thrown", null), 9));
        part(boat, 0).a(new lh("arrow", null), 4);
        // Each point of damage counts 10: 4 points give 40.
        assertEquals(40, boat.getDamageTaken());
        assertEquals(10, ((EntitySmallBoat) client(boat)).getTimeSinceHit());
        assertEquals("the client's damage is the server's times 11", 440, ((EntitySmallBoat) client(boat)).getDamageTaken());
        // One more point breaks the boat, its parts and its chests together.
        part(boat, 0).a(new lh("arrow", null), 1);
        assertTrue(boat.L);
        assertTrue(chest.L && part(boat, 12).L);
        assertNull(Host.serverPlayer.o);
        assertEquals(1, dropped(Whitehall.WhitehallItem.cj));
        // The 30 items stored in chest slot 0 are dropped as well.
        assertEquals(30, dropped(amq.H.cm));
        tick(1);
        assertTrue(client(boat) == null && client(chest) == null);
        assertTrue("nobody rides a broken boat", passenger.o == null && client(passenger).o == null);
        boat = (EntitySmallBoat) place(Hoy.HoyItem, 0, 0.5D, 6.5D);
        // With cd.d set, a single point from a player still leaves exactly one Hoy item.
        Host.serverPlayer.cd.d = true;
        part(boat, 3).a(new lh("player", Host.serverPlayer), 1);
        assertEquals(1, dropped(Hoy.HoyItem.cj));
    }

    @Test
    public void partsSeatThePlayerAtTheHelmOrTheNextFreeSeatAndShiftGetsHimOff()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 0, 0.5D, 0.5D);
        Host.interact(part(boat, 0));
        assertNull("the bow can't be used", Host.serverPlayer.o);
        Host.interact(part(boat, 9));
        assertSame(part(boat, 9), Host.serverPlayer.o);
        assertSame(client(part(boat, 9)), Host.clientPlayer.o);
        assertTrue("a passenger leaves the dock alone", ((EntitySmallBoat) client(boat)).isDocked());
        tick(1);
        // Seat 9 puts its rider 0.2 behind the part in x at yaw 0.
        assertEquals(part(boat, 9).t - 0.2D, Host.serverPlayer.t, 1e-6);
        assertEquals(part(boat, 9).u + 1.62D, Host.serverPlayer.u, 0.05D);
        Host.serverPlayer.a((lq) null);
        md mob = new md(Host.server);
        // A mob riding the boat takes the helm, so a click on part 10 falls back to the next free
        // seat, part 8.
        mob.a(boat);
        Host.interact(part(boat, 10));
        assertSame("the helm is taken", part(boat, 8), Host.serverPlayer.o);
        // Shift dismounts a rider on both the server and the client.
        Keyboard.down.add(Keyboard.KEY_LSHIFT);
        Host.interact(part(boat, 10));
        assertNull(Host.serverPlayer.o);
        assertNull(Host.clientPlayer.o);
        mob.a((lq) null);
        Keyboard.down.clear();
        Host.interact(part(boat, 10));
        assertSame(boat, Host.serverPlayer.o);
        // Taking the helm sends this hint to the client player's chat.
        assertEquals("Use Shift-Right-Click to jump out", Host.clientPlayer.chat.get(0));
        qx passenger = secondPlayer();
        boat.Mount(part(boat, 9).k, passenger.k);
        // A passenger leaving does not dock the boat while a helmsman is still aboard.
        boat.Dismount(passenger.k);
        assertFalse("the helmsman keeps steering", ((EntitySmallBoat) client(boat)).isDocked());
        // Right shift works as well. The helmsman leaving docks both copies.
        Keyboard.down.add(Keyboard.KEY_RSHIFT);
        Host.interact(part(boat, 11));
        assertNull(Host.serverPlayer.o);
        assertTrue(boat.isDocked() && ((EntitySmallBoat) client(boat)).isDocked());
    }

    @Test
    public void chestPartsOpenTheirOwnChestForTheServerPlayer()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(Hoy.HoyItem, 0, 0.5D, 0.5D);
        Host.interact(part(boat, 5));
        assertSame(part(boat, 5), Host.serverPlayer.opened);
        // A chest has 27 slots, and its name is the part's Name.
        assertEquals(27, Host.serverPlayer.opened.k_());
        assertEquals("Port.Chest", Host.serverPlayer.opened.b());
        assertNull(Host.serverPlayer.o);
    }

    @Test
    public void chestAndCargoTakePartOrAllOfAStackHoldAtMost64AndEmptyOnClosing()
    {
        EntitySmallBoat boat = (EntitySmallBoat) place(SmallBoat.SmallBoatItem, 0, 0.5D, 0.5D);
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 6.5D);
        for (la inventory : new la[] {(la) part(boat, 4), punt})
        {
            // A stack of 70 is capped at 64 in the slot.
            inventory.a(2, new ur(amq.A, 70, 0));
            assertEquals(64, inventory.a(2).a);
            assertEquals(10, inventory.a(2, 10).a);
            assertEquals(54, inventory.a(2).a);
            // Asking for 60 when 54 are left returns the 54 and empties the slot; any later take
            // returns null.
            assertEquals(54, inventory.a(2, 60).a);
            assertNull(inventory.a(2));
            assertNull(inventory.a(2, 1));
            inventory.a(3, new ur(amq.A, 5, 0));
            // a_ returns the whole stack of 5 and leaves the slot empty.
            assertEquals(5, inventory.a_(3).a);
            assertNull(inventory.a(3));
        }
    }
}
