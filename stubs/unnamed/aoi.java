// Stand-in for the host: the game's hit type; a is a block.
package unnamed;

public enum aoi
{
    a
}
