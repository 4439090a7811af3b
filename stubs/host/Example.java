// Stand-in for the host: the example start. It loads the four mods through the stand-in loader on
// the client side, places each boat on the pond, ticks the worlds with a rider steering the Punt
// and prints what happened.
package host;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.relauncher.Side;

import java.io.File;

import selsavio.mods.hoy.Hoy;
import selsavio.mods.punt.Punt;
import selsavio.mods.smallboat.SmallBoat;
import selsavio.mods.whitehall.Whitehall;

import unnamed.lq;
import unnamed.up;
import unnamed.ur;

public class Example
{
    public static void main(String[] args) throws Exception
    {
        Host.configDir = new File("target/config");
        Host.loadMods(Side.CLIENT, Punt.class, SmallBoat.class, Whitehall.class, Hoy.class);
        for (Object mod : Host.mods)
            System.out.println("loaded mod " + mod.getClass().getAnnotation(Mod.class).name());
        Host.newWorlds();
        up[] items = {Punt.PuntItem, SmallBoat.SmallBoatItem, Whitehall.WhitehallItem, Hoy.HoyItem};
        lq[] boats = new lq[items.length];
        for (int i = 0; i < items.length; i++)
        {
            Host.movePlayer(0, 66, -9 + 6 * i, 0, 90);
            int before = Host.server.entities.size();
            Host.use(new ur(items[i], 1, i + 1));
            boats[i] = Host.server.entities.get(before);
            System.out.printf("%s placed at %.2f %.2f %.2f with %d parts, on the client as %s%n", items[i].name,
                boats[i].t, boats[i].u, boats[i].v, Host.server.entities.size() - before - 1,
                Host.client.a(boats[i].k).getClass().getSimpleName());
        }
        Host.interact(boats[0]);
        System.out.println("the player boards the Punt: " + Host.serverPlayer.chat);
        for (int tick = 0; tick < 40; tick++)
        {
            Host.steer(0.1D, tick < 20 ? 0.0D : 0.1D);
            Host.tick();
        }
        for (int i = 0; i < items.length; i++)
            System.out.printf("after 40 ticks the %s is at %.2f %.2f %.2f heading %.1f%n", items[i].name,
                boats[i].t, boats[i].u, boats[i].v, boats[i].z);
    }
}
