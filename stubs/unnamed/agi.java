// Stand-in for the host: the game's block material; h is water.
package unnamed;

public class agi
{
    public static final agi h = new agi();
}
