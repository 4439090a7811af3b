// Stand-in for the host: the game's player; it keeps the chat lines and the chest it was shown.
package unnamed;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

public class qx extends md implements Player
{
    public final Capabilities cd = new Capabilities();
    public final List<String> chat = new ArrayList<String>();
    public la opened;

    public qx(yc world)
    {
        super(world);
        M = 1.62F;
    }

    public void b(String line)
    {
        chat.add(line);
    }

    public void a(la inventory)
    {
        opened = inventory;
    }

    public static class Capabilities
    {
        /** In creative mode. */
        public boolean d;
    }
}
