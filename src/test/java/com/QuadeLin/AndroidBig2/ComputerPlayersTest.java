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
			Big2DataManager.deleteInstance();
			Big2DataManager data = Big2DataManager.getInstance();
			ArrayList<Player> aPlayers = new ArrayList<Player>();
			for (int nPlayerID = 1; nPlayerID <= 4; nPlayerID++)
				aPlayers.add(newPlayer.apply(nPlayerID));
			PlayingCardHelper.dealCards(aPlayers);
			int nTurn = 0;
			for (Player player : aPlayers)
			{
				Big2Definitions.sortByValue(player.getCurrentHand(), Big2Definitions.PlayStyle.STYLE_CHINESE, true, true);
				if (player.getCurrentHand().cardExists(Card.DIAMOND_3))
					nTurn = aPlayers.indexOf(player) + 1;
			}
			data.setPlayerArray(aPlayers);
			data.setCurrentControlPlayerID(nTurn);
			
			while (aPlayers.stream().allMatch(player -> player.getCardCount() > 0))
			{
				data.setCurrentTurnPlayerID(nTurn);
				AbstractAI player = (AbstractAI)aPlayers.get(nTurn - 1);
				CardHand before = new CardHand(player.getCurrentHand());
				CardHand table = data.getLatestHandOnTable();
				boolean bLeads = table.getSize() == 0 || data.getCurrentControlPlayerID() == nTurn;
				CardHand played = player.aiPlayCards();
				String sPlay = player.getClass().getSimpleName() + " game " + nGame + ", player " + nTurn + " holding " + before + " played " + played + " on " + table;
				
				if (played.getHandType() == HandType.HAND_PASS)
				{
					assertFalse(sPlay + ": a leader may not pass", bLeads);
				}
				else
				{
					CardHand typed = new CardHand(played);
					typed.setHandType(Big2LogicHelper.getHandType(played));
					assertNotEquals(sPlay, HandType.HAND_BAD, typed.getHandType());
					for (int i = 0; i < played.getSize(); i++)
					{
						assertTrue(sPlay, before.cardExists(played.getCard(i)));
						assertFalse(sPlay, player.getCurrentHand().cardExists(played.getCard(i)));
					}
					assertEquals(sPlay, before.getSize() - played.getSize(), player.getCardCount());
					if (table.getSize() == 0)
						assertTrue(sPlay + ": the first hand holds the Diamond 3", played.cardExists(Card.DIAMOND_3));
					else if (!bLeads)
						assertTrue(sPlay + ": does not beat the table", Big2LogicHelper.validHand(table, typed));
					data.setLatestHandOnTable(typed);
					data.setCurrentControlPlayerID(nTurn);
				}
				nTurn = nTurn % 4 + 1;
			}
		}
	}
}
