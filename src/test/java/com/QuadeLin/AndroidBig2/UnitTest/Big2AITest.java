/*
 * Runs the AI players and prints the results instead of asserting them, so a test here fails only
 * if a call throws. The first test prints the points a HardAI gives three hands built by hand. The
 * second plays 10000 full games between one ModerateAI and three HardAI seats. In each game it
 * deals, sorts and initializes every AI, lets the DIAMOND_3 holder lead, then rotates turns until
 * some hand is empty. The turn index, the hand on the table and the seat in control are plain
 * locals shared by that loop.
 */
package com.QuadeLin.AndroidBig2.UnitTest;

import com.QuadeLin.AndroidBig2.AI.AbstractAI;
import com.QuadeLin.AndroidBig2.AI.HardAI;
import com.QuadeLin.AndroidBig2.AI.ModerateAI;
import com.QuadeLin.AndroidBig2.Big2DataManager;
import com.QuadeLin.AndroidBig2.Big2Definitions;
import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardHand;
import com.QuadeLin.AndroidBig2.Player;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;

import java.util.ArrayList;

import junit.framework.TestCase;

public class Big2AITest extends TestCase {
	
	/**
	 * The hand types are set directly rather than derived, so handPoints sees exactly these types.
	 * point1 is point3's three 3s plus point2's two 2s, so its printed value can be set beside the
	 * values of its parts.
	 */
	public void testaPointCounter()
	{
		ArrayList<Player> aPlayers = new ArrayList<Player>();
		
		aPlayers.add(new HardAI(1));
        AbstractAI playerAI=(AbstractAI)aPlayers.get(0);
		
		CardHand point1 = new CardHand();
		CardHand point2 = new CardHand();
		CardHand point3 = new CardHand();
		
		point1.addCard(Card.CLUB_3);
		point1.addCard(Card.DIAMOND_3);
		point1.addCard(Card.HEART_3);
		point1.addCard(Card.SPADE_2);
		point1.addCard(Card.HEART_2);
		point1.setHandType(HandType.HAND_FULL_HOUSE);
		
		point3.addCard(Card.CLUB_3);
		point3.addCard(Card.DIAMOND_3);
		point3.addCard(Card.HEART_3);
		point3.setHandType(HandType.HAND_TRIPLET);
		
		point2.addCard(Card.SPADE_2);
		point2.addCard(Card.HEART_2);
		point2.setHandType(HandType.HAND_PAIR);
		
		System.out.println(point1);
		System.out.println(playerAI.handPoints(point1));
		System.out.println(playerAI.handPoints(point2));
		System.out.println(playerAI.handPoints(point3));
	}
	
	public void testCardHelper() 
	{
		int numberOfIterations = 10000;
		// Verbosity level. Above 0 it prints deals, plays and results, above 1 it adds per-turn
		// control and pass traces, and above 2 it adds the card history and the rest of the deck
		// on every turn.
		int debug = 0;
		
		Big2DataManager dataManager=Big2DataManager.getInstance();
		
		CardHand			emptyHand;				//An empty hand
		
		emptyHand = new CardHand();
	
		int playersWins[] = new int[4];
		
		playersWins[0] = 0;
		playersWins[1] = 0;
		playersWins[2] = 0;
		playersWins[3] = 0;
		
		System.out.println("\n===== Simple AI Test =====\n");
		//------------------------------These are the main steps to play the game --------------------------
		for (int k = 0; k < numberOfIterations; k++)
		{
			if(debug>0){System.out.println("\n===== Card Dealing Functions =====\n");}
			
			ArrayList<Player> aPlayers = new ArrayList<Player>();
			
			AbstractAI Dummy;
			
			aPlayers.add(new ModerateAI(1));
			aPlayers.add(new HardAI(2));
			aPlayers.add(new HardAI(3));
			aPlayers.add(new HardAI(4));
			
			dataManager.setPlayerArray(aPlayers);
			
			// Dummy is read only in the debug>2 block, for its card history and handStatus.
			Dummy = (AbstractAI)aPlayers.get(0);
			
			// Step 1 - deal the cards to the players.
			if(debug>0){System.out.println("Dealing cards to 4 hands");}
			PlayingCardHelper.dealCards(aPlayers);
			
			aPlayers.get(0).setPlayerName("Player_0");
			aPlayers.get(1).setPlayerName("Player_1");
			aPlayers.get(2).setPlayerName("Player_2");
			aPlayers.get(3).setPlayerName("Player_3");
			
			// Step 2 - display each player's cards
			if(debug>0)
			for(int i=0;i<aPlayers.size();i++)
				System.out.println(aPlayers.get(i));
			
			// Step 4 - start the game
			CardHand aCardPlayed = new CardHand();
			
			ArrayList<CardHand> aHandsPlayed = new ArrayList<CardHand>();
			if(debug>0)System.out.println("P0\tP1\tP2\tP3");
			
			//cycle through the players... and set up their thinking stuffs
			for(int i=0;i<aPlayers.size();i++)
			{
				Big2Definitions.sortByValue(aPlayers.get(i).getCurrentHand(),Big2Definitions.PlayStyle.STYLE_CHINESE,true,true);
				
				AbstractAI playerAI=(AbstractAI)aPlayers.get(i);
				
				playerAI.initializeAI();
			}
			
			// LOOK AT THEIR CARDS
			if(debug>0)
			{
				for(int i=0;i<aPlayers.get(0).getCurrentHand().getSize();i++)
				{
					for(int j=0;j<aPlayers.size();j++)
					{
						System.out.print(PlayingCardHelper.getCardShortString((aPlayers.get(j).getCurrentHand().getCard(i))));
						System.out.print("\t");
					}
					
					System.out.print("\n");
				}
			}
			
			// The player who has "DIAMOND_3" plays the first hand
			Card Diamond3 = Card.DIAMOND_3;
			int nPlayerIndex = 0;
			int nHandIndex = 0;
			// The value 4 matches no seat index, so no seat is in control until the DIAMOND_3
			// holder is found.
			int nPlayerInControlID = 4;
			
			for(nPlayerIndex=0; nPlayerIndex < aPlayers.size(); nPlayerIndex++)
				if(aPlayers.get(nPlayerIndex).getCurrentHand().cardExists(Diamond3))
				{
					AbstractAI playerAI=(AbstractAI)aPlayers.get(nPlayerIndex);
					
					// The opening hand becomes entry 0 of aHandsPlayed, the entry nHandIndex
					// starts on.
					aHandsPlayed.add(playerAI.playFirstCard());
					
					nPlayerInControlID = nPlayerIndex;
					
					//move on to the next player, wrapping around after the last one
					
					if(nPlayerIndex == 3)
						nPlayerIndex = 0;
					else
						nPlayerIndex++;
					
					// The break leaves nPlayerIndex on the seat after the holder.
					break;
				}
			
			// If the search found no holder, aHandsPlayed is empty and get(0) throws.
			CardHand currentHandOnTable=aHandsPlayed.get(0);
			
			while(aPlayers.get(0).getCurrentHand().getSize() > 0 && aPlayers.get(1).getCurrentHand().getSize() > 0 && aPlayers.get(2).getCurrentHand().getSize() > 0 && aPlayers.get(3).getCurrentHand().getSize() > 0)
			{
				if(debug>2)
				{
					CardHand leftover=PlayingCardHelper.getFullDeck();
					
					leftover.removeHand(Dummy.getCardHistory());
				
					System.out.println("\nCard History:"+Dummy.getCardHistory());
					System.out.println("Card left over:"+leftover);
					
					for(int i=0;i<aPlayers.size();i++)
					{
						System.out.print("\nPlayer"+i+aPlayers.get(i).getCurrentHand()+":"+Dummy.handStatus(aPlayers.get(i).getCurrentHand(),emptyHand,0));
					}
				}
				
				// A seat is back in control when every other seat has passed since its last play,
				// so it leads freely. Any other seat must answer currentHandOnTable.
				if(nPlayerIndex == nPlayerInControlID)
				{
					AbstractAI playerAI=(AbstractAI)aPlayers.get(nPlayerIndex);
					
					aHandsPlayed.add(playerAI.playNextCard());
				}
				else
				{
					AbstractAI playerAI=(AbstractAI)aPlayers.get(nPlayerIndex);
					
					aHandsPlayed.add(playerAI.playNextCard(currentHandOnTable));
				}
				
				// Each turn adds exactly one entry, so after this increment nHandIndex points at
				// the hand just added.
				nHandIndex++;
				
				if(debug>1){System.out.print("\nPlayer in control:"+nPlayerInControlID);}
				if(debug>1){System.out.print("\nPlayer:"+nPlayerIndex);}
				if(debug>1){System.out.print(" plays: "+nHandIndex);}
				
				// A pass leaves the table hand and the seat in control unchanged. Any other play
				// replaces the table hand and takes control.
				if(aHandsPlayed.get(nHandIndex).getHandType()!=HandType.HAND_PASS)
				{
					for(int j=0;j<aHandsPlayed.get(nHandIndex).getSize();j++)
						aCardPlayed.addCard(aHandsPlayed.get(nHandIndex).getCard(j));
					
					if(debug>0)System.out.print(aHandsPlayed.get(nHandIndex));
					
					currentHandOnTable=aHandsPlayed.get(nHandIndex);
					
					nPlayerInControlID = nPlayerIndex;
				}
				else if(debug>1)System.out.print(" PASS");
				
				if(nPlayerIndex == 3)
					nPlayerIndex = 0;
				else
					nPlayerIndex++;
				
				
			}
			
			// The index has already moved past the winner
			if(nPlayerIndex==0)
				nPlayerIndex=4;
			
			// The winner is one seat behind the index. A win by seat 1 leaves the index at 2 and
			// counts in playersWins[1]. A win by seat 3 wraps the index to 0, which is turned into
			// 4 and counts in playersWins[3].
			playersWins[nPlayerIndex-1]++;
			
			if(debug>0)
			{
				System.out.print("\nPlayer ");
		
				System.out.print(nPlayerIndex);
						
				System.out.print(" wins.");
			
				System.out.println("\nWins");
				
				for(int j=0;j<4;j++)
					System.out.println("Player "+j+":"+playersWins[j]);
			}
		}
		
		System.out.println("\nWins");
		
		for(int j=0;j<4;j++)
			System.out.println("Player "+j+":"+playersWins[j]);
	}
}
