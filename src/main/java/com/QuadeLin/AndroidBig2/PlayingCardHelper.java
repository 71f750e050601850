/*
 * Maps each Card enum constant to its rank, its suit and its display strings, and builds full sets
 * of cards. Rank and suit come from switch statements over the constants, while the string lookups
 * index parallel arrays by the constant's ordinal. dealCards shuffles by drawing cards at random
 * into each player's current hand, and getFullDeck returns every real card in enum order. All
 * members are static and share no mutable state.
 */
package com.QuadeLin.AndroidBig2;

import static com.QuadeLin.AndroidBig2.CardDefinitions.CARD_SHORT_STRINGS;
import static com.QuadeLin.AndroidBig2.CardDefinitions.CARD_STRINGS;
import static com.QuadeLin.AndroidBig2.CardDefinitions.SUIT_STRINGS;

import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardDefinitions.CardSuit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class PlayingCardHelper {

	
	/**
	 * Count of real cards once CARD_UNKNOWN is removed from the enum values; it is only used by
	 * the assert in dealCards.
	 */
	private static final int MAX_CARDS_IN_DECK = 52;

	/**
	 * Returns the rank from 1 to 13 with the ace low, so ace is 1, J is 11, Q is 12 and K is 13; a
	 * constant matching no case, such as CARD_UNKNOWN, keeps the initial -1.
	 */
	public static int getValue(Card eCard){
		
		int nValue = -1;
		
		switch(eCard){
			case SPADE_ACE:
			case HEART_ACE:
			case CLUB_ACE:
			case DIAMOND_ACE:
				
				nValue = 1;
			break;
			
			case SPADE_2:
			case HEART_2:
			case CLUB_2:
			case DIAMOND_2:
				nValue = 2;
			break;
			
			case SPADE_3:
			case HEART_3:
			case CLUB_3:
			case DIAMOND_3:
				nValue = 3;
			break;
			
			case SPADE_4:
			case HEART_4:
			case CLUB_4:
			case DIAMOND_4:
				nValue = 4;
			break;
			
			case SPADE_5:
			case HEART_5:
			case CLUB_5:
			case DIAMOND_5:
				nValue = 5;
			break;
			
			case SPADE_6:
			case HEART_6:
			case CLUB_6:
			case DIAMOND_6:
				nValue = 6;
			break;
			
			case SPADE_7:
			case HEART_7:
			case CLUB_7:
			case DIAMOND_7:
				nValue = 7;
			break;
			
			case SPADE_8:
			case HEART_8:
			case CLUB_8:
			case DIAMOND_8:
				nValue = 8;
			break;
			
			case SPADE_9:
			case HEART_9:
			case CLUB_9:
			case DIAMOND_9:
				nValue = 9;
			break;
			
			case SPADE_10:
			case HEART_10:
			case CLUB_10:
			case DIAMOND_10:
				nValue = 10;
			break;
			
			case SPADE_J:
			case HEART_J:
			case CLUB_J:
			case DIAMOND_J:
				nValue = 11;
			break;
			
			case SPADE_Q:
			case HEART_Q:
			case CLUB_Q:
			case DIAMOND_Q:
				nValue = 12;
			break;
			
			case SPADE_K:
			case HEART_K:
			case CLUB_K:
			case DIAMOND_K:
				nValue = 13;
			break;
		}
		
		return nValue;
	}
	
	/**
	 * The string arrays are parallel to the enum, with each card's text at that card's ordinal, so
	 * they must keep the enum's declaration order.
	 */
	public static String getCardString(Card eCard){
		return CARD_STRINGS[eCard.ordinal()];
	}
	
	public static String getCardShortString(Card eCard){
		return CARD_SHORT_STRINGS[eCard.ordinal()];
	}
	
	public static String getSuitString(CardSuit eSuit){
		return SUIT_STRINGS[eSuit.ordinal()];
	}
	
	/**
	 * Any constant not listed below, such as CARD_UNKNOWN, falls through and yields SUIT_UNKNOWN.
	 */
	public static CardSuit getSuit(Card eCard){
		
		CardSuit eSuit = CardSuit.SUIT_UNKNOWN;
		
		switch(eCard){
			case SPADE_ACE:
			case SPADE_2:
			case SPADE_3:
			case SPADE_4:
			case SPADE_5:
			case SPADE_6:
			case SPADE_7:
			case SPADE_8:
			case SPADE_9:
			case SPADE_10:
			case SPADE_J:
			case SPADE_Q:
			case SPADE_K:
				
				eSuit = CardSuit.SUIT_SPADES;
			break;
			
			case HEART_ACE:
			case HEART_2:
			case HEART_3:
			case HEART_4:
			case HEART_5:
			case HEART_6:
			case HEART_7:
			case HEART_8:
			case HEART_9:
			case HEART_10:
			case HEART_J:
			case HEART_Q:
			case HEART_K:
				
				eSuit = CardSuit.SUIT_HEARTS;
			break;
			
			case CLUB_ACE:
			case CLUB_2:
			case CLUB_3:
			case CLUB_4:
			case CLUB_5:
			case CLUB_6:
			case CLUB_7:
			case CLUB_8:
			case CLUB_9:
			case CLUB_10:
			case CLUB_J:
			case CLUB_Q:
			case CLUB_K:
				
				eSuit = CardSuit.SUIT_CLUBS;
			break;
			
			
			case DIAMOND_ACE:
			case DIAMOND_2:
			case DIAMOND_3:
			case DIAMOND_4:
			case DIAMOND_5:
			case DIAMOND_6:
			case DIAMOND_7:
			case DIAMOND_8:
			case DIAMOND_9:
			case DIAMOND_10:
			case DIAMOND_J:
			case DIAMOND_Q:
			case DIAMOND_K:
				
				eSuit = CardSuit.SUIT_DIAMONDS;
			break;
		}
		
		return eSuit;
	}
	
	public static Card getRandomCard(){

		
		Card eCard = Card.CARD_UNKNOWN;
		
		Card[] aeValues = Card.values();
		
		// skip index 0, which is CARD_UNKNOWN
		Random rand = new Random();
		// With N enum values, nextInt(N - 1) returns 0 to N - 2, and the +1 below shifts this to 1
		// to N - 1, so index 0 is never picked; with 53 values the result is an index from 1 to
		// 52.
		int nRandom = rand.nextInt(aeValues.length - 1);
		
		eCard = aeValues[nRandom + 1];
		
		return eCard;
	}
	
	
	/**
	 * Deals the whole set round-robin: each pass gives every player, in list order, one card
	 * removed at a random index from those left, so with 4 players each receives 13. Because each
	 * drawn card is removed, no card is dealt twice.
	 */
	public static void dealCards(ArrayList<Player> aPlayers){
		
		// copy values from list of enums
		ArrayList<Card> aCards = new ArrayList<Card>(Arrays.asList(Card.values()));
		
		// remove unknown card from list
		aCards.remove(Card.CARD_UNKNOWN);
		// Only evaluated when the JVM runs with assertions enabled.
		assert(aCards.size() == MAX_CARDS_IN_DECK);
		
		// generate random number to seed the shuffling
		Random seedRand = new Random();
		int seed = seedRand.nextInt();
		
		// Every dealing draw comes from this generator, whose seed is taken from a separately
		// created Random.
		Random rand = new Random(seed);
		
		while(aCards.size() > 0){
			
			for(int i = 0; i < aPlayers.size(); i++){
				int nRandom = rand.nextInt(aCards.size());
				aPlayers.get(i).getCurrentHand().addCard(aCards.remove(nRandom));
				// The player's card history is cleared after every card added, not once per deal.
				aPlayers.get(i).clearCardHistory();
			}
		}
		
		
		
	}
	
/**
 * Removing from the front each time keeps the enum's declaration order, so the returned hand is
 * unshuffled.
 */
public static CardHand getFullDeck(){
		
		// copy values from list of enums
		ArrayList<Card> aCards = new ArrayList<Card>(Arrays.asList(Card.values()));
		
		// remove unknown card from list
		aCards.remove(Card.CARD_UNKNOWN);
		
		CardHand FullDeck = new CardHand(); 
		
		while(aCards.size() > 0){			
			FullDeck.addCard(aCards.remove(0));
		}
		
		return FullDeck;
		
	}
}
