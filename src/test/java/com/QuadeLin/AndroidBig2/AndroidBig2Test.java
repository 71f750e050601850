/*
 * Launches the app through its launcher intent and follows the splash's hand-off. The next started
 * intent must target the main menu, and it must come no sooner than two seconds after start. The
 * splash must then finish with the sound manager initialized, and the menu must offer its six
 * buttons while the theme music starts.
 */
package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.QuadeLin.KSUtilities.KSSoundManager;

import org.junit.Test;

/**
 * The app's start, as Android runs it: the launcher shows the splash, loads the sounds and the
 * theme music, and opens the main menu after at least two seconds.
 */
public class AndroidBig2Test extends ScreenTestCase
{
	@Test
	public void launcherShowsSplashThenOpensMainMenu()
	{
		Intent launchIntent = m_Application.getPackageManager().getLaunchIntentForPackage(m_Application.getPackageName());
		// Timing starts before start() runs, so the splash's own setup counts toward the delay; a
		// splash that opened the menu early fails the 2000 ms bound.
		long lStart = System.currentTimeMillis();
		AndroidBig2 splash = start(launchIntent);
		System.out.println("Started " + splash.getClass().getSimpleName() + ", showing the splash screen");
		
		Intent menuIntent = nextStartedIntent();
		long lElapsed = System.currentTimeMillis() - lStart;
		assertEquals("com.QuadeLin.AndroidBig2.Big2MainMenu", menuIntent.getAction());
		assertTrue("the splash stays up for two seconds, was " + lElapsed + " ms", lElapsed >= 2000);
		assertTrue(waitFor(splash::isFinishing, 2000));
		assertTrue(KSSoundManager.getInstance().isInitialized());
		
		Big2MainMenu menu = start(menuIntent);
		for (String sButton : new String[] { "Start Game", "Options", "Help", "Credits", "High Score", "Exit" })
			button(menu, sButton);
		assertTrue(waitFor(() -> KSSoundManager.getInstance().isMusicPlaying(), 2000));
		System.out.println("After " + lElapsed + " ms the splash opened " + menu.getClass().getSimpleName()
				+ ": Start Game, Options, Help, Credits, High Score, Exit; theme music playing");
	}
}
