// Stand-in for the host: the game's damage source.
package unnamed;

public class lh
{
    private final String type;
    private final lq entity;

    public lh(String type, lq entity)
    {
        this.type = type;
        this.entity = entity;
    }

    public lq g()
    {
        return entity;
    }

    public String l()
    {
        return type;
    }
}
