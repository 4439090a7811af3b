// Stand-in for the host: Forge's config property.
package net.minecraftforge.common;

public class Property
{
    public String value;

    public Property(String value)
    {
        this.value = value;
    }

    public int getInt()
    {
        return Integer.parseInt(value);
    }
}
