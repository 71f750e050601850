/*
 * Tests the arbitrator's turn rules by dealing a game, posting each player's hand and waiting for
 * the callback notices that follow. Each test must call startGame first, because it sets
 * m_Arbitrator and installs the notice collector. act posts a hand and then waits for one more
 * notice, while post sends without waiting. The last two tests create and delete the arbitrator
 * many times, to check that an early start event is handled and that worker threads end.
 */
package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.QuadeLin.AndroidBig2.AI.SimpleAI;
import com.QuadeLin.AndroidBig2.Big2FSM.FsmState;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The turn rules that the arbitrator enforces, with every player's action posted by the test.
 */
public class GameArbitratorTest extends ScreenTestCase
{
	/**
	 * Every callback is appended here, and tests watch its size to tell when a new notice has
	 * come. It is synchronized because notices can arrive while waitFor polls it.
	 */
	private final List<IArbitratorCallback.CallbackData> m_aNotices = Collections.synchronizedList(new ArrayList<>());
	private GameArbitrator m_Arbitrator;
	
	/**
	 * Seats run from 1 to 4 and wrap around: 2 gives 3, and 4 gives 4 % 4 + 1 = 1.
	 */
	private static int next(int nPlayerID)
	{
		return nPlayerID % 4 + 1;
	}
	
	private IArbitratorCallback.CallbackData lastNotice()
	{
		// Fails on an empty list, so callers only use it after a wait has seen a notice.
		return m_aNotices.get(m_aNotices.size() - 1);
	}
	
	/** Deals a game; returns the player whose turn it is. */
	private int startGame()
	{
		m_Arbitrator = GameArbitrator.getInstance();
		m_Arbitrator.initialize(m_aNotices::add);
		m_Arbitrator.postEvent(new EventData(EventData.GameEvent.EVENT_START_GAME, 0));
		// The deal gives exactly one notice, and it names the player who moves first.
		assertTrue(waitFor(() -> m_aNotices.size() == 1, 15000));
		return lastNotice().m_nPlayerID;
	}
	
	/** The player posts this hand, or a pass when no card is given; waits for the next notice. */
	private void act(int nPlayerID, Card... aeCards)
	{
		// The count is taken before posting, so a notice that arrives at once is still seen as
		// new.
		int nNotices = m_aNotices.size();
		post(nPlayerID, aeCards);
		assertTrue(waitFor(() -> m_aNotices.size() > nNotices, 15000));
	}
	
	private void post(int nPlayerID, Card... aeCards)
	{
		// The played hand is stored before the event is posted, so it is in place when the
		// arbitrator handles the action.
		data().setPlayerHandPlayed(nPlayerID, hand(aeCards));
		m_Arbitrator.postEvent(new EventData(EventData.GameEvent.EVENT_ACTION, nPlayerID));
	}
	
	@Test
	public void diamond3HolderLeadsAndHoldsControl()
	{
		int nLeader = startGame();
		assertTrue(data().getPlayer(nLeader).getCurrentHand().cardExists(Card.DIAMOND_3));
		assertEquals(nLeader, data().getCurrentTurnPlayerID());
		assertEquals(nLeader, data().getCurrentControlPlayerID());
		assertEquals(FsmState.valueOf("BIG2_STATE_PLAYER_" + nLeader + "_TURN"), m_Arbitrator.getCurrentState());
		assertFalse(lastNotice().m_bGameOver);
		assertEquals(Big2Definitions.PlayerType.PLAYER_TYPE_HUMAN, data().getPlayer(1).getPlayerType());
		for (int nPlayerID = 1; nPlayerID <= 4; nPlayerID++)
		{
			assertEquals(13, data().getPlayer(nPlayerID).getCardCount());
			// Seat 1 is human and seats 2 to 4 are SimpleAI players.
			assertEquals(nPlayerID > 1, data().getPlayer(nPlayerID) instanceof SimpleAI);
		}
	}
	
	@Test
	public void actionOutOfTurnIsIgnored()
	{
		int nLeader = startGame();
		int nOther = next(nLeader);
		Card otherCard = data().getPlayer(nOther).getCurrentHand().getCard(12);
		// This uses post rather than act, because an ignored action gives no notice to wait for. A
		// total of two notices at the end shows the stray action added none.
		post(nOther, otherCard);
		act(nLeader, Card.DIAMOND_3);
		
		assertEquals(13, data().getPlayer(nOther).getCardCount());
		assertEquals(12, data().getPlayer(nLeader).getCardCount());
		assertEquals(Card.DIAMOND_3, data().getLatestHandOnTable().getCard(0));
		assertEquals(nLeader, data().getCurrentControlPlayerID());
		assertEquals(nOther, data().getCurrentTurnPlayerID());
		assertEquals(nOther, lastNotice().m_nPlayerID);
		assertEquals(2, m_aNotices.size());
	}
	
	@Test
	public void controlPassesToTheLastPlayerWhoPlayed()
	{
		int nLeader = startGame();
		act(nLeader, Card.DIAMOND_3);
		int nSecond = next(nLeader);
		// The hand's last card is played as a single over the diamond 3.
		Card highest = data().getPlayer(nSecond).getCurrentHand().getCard(12);
		act(nSecond, highest);
		assertEquals(nSecond, data().getCurrentControlPlayerID());
		
		// The other three players pass in turn, ending with the player before nSecond. The leader
		// passes too and keeps 12 cards.
		for (int nPlayerID = next(nSecond); nPlayerID != nSecond; nPlayerID = next(nPlayerID))
		{
			act(nPlayerID);
			assertEquals(next(nPlayerID), data().getCurrentTurnPlayerID());
			assertEquals(nSecond, data().getCurrentControlPlayerID());
			assertEquals(highest, data().getLatestHandOnTable().getCard(0));
			assertEquals(nPlayerID == nLeader ? 12 : 13, data().getPlayer(nPlayerID).getCardCount());
		}
		assertEquals(nSecond, lastNotice().m_nPlayerID);
		assertEquals(FsmState.valueOf("BIG2_STATE_PLAYER_" + nSecond + "_TURN"), m_Arbitrator.getCurrentState());
	}
	
	@Test
	public void emptyHandEndsTheGameAndANewGameCanStart()
	{
		int nLeader = startGame();
		CardHand leaderHand = data().getPlayer(nLeader).getCurrentHand();
		// The leader's hand is cut down to the diamond 3, so playing it empties the hand.
		leaderHand.removeAll();
		leaderHand.addCard(Card.DIAMOND_3);
		act(nLeader, Card.DIAMOND_3);
		assertTrue(lastNotice().m_bGameOver);
		assertEquals(nLeader, lastNotice().m_nPlayerID);
		assertEquals(FsmState.BIG2_STATE_GAME_END, m_Arbitrator.getCurrentState());
		
		m_Arbitrator.postEvent(new EventData(EventData.GameEvent.EVENT_START_GAME, 0));
		// Three notices are expected: the first deal, the game over and the new deal.
		assertTrue(waitFor(() -> m_aNotices.size() == 3, 15000));
		assertFalse(lastNotice().m_bGameOver);
		assertEquals(0, data().getLatestHandOnTable().getSize());
		for (int nPlayerID = 1; nPlayerID <= 4; nPlayerID++)
			assertEquals(13, data().getPlayer(nPlayerID).getCardCount());
	}
	
	@Test
	public void eventPostedAsTheArbitratorStartsIsHandled()
	{
		// The start event is posted right after a fresh arbitrator is made. The test repeats this
		// so that a rare race has a chance to show.
		for (int nTry = 0; nTry < 200; nTry++)
		{
			GameArbitrator.deleteInstance();
			m_aNotices.clear();
			startGame();
		}
	}
	
	@Test
	public void aDeletedArbitratorsWorkerEnds()
	{
		for (int nTry = 0; nTry < 2000; nTry++)
		{
			GameArbitrator.getInstance();
			GameArbitrator.deleteInstance();
		}
		// Passes once no thread shows a frame from an inner class of GameArbitrator within five
		// seconds.
		assertTrue(waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(frame -> frame.getClassName().startsWith(GameArbitrator.class.getName() + "$")), 5000));
	}
}
