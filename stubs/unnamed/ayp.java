// Stand-in for the host: the game's client world.
package unnamed;

public class ayp extends yc
{
    public ayp()
    {
        I = true;
    }
}
