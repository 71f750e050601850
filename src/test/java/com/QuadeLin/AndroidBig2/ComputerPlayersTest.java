/*
 * Runs each computer player type through whole four-seat games and through staged table positions,
 * with the data manager singleton as the table state they read. playGames deals, lets the Diamond
 * 3 holder lead, then loops turns. Each hand must be legal, and it becomes the new table hand with
 * its player in control, the state the players read when choosing. seat and answer build a staged
 * table and are meant to be called in that order, seat first.
 */
package com.QuadeLin.AndroidBig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.QuadeLin.AndroidBig2.AI.AbstractAI;
import com.QuadeLin.AndroidBig2.AI.HardAI;
import com.QuadeLin.AndroidBig2.AI.ModerateAI;
import com.QuadeLin.AndroidBig2.AI.SimpleAI;
import com.QuadeLin.AndroidBig2.AI.TestAI;
import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;

import java.util.ArrayList;
import java.util.function.IntFunction;

import org.junit.Test;

/**
 * Each computer player, four of a kind at a table, plays whole games; every hand it plays must be
 * one that the rules allow.
 */
public class ComputerPlayersTest
{
	private static final int GAMES = 30;
	
	@Test
	public void everyComputerPlayerPlaysOnlyLegalHands()
	{
		playGames(SimpleAI::new);
		playGames(ModerateAI::new);
		playGames(HardAI::new);
		playGames(TestAI::new);
	}
	
	/** Plays the games as the arbitrator does, turn by turn, checking each hand played. */
	private static void playGames(IntFunction<AbstractAI> newPlayer)
	{
		for (int nGame = 0; nGame < GAMES; nGame++)
		{
			// The data manager is a singleton, so it is deleted before each game to drop the
			// previous game's hands, table and control.
			Big2DataManager.deleteInstance();
			Big2DataManager data = Big2DataManager.getInstance();
			ArrayList<Player> aPlayers = new ArrayList<Player>();
			for (int nPlayerID = 1; nPlayerID <= 4; nPlayerID++)
				aPlayers.add(newPlayer.apply(nPlayerID));
			PlayingCardHelper.dealCards(aPlayers);
			int nTurn = 0;
			for (Player player : aPlayers)
			{
				// Hands are sorted before play; the Diamond 3 holder takes the first turn, turn
				// numbers running 1 to 4 as indexes plus one.
				Big2Definitions.sortByValue(player.getCurrentHand(), Big2Definitions.PlayStyle.STYLE_CHINESE, true, true);
				if (player.getCurrentHand().cardExists(Card.DIAMOND_3))
					nTurn = aPlayers.indexOf(player) + 1;
			}
			data.setPlayerArray(aPlayers);
			// The leader starts in control, so table and control agree before any hand is played.
			data.setCurrentControlPlayerID(nTurn);
			
			// The game ends as soon as any player's hand is empty.
			while (aPlayers.stream().allMatch(player -> player.getCardCount() > 0))
			{
				data.setCurrentTurnPlayerID(nTurn);
				AbstractAI player = (AbstractAI)aPlayers.get(nTurn - 1);
				CardHand before = new CardHand(player.getCurrentHand());
				CardHand table = data.getLatestHandOnTable();
				// A player leads when the table is empty or when its own hand is still the latest,
				// meaning the other three passed.
				boolean bLeads = table.getSize() == 0 || data.getCurrentControlPlayerID() == nTurn;
				CardHand played = player.aiPlayCards();
				String sPlay = player.getClass().getSimpleName() + " game " + nGame + ", player " + nTurn + " holding " + before + " played " + played + " on " + table;
				
				if (played.getHandType() == HandType.HAND_PASS)
				{
					assertFalse(sPlay + ": a leader may not pass", bLeads);
				}
				else
				{
					// The played hand is copied and typed by the rules helper instead of keeping
					// the type the player set, so a mislabelled hand is caught.
					CardHand typed = new CardHand(played);
					typed.setHandType(Big2LogicHelper.getHandType(played));
					assertNotEquals(sPlay, HandType.HAND_BAD, typed.getHandType());
					for (int i = 0; i < played.getSize(); i++)
					{
						// Each card must have come from the old hand and left the current one;
						// with the count check below, no card is duplicated or lost.
						assertTrue(sPlay, before.cardExists(played.getCard(i)));
						assertFalse(sPlay, player.getCurrentHand().cardExists(played.getCard(i)));
					}
					assertEquals(sPlay, before.getSize() - played.getSize(), player.getCardCount());
					// An empty table means the opening hand, which must contain the Diamond 3;
					// after that only answers, not leads, have to beat the table.
					if (table.getSize() == 0)
						assertTrue(sPlay + ": the first hand holds the Diamond 3", played.cardExists(Card.DIAMOND_3));
					else if (!bLeads)
						assertTrue(sPlay + ": does not beat the table", Big2LogicHelper.validHand(table, typed));
					// Only a played hand replaces the table and takes control; a pass leaves both,
					// so control stays with the last player who played.
					data.setLatestHandOnTable(typed);
					data.setCurrentControlPlayerID(nTurn);
				}
				// Turns cycle 1, 2, 3, 4, 1: for player 4, 4 % 4 + 1 = 1.
				nTurn = nTurn % 4 + 1;
			}
		}
	}
	
	@Test
	public void aHardPlayerBlocksALastCardWithASingleWhenItsFiveCardHandCannotAnswer()
	{
		// Player 2 holds a straight plus the Spade 2 and player 1 is cut to one card, the Heart
		// Ace; facing a single Heart 9, the hard player must play the Spade 2 alone and keep five
		// cards.
		HardAI player = seat(new HardAI(2), Card.CLUB_3, Card.HEART_4, Card.SPADE_5, Card.CLUB_6, Card.HEART_7, Card.SPADE_2);
		Big2DataManager.getInstance().getPlayer(1).getCurrentHand().removeAll();
		Big2DataManager.getInstance().getPlayer(1).getCurrentHand().addCard(Card.HEART_ACE);
		
		CardHand played = answer(player, Card.HEART_9);
		
		assertEquals(1, played.getSize());
		assertEquals(Card.SPADE_2, played.getCard(0));
		assertEquals(5, player.getCardCount());
	}
	
	@Test
	public void aTestPlayerAnswersAFullHouseWithAHigherFullHouse()
	{
		// Nines full over threes lie on the table; kings full over fours is higher, so all five
		// cards go and none remain.
		TestAI player = seat(new TestAI(2), Card.SPADE_4, Card.HEART_4, Card.SPADE_K, Card.HEART_K, Card.CLUB_K);
		
		CardHand played = answer(player, Card.SPADE_3, Card.HEART_3, Card.SPADE_9, Card.HEART_9, Card.CLUB_9);
		
		assertEquals(HandType.HAND_FULL_HOUSE, played.getHandType());
		assertEquals(0, player.getCardCount());
	}
	
	@Test
	public void aHandStatusCountsTheKeptHandsPointsOnce()
	{
		for (AbstractAI player : new AbstractAI[] { new SimpleAI(1), new ModerateAI(1), new HardAI(1), new TestAI(1) })
		{
			// The combined hand is the straight plus the Heart K; its status with the king kept
			// must equal the king's points plus the straight's own status, so the king counts
			// once.
			CardHand straight = ScreenTestCase.hand(Card.DIAMOND_3, Card.CLUB_4, Card.HEART_5, Card.SPADE_6, Card.DIAMOND_7);
			CardHand king = ScreenTestCase.hand(Card.HEART_K);
			CardHand hand = new CardHand(straight);
			hand.addHand(king);
			
			assertEquals(player.getClass().getSimpleName(), player.handPoints(king) + player.handStatus(straight, straight, 0), player.handStatus(hand, king, 0));
		}
	}
	
	/** Seats the player second at a table of plain players holding ten cards each, with these cards. */
	private static <T extends AbstractAI> T seat(T player, Card... aeCards)
	{
		Big2DataManager.deleteInstance();
		ArrayList<Player> aPlayers = new ArrayList<Player>();
		CardHand deck = PlayingCardHelper.getFullDeck();
		// The chosen cards leave a full deck, so the ten cards dealt from its top to each other
		// seat never duplicate them.
		player.getCurrentHand().addHand(ScreenTestCase.hand(aeCards));
		deck.removeHand(player.getCurrentHand());
		Big2Definitions.sortByValue(player.getCurrentHand(), Big2Definitions.PlayStyle.STYLE_CHINESE, true, true);
		for (int nPlayerID = 1; nPlayerID <= 4; nPlayerID++)
		{
			// Seat 2 is the player under test and gets no extra cards; seats 1, 3 and 4 are plain
			// players.
			Player other = nPlayerID == 2 ? player : new Player(nPlayerID);
			for (int i = 0; nPlayerID != 2 && i < 10; i++)
			{
				other.getCurrentHand().addCard(deck.getCard(0));
				deck.removeCard(0);
			}
			aPlayers.add(other);
		}
		Big2DataManager.getInstance().setPlayerArray(aPlayers);
		return player;
	}
	
	/** The player's answer to these cards, led by player 1. */
	private static CardHand answer(AbstractAI player, Card... aeCards)
	{
		Big2DataManager.getInstance().setLatestHandOnTable(ScreenTestCase.hand(aeCards));
		// Control goes to player 1, so the table hand is one player 2 must beat, not its own lead.
		Big2DataManager.getInstance().setCurrentControlPlayerID(1);
		return player.aiPlayCards();
	}
}
