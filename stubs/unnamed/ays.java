// Stand-in for the host: the client's player.
package unnamed;

public class ays extends qx
{
    public ays(ayp world)
    {
        super(world);
    }
}
