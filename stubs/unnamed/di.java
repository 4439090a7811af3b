// Stand-in for the host: the game's custom payload packet.
package unnamed;

public class di
{
    public String a;
    public int b;
    public byte[] c;
}
