/*
 * Singleton that plays short effects through a SoundPool and looping background music through a
 * MediaPlayer. getInstance creates it, and initialize(context) must run before the effect calls,
 * which otherwise return KS_ERROR_NOT_INITIALIZED or a stream ID of 0. Effects are registered
 * under caller-chosen indexes that map to SoundPool sample IDs. Volumes are percentages from 0 to
 * 100, turned into floats from 0.0 to 1.0. Music needs prepareMusic before playMusic, and
 * setEnabled gates only the effect calls, never the music ones.
 */
package com.QuadeLin.KSUtilities;

import static com.QuadeLin.KSUtilities.KSApiDefinitions.*;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class KSSoundManager
{
	// Constants
	private final int MAX_STREAMS = 5;
	/**
	 * Tag passed to KSDiagnostics.log for every message from this class.
	 */
	private final String DIAG_SOUND_MGR = "SOUND_MGR";
	
	// Member vars
	private static KSSoundManager m_Instance = null;
	
	private SoundPool m_SoundPool = null;
	private AudioManager m_AudioManager = null;
	private Context m_Context = null;
	private boolean m_bInitialized = false;
	/**
	 * Maps a caller's index (always above 0) to the sample ID that SoundPool.load returned for it.
	 */
	private HashMap<Integer, Integer> m_SoundPoolMap = null;
	private MediaPlayer m_MediaPlayer = null;
	
	/**
	 * When false, the effect play, pause, resume and stop calls do nothing, but music is
	 * unaffected.
	 */
	private boolean m_bEnabled = true;
	
	// Volume vars
	private boolean m_bUseDeviceVolume = false;
	/**
	 * Effect volume percentage, used only while m_bUseDeviceVolume is false; 50 becomes 0.5.
	 */
	private int m_nSoundVolume = 0;
	/**
	 * Music volume percentage, applied to the player both here and whenever prepareMusic builds a
	 * new one.
	 */
	private int m_nMusicVolume = 0;
	
	// Constructor
	private KSSoundManager()
	{
		KSDiagnostics.log(DIAG_SOUND_MGR, "SoundManager(): Creating new Sound Manager");
	}
	
	/**
	 * Lazily creates the one instance; later calls return the same object until deleteInstance
	 * clears it.
	 */
	public static KSSoundManager getInstance()
	{
		if (m_Instance == null)
		{
			m_Instance = new KSSoundManager();
		}
		
		return m_Instance;
	}
	
	public static void deleteInstance()
	{
		if (m_Instance != null)
		{
			// Resources are released before the reference is dropped, so the next getInstance
			// builds a fresh, uninitialized manager.
			m_Instance.delete();
			m_Instance = null;
		}
	}
	
	private void delete()
	{
		// Only an initialized manager owns a pool, a map and an AudioManager to tear down; an
		// uninitialized one is left untouched.
		if (m_bInitialized)
		{
			KSDiagnostics.log(DIAG_SOUND_MGR, "delete(): Destroying Sound Manager");
			
			m_SoundPoolMap.clear();
			m_SoundPoolMap = null;
			m_AudioManager.unloadSoundEffects();
			m_bInitialized = false;
			m_Context = null;
			
			if (m_SoundPool != null)
			{
				m_SoundPool.release();
				m_SoundPool = null;
			}
			
			if (m_MediaPlayer != null)
			{
				m_MediaPlayer.release();
				m_MediaPlayer = null;
			}
		}
	}
	
	public boolean isInitialized()
	{
		return m_bInitialized;
	}
	
	public void setUseDeviceVolume(boolean bVal)
	{
		m_bUseDeviceVolume = bVal;
	}
	
	public void setSoundVolume(int nVolume)
	{
		m_nSoundVolume = nVolume;
	}
	
	public void setMusicVolume(int nVolume)
	{
		m_nMusicVolume = nVolume;
		// With no player yet, the stored value waits for prepareMusic; 75 becomes 0.75 on both
		// channels.
		if (m_MediaPlayer != null)
		{
			float fStreamVolume = (float)m_nMusicVolume / (float)100;
			m_MediaPlayer.setVolume(fStreamVolume, fStreamVolume);
		}
	}
	
	// initialize() - Call to initialize
	public int initialize(Context context)
	{
		KSDiagnostics.log(DIAG_SOUND_MGR, "initialize(): Initializing Sound Manager");
		int nResult = KS_ERROR_SUCCESS;
		
		// A second initialize keeps the existing pool and map and reports
		// KS_ERROR_ALREADY_INITIALIZED.
		if (m_bInitialized == true)
		{
			KSDiagnostics.log(DIAG_SOUND_MGR, "initialize(): Already initialized!");
			nResult = KS_ERROR_ALREADY_INITIALIZED;
		}
		else if (context == null)
		{
			KSDiagnostics.log(DIAG_SOUND_MGR, "initialize(): Context is null!");
			nResult = KS_ERROR_INVALID_INPUT;
		}
		else
		{
			// Up to MAX_STREAMS (5) effects can sound at once, all on the music stream.
			m_SoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
			m_AudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			m_Context = context;
			m_SoundPoolMap = new HashMap<Integer, Integer>();
			
			m_bInitialized = true;
		}
		
		return nResult;
	}
	
	public void releaseContext()
	{
		m_Context = null;
	}
	
	public int loadSound(int nIndex, int nSoundID)
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (m_bInitialized == false)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else if (nIndex <= 0)
		{
			nResult = KS_ERROR_INVALID_INPUT;
		}
		else
		{
			KSDiagnostics.log(DIAG_SOUND_MGR, "loadSound(): Loading sound with SoundID=" + nSoundID + " into index=" + nIndex);
			
			// SoundPool.load returns the sample ID at once at priority 1, while the decoding
			// itself happens in the background.
			m_SoundPoolMap.put(nIndex, m_SoundPool.load(m_Context, nSoundID, 1));
		}
		
		return nResult;
	}
	
	public int playSound(int nIndex, float fSpeed, boolean bLoop)
	{
		// Stays 0 when the manager is uninitialized or disabled, the same value SoundPool.play
		// gives on failure.
		int nStreamID = 0;
		
		if (m_bInitialized 
				&& m_bEnabled)
		{
			int nLoop = 0;
					
			if (bLoop)
			{
				// A loop count of -1 makes SoundPool repeat until the stream is stopped.
				nLoop = -1;
			}
			
			float fStreamVolume = 0;
			
			if (m_bUseDeviceVolume)
			{
				// Follows the device's music volume; a current level of 7 out of a maximum of 15
				// gives about 0.47.
				float audioMaxVolume = m_AudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				float audioCurrentVolume = m_AudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				fStreamVolume = audioCurrentVolume / audioMaxVolume;
			}
			else
			{
				fStreamVolume = (float)m_nSoundVolume / (float)100;
			}
			
			// Same volume on left and right at priority 1, with fSpeed as the playback rate.
			nStreamID = m_SoundPool.play(m_SoundPoolMap.get(nIndex), 
					fStreamVolume, fStreamVolume, 1, 
					nLoop, fSpeed);
		}
		
		return nStreamID;
	}
	
	public int playSound(int nIndex)
	{
		// One-shot playback at normal speed.
		return playSound(nIndex, 1.0f, false);
	}
	
	public int pauseSound(int nStreamID)
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			if (m_bEnabled)
			{
				m_SoundPool.pause(nStreamID);
			}
		}
		
		return nResult;
	}
	
	public int pauseAll()
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			if (m_bEnabled)
			{
				// autoPause pauses every active stream in the pool at once; resumeAll undoes it.
				m_SoundPool.autoPause();
			}
		}
		
		return nResult;
	}
	
	public int resumeSound(int nStreamID)
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			if (m_bEnabled)
			{
				m_SoundPool.resume(nStreamID);
			}
		}
		
		return nResult;
	}
	
	public int resumeAll()
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			if (m_bEnabled)
			{
				m_SoundPool.autoResume();
			}
		}
		
		return nResult;
	}
	
	public int stopSound(int nStreamID)
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			if (m_bEnabled)
			{
				m_SoundPool.stop(nStreamID);
			}
		}
		
		return nResult;
	}
	
	public int setEnabled(boolean bEnabled)
	{
		int nResult = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nResult = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			m_bEnabled = bEnabled;
		}
		
		return nResult;
	}
	
	// prepareMusic() - Call before calling playMusic() or stopMusic()
	// 					MediaPlayer is not an ideal way to play short sounds,
	//					and thus isn't recommended for use with this application.
	//					If you wanted to use this just for playing main theme music
	//					then it should be OK
	public int prepareMusic(int nResourceID)
	{
		int nError = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized)
		{
			nError = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			// A player prepared before is released first. MediaPlayer.create returns an
			// already-prepared player, or null on failure, which maps to KS_ERROR_FAIL.
			if (m_MediaPlayer != null)
				m_MediaPlayer.release();
			m_MediaPlayer = MediaPlayer.create(m_Context, nResourceID);
			if (m_MediaPlayer != null)
			{
				float fStreamVolume = (float)m_nMusicVolume / (float)100;
				m_MediaPlayer.setVolume(fStreamVolume, fStreamVolume);
				// Looping keeps the background track repeating until it is paused or stopped.
				m_MediaPlayer.setLooping(true);
			}
			else
			{
				nError = KS_ERROR_FAIL;
			}
		}
		
		return nError;
	}
	
	// playMusic() - Play background music
	public int playMusic()
	{
		int nError = KS_ERROR_SUCCESS;
		
		// Checks only for a player, so before prepareMusic or after stopMusic this returns
		// KS_ERROR_NOT_INITIALIZED.
		if (m_MediaPlayer == null)
		{
			nError = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			m_MediaPlayer.start();
		}
		
		return nError;
	}
	
	public boolean isMusicPlaying()
	{
		boolean bPlaying = false;
		
		if (m_MediaPlayer != null)
		{
			bPlaying = m_MediaPlayer.isPlaying();
		}
		
		return bPlaying;
	}
	
	// stopMusic() - Stop background music
	public int stopMusic()
	{
		int nError = KS_ERROR_SUCCESS;
		
		// A paused player counts as not playing, so stopping paused music returns
		// KS_ERROR_NOT_INITIALIZED and keeps the player.
		if (!m_bInitialized 
				|| m_MediaPlayer == null
				|| !m_MediaPlayer.isPlaying())
		{
			nError = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			m_MediaPlayer.stop();
			// Once released, the music cannot play again until prepareMusic creates a new player.
			m_MediaPlayer.release();
			m_MediaPlayer = null;
		}
		
		return nError;
	}

	public int pauseMusic()
	{
		int nError = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized || m_MediaPlayer == null)
		{
			nError = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			// Pausing keeps the player, so resumeMusic's start continues from the paused position.
			m_MediaPlayer.pause();
		}
		
		return nError;
	}
	
	public int resumeMusic()
	{
		int nError = KS_ERROR_SUCCESS;
		
		if (!m_bInitialized || m_MediaPlayer == null)
		{
			nError = KS_ERROR_NOT_INITIALIZED;
		}
		else
		{
			m_MediaPlayer.start();
		}
		
		return nError;
	}
}
