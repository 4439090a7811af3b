/*
 * Static wrappers over FML's relaunch log that filter by a caller-supplied threshold. Each level
 * method logs only when its own level's intValue is at least the threshold's intValue.
 */
package selsavio.mods;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.util.logging.Level;
import java.util.logging.Logger;

public class logger
{
	private static FMLRelaunchLog coreLog = FMLRelaunchLog.log;

	public static void log(Level level, String format, Object ... data)
	{
		coreLog.log(level, format, data);
	}

	public static void log(Level level, Throwable ex, String format,
										Object ... data)
	{
		coreLog.log(level, ex, format, data);
	}

	public static void severe(Level level, String format, Object ... data)
	{
		// For example, with threshold INFO (800), severe (1000) and warning (900) pass while fine
		// (500) is dropped; threshold ALL lets every call through.
		if (Level.SEVERE.intValue() >= level.intValue())
			log(Level.SEVERE, format, data);
	}

	public static void warning(Level level, String format, Object ... data)
	{
		if (Level.WARNING.intValue() >= level.intValue())
			log(Level.WARNING, format, data);
	}
	
	public static void info(Level level, String format, Object ... data)
	{
		if (Level.INFO.intValue() >= level.intValue())
			log(Level.INFO, format, data);
	}
	
	public static void config(Level level, String format, Object ... data)
	{
		// config, fine, finer and finest all write at Level.INFO once past the filter, so their
		// messages show up as INFO entries.
		if (Level.CONFIG.intValue() >= level.intValue())
			log(Level.INFO, format, data);
	}
	
	public static void fine(Level level, String format, Object ... data)
	{
		if (Level.FINE.intValue() >= level.intValue())
			log(Level.INFO, format, data);
	}
	
	public static void finer(Level level, String format, Object ... data)
	{
		if (Level.FINER.intValue() >= level.intValue())
			log(Level.INFO, format, data);
	}
	
	public static void finest(Level level, String format, Object ... data)
	{
		if (Level.FINEST.intValue() >= level.intValue())
			log(Level.INFO, format, data);
	}
	
	public static Logger getLogger()
	{
		return coreLog.getLogger();
	}
}
