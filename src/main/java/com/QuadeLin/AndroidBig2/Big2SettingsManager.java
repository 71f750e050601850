/*
 * Keeps the game's settings and per-difficulty score statistics in one shared instance guarded by
 * a single lock, and saves or restores them as a text file in the app's private storage. Callers
 * get the instance from getInstance and must give it a Context through initializeContext before
 * saveSettingsToFile or loadSettingsFromFile can reach the file; without a Context both return
 * false. Statistics are held as three parallel sets of six counters, one set per difficulty. The
 * plain getters and setters pick a set by an int AI type code, while addWin and addLoss pick it
 * from the current difficulty. Each setting and counter field is written as one KEY:value line and
 * read back by key.
 */
package com.QuadeLin.AndroidBig2;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Only getInstance can construct it because the constructor is private. The Context is kept apart
 * from the saved values and is never written to the file.
 */
public class Big2SettingsManager 
{
	// Singleton instance handler
	private static Big2SettingsManager m_Instance = null;
	
	// Application context for this manager
	private Context	m_Context;
	
	// Player AI difficulty setting
	private Big2Definitions.PlayerAIDifficulty	m_AIDifficulty;
	
	// Sound effect volume setting
	private int 								m_nSoundFxVolume;
	
	// Music volume setting
	private int									m_nMusicVolume;
	
	// Easy AI win/loss streak and totals information
	private int									m_nEasyLongestWinStreak;
	/**
	 * addWin and addLoss raise each longest value to the matching current one whenever it is
	 * exceeded. The setters write these fields directly, with no such comparison.
	 */
	private int									m_nEasyLongestLoseStreak;
	private int									m_nEasyCurrentWinStreak;
	private int									m_nEasyCurrentLoseStreak;
	private int									m_nEasyWinTotal;
	private int									m_nEasyLoseTotal;
	
	// Moderate AI win/loss streak and totals information
	private int									m_nMediumLongestWinStreak;
	private int									m_nMediumLongestLoseStreak;
	private int									m_nMediumCurrentWinStreak;
	private int									m_nMediumCurrentLoseStreak;
	private int									m_nMediumWinTotal;
	private int									m_nMediumLoseTotal;
	
	// Hard AI win/loss streak and totals information
	private int									m_nHardLongestWinStreak;
	private int									m_nHardLongestLoseStreak;
	private int									m_nHardCurrentWinStreak;
	private int									m_nHardCurrentLoseStreak;
	private int									m_nHardWinTotal;
	private int									m_nHardLoseTotal;
	
	// Application start counter
	private int									m_nAppStartCounter;
	
	// Data access lock
	private final Lock	m_DataLock	= new ReentrantLock();
	
	// Android data handling lookup key definitions
	private static final String		SETTINGS_FILE_NAME					= "big2_settings";
	/**
	 * Each saved line is one of these keys, a colon, then the value. The keys hold only capital
	 * letters and underscores, so the regex matches used in loading acts as an exact whole-string
	 * comparison.
	 */
	private static final String		KEY_DIFFICULTY						= "DIFFICULTY";
	/**
	 * Text stored under KEY_DIFFICULTY for each of the three difficulty enum values. It is turned
	 * back into the enum value only when it equals one of these strings exactly.
	 */
	private static final String		VALUE_AI_SIMPLE						= "SIMPLE";
	private static final String		VALUE_AI_MODERATE					= "MODERATE";
	private static final String		VALUE_AI_HARD						= "HARD";
	private static final String		KEY_SOUND_FX						= "SOUND_FX";
	private static final String		KEY_SOUND_MUSIC						= "SOUND_MUSIC";
	private static final String		KEY_EASY_LONGEST_WIN_STREAK			= "EASY_LONGEST_WIN_STREAK";
	private static final String		KEY_EASY_LONGEST_LOSE_STREAK		= "EASY_LONGEST_LOSE_STREAK";
	private static final String		KEY_EASY_CURRENT_WIN_STREAK			= "EASY_CURRENT_WIN_STREAK";
	private static final String		KEY_EASY_CURRENT_LOSE_STREAK		= "EASY_CURRENT_LOSE_STREAK";
	private static final String		KEY_EASY_WIN_TOTAL					= "EASY_WIN_TOTAL";
	private static final String		KEY_EASY_LOSE_TOTAL					= "EASY_LOSE_TOTAL";
	private static final String		KEY_MEDIUM_LONGEST_WIN_STREAK		= "MEDIUM_LONGEST_WIN_STREAK";
	private static final String		KEY_MEDIUM_LONGEST_LOSE_STREAK		= "MEDIUM_LONGEST_LOSE_STREAK";
	private static final String		KEY_MEDIUM_CURRENT_WIN_STREAK		= "MEDIUM_CURRENT_WIN_STREAK";
	private static final String		KEY_MEDIUM_CURRENT_LOSE_STREAK		= "MEDIUM_CURRENT_LOSE_STREAK";
	private static final String		KEY_MEDIUM_WIN_TOTAL				= "MEDIUM_WIN_TOTAL";
	private static final String		KEY_MEDIUM_LOSE_TOTAL				= "MEDIUM_LOSE_TOTAL";
	private static final String		KEY_HARD_LONGEST_WIN_STREAK			= "HARD_LONGEST_WIN_STREAK";
	private static final String		KEY_HARD_LONGEST_LOSE_STREAK		= "HARD_LONGEST_LOSE_STREAK";
	private static final String		KEY_HARD_CURRENT_WIN_STREAK			= "HARD_CURRENT_WIN_STREAK";
	private static final String		KEY_HARD_CURRENT_LOSE_STREAK		= "HARD_CURRENT_LOSE_STREAK";
	private static final String		KEY_HARD_WIN_TOTAL					= "HARD_WIN_TOTAL";
	private static final String		KEY_HARD_LOSE_TOTAL					= "HARD_LOSE_TOTAL";
	private static final String		KEY_APP_START_COUNTER				= "APP_START_COUNTER";
	
	// Constants for specifying the AI type along with associated type-specific data
	private static final int		AI_TYPE_BASE		= 40;
	/**
	 * The public codes work out to 41, 42 and 43, the base of 40 plus one to three. They are the
	 * only values the statistic getters and setters accept; any other value reaches the assert in
	 * their default branch.
	 */
	public static final int			AI_TYPE_EASY		= AI_TYPE_BASE + 1;
	public static final int			AI_TYPE_MEDIUM		= AI_TYPE_BASE + 2;
	public static final int			AI_TYPE_HARD		= AI_TYPE_BASE + 3;

	/**
	 * Starts with no Context and with the default difficulty and volumes. The statistic counters
	 * and the start counter begin at zero from Java's field defaults until a load replaces them.
	 */
	private Big2SettingsManager()
	{
		m_Context = null;
		loadDefaultSettings();
	}
	
	/**
	 * Builds the single instance on first call. After deleteInstance, the next call builds a fresh
	 * one with defaults and no Context, so initializeContext must be called again.
	 */
	public static Big2SettingsManager getInstance()
	{
		if(m_Instance == null)
		{
			m_Instance = new Big2SettingsManager();
		}
		return m_Instance;
	}
	
	/**
	 * Clears the Context through destroy before dropping the static reference. Any caller still
	 * holding the old instance therefore gets false from save and load.
	 */
	public static void deleteInstance()
	{
		if(m_Instance != null)
		{
			m_Instance.destroy();
			m_Instance = null;
		}
	}
	
	/**
	 * With the Context gone, save and load return false until initializeContext supplies a new
	 * one.
	 */
	public void destroy()
	{
		m_Context = null;
	}
	
	/**
	 * Must run before saving or loading, because both methods need this Context to open the
	 * private settings file.
	 */
	public void initializeContext(Context context)
	{
		m_Context = context;
	}
	
	/**
	 * Each accessor takes m_DataLock for its single read or write. It waits while another thread
	 * holds the lock during a save or load, which keep it for the whole file operation.
	 */
	public void setAIDifficulty(Big2Definitions.PlayerAIDifficulty difficulty)
	{
		m_DataLock.lock();
		m_AIDifficulty = difficulty;
		m_DataLock.unlock();
	}
	
	public Big2Definitions.PlayerAIDifficulty getAIDifficulty()
	{
		Big2Definitions.PlayerAIDifficulty difficultyReturnValue = null;
		m_DataLock.lock();
		difficultyReturnValue = m_AIDifficulty;
		m_DataLock.unlock();
		return difficultyReturnValue;
	}
	
	public void setSoundFxVolume(int nVal)
	{
		m_DataLock.lock();
		m_nSoundFxVolume = nVal;
		m_DataLock.unlock();
	}
	
	public int getSoundFxVolume()
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		nReturnValue = m_nSoundFxVolume;
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	public void setMusicVolume(int nVal)
	{
		m_DataLock.lock();
		m_nMusicVolume = nVal;
		m_DataLock.unlock();
	}
	
	public int getMusicVolume()
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		nReturnValue = m_nMusicVolume;
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	/**
	 * Picks the easy, medium or hard field by AI type code. With assertions disabled, an unknown
	 * code changes nothing.
	 */
	public void setLongestWinStreak(int nAIType, int nVal)
	{
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				m_nEasyLongestWinStreak = nVal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				m_nMediumLongestWinStreak = nVal;
				break;
			}
			case AI_TYPE_HARD:
			{
				m_nHardLongestWinStreak = nVal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	/**
	 * For an unknown code with assertions disabled, returns 0, the starting value of nReturnValue.
	 */
	public int getLongestWinStreak(int nAIType)
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				nReturnValue = m_nEasyLongestWinStreak;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				nReturnValue = m_nMediumLongestWinStreak;
				break;
			}
			case AI_TYPE_HARD:
			{
				nReturnValue = m_nHardLongestWinStreak;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	/**
	 * Same code-to-field mapping as setLongestWinStreak, applied to the longest losing runs.
	 */
	public void setLongestLoseStreak(int nAIType, int nVal)
	{
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				m_nEasyLongestLoseStreak = nVal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				m_nMediumLongestLoseStreak = nVal;
				break;
			}
			case AI_TYPE_HARD:
			{
				m_nHardLongestLoseStreak = nVal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	public int getLongestLoseStreak(int nAIType)
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				nReturnValue = m_nEasyLongestLoseStreak;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				nReturnValue = m_nMediumLongestLoseStreak;
				break;
			}
			case AI_TYPE_HARD:
			{
				nReturnValue = m_nHardLongestLoseStreak;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	/**
	 * Writing a current streak here does not update the matching longest streak. Only addWin and
	 * addLoss compare the two.
	 */
	public void setCurrentWinStreak(int nAIType, int nVal)
	{
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				m_nEasyCurrentWinStreak = nVal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				m_nMediumCurrentWinStreak = nVal;
				break;
			}
			case AI_TYPE_HARD:
			{
				m_nHardCurrentWinStreak = nVal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	public int getCurrentWinStreak(int nAIType)
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				nReturnValue = m_nEasyCurrentWinStreak;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				nReturnValue = m_nMediumCurrentWinStreak;
				break;
			}
			case AI_TYPE_HARD:
			{
				nReturnValue = m_nHardCurrentWinStreak;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	/**
	 * A losing run set here is folded into the longest lose streak at the next addWin or addLoss.
	 */
	public void setCurrentLoseStreak(int nAIType, int nVal)
	{
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				m_nEasyCurrentLoseStreak = nVal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				m_nMediumCurrentLoseStreak = nVal;
				break;
			}
			case AI_TYPE_HARD:
			{
				m_nHardCurrentLoseStreak = nVal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	public int getCurrentLoseStreak(int nAIType)
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				nReturnValue = m_nEasyCurrentLoseStreak;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				nReturnValue = m_nMediumCurrentLoseStreak;
				break;
			}
			case AI_TYPE_HARD:
			{
				nReturnValue = m_nHardCurrentLoseStreak;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	/**
	 * Totals are otherwise only ever incremented by addWin and addLoss, one per call.
	 */
	public void setWinTotal(int nAIType, int nVal)
	{
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				m_nEasyWinTotal = nVal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				m_nMediumWinTotal = nVal;
				break;
			}
			case AI_TYPE_HARD:
			{
				m_nHardWinTotal = nVal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	public int getWinTotal(int nAIType)
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				nReturnValue = m_nEasyWinTotal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				nReturnValue = m_nMediumWinTotal;
				break;
			}
			case AI_TYPE_HARD:
			{
				nReturnValue = m_nHardWinTotal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	public void setLoseTotal(int nAIType, int nVal)
	{
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				m_nEasyLoseTotal = nVal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				m_nMediumLoseTotal = nVal;
				break;
			}
			case AI_TYPE_HARD:
			{
				m_nHardLoseTotal = nVal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	/**
	 * Returns 0 for unknown codes when assertions are off, like the other statistic getters.
	 */
	public int getLoseTotal(int nAIType)
	{
		int nReturnValue = 0;
		m_DataLock.lock();
		switch(nAIType)
		{
			case AI_TYPE_EASY:
			{
				nReturnValue = m_nEasyLoseTotal;
				break;
			}
			case AI_TYPE_MEDIUM:
			{
				nReturnValue = m_nMediumLoseTotal;
				break;
			}
			case AI_TYPE_HARD:
			{
				nReturnValue = m_nHardLoseTotal;
				break;
			}
			default:
			{
				assert(false);
				break;
			}
		}
		m_DataLock.unlock();
		return nReturnValue;
	}
	
	/**
	 * Updates the statistic set that matches the current difficulty rather than taking a code. For
	 * example, with easy current win 2, longest win 3, current lose 4 and longest lose 3: the
	 * total rises by one and the current win becomes 3, which equals the longest, so the longest
	 * stays 3. The longest lose then becomes 4, and the current lose is reset to 0.
	 */
	public void addWin()
	{
		m_DataLock.lock();
		switch(m_AIDifficulty)
		{
			case AI_SIMPLE:
			{
				m_nEasyWinTotal++;
				m_nEasyCurrentWinStreak++;
				// Comparing after each increment keeps the longest win streak equal to the best
				// run so far, even while that run is still going.
				if(m_nEasyCurrentWinStreak > m_nEasyLongestWinStreak)
				{
					m_nEasyLongestWinStreak = m_nEasyCurrentWinStreak;
				}
				// The losing run that this win ends is checked against the record before the reset
				// below, so it is not lost.
				if(m_nEasyCurrentLoseStreak > m_nEasyLongestLoseStreak)
				{
					m_nEasyLongestLoseStreak = m_nEasyCurrentLoseStreak;
				}
				m_nEasyCurrentLoseStreak = 0;
				break;
			}
			case AI_MODERATE:
			{
				m_nMediumWinTotal++;
				m_nMediumCurrentWinStreak++;
				if(m_nMediumCurrentWinStreak > m_nMediumLongestWinStreak)
				{
					m_nMediumLongestWinStreak = m_nMediumCurrentWinStreak;
				}
				if(m_nMediumCurrentLoseStreak > m_nMediumLongestLoseStreak)
				{
					m_nMediumLongestLoseStreak = m_nMediumCurrentLoseStreak;
				}
				m_nMediumCurrentLoseStreak = 0;
				break;
			}
			case AI_HARD:
			{
				m_nHardWinTotal++;
				m_nHardCurrentWinStreak++;
				if(m_nHardCurrentWinStreak > m_nHardLongestWinStreak)
				{
					m_nHardLongestWinStreak = m_nHardCurrentWinStreak;
				}
				if(m_nHardCurrentLoseStreak > m_nHardLongestLoseStreak)
				{
					m_nHardLongestLoseStreak = m_nHardCurrentLoseStreak;
				}
				m_nHardCurrentLoseStreak = 0;
				break;
			}
			// A difficulty outside the three cases leaves every counter unchanged.
			default:
			{
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	/**
	 * Mirrors addWin with wins and losses swapped. For example, with medium current lose 1,
	 * longest lose 1 and current win 5, longest win 4: current lose becomes 2 and so does the
	 * longest lose, the longest win rises to 5, and the current win becomes 0.
	 */
	public void addLoss()
	{
		m_DataLock.lock();
		switch(m_AIDifficulty)
		{
			case AI_SIMPLE:
			{
				m_nEasyLoseTotal++;
				m_nEasyCurrentLoseStreak++;
				if(m_nEasyCurrentLoseStreak > m_nEasyLongestLoseStreak)
				{
					m_nEasyLongestLoseStreak = m_nEasyCurrentLoseStreak;
				}
				// The winning run that this loss ends is recorded before the current win streak is
				// cleared.
				if(m_nEasyCurrentWinStreak > m_nEasyLongestWinStreak)
				{
					m_nEasyLongestWinStreak = m_nEasyCurrentWinStreak;
				}
				m_nEasyCurrentWinStreak = 0;
				break;
			}
			case AI_MODERATE:
			{
				m_nMediumLoseTotal++;
				m_nMediumCurrentLoseStreak++;
				if(m_nMediumCurrentLoseStreak > m_nMediumLongestLoseStreak)
				{
					m_nMediumLongestLoseStreak = m_nMediumCurrentLoseStreak;
				}
				if(m_nMediumCurrentWinStreak > m_nMediumLongestWinStreak)
				{
					m_nMediumLongestWinStreak = m_nMediumCurrentWinStreak;
				}
				m_nMediumCurrentWinStreak = 0;
				break;
			}
			case AI_HARD:
			{
				m_nHardLoseTotal++;
				m_nHardCurrentLoseStreak++;
				if(m_nHardCurrentLoseStreak > m_nHardLongestLoseStreak)
				{
					m_nHardLongestLoseStreak = m_nHardCurrentLoseStreak;
				}
				if(m_nHardCurrentWinStreak > m_nHardLongestWinStreak)
				{
					m_nHardLongestWinStreak = m_nHardCurrentWinStreak;
				}
				m_nHardCurrentWinStreak = 0;
				break;
			}
			default:
			{
				break;
			}
		}
		m_DataLock.unlock();
	}
	
	/**
	 * Zeroes all eighteen statistic counters in memory for every difficulty. Difficulty, volumes
	 * and the app start counter are left as they are. The file keeps the old numbers until
	 * saveSettingsToFile runs.
	 */
	public void resetScore()
	{
		m_nEasyLongestWinStreak = 0;
		m_nEasyLongestLoseStreak = 0;
		m_nEasyCurrentWinStreak = 0;
		m_nEasyCurrentLoseStreak = 0;
		m_nEasyWinTotal = 0;
		m_nEasyLoseTotal = 0;
		m_nMediumLongestWinStreak = 0;
		m_nMediumLongestLoseStreak = 0;
		m_nMediumCurrentWinStreak = 0;
		m_nMediumCurrentLoseStreak = 0;
		m_nMediumWinTotal = 0;
		m_nMediumLoseTotal = 0;
		m_nHardLongestWinStreak = 0;
		m_nHardLongestLoseStreak = 0;
		m_nHardCurrentWinStreak = 0;
		m_nHardCurrentLoseStreak = 0;
		m_nHardWinTotal = 0;
		m_nHardLoseTotal = 0;
	}
	
	/**
	 * Only stored, read and persisted here; nothing in this class increments it.
	 */
	public int getAppStartCounter()
	{
		int nReturn = 0;
		m_DataLock.lock();
		nReturn = m_nAppStartCounter;
		m_DataLock.unlock();
		return nReturn;
	}
	
	public void setAppStartCounter(int nVal)
	{
		m_DataLock.lock();
		m_nAppStartCounter = nVal;
		m_DataLock.unlock();
	}
	
	/**
	 * Writes every setting and counter as KEY:value lines while holding the lock, so no setter can
	 * change a value partway through the write. Returns true only when all lines are written and
	 * both streams close without an IOException. Returns false at once when no Context is set.
	 */
	public boolean saveSettingsToFile()
	{
		boolean bSuccess = false;
		String sTempValue;
		
		m_DataLock.lock();
		if(m_Context != null)
		{
			try
			{
				// MODE_PRIVATE replaces any earlier file content, so the file always holds exactly
				// the lines written below.
				FileOutputStream	fos = m_Context.openFileOutput(SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
				sTempValue = "";
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				// If the difficulty matches none of the three cases, the line is written as
				// "DIFFICULTY:". Loading skips that line, because split drops the trailing empty
				// part and leaves only one element.
				switch(m_AIDifficulty)
				{
					case AI_SIMPLE:
					{
						sTempValue = VALUE_AI_SIMPLE;
						break;
					}
					case AI_MODERATE:
					{
						sTempValue = VALUE_AI_MODERATE;
						break;
					}
					case AI_HARD:
					{
						sTempValue = VALUE_AI_HARD;
						break;
					}
				}
				// The fixed order here is not needed for loading, which matches lines by key in
				// any order. An example line is "SOUND_FX:5".
				String sTemp = KEY_DIFFICULTY + ":" + sTempValue + "\n";
				osw.write(sTemp);
				sTemp = KEY_SOUND_FX + ":" + m_nSoundFxVolume + "\n";
				osw.write(sTemp);
				sTemp = KEY_SOUND_MUSIC + ":" + m_nMusicVolume + "\n";
				osw.write(sTemp);
				sTemp = KEY_EASY_LONGEST_WIN_STREAK + ":" + m_nEasyLongestWinStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_EASY_LONGEST_LOSE_STREAK + ":" + m_nEasyLongestLoseStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_EASY_CURRENT_WIN_STREAK + ":" + m_nEasyCurrentWinStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_EASY_CURRENT_LOSE_STREAK + ":" + m_nEasyCurrentLoseStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_EASY_WIN_TOTAL + ":" + m_nEasyWinTotal + "\n";
				osw.write(sTemp);
				sTemp = KEY_EASY_LOSE_TOTAL + ":" + m_nEasyLoseTotal + "\n";
				osw.write(sTemp);
				sTemp = KEY_MEDIUM_LONGEST_WIN_STREAK + ":" + m_nMediumLongestWinStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_MEDIUM_LONGEST_LOSE_STREAK + ":" + m_nMediumLongestLoseStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_MEDIUM_CURRENT_WIN_STREAK + ":" + m_nMediumCurrentWinStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_MEDIUM_CURRENT_LOSE_STREAK + ":" + m_nMediumCurrentLoseStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_MEDIUM_WIN_TOTAL + ":" + m_nMediumWinTotal + "\n";
				osw.write(sTemp);
				sTemp = KEY_MEDIUM_LOSE_TOTAL + ":" + m_nMediumLoseTotal + "\n";
				osw.write(sTemp);
				sTemp = KEY_HARD_LONGEST_WIN_STREAK + ":" + m_nHardLongestWinStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_HARD_LONGEST_LOSE_STREAK + ":" + m_nHardLongestLoseStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_HARD_CURRENT_WIN_STREAK + ":" + m_nHardCurrentWinStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_HARD_CURRENT_LOSE_STREAK + ":" + m_nHardCurrentLoseStreak + "\n";
				osw.write(sTemp);
				sTemp = KEY_HARD_WIN_TOTAL + ":" + m_nHardWinTotal + "\n";
				osw.write(sTemp);
				sTemp = KEY_HARD_LOSE_TOTAL + ":" + m_nHardLoseTotal + "\n";
				osw.write(sTemp);
				sTemp = KEY_APP_START_COUNTER + ":" + m_nAppStartCounter + "\n";
				osw.write(sTemp);
				// The writer is closed first so its buffered characters are flushed into fos
				// before the file stream itself closes.
				osw.close();
				fos.close();
				bSuccess = true;
			}
			catch(FileNotFoundException e)
			{
				// This catch comes before IOException because FileNotFoundException is its
				// subclass. Either failure leaves bSuccess false, and the in-memory values stay as
				// they were.
				bSuccess = false;
			}
			catch(IOException e)
			{
				bSuccess = false;
			}
		}
		m_DataLock.unlock();
		return bSuccess;
	}
	
	/**
	 * Reads the whole file into memory, splits it into lines, and copies each recognised KEY:value
	 * pair into its field. Keys that are absent keep their current values, usually the defaults or
	 * earlier loaded ones. Unknown keys are ignored. Returns false when no Context is set or the
	 * file cannot be opened or read.
	 */
	public boolean loadSettingsFromFile()
	{
		boolean bSuccess = false;
		
		m_DataLock.lock();
		if(m_Context != null)
		{
			try
			{
				FileInputStream fis = m_Context.openFileInput(SETTINGS_FILE_NAME);
				InputStreamReader isr = new InputStreamReader(fis);
				// 512 characters is only the chunk size for each read. The loop below appends
				// chunks until read returns -1 at the end of the file.
				char[] szBuffer = new char[512];
				// Read the whole file, it may be longer than one buffer
				StringBuilder sbData = new StringBuilder();
				int nRead;
				while((nRead = isr.read(szBuffer)) > 0)
				{
					sbData.append(szBuffer, 0, nRead);
				}
				// A trailing newline after the last line yields no extra element, because split
				// discards trailing empty strings. Empty lines in the middle are skipped by the
				// length check.
				String[] saData = sbData.toString().split("\n");
				for(int i = 0; i < saData.length; i++)
				{
					if(saData[i].length() > 0)
					{
						String[] saTemp = saData[i].split(":");
						// Only lines that split into exactly two parts are used. For example,
						// "SOUND_FX:5" gives the key "SOUND_FX" and the value "5", while a line
						// with two colons gives three parts and is skipped.
						if(saTemp.length == 2)
						{
							String sKey = saTemp[0];
							String sValue = saTemp[1];
							if(sKey.matches(KEY_DIFFICULTY))
							{
								// A difficulty value that matches none of the three strings leaves
								// the current difficulty unchanged.
								if(sValue.matches(VALUE_AI_SIMPLE))
								{
									m_AIDifficulty = Big2Definitions.PlayerAIDifficulty.AI_SIMPLE;
								}
								else if(sValue.matches(VALUE_AI_MODERATE))
								{
									m_AIDifficulty = Big2Definitions.PlayerAIDifficulty.AI_MODERATE;
								}
								else if(sValue.matches(VALUE_AI_HARD))
								{
									m_AIDifficulty = Big2Definitions.PlayerAIDifficulty.AI_HARD;
								}
							}
							else if(sKey.matches(KEY_SOUND_FX))
							{
								m_nSoundFxVolume = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_SOUND_MUSIC))
							{
								m_nMusicVolume = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_EASY_LONGEST_WIN_STREAK))
							{
								m_nEasyLongestWinStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_EASY_LONGEST_LOSE_STREAK))
							{
								m_nEasyLongestLoseStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_EASY_CURRENT_WIN_STREAK))
							{
								m_nEasyCurrentWinStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_EASY_CURRENT_LOSE_STREAK))
							{
								m_nEasyCurrentLoseStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_EASY_WIN_TOTAL))
							{
								m_nEasyWinTotal = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_EASY_LOSE_TOTAL))
							{
								m_nEasyLoseTotal = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_MEDIUM_LONGEST_WIN_STREAK))
							{
								m_nMediumLongestWinStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_MEDIUM_LONGEST_LOSE_STREAK))
							{
								m_nMediumLongestLoseStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_MEDIUM_CURRENT_WIN_STREAK))
							{
								m_nMediumCurrentWinStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_MEDIUM_CURRENT_LOSE_STREAK))
							{
								m_nMediumCurrentLoseStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_MEDIUM_WIN_TOTAL))
							{
								m_nMediumWinTotal = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_MEDIUM_LOSE_TOTAL))
							{
								m_nMediumLoseTotal = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_HARD_LONGEST_WIN_STREAK))
							{
								m_nHardLongestWinStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_HARD_LONGEST_LOSE_STREAK))
							{
								m_nHardLongestLoseStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_HARD_CURRENT_WIN_STREAK))
							{
								m_nHardCurrentWinStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_HARD_CURRENT_LOSE_STREAK))
							{
								m_nHardCurrentLoseStreak = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_HARD_WIN_TOTAL))
							{
								m_nHardWinTotal = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_HARD_LOSE_TOTAL))
							{
								m_nHardLoseTotal = Integer.parseInt(sValue);
							}
							else if(sKey.matches(KEY_APP_START_COUNTER))
							{
								m_nAppStartCounter = Integer.parseInt(sValue);
							}
						}
					}
				}
				isr.close();
				fis.close();
				// Success means the file was read through, even if no line matched a key.
				bSuccess = true;
			}
			catch(FileNotFoundException e)
			{
				// On a first run there is no file yet, so this path returns false and the
				// constructor's defaults remain in effect.
				bSuccess = false;
			}
			catch(IOException e)
			{
				bSuccess = false;
			}
		}
		m_DataLock.unlock();
		return bSuccess;
	}
	
	/**
	 * Resets only the difficulty, to simple, and both volumes, to 0. The statistics and the app
	 * start counter keep their current values. The constructor calls this before any load, so keys
	 * missing from the file fall back to these values.
	 */
	public void loadDefaultSettings()
	{
		m_DataLock.lock();
		m_AIDifficulty = Big2Definitions.PlayerAIDifficulty.AI_SIMPLE;
		m_nSoundFxVolume = 0;
		m_nMusicVolume = 0;
		m_DataLock.unlock();
	}
}
