/*
 * Runs the Punt through the test host. Each test places a punt, either through Host.use or the
 * shared place helper, and drives it with Host.steer, Host.interact and tick. It then checks the
 * server entity, its ao() entries and, through client, its client copy. The counts and indexes
 * assume the server list starts with the player, so the placed punt is entry 1.
 */
package selsavio.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.Host;

import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import selsavio.mods.punt.EntityBoatPart;
import selsavio.mods.punt.EntityPunt;
import selsavio.mods.punt.Punt;

import unnamed.amq;
import unnamed.lh;
import unnamed.md;
import unnamed.up;
import unnamed.ur;

/** Jobs 3 to 7 for the Punt: placing, sailing, blocks and entities, damage, riding. */
public class PuntTest extends BoatTest
{
    @Test
    public void placesAPuntCentredAboveTheWaterWithItsFourParts()
    {
        ur stack = new ur(Punt.PuntItem, 2, 7);
        // The coordinates 3.2 and -4.7 fall in the blocks centred on 3.5 and -4.5, the values t
        // and v are checked against below. The pitch of 90 is the downward look that
        // Host.movePlayer documents.
        Host.movePlayer(3.2D, 66.0D, -4.7D, 0.0F, 90.0F);
        Host.use(stack);
        EntityPunt punt = (EntityPunt) Host.server.entities.get(1);
        assertEquals(3.5D, punt.t, 1e-6);
        // The expected height adds the punt's own M to 64, so the check holds whatever offset M
        // carries.
        assertEquals(64.0D + punt.M, punt.u, 1e-6);
        assertEquals(-4.5D, punt.v, 1e-6);
        assertEquals(7, punt.getColor());
        assertEquals(4, punt.ao().length);
        // Six entries: the player, the punt and the four entries of ao().
        assertEquals(6, Host.server.entities.size());
        assertEquals(1, stack.a);
        tick(1);
        // After one tick the player stands at 2.5, 64.5, -4.5, inside the placed punt. The second
        // use must therefore add nothing and leave a at 1.
        Host.movePlayer(2.5D, 64.5D, -4.5D, 0.0F, 90.0F);
        Host.use(stack);
        assertEquals("a part's box around the eyes stops placing", 6, Host.server.entities.size());
        assertEquals(1, stack.a);
    }

    @Test
    public void placingKeepsTheStackInCreativeMissesAndGoesLowerOnSnow()
    {
        ur stack = new ur(Punt.PuntItem, 1, 0);
        // This first use, at pitch -90 instead of 90, must place nothing, so only the player
        // remains.
        Host.movePlayer(0.5D, 66.0D, 0.5D, 0.0F, -90.0F);
        Host.use(stack);
        assertEquals(1, Host.server.entities.size());
        // With cd.d set, a stack built with 1 must still read 1 after a placing that succeeds.
        Host.serverPlayer.cd.d = true;
        Host.server.e(5, 64, 5, amq.aV.cm);
        Host.movePlayer(5.5D, 66.0D, 5.5D, 0.0F, 90.0F);
        Host.use(stack);
        assertEquals(1, stack.a);
        assertEquals(64.0D, Host.server.entities.get(1).D.b, 1e-6);
    }

    @Test
    public void sailsWithItsRiderUnderTopSpeedTurningAtMostSevenAndAHalfDegrees()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        Host.interact(punt);
        Host.steer(0.0D, -1.0D);
        tick(1);
        // Yaw and tack are read after the first tick so that the second tick is measured alone: z
        // must grow by exactly 7.5 and the tack angle by 5.
        float yaw = punt.z, tack = punt.getTackAngle();
        tick(1);
        assertEquals(yaw + 7.5F, punt.z, 1e-4);
        assertEquals(tack + 5.0F, punt.getTackAngle(), 1e-4);
        tick(30);
        // After 30 more ticks, hypot(w, y) must not pass 0.35, with 1e-9 of rounding allowed,
        // while v has run past -3.
        assertTrue(Math.hypot(punt.w, punt.y) <= 0.35D + 1e-9);
        assertTrue(punt.v < -3.0D);
        EntityBoatPart bow = punt.Bow;
        double angle = Math.toRadians(punt.z);
        // The bow must sit one unit back along the heading. For z = 0, cos is 1 and sin is 0, so
        // bow.t = t - 1 and bow.v = v.
        assertEquals(punt.t - Math.cos(angle), bow.t, 1e-6);
        assertEquals(punt.v - Math.sin(angle), bow.v, 1e-6);
        assertTrue(Host.server.particles.contains("splash"));
        assertTrue(punt.u > 63.5D && punt.u < 65.0D);
    }

    @Test
    public void slowsWithoutRiderAndComesBackUpToSixtyFour()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        punt.w = 0.2D;
        tick(1);
        // With no rider, one tick scales w by 0.99: 0.2 becomes 0.198.
        assertEquals(0.2D * 0.99D, punt.w, 1e-4);
        assertFalse(Host.server.particles.contains("splash"));
        // After b is given 50 as its middle argument, a single tick must bring u back to exactly
        // 64.
        punt.b(0.5D, 50.0D, 30.5D);
        tick(1);
        assertEquals(64.0D, punt.u, 1e-6);
    }

    @Test
    public void aFastCrashBreaksThePuntIntoPlanksAndSticks()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        Host.server.e(1, 64, 0, 1);
        Host.server.e(1, 65, 0, 1);
        punt.w = 0.6D;
        tick(1);
        assertTrue(punt.L);
        assertTrue(punt.Mast.L);
        assertEquals(3, dropped(amq.A.cm));
        assertEquals(2, dropped(up.D.cj));
    }

    @Test
    public void clearsSnowDropsLilyPadsAndBouncesOffSolidBlocks()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        // Blocks written at y 64 beside the punt must be cleared after one tick, while the block
        // at y 63 under it must stay amq.E.
        Host.server.e(-1, 64, 1, amq.aV.cm);
        Host.server.e(-1, 64, -1, amq.bC.cm);
        tick(1);
        assertEquals(0, Host.server.a(-1, 64, 1));
        assertEquals(0, Host.server.a(-1, 64, -1));
        assertEquals(amq.E.cm, Host.server.a(0, 63, 0));
        punt.w = 0.1D;
        tick(1);
        // free is w after a tick with nothing in the way. If it is 0.099, the value the 0.99 decay
        // above gives, a block at (2, 64, 0) must hold the same 0.1 start under about 0.078. Even
        // from w = 0, the next tick must make w negative.
        double free = punt.w;
        Host.server.e(2, 64, 0, amq.y.cm);
        punt.w = 0.1D;
        tick(1);
        assertTrue(punt.w < free * 0.99D * 0.8D);
        punt.w = 0.0D;
        tick(1);
        assertTrue("pushed away from the block", punt.w < 0.0D);
    }

    @Test
    public void pushesNeighboursAwayOnBothAxes()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        // other is built 0.8 away in the third coordinate and mob 0.7 away in the first, one
        // neighbour per axis. That is why y is checked for other and punt, and w for mob and punt.
        EntityPunt other = new EntityPunt(Host.server, 0.5D, 64.0D, 1.3D);
        other.addToWorld(Host.server);
        md mob = new md(Host.server);
        mob.b(1.2D, 64.5D, 0.5D);
        Host.server.d(mob);
        // f is called directly, so mob and punt must move apart on w at once, before any tick.
        punt.f(mob);
        assertTrue(mob.w > 0.0D && punt.w < 0.0D);
        tick(1);
        assertTrue(other.y > 0.0D);
        assertTrue(punt.y < 0.0D);
    }

    @Test
    public void hitsOnPartsAddUpAndBreakThePunt()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        Host.interact(punt);
        // Cargo is put in slot 4 first, so the break must drop its 20 items as well as the punt
        // item.
        punt.a(4, new ur(amq.ae, 20, 1));
        // A "thrown" hit with no source entity is refused: a returns false and the damage stays 0.
        assertFalse(punt.Bow.a(new lh("thrown", null), 5));
        assertEquals(0, punt.getDamageTaken());
        punt.Stern.a(new lh("player", Host.serverPlayer), 3);
        // Three points from a player count as 30, ten per point. One tick lowers this to 29, and
        // the second hit of 2 (29 + 20 = 49) must break the punt.
        assertEquals(30, punt.getDamageTaken());
        assertEquals(10, ((EntityPunt) client(punt)).getTimeSinceHit());
        tick(1);
        assertEquals(29, punt.getDamageTaken());
        punt.Stern.a(new lh("player", Host.serverPlayer), 2);
        assertTrue(punt.L);
        assertNull(Host.serverPlayer.o);
        assertEquals(1, dropped(Punt.PuntItem.cj));
        assertEquals(20, dropped(amq.ae.cm));
        punt = (EntityPunt) place(Punt.PuntItem, 0, 5.5D, 5.5D);
        // With cd.d set, a single point of damage on Midship breaks a fresh punt.
        Host.serverPlayer.cd.d = true;
        punt.Midship.a(new lh("player", Host.serverPlayer), 1);
        assertTrue(punt.L);
    }

    @Test
    public void rightClicksBoardOpenTheCargoAndWithShiftGetOff()
    {
        EntityPunt punt = (EntityPunt) place(Punt.PuntItem, 0, 0.5D, 0.5D);
        // Interacting with the bow part, not the punt, must still link both players to the punt
        // and to its client copy, and post the hint line.
        Host.interact(punt.Bow);
        assertSame(punt, Host.serverPlayer.o);
        assertSame(client(punt), Host.clientPlayer.o);
        assertEquals(List.of("Use Shift-Right-Click to jump out"), Host.serverPlayer.chat);
        // A second interact while linked must open the punt instead.
        Host.interact(punt);
        assertSame(punt, Host.serverPlayer.opened);
        // Holding right shift through one tick makes the next interact clear o on both sides.
        Keyboard.down.add(Keyboard.KEY_RSHIFT);
        tick(1);
        Host.interact(punt);
        assertNull(Host.serverPlayer.o);
        assertNull(Host.clientPlayer.o);
    }
}
