/*
 * Checks the settings manager's file round trip and its win and loss bookkeeping, each case
 * starting from freshSettings and reading the file back through savedSettings where storage
 * matters. The cases pin down four rules. Statistics are kept per difficulty. A missing file
 * leaves the defaults, and malformed lines keep the values already held. Saving without a context
 * fails. resetScore clears only the statistics.
 */
package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.QuadeLin.AndroidBig2.Big2Definitions.PlayerAIDifficulty;

import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The settings file and the statistics it keeps.
 */
public class Big2SettingsManagerTest extends ScreenTestCase
{
	@Test
	public void savedFileReloadsTheSameValues()
	{
		Big2SettingsManager settings = freshSettings();
		// Statistics follow the difficulty current at each call: Hard gets L,L,W and Medium one W,
		// and the saved difficulty is the last one set, Medium.
		settings.setAIDifficulty(PlayerAIDifficulty.AI_HARD);
		settings.setSoundFxVolume(35);
		settings.setMusicVolume(80);
		settings.addLoss();
		settings.addLoss();
		settings.addWin();
		settings.setAIDifficulty(PlayerAIDifficulty.AI_MODERATE);
		settings.addWin();
		settings.setAppStartCounter(7);
		assertTrue(settings.saveSettingsToFile());
		
		Big2SettingsManager reloaded = savedSettings();
		assertEquals(PlayerAIDifficulty.AI_MODERATE, reloaded.getAIDifficulty());
		assertEquals(35, reloaded.getSoundFxVolume());
		assertEquals(80, reloaded.getMusicVolume());
		assertEquals(7, reloaded.getAppStartCounter());
		int nHard = Big2SettingsManager.AI_TYPE_HARD;
		assertEquals(1, reloaded.getWinTotal(nHard));
		assertEquals(2, reloaded.getLoseTotal(nHard));
		// Hard L,L,W: the win ends the lose streak, so current win 1 and lose 0, while the longest
		// lose streak keeps 2.
		assertEquals(1, reloaded.getCurrentWinStreak(nHard));
		assertEquals(0, reloaded.getCurrentLoseStreak(nHard));
		assertEquals(1, reloaded.getLongestWinStreak(nHard));
		assertEquals(2, reloaded.getLongestLoseStreak(nHard));
		assertEquals(1, reloaded.getWinTotal(Big2SettingsManager.AI_TYPE_MEDIUM));
		assertEquals(0, reloaded.getWinTotal(Big2SettingsManager.AI_TYPE_EASY));
	}
	
	@Test
	public void missingFileLeavesTheDefaults()
	{
		Big2SettingsManager settings = freshSettings();
		assertFalse(settings.loadSettingsFromFile());
		assertEquals(PlayerAIDifficulty.AI_SIMPLE, settings.getAIDifficulty());
		assertEquals(0, settings.getMusicVolume());
		assertEquals(0, settings.getWinTotal(Big2SettingsManager.AI_TYPE_EASY));
		
		Big2SettingsManager.deleteInstance();
		// A new instance after deleteInstance has no context, so saving reports false instead of
		// writing.
		assertFalse("no context, no file", Big2SettingsManager.getInstance().saveSettingsToFile());
	}
	
	@Test
	public void lineWithoutValueOrUnknownKeyKeepsTheCurrentValue() throws Exception
	{
		FileOutputStream file = m_Application.openFileOutput("big2_settings", 0);
		// Four lines: a key with an empty value, a valid value, an unknown key, and a key with no
		// colon; only SOUND_FX:12 may change anything.
		file.write("DIFFICULTY:\nSOUND_FX:12\nNOT_A_KEY:3\nSOUND_MUSIC\n".getBytes());
		file.close();
		
		Big2SettingsManager settings = freshSettings();
		settings.setMusicVolume(60);
		assertTrue(settings.loadSettingsFromFile());
		assertEquals(PlayerAIDifficulty.AI_SIMPLE, settings.getAIDifficulty());
		assertEquals(12, settings.getSoundFxVolume());
		// The 60 set before loading survives because the SOUND_MUSIC line carries no value.
		assertEquals(60, settings.getMusicVolume());
	}
	
	@Test
	public void winOrLossEndsTheOtherStreakAndKeepsTheLongest()
	{
		Big2SettingsManager settings = freshSettings();
		int nEasy = Big2SettingsManager.AI_TYPE_EASY;
		settings.addWin();
		settings.addWin();
		settings.addLoss();
		settings.addLoss();
		settings.addLoss();
		assertEquals(0, settings.getCurrentWinStreak(nEasy));
		assertEquals(2, settings.getLongestWinStreak(nEasy));
		assertEquals(3, settings.getCurrentLoseStreak(nEasy));
		// W,W,L,L,L then W: the losses end the win streak at 2 and the win ends a lose streak of
		// 3, each kept as its longest; totals are 3 and 3.
		settings.addWin();
		assertEquals(0, settings.getCurrentLoseStreak(nEasy));
		assertEquals(3, settings.getLongestLoseStreak(nEasy));
		assertEquals(1, settings.getCurrentWinStreak(nEasy));
		assertEquals(2, settings.getLongestWinStreak(nEasy));
		assertEquals(3, settings.getWinTotal(nEasy));
		assertEquals(3, settings.getLoseTotal(nEasy));
		
		settings.setMusicVolume(55);
		// resetScore clears streaks and totals but leaves volumes, so 55 survives.
		settings.resetScore();
		assertEquals(0, settings.getLongestLoseStreak(nEasy));
		assertEquals(0, settings.getWinTotal(nEasy));
		assertEquals(55, settings.getMusicVolume());
	}
}
