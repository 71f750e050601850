/*
 * JUnit 3 tests that exercise CardHand's adding, removing, lookup and replacing, then
 * PlayingCardHelper's value, suit, random-card and dealing functions, printing each step to
 * standard output beside the assertions. testCardHelper walks Card.values() in declaration order
 * and expects the cards in runs of thirteen per suit, with values rising from 1 to 13 in each run.
 */
package com.QuadeLin.AndroidBig2.UnitTest;

import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardDefinitions.CardSuit;
import com.QuadeLin.AndroidBig2.CardHand;
import com.QuadeLin.AndroidBig2.Player;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;

import java.util.ArrayList;

import junit.framework.TestCase;

public class GenericCardTest extends TestCase
{
	public void testCardHandObject()
	{		
		System.out.println("\ntestCardHandObject()");
		
		CardHand cardHand = new CardHand();
		
		System.out.println("\n===== Adding cards =====\n");
		
		cardHand.addCard(Card.SPADE_8);
		cardHand.addCard(Card.SPADE_ACE);
		cardHand.addCard(Card.HEART_10);
		cardHand.addCard(Card.DIAMOND_3);
		cardHand.addCard(Card.HEART_2);
		
		System.out.println(cardHand);
		
		assertEquals(cardHand.getSize(), 5);
		
		System.out.println("\n===== Deleting cards =====\n");
		
		cardHand.removeCard(Card.SPADE_ACE);
		// Removes by position after removing by card; the assertion below expects SPADE_8 to be
		// gone, so position 0 is expected to hold it at this point.
		cardHand.removeCard(0);
		
		System.out.println(cardHand);
		
		assertEquals(cardHand.getSize(), 3);
		
		boolean bExists = cardHand.cardExists(Card.SPADE_ACE);
		System.out.println("SPADE_ACE exists? " + ((bExists)?"TRUE":"FALSE"));
		
		assertEquals(bExists, false);
		
		bExists = cardHand.cardExists(Card.SPADE_8);
		System.out.println("SPADE_8 exists? " + ((bExists)?"TRUE":"FALSE"));
		
		assertEquals(bExists, false);
		
		System.out.println("\n===== Replacing cards =====\n");
		
		assertEquals(cardHand.cardExists(Card.DIAMOND_3), true);
		// The assertions around this call expect position 1 to hold DIAMOND_3 until it is
		// replaced.
		cardHand.setCard(1, Card.DIAMOND_K);
		
		System.out.println("Hand after replacing card:");
		System.out.println(cardHand);
		
		assertEquals(cardHand.getCard(1), Card.DIAMOND_K);
		assertEquals(cardHand.cardExists(Card.DIAMOND_3), false);
	}
	
	public void testCardHelper()
	{
		System.out.println("\ntestCardHelper()");
		
		System.out.println("\n===== Card Value Functions =====\n");
		
		Card[] aeCards = Card.values();
		int nValue = 1;
		
		// Starts at index 1, so element 0 of Card.values() is never checked. Values wrap after 13:
		// index 13 expects 13, nValue resets to 0 and is incremented, so index 14 expects 1.
		for (int nIndex = 1; nIndex < aeCards.length; ++nIndex)
		{
			System.out.println(PlayingCardHelper.getCardString(aeCards[nIndex]) + " value is: " + nValue);
			assertEquals(PlayingCardHelper.getValue(aeCards[nIndex]), nValue);
			
			if (nValue == 13) nValue = 0;
			
			++nValue;
		}
		
		System.out.println("\n===== Card Suit Functions =====\n");
		
		CardSuit[] aeSuits = CardSuit.values();
		int nSuitCount = 1;
		// Suits likewise start from element 1 of CardSuit.values().
		CardSuit eSuit = aeSuits[nSuitCount];
		
		for (int nIndex = 1; nIndex < aeCards.length; ++nIndex)
		{
			System.out.println(PlayingCardHelper.getCardString(aeCards[nIndex]) + " suit is: " + PlayingCardHelper.getSuitString(eSuit));
			assertEquals(PlayingCardHelper.getSuit(aeCards[nIndex]), eSuit);
			
			// After every thirteenth card the expected suit moves on, so indexes 1 to 13 expect
			// aeSuits[1] and 14 to 26 expect aeSuits[2]; at the last suit it stops advancing, and
			// any later cards keep that suit.
			if (nIndex % 13 == 0 && nSuitCount != (aeSuits.length - 1))
			{
				++nSuitCount;
				eSuit = aeSuits[nSuitCount];
			}
		}
		
		System.out.println("\n===== Random Card Functions =====\n");
		
		// Random cards are only printed, since their values cannot be asserted.
		System.out.println("Getting a random card: " + PlayingCardHelper.getCardString(PlayingCardHelper.getRandomCard()));
		System.out.println("Getting a random card: " + PlayingCardHelper.getCardString(PlayingCardHelper.getRandomCard()));
		System.out.println("Getting a random card: " + PlayingCardHelper.getCardString(PlayingCardHelper.getRandomCard()));
		
		System.out.println("\n===== Card Dealing Functions =====\n");
		
		ArrayList<Player> aPlayers = new ArrayList<Player>();
		aPlayers.add(new Player(1));
		aPlayers.add(new Player(2));
		aPlayers.add(new Player(3));
		aPlayers.add(new Player(4));
		
		System.out.println("Dealing cards to 4 hands");
		// The dealt hands are only printed, and no assertion checks them.
		PlayingCardHelper.dealCards(aPlayers);
		
		// Names are set after dealing so that they show up in the printed output of each player.
		aPlayers.get(0).setPlayerName("Player_0");
		aPlayers.get(1).setPlayerName("Player_1");
		aPlayers.get(2).setPlayerName("Player_2");
		aPlayers.get(3).setPlayerName("Player_3");
		
		for (int nIndex = 0; nIndex < aPlayers.size(); ++nIndex)
		{
			System.out.println(aPlayers.get(nIndex));
		}
		
		for (int nIndex = 0; nIndex < aPlayers.size(); ++nIndex)
		{
			System.out.println(aPlayers.get(nIndex));
		}
	}
}
