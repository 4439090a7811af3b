// Stand-in for the host: the game's client.
package net.minecraft.client;

import unnamed.ayp;
import unnamed.ays;

public class Minecraft
{
    /** The client's player. */
    public ays g;
    /** The client's world. */
    public ayp e;
}
