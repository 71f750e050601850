/*
 * Plays the game screen as a user would on a small landscape screen. It starts the game activity,
 * then waits on the data manager singleton while the computer players move on their own threads.
 * Card sprites are touched with real down and up events, and Play and Pass are pressed. The
 * helpers build on each other: waitForMyTurn polls until it is player 1's turn with the sprites
 * matching the hand, chooseMove picks a low legal move by a simple scan, and takeMyTurn plays it
 * and waits for the turn to move. Every wait has a time limit and also ends on the game-over
 * dialog, so a finished game fails fast instead of hanging.
 */
package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.QuadeLin.AndroidBig2.AI.HardAI;
import com.QuadeLin.AndroidBig2.Big2Definitions.PlayerAIDifficulty;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.Sprites.CardSprite;
import com.belmetix.mobile.sdk.activities.BelmetixSDKActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A game as you play it: started from the menu, cards touched on the table, Play and Pass
 * pressed, the computer players taking their turns on their own threads.
 */
@Config(qualifiers = "w480dp-h320dp-land")
public class GameAppTest extends ScreenTestCase
{
	/**
	 * Given to answer to pick out the quit dialog that back raises during a game.
	 */
	private static final String QUIT_MESSAGE = "Do you want to quit the game?\nAll progress will be lost and this will count as a loss!";
	
	private static CardHand myHand()
	{
		return data().getPlayer(1).getCurrentHand();
	}
	
	private GameApp startGameApp()
	{
		return start(new Intent("com.QuadeLin.AndroidBig2.GameApp"));
	}
	
	private static AlertDialog gameOverDialog()
	{
		// Only the latest alert dialog is looked at, and only while it shows a message beginning
		// "Game over.", so a quit dialog or a dismissed game-over dialog yields null.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().startsWith("Game over."))
			return dialog;
		return null;
	}
	
	private static boolean dealt()
	{
		// Dealt means four players are seated and a turn has been set; -1 is read as no turn yet.
		return data().getPlayerArray().size() == 4 && data().getCurrentTurnPlayerID() != -1;
	}
	
	/** Your cards' sprites, in the order the table shows them. */
	private static CardSprite sprite(GameApp game, int nPosition)
	{
		Big2GameUI ui = game.findViewById(R.id.game_ui);
		// Player 1's card sprites form a run starting at the UI's player-1 index, so position n is
		// the nth card as the table shows it.
		return (CardSprite)ui.getSurfaceViewData().getSprite(ui.getPlayer1CardsSpriteIndex() + nPosition);
	}
	
	private static boolean tableShowsMyHand(GameApp game)
	{
		CardHand hand = myHand();
		for (int i = 0; i < 13; i++)
		{
			CardSprite cardSprite = sprite(game, i);
			// The table matches when the first hand-size sprites are visible and show the hand's
			// cards in order and the rest are hidden; with 12 cards, sprite 12 must be hidden.
			if (cardSprite.isVisible() != (i < hand.getSize()) || (cardSprite.isVisible() && cardSprite.getCard() != hand.getCard(i)))
				return false;
		}
		return true;
	}
	
	/** Waits for your turn with your hand on the table; false when the game ends instead. */
	private static boolean waitForMyTurn(GameApp game)
	{
		// The 30 000 ms limit covers the computer turns before yours; a stall fails the assertion
		// rather than blocking the test.
		assertTrue("the game stalled", waitFor(() -> gameOverDialog() != null
				|| (dealt() && data().getCurrentTurnPlayerID() == 1 && tableShowsMyHand(game)), 30000));
		return gameOverDialog() == null;
	}
	
	/** Waits until your action has been taken and the turn has moved on. */
	private static void waitForTurnToPass()
	{
		assertTrue(waitFor(() -> gameOverDialog() != null || data().getCurrentTurnPlayerID() != 1, 5000));
	}
	
	private static void touchCard(GameApp game, Card card)
	{
		Big2GameUI ui = game.findViewById(R.id.game_ui);
		for (int i = 0; i < 13; i++)
		{
			CardSprite cardSprite = sprite(game, i);
			if (cardSprite.isVisible() && cardSprite.getCard() == card)
			{
				// The touch lands 2 px in from the sprite's top-left corner, inside the card being
				// touched.
				float x = cardSprite.getXCoordinates() + 2;
				float y = cardSprite.getYCoordinates() + 2;
				// A down at time 0 and an up at time 10 at the same point make a tap, which
				// selects or unselects the card.
				ui.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
				ui.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
				return;
			}
		}
		fail(card + " is not among your cards on the table");
	}
	
	private static void play(GameApp game, CardHand hand)
	{
		for (int i = 0; i < hand.getSize(); i++)
			touchCard(game, hand.getCard(i));
		game.findViewById(R.id.btnPlay).performClick();
	}
	
	/** Your lowest hand that may be played now, or null to pass. */
	private static CardHand chooseMove()
	{
		CardHand mine = myHand();
		CardHand table = data().getLatestHandOnTable();
		// An empty table is the opening, which must be the Diamond 3 alone; in control, the first
		// card of the sorted hand leads.
		if (table.getSize() == 0)
			return hand(Card.DIAMOND_3);
		if (data().getCurrentControlPlayerID() == 1)
			return hand(mine.getCard(0));
		// Tries runs of adjacent cards the size of the table hand, only for sizes up to 3; a pair
		// on the table tries cards 0–1, 1–2 and so on and takes the first that beats it. Tables of
		// four or more cards are always passed.
		for (int i = 0; table.getSize() <= 3 && i + table.getSize() <= mine.getSize(); i++)
		{
			Card[] aeCards = new Card[table.getSize()];
			for (int j = 0; j < aeCards.length; j++)
				aeCards[j] = mine.getCard(i + j);
			CardHand candidate = hand(aeCards);
			if (Big2LogicHelper.validHand(table, candidate))
				return candidate;
		}
		return null;
	}
	
	/** Takes your turn with chooseMove, playing or passing. */
	private static void takeMyTurn(GameApp game)
	{
		CardHand move = chooseMove();
		if (move == null)
			game.findViewById(R.id.btnPass).performClick();
		else
			play(game, move);
		// Waiting here keeps the next waitForMyTurn from seeing the same turn before the click has
		// been handled.
		waitForTurnToPass();
	}
	
	/** Deals games until you hold the Diamond 3, and so lead; returns that game on your turn. */
	private GameApp gameThatYouLead()
	{
		// Up to 50 deals; each one you do not lead is exited and its threads awaited before the
		// next, so no old game's thread touches the new deal.
		for (int nTry = 0; nTry < 50; nTry++)
		{
			GameApp game = startGameApp();
			assertTrue(waitFor(GameAppTest::dealt, 5000));
			// The first turn belongs to the Diamond 3 holder, so turn 1 right after the deal means
			// you hold it.
			if (data().getCurrentTurnPlayerID() == 1)
			{
				assertTrue(waitForMyTurn(game));
				return game;
			}
			game.exitGame();
			waitForGameThreads();
		}
		throw new AssertionError("you never held the Diamond 3");
	}
	
	@Test
	public void difficultyScreenStartsTheGameAtTheChosenLevel()
	{
		Big2SettingsManager.getInstance().setAIDifficulty(PlayerAIDifficulty.AI_MODERATE);
		Big2MainMenu menu = start(new Intent("com.QuadeLin.AndroidBig2.Big2MainMenu"));
		button(menu, "Start Game").performClick();
		Big2DifficultyScreen difficultyScreen = startNext();
		Spinner spinner = difficultyScreen.findViewById(R.id.difficulty_spinner);
		// The spinner preselects the current difficulty, Medium; position 2 is the third entry,
		// Hard.
		assertEquals("Medium", spinner.getSelectedItem().toString());
		
		spinner.setSelection(2);
		difficultyScreen.findViewById(R.id.SaveDifficultyButton).performClick();
		// The difficulty screen closes itself and the game activity starts next; the choice must
		// be both live and in the reloaded file.
		assertTrue(difficultyScreen.isFinishing());
		GameApp game = startNext();
		assertEquals(PlayerAIDifficulty.AI_HARD, Big2SettingsManager.getInstance().getAIDifficulty());
		assertEquals(PlayerAIDifficulty.AI_HARD, savedSettings().getAIDifficulty());
		
		assertTrue(waitFor(GameAppTest::dealt, 5000));
		// Seats 2 to 4 are the computer players, all of the chosen difficulty.
		for (int nPlayerID = 2; nPlayerID <= 4; nPlayerID++)
			assertTrue(data().getPlayer(nPlayerID) instanceof HardAI);
		LinearLayout adLayout = game.findViewById(R.id.ad_layout);
		// The ad layout's last child must be an ad view once the game screen is up.
		assertTrue(adLayout.getChildAt(adLayout.getChildCount() - 1) instanceof com.google.ads.AdView);
	}
	
	@Test
	public void touchingACardSelectsItAndTouchingAgainUnselectsIt()
	{
		GameApp game = startGameApp();
		assertTrue(waitForMyTurn(game));
		Card card = myHand().getCard(3);
		CardSprite cardSprite = sprite(game, 3);
		// Selection lifts a sprite by 20 px, so the row's y is kept to check both the lift and the
		// drop back.
		int nRowY = cardSprite.getYCoordinates();
		
		touchCard(game, card);
		assertTrue(cardSprite.isSelected());
		assertEquals(nRowY - 20, cardSprite.getYCoordinates());
		assertEquals(1, data().getPlayer1CardsSelected().getSize());
		assertEquals(card, data().getPlayer1CardsSelected().getCard(0));
		
		touchCard(game, card);
		assertFalse(cardSprite.isSelected());
		assertEquals(nRowY, cardSprite.getYCoordinates());
		assertEquals(0, data().getPlayer1CardsSelected().getSize());
	}
	
	@Test
	public void leadingPlayIsCheckedThenYourDiamond3LiesOnTheTable()
	{
		GameApp game = gameThatYouLead();
		game.findViewById(R.id.btnPlay).performClick();
		// With nothing selected, Play is refused with a toast.
		assertEquals("Play something", ShadowToast.getTextOfLatestToast());
		
		Card highest = myHand().getCard(12);
		// Diamond 3 plus your highest card is no valid hand and both stay selected, so touching
		// the Diamond 3 next leaves only the highest selected.
		play(game, hand(Card.DIAMOND_3, highest));
		assertEquals("Please select a valid hand", ShadowToast.getTextOfLatestToast());
		touchCard(game, Card.DIAMOND_3);
		
		game.findViewById(R.id.btnPlay).performClick();
		// The highest card alone is a valid single, but the opening hand must include the Diamond
		// 3; touching it again leaves nothing selected.
		assertEquals("You must play the Diamond 3", ShadowToast.getTextOfLatestToast());
		touchCard(game, highest);
		
		game.findViewById(R.id.btnPass).performClick();
		// Passing while in control is refused, and nothing remains selected.
		assertEquals("Player cannot pass if they are in control", ShadowToast.getTextOfLatestToast());
		assertEquals(0, data().getPlayer1CardsSelected().getSize());
		
		play(game, hand(Card.DIAMOND_3));
		waitForTurnToPass();
		// The Diamond 3 alone is accepted: 13 cards become 12 and the table holds just that card.
		assertEquals(12, myHand().getSize());
		assertFalse(myHand().cardExists(Card.DIAMOND_3));
		assertEquals(1, data().getLatestHandOnTable().getSize());
		assertEquals(Card.DIAMOND_3, data().getLatestHandOnTable().getCard(0));
		
		// Once the turn has moved on, both Play and Pass are refused with the same wait toast.
		game.findViewById(R.id.btnPlay).performClick();
		assertEquals("It's not your turn yet, please wait.", ShadowToast.getTextOfLatestToast());
		game.findViewById(R.id.btnPass).performClick();
		assertEquals("It's not your turn yet, please wait.", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void aHandThatDoesNotBeatTheTableIsRefused()
	{
		GameApp game = startGameApp();
		while (waitForMyTurn(game))
		{
			CardHand table = data().getLatestHandOnTable();
			CardHand lowest = hand(myHand().getCard(0));
			// Looks for a turn facing another player's hand that your lowest single cannot beat;
			// until one comes, turns are played normally.
			if (table.getSize() > 0 && data().getCurrentControlPlayerID() != 1 && !Big2LogicHelper.validHand(table, lowest))
			{
				play(game, lowest);
				// The refused hand leaves the turn with player 1 and the card in hand.
				assertEquals("Your hand is invalid", ShadowToast.getTextOfLatestToast());
				assertEquals(1, data().getCurrentTurnPlayerID());
				assertTrue(myHand().cardExists(lowest.getCard(0)));
				return;
			}
			takeMyTurn(game);
		}
		fail("the game ended before a hand had to be beaten");
	}
	
	@Test
	public void wholeGameEndsInGameOverCountsTheResultAndYesDealsAgain()
	{
		GameApp game = startGameApp();
		while (waitForMyTurn(game))
			takeMyTurn(game);
		
		String sMessage = shadowOf(gameOverDialog()).getMessage().toString();
		Big2SettingsManager settings = Big2SettingsManager.getInstance();
		int nEasy = Big2SettingsManager.AI_TYPE_EASY;
		// Only the exact win message means you won; any other must name a winner, and either
		// result adds one to Easy's totals.
		if (sMessage.equals("Game over. You win!\n\nDo you want to play again?"))
		{
			assertEquals(0, myHand().getSize());
			assertEquals(1, settings.getWinTotal(nEasy));
		}
		else
		{
			assertTrue(sMessage, sMessage.endsWith(" wins!\n\nDo you want to play again?"));
			assertTrue(myHand().getSize() > 0);
			assertEquals(1, settings.getLoseTotal(nEasy));
		}
		
		answer(sMessage, DialogInterface.BUTTON_POSITIVE);
		// Yes must move the arbitrator out of its game-end state before a new deal is awaited.
		assertTrue(waitFor(() -> GameArbitrator.getInstance().getCurrentState() != Big2FSM.FsmState.BIG2_STATE_GAME_END, 5000));
		assertTrue("a new game is dealt", waitForMyTurn(game));
		// Hands plus the table's latest hand exceed 40 cards only when few cards have left play,
		// which shows a fresh deal rather than the game just ended.
		int nCards = data().getLatestHandOnTable().getSize();
		for (int nPlayerID = 1; nPlayerID <= 4; nPlayerID++)
			nCards += data().getPlayer(nPlayerID).getCardCount();
		assertTrue(nCards > 40);
		assertFalse(game.isFinishing());
	}
	
	@Test
	public void backMidGameAsksAndYesCountsALoss()
	{
		GameApp game = startGameApp();
		assertTrue(waitForMyTurn(game));
		
		pressBack(game);
		answer(QUIT_MESSAGE, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		// No keeps the game running with no loss; Yes then counts one loss, finishes the screen
		// and empties the player list.
		assertEquals(0, Big2SettingsManager.getInstance().getLoseTotal(Big2SettingsManager.AI_TYPE_EASY));
		
		pressBack(game);
		answer(QUIT_MESSAGE, DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		assertEquals(1, Big2SettingsManager.getInstance().getLoseTotal(Big2SettingsManager.AI_TYPE_EASY));
		assertTrue(data().getPlayerArray().isEmpty());
	}
	
	@Test
	public void leavingDuringAComputerTurnEndsThatTurnQuietly()
	{
		List<Throwable> uncaught = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions on the computer players' threads would otherwise go unnoticed; collecting
		// them lets the test require none.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
		try
		{
			// Hard is chosen so that a computer turn is still pending when back is pressed.
			Big2SettingsManager.getInstance().setAIDifficulty(PlayerAIDifficulty.AI_HARD);
			GameApp game = startGameApp();
			assertTrue(waitForMyTurn(game));
			takeMyTurn(game);
			assertTrue(data().getLatestHandOnTable().getSize() > 0);
			
			pressBack(game);	// while the next player waits half a second before it plays
			answer(QUIT_MESSAGE, DialogInterface.BUTTON_POSITIVE);
			waitForGameThreads();
			// Quitting mid-turn must end the computer thread without an uncaught exception, and a
			// new game must still deal afterwards.
			assertEquals(Collections.emptyList(), uncaught);
			
			startGameApp();
			assertTrue("the next game reaches a turn", waitFor(GameAppTest::dealt, 5000));
		}
		finally
		{
			// Restored in finally so later tests get the usual handler even when an assertion
			// fails.
			Thread.setDefaultUncaughtExceptionHandler(previousHandler);
		}
	}
	
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tableIsDrawnWithYourCards()
	{
		GameApp game = startGameApp();
		assertTrue(waitForMyTurn(game));
		Big2GameUI ui = game.findViewById(R.id.game_ui);
		Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		// Draws once into a bitmap matching the configured 480 by 320 screen, so pixels can be
		// read at the sprites' own coordinates.
		ui.onDraw(new Canvas(bitmap));
		
		assertEquals(0xFF1B5E20, bitmap.getPixel(5, 200));	// the table
		for (int i = 0; i < myHand().getSize(); i++)
		{
			CardSprite cardSprite = sprite(game, i);
			int nSuitColour = 0;
			switch (PlayingCardHelper.getSuit(cardSprite.getCard()))
			{
			case SUIT_SPADES:	nSuitColour = 0xFF263238; break;
			case SUIT_HEARTS:	nSuitColour = 0xFFE53935; break;
			case SUIT_CLUBS:	nSuitColour = 0xFF1E88E5; break;
			case SUIT_DIAMONDS:	nSuitColour = 0xFFFB8C00; break;
			default:			fail(); break;
			}
			// Each of your cards is checked 4 px inside its top-left corner for its suit's colour.
			assertEquals(cardSprite.getCard().toString(), nSuitColour, bitmap.getPixel(cardSprite.getXCoordinates() + 4, cardSprite.getYCoordinates() + 4));
		}
		// The three portraits over their player panels
		assertEquals(0xFF00ACC1, bitmap.getPixel((int)(0.045 * 480) + 59, (int)(0.24 * 320) - 30));
		assertEquals(0xFF8D6E63, bitmap.getPixel((int)(0.38 * 480) + 59, (int)(0.20 * 320) - 30));
		assertEquals(0xFFEC407A, bitmap.getPixel((int)(0.71 * 480) + 59, (int)(0.24 * 320) - 30));
	}
	
	@Test
	public void belmetixScreenShowsTheGameboardWithItsAdManager()
	{
		// The ad SDK's activity must create its ad manager and show both its ad view and the game
		// board.
		BelmetixSDKActivity activity = start(new Intent(m_Application, BelmetixSDKActivity.class));
		assertNotNull(activity.getAdManager());
		assertTrue(activity.findViewById(R.id.ad) instanceof com.belmetix.mobile.sdk.AdView);
		assertTrue(activity.findViewById(R.id.game_ui) instanceof Big2GameUI);
	}
}
