// Stand-in for the host: FML's log, a java.util.logging logger behind it.
package cpw.mods.fml.relauncher;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FMLRelaunchLog
{
    public static FMLRelaunchLog log = new FMLRelaunchLog();

    private final Logger myLog = Logger.getLogger("ForgeModLoader");

    /**
     * Unlike FML, no log file or console handlers are set up before the first message.
     */
    public void log(Level level, String format, Object... data)
    {
        myLog.log(level, String.format(format, data));
    }

    public void log(Level level, Throwable ex, String format, Object... data)
    {
        myLog.log(level, String.format(format, data), ex);
    }

    public Logger getLogger()
    {
        return myLog;
    }
}
