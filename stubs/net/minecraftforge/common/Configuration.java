// Stand-in for the host: Forge's config, a plain text file that keeps what was asked with its default.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class Configuration
{
    public static final String CATEGORY_ITEM = "item";

    private final File file;
    private final Properties found = new Properties();
    private final Properties asked = new Properties();

    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        if (!file.exists()) return;
        try (Reader in = new FileReader(file))
        {
            found.load(in);
        }
        catch (IOException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    public void save()
    {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer out = new FileWriter(file))
        {
            asked.store(out, null);
        }
        catch (IOException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    public Property getItem(String category, String key, int defaultId)
    {
        return get(category, key, Integer.toString(defaultId));
    }

    public Property get(String category, String key, String defaultValue)
    {
        String name = category + "." + key;
        String value = found.getProperty(name, defaultValue);
        // Only the keys asked for are saved, in Java properties form, unlike Forge, which writes
        // every loaded category in its own block format.
        asked.setProperty(name, value);
        return new Property(value);
    }
}
