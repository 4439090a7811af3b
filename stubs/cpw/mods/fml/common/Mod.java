// Stand-in for the host: FML's mod annotations.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    String modid();

    /**
     * This stub requires name and version, where FML gives both an empty default.
     */
    String name();

    String version();

    @Retention(RetentionPolicy.RUNTIME)
    @interface Instance
    {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface PreInit
    {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Init
    {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface PostInit
    {
    }
}
