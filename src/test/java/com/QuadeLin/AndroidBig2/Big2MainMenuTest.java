/*
 * Drives the main menu and each screen it opens by clicking a button and taking the next started
 * activity. It then inspects views, toasts, the sound manager's private players and the reloaded
 * settings. Every case goes through openMenu first, which prepares the shared sound manager before
 * the menu starts and waits for playback, because several checks read the manager's media player.
 * The settings and the sound manager are singletons shared by the menu and its screens, so
 * statistics are set on the live settings before a screen is opened.
 */
package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.QuadeLin.KSUtilities.KSSoundManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main menu and the screens it opens, each reached by pressing its button.
 */
public class Big2MainMenuTest extends ScreenTestCase
{
	/** Loads the sounds and the theme music as the splash does, then opens the menu. */
	private Big2MainMenu openMenu()
	{
		// The manager is initialized with the application first; loading sounds and preparing the
		// theme song follow, so music is ready when the menu starts.
		KSSoundManager soundManager = KSSoundManager.getInstance();
		soundManager.initialize(m_Application);
		ResourceLoader.loadSoundResources();
		soundManager.prepareMusic(ResourceLoader.MusicResources.MUSIC_THEME_SONG.ResourceID);
		Big2MainMenu menu = start(new Intent("com.QuadeLin.AndroidBig2.Big2MainMenu"));
		// Tests that read the manager's media player rely on this wait, so playback has begun
		// before any volume or state is checked.
		assertTrue(waitFor(soundManager::isMusicPlaying, 2000));
		return menu;
	}
	
	/**
	 * Casts without checking, so nViewID must name a TextView in the activity's layout.
	 */
	private static String text(android.app.Activity activity, int nViewID)
	{
		return ((TextView)activity.findViewById(nViewID)).getText().toString();
	}
	
	@Test
	public void menuPlaysThemeMusicAtSavedVolume()
	{
		// A fresh instance saved with volume 40 and then deleted makes the menu take 40 from the
		// file, not from an instance still in memory.
		Big2SettingsManager settings = freshSettings();
		settings.setMusicVolume(40);
		settings.saveSettingsToFile();
		Big2SettingsManager.deleteInstance();
		
		openMenu();
		MediaPlayer music = ReflectionHelpers.getField(KSSoundManager.getInstance(), "m_MediaPlayer");
		// Volumes run 0 to 100 and reach the player divided by 100, so 40 becomes 0.4.
		assertEquals(0.4f, shadowOf(music).getLeftVolume(), 0.001f);
	}
	
	@Test
	public void themeMusicPreparedAgainReleasesTheFormerPlayer()
	{
		openMenu();
		// The first player is kept before the music is prepared again; its END state shows it was
		// released instead of being left alongside the new one.
		MediaPlayer former = ReflectionHelpers.getField(KSSoundManager.getInstance(), "m_MediaPlayer");
		// as the splash does when the app is launched again while the menu plays
		KSSoundManager.getInstance().prepareMusic(ResourceLoader.MusicResources.MUSIC_THEME_SONG.ResourceID);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(former).getState());
	}
	
	@Test
	public void helpShowsHowToPlay()
	{
		button(openMenu(), "Help").performClick();
		Big2HelpScreen help = startNext();
		ScrollView scrollView = help.findViewById(R.id.scroll_view);
		// Identity check: the help text must be the scroll view's first child, so long text
		// scrolls rather than being cut off.
		assertTrue(scrollView.getChildAt(0) == help.findViewById(R.id.hlp_text));
		assertTrue(text(help, R.id.hlp_text).contains("Diamond 3 leads"));
	}
	
	@Test
	public void creditsShowsItsHeadings()
	{
		button(openMenu(), "Credits").performClick();
		Big2Credits credits = startNext();
		// Searches all text in the window's view tree, so a heading may sit in any view of the
		// credits layout.
		for (String sHeading : new String[] { "Credits", "Programming", "Graphics", "Audio", "Marketing" })
			assertTrue(sHeading, shadowOf(credits.getWindow().getDecorView()).innerText().contains(sHeading));
	}
	
	@Test
	public void optionsSlidersSetLiveVolumeAndSaveWritesThem()
	{
		button(openMenu(), "Options").performClick();
		Big2OptionsScreen options = startNext();
		
		SeekBar soundFx = options.findViewById(R.id.sound_fx_slider);
		soundFx.setProgress(70);
		// setProgress does not call onStopTrackingTouch, so the listener is called here as the end
		// of a drag would call it.
		shadowOf(soundFx).getOnSeekBarChangeListener().onStopTrackingTouch(soundFx);
		assertEquals("Sound FX Volume: 70", ShadowToast.getTextOfLatestToast());
		SoundPool soundPool = ReflectionHelpers.getField(KSSoundManager.getInstance(), "m_SoundPool");
		// The first recorded playback of the card sound must use the new level: progress 70 gives
		// left volume 0.7.
		ShadowSoundPool.Playback flip = shadowOf(soundPool).getResourcePlaybacks(R.raw.card_sound).get(0);
		assertEquals(0.7f, flip.leftVolume, 0.001f);
		
		SeekBar music = options.findViewById(R.id.music_slider);
		music.setProgress(25);
		shadowOf(music).getOnSeekBarChangeListener().onStopTrackingTouch(music);
		assertEquals("Music Volume: 25", ShadowToast.getTextOfLatestToast());
		MediaPlayer mediaPlayer = ReflectionHelpers.getField(KSSoundManager.getInstance(), "m_MediaPlayer");
		// The music change reaches the live player at once, 25 becoming 0.25, before anything is
		// saved.
		assertEquals(0.25f, shadowOf(mediaPlayer).getLeftVolume(), 0.001f);
		
		options.findViewById(R.id.SaveOptionsButton).performClick();
		// Save closes the screen; the reloaded settings reading 70 and 25 show the values reached
		// the file, not only memory.
		assertTrue(options.isFinishing());
		Big2SettingsManager reloaded = savedSettings();
		assertEquals(70, reloaded.getSoundFxVolume());
		assertEquals(25, reloaded.getMusicVolume());
	}
	
	@Test
	public void highScoreShowsEachDifficultysStatistics()
	{
		Big2MainMenu menu = openMenu();
		Big2SettingsManager settings = Big2SettingsManager.getInstance();
		// Each addWin or addLoss counts against the difficulty set at that moment: Easy gets W,W,
		// Medium gets L, Hard gets L,L,W.
		settings.setAIDifficulty(Big2Definitions.PlayerAIDifficulty.AI_SIMPLE);
		settings.addWin();
		settings.addWin();
		settings.setAIDifficulty(Big2Definitions.PlayerAIDifficulty.AI_MODERATE);
		settings.addLoss();
		settings.setAIDifficulty(Big2Definitions.PlayerAIDifficulty.AI_HARD);
		settings.addLoss();
		settings.addLoss();
		settings.addWin();
		
		button(menu, "High Score").performClick();
		Big2Score score = startNext();
		// Easy W,W gives 2 wins and a current streak of 2; Medium L gives 1 loss, lose streak 1
		// and win streak 0; Hard L,L,W gives 1 win, 2 losses, win streak 1, and its final win
		// leaves the lose streak at 0.
		assertEquals("2", text(score, R.id.score_screen_easy_value_total_wins));
		assertEquals("2", text(score, R.id.score_screen_easy_value_current_streak));
		assertEquals("1", text(score, R.id.score_screen_medium_value_total_losses));
		assertEquals("1", text(score, R.id.score_screen_medium_value_lose_streak));
		assertEquals("0", text(score, R.id.score_screen_medium_value_win_streak));
		assertEquals("1", text(score, R.id.score_screen_hard_value_total_wins));
		assertEquals("2", text(score, R.id.score_screen_hard_value_total_losses));
		assertEquals("1", text(score, R.id.score_screen_hard_value_win_streak));
		assertEquals("0", text(score, R.id.score_screen_hard_value_lose_streak));
	}
	
	@Test
	public void highScoreResetAsksThenZeroesAndSaves()
	{
		Big2MainMenu menu = openMenu();
		Big2SettingsManager settings = Big2SettingsManager.getInstance();
		settings.addWin();
		
		button(menu, "High Score").performClick();
		Big2Score score = startNext();
		score.findViewById(R.id.ResetScoreButton).performClick();
		// Answering No first shows that the dialog alone changes nothing; the reset button is then
		// pressed again and answered Yes.
		answer("Are you sure? ", DialogInterface.BUTTON_NEGATIVE);
		assertFalse(score.isFinishing());
		assertEquals(1, settings.getWinTotal(Big2SettingsManager.AI_TYPE_EASY));
		
		score.findViewById(R.id.ResetScoreButton).performClick();
		answer("Are you sure? ", DialogInterface.BUTTON_POSITIVE);
		assertTrue(score.isFinishing());
		// Yes zeroes totals and longest streaks in memory and closes the screen, and the reloaded
		// file also reads 0, so reset saves without a separate save.
		assertEquals(0, settings.getWinTotal(Big2SettingsManager.AI_TYPE_EASY));
		assertEquals(0, settings.getLongestWinStreak(Big2SettingsManager.AI_TYPE_EASY));
		assertEquals(0, savedSettings().getWinTotal(Big2SettingsManager.AI_TYPE_EASY));
	}
	
	@Test
	public void exitStopsMusicAndCloses()
	{
		Big2MainMenu menu = openMenu();
		button(menu, "Exit").performClick();
		// Exit is only required to stop the music and finish; the back-Yes case below also
		// requires the sound manager to be shut down.
		assertFalse(KSSoundManager.getInstance().isMusicPlaying());
		assertTrue(menu.isFinishing());
	}
	
	@Test
	public void backAsksToQuitAndNoStays()
	{
		Big2MainMenu menu = openMenu();
		// Back does not close the menu at once; it raises a question, and No must leave both the
		// menu and the music running.
		pressBack(menu);
		answer("Do you want to quit the game?", DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		assertTrue(KSSoundManager.getInstance().isMusicPlaying());
	}
	
	@Test
	public void backYesSavesSettingsAndCloses()
	{
		Big2MainMenu menu = openMenu();
		// The loss is only added in memory, so it appears in the reloaded file only if back-Yes
		// saves before closing.
		Big2SettingsManager.getInstance().addLoss();
		pressBack(menu);
		answer("Do you want to quit the game?", DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertFalse(KSSoundManager.getInstance().isInitialized());
		
		Big2SettingsManager reloaded = savedSettings();
		assertEquals(1, reloaded.getLoseTotal(Big2SettingsManager.AI_TYPE_EASY));
		// One menu session followed by a Yes gives a start count of 1 in the file.
		assertEquals(1, reloaded.getAppStartCounter());
		
		// Deleting the instance makes the next menu load the count from the file, so a saved 2
		// shows the count carries over and grows by one per start.
		Big2SettingsManager.deleteInstance();
		pressBack(openMenu());
		answer("Do you want to quit the game?", DialogInterface.BUTTON_POSITIVE);
		assertEquals("the second start is counted", 2, savedSettings().getAppStartCounter());
	}
}
