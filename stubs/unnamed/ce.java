// Stand-in for the host: the game's network manager.
package unnamed;

public interface ce
{
}
