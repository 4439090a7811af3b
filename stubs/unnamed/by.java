// Stand-in for the host: the game's NBT tag list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class by
{
    private final List<bq> tags = new ArrayList<bq>();

    public void a(bq tag)
    {
        tags.add(tag);
    }

    public int c()
    {
        return tags.size();
    }

    public bq b(int index)
    {
        return tags.get(index);
    }
}
