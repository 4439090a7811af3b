// Stand-in for the host: LWJGL's keyboard; the host part presses keys by adding them to down.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard
{
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;

    public static final Set<Integer> down = new HashSet<Integer>();

    public static boolean isKeyDown(int key)
    {
        return down.contains(key);
    }
}
