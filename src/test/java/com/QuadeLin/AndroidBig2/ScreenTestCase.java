package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.KSUtilities.KSSoundManager;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app's screens the way Android does: an intent is resolved through the manifest, and
 * the activity that answers it is created and resumed. The game's singletons outlive activities,
 * so each test starts from fresh ones.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestCase
{
	protected Application m_Application;
	
	@Before
	public void freshApp()
	{
		m_Application = RuntimeEnvironment.getApplication();
		// Robolectric's media player plays any source it is told about; here every source is a
		// one-second clip.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// startActivity throws, as on a device, when no manifest entry answers the intent.
		shadowOf(m_Application).checkActivities(true);
		resetSingletons();
	}
	
	@After
	public void stopGameThreads()
	{
		GameArbitrator.deleteInstance();
		waitForGameThreads();
		// A computer player's turn that was under way posts to a new arbitrator.
		GameArbitrator.deleteInstance();
		resetSingletons();
	}
	
	/**
	 * A computer player's turn runs on a thread of its own, which may outlive its game; waits
	 * until no thread is running the game's code, but for arbitrators waiting for events.
	 */
	protected static void waitForGameThreads()
	{
		// A thread that has just been started shows no frames yet, so quiet must last a while.
		long lEnd = System.currentTimeMillis() + 10000;
		int nQuietChecks = 0;
		while (nQuietChecks < 10 && System.currentTimeMillis() < lEnd)
		{
			boolean bQuiet = Thread.getAllStackTraces().entrySet().stream().noneMatch(entry -> entry.getKey() != Thread.currentThread()
					&& isRunningGameCode(entry.getValue()));
			nQuietChecks = bQuiet ? nQuietChecks + 1 : 0;
			waitFor(() -> false, 20);
		}
	}
	
	private static boolean isRunningGameCode(StackTraceElement[] stack)
	{
		boolean bWaitingForEvents = stack.length > 1 && stack[0].getMethodName().startsWith("wait")
				&& Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(GameArbitrator.class.getName() + "$1"));
		return !bWaitingForEvents && Arrays.stream(stack).anyMatch(frame -> frame.getClassName().startsWith("com.QuadeLin."));
	}
	
	private static void resetSingletons()
	{
		KSSoundManager.deleteInstance();
		GameArbitrator.deleteInstance();
		Big2SettingsManager.deleteInstance();
		Big2DataManager.deleteInstance();
	}
	
	protected static Big2DataManager data()
	{
		return Big2DataManager.getInstance();
	}
	
	/** A hand of these cards, typed as the rules type it; no card makes a pass. */
	protected static CardHand hand(Card... aeCards)
	{
		CardHand hand = new CardHand();
		for (Card card : aeCards)
			hand.addCard(card);
		hand.setHandType(Big2LogicHelper.getHandType(hand));
		return hand;
	}
	
	/** A new settings manager over the app's files, as the next start of the app makes one. */
	protected Big2SettingsManager freshSettings()
	{
		Big2SettingsManager.deleteInstance();
		Big2SettingsManager settings = Big2SettingsManager.getInstance();
		settings.initializeContext(m_Application);
		return settings;
	}
	
	/** A new settings manager loaded from the settings file, which must exist. */
	protected Big2SettingsManager savedSettings()
	{
		Big2SettingsManager settings = freshSettings();
		assertTrue(settings.loadSettingsFromFile());
		return settings;
	}
	
	/** Creates and resumes the activity that the manifest names for this intent. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T start(Intent intent)
	{
		ResolveInfo info = m_Application.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		assertNotNull("No activity in the manifest answers " + intent, info);
		try
		{
			Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			return (T)Robolectric.buildActivity(activityClass, intent).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}
	
	/** The next activity that the app asks for, waited for while the app's threads run. */
	protected Intent nextStartedIntent()
	{
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(m_Application).getNextStartedActivity()) != null, 5000);
		assertNotNull("No activity was started", started[0]);
		return started[0];
	}
	
	/** Starts the next activity that the app asks for. */
	protected <T extends Activity> T startNext()
	{
		return start(nextStartedIntent());
	}
	
	/** Runs the main looper until the condition holds or the time is up; returns the condition. */
	protected static boolean waitFor(BooleanSupplier condition, long lTimeoutMs)
	{
		long lEnd = System.currentTimeMillis() + lTimeoutMs;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > lEnd)
				return false;
			ShadowLooper.idleMainLooper();
			try
			{
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				return false;
			}
		}
		ShadowLooper.idleMainLooper();
		return true;
	}
	
	/** Presses and releases the back key on this screen. */
	protected static void pressBack(Activity activity)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
	
	/** Checks the message of the dialog on the screen and presses one of its buttons. */
	protected static void answer(String sMessage, int nButton)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(sMessage, shadowOf(dialog).getMessage().toString());
		dialog.getButton(nButton).performClick();
		ShadowLooper.idleMainLooper();
	}
	
	/** The button that shows this text on the screen. */
	protected static Button button(Activity activity, String sText)
	{
		Button found = findButton(activity.getWindow().getDecorView(), sText);
		if (found == null)
			fail("No button \"" + sText + "\" on " + activity.getClass().getSimpleName());
		return found;
	}
	
	private static Button findButton(View view, String sText)
	{
		if (view instanceof Button && sText.contentEquals(((Button)view).getText()))
			return (Button)view;
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup)view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				Button found = findButton(group.getChildAt(i), sText);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
