// Stand-in for the host: the game's Item, with the item list.
package unnamed;

public class up
{
    public static final up[] list = new up[32000];
    public static final up D = new up(24);
    public static final up aE = new up(77);

    public final int cj;
    public int ck = 64;
    public String name;

    public up(int id)
    {
        cj = 256 + id;
        list[cj] = this;
    }

    /**
     * The tab is dropped here; the game's Item keeps it.
     */
    public up a(tj tab)
    {
        return this;
    }

    public up b(int x, int y)
    {
        return this;
    }

    public up b(String name)
    {
        this.name = name;
        return this;
    }

    public ur a(ur stack, yc world, qx player)
    {
        return stack;
    }
}
