// Stand-in for the host: the game's NBT compound.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bq
{
    final Map<String, Object> map = new HashMap<String, Object>();

    public void a(String key, int value)
    {
        map.put(key, value);
    }

    public void a(String key, float value)
    {
        map.put(key, value);
    }

    public void a(String key, byte value)
    {
        map.put(key, value);
    }

    /**
     * A Boolean is kept here, so reading the key back with c throws, unlike the game, which stores
     * booleans as bytes.
     */
    public void a(String key, boolean value)
    {
        map.put(key, value);
    }

    public void a(String key, String value)
    {
        map.put(key, value);
    }

    public void a(String key, by value)
    {
        map.put(key, value);
    }

    public int e(String key)
    {
        return (Integer) map.getOrDefault(key, 0);
    }

    public float g(String key)
    {
        return (Float) map.getOrDefault(key, 0.0F);
    }

    public byte c(String key)
    {
        return (Byte) map.getOrDefault(key, (byte) 0);
    }

    public boolean n(String key)
    {
        return (Boolean) map.getOrDefault(key, false);
    }

    public String i(String key)
    {
        return (String) map.getOrDefault(key, "");
    }

    public by m(String key)
    {
        return (by) map.getOrDefault(key, new by());
    }
}
