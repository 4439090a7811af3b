// Stand-in for the host: the game's creative tab; e is transport.
package unnamed;

public class tj
{
    public static final tj e = new tj();
}
