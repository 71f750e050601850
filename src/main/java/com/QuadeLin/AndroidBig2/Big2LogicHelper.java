package com.QuadeLin.AndroidBig2;

import java.util.Arrays;

import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.Big2Definitions.PlayStyle;

/**
 * Static helpers that classify and rank Big2 hands. Card values are standard (ace 1 through king
 * 13) and are converted to Big2 order, with ace and deuce highest, only for comparisons.
 * Comparisons return negative, zero or positive.
 */
public class Big2LogicHelper
{
	/*==========================================================================
    || Function Name   : convertBig2Value
    ||--------------------------------------------------------------------------
    || Description     : this converts from the standard playing card value to the
    ||                   card's value to Big2.
    ||--------------------------------------------------------------------------
    || Parameters      : nValue - value of card
    ||--------------------------------------------------------------------------
    || Returns         : the value of the card for Big 2.
     *=========================================================================*/
	public static int convertBig2Value(int nValue)
	{
		// For example, 1 becomes 14, 2 becomes 15 and 13 stays 13, so the ace and deuce outrank
		// the king and the deuce is top. Every other value passes through unchanged.
		int nReturn = nValue;
		
		if( nValue == 1 )
			nReturn = 14;
		else if( nValue == 2 )
			nReturn = 15;
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : getHighestCardValueSuit
    ||--------------------------------------------------------------------------
    || Description     : this finds the suit of the card with the highest value,
    ||                   using the standard playing card values. If two or more
    ||                   cards have the same value, then the suit is compared.
    ||--------------------------------------------------------------------------
    || Parameters      : hand - the hand to test for the highest card's suit
    ||--------------------------------------------------------------------------
    || Returns         : the suit of the highest valued card in the hand
     *=========================================================================*/
	public static CardDefinitions.CardSuit getHighestCardValueSuit(CardHand hand)
	{
		// This uses standard values, where the ace is 1 and lowest, not Big2 order. The highest
		// value starts at 0, below any card, so the first card always takes the greater-than
		// branch and replaces SUIT_UNKNOWN.
		assert (hand.getSize() != 0);
		CardDefinitions.CardSuit eHighestSuit = CardDefinitions.CardSuit.SUIT_UNKNOWN;
		CardDefinitions.Card eCurrentCard;
		int nHighestCardValue = 0;
		int nCurrentCardValue;
		CardDefinitions.CardSuit eCurrentSuit;
		
		for( int i = 0; i < hand.getSize(); i++ )
		{
			eCurrentCard = hand.getCard(i);
			
			//values for each suit
			nCurrentCardValue = PlayingCardHelper.getValue(eCurrentCard);
			eCurrentSuit = PlayingCardHelper.getSuit(eCurrentCard);
			
			// On equal values the suit that compareSuits ranks higher wins. For a pair or triplet,
			// where all values match, this gives the top suit in the hand.
			if( nCurrentCardValue == nHighestCardValue )
			{
				if( compareSuits(eHighestSuit, eCurrentSuit) < 0 )
					eHighestSuit = eCurrentSuit;
			}
			else if( nCurrentCardValue > nHighestCardValue )
			{
				nHighestCardValue = nCurrentCardValue;
				eHighestSuit = eCurrentSuit;
			}
		}
		
		return eHighestSuit;
	}
	
	/*==========================================================================
    || Function Name   : getHighestCardValue
    ||--------------------------------------------------------------------------
    || Description     : finds the card with the highest value in regards to
    ||                   Big2 values, where aces and deuces are high.
    ||--------------------------------------------------------------------------
    || Parameters      : hand - the hand to search for the highest card
    ||--------------------------------------------------------------------------
    || Returns         : the value of the card with the highest value in the hand
     *=========================================================================*/
	public static int getHighestCardValue(CardHand hand)
	{
		int nHighestValue = 0;
		int[] naValues = hand.getValues();
		int nCurrentValue;
		
		if( hand.getSize() != 0 )
		{
			for( int i = 0; i < naValues.length; i++ )
			{
				nCurrentValue = Big2LogicHelper.convertBig2Value(naValues[i]);
				if( nCurrentValue > nHighestValue )
					nHighestValue = nCurrentValue;
			}
		}
		
		//readjust the value to the standard playing card values
		if( nHighestValue == 14 )
			nHighestValue = 1;
		else if( nHighestValue == 15 )
			nHighestValue = 2;
		
		// For example, values {1, 13, 5} peak at 14 in Big2 order and are returned as 1. Callers
		// that need Big2 order must convert again, as compareFlushes does. An empty hand returns
		// 0.
		return nHighestValue;
	}
	
	/*==========================================================================
    || Function Name   : compareSuits
    ||--------------------------------------------------------------------------
    || Description     : compares two suits to determine which one is higher
    ||--------------------------------------------------------------------------
    || Parameters      : eSuit1 - the first suit to compare
    ||                   eSuit2 - the second suit to compare
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first suit is lower than the second
    ||                    0 if the suits are the same
    ||                    1 if the first suit is higher than the second
     *=========================================================================*/
	public static int compareSuits(CardDefinitions.CardSuit eSuit1, CardDefinitions.CardSuit eSuit2)
	{
		// Suit order comes entirely from Big2Definitions.getSuitValue; two equal suits give 0.
		int nSuit1Value = Big2Definitions.getSuitValue(eSuit1);
		int nSuit2Value = Big2Definitions.getSuitValue(eSuit2);
		int nReturn;
		
		if( nSuit1Value < nSuit2Value )
			nReturn = -1;
		else if( nSuit1Value == nSuit2Value )
			nReturn = 0;
		else
			nReturn = 1;
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareCardValues
    ||--------------------------------------------------------------------------
    || Description     : compares two card's values with regard to Big2 values,
    ||                   where aces and deuces are high.
    ||--------------------------------------------------------------------------
    || Parameters      : eCard1 - the first card to compare
    ||                   eCard2 - the second card to compare
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first card value is lower than the second
    ||                    0 if the cards are the same
    ||                    1 if the first card value is higher than the second
     *=========================================================================*/
	public static int compareCardValues(CardDefinitions.Card eCard1, CardDefinitions.Card eCard2)
	{
		// Both values are converted so the ace counts as 14 and the deuce as 15. Suits are
		// ignored, so two cards of equal value return 0.
		int nCard1Value = Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(eCard1));
		int nCard2Value = Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(eCard2));
		int nReturn;
		
		if( nCard1Value < nCard2Value )
			nReturn = -1;
		else if( nCard1Value == nCard2Value )
			nReturn = 0;
		else
			nReturn = 1;
		
		return nReturn;
	}
	
	/** Orders hand types as declared, but HAND_BAD, declared last, ranks below every valid hand. */
	private static int compareHandTypes(HandType handType1, HandType handType2)
	{
		if (handType1 == HandType.HAND_BAD || handType2 == HandType.HAND_BAD)
			return Boolean.compare(handType2 == HandType.HAND_BAD, handType1 == HandType.HAND_BAD);
		return handType1.compareTo(handType2);
	}
	
	/*==========================================================================
    || Function Name   : compareHands
    ||--------------------------------------------------------------------------
    || Description     : compares two hand's types, values and suits to determine
    ||                   if one is higher or lower than the other.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to compare
    ||                   hand2 - the second hand to compare
    ||--------------------------------------------------------------------------
    || Returns         : a negative value if the first hand is lower than the second
    ||                    0 if the hands are equal
    ||                   a positive value if the first hand is higher than the second
     *=========================================================================*/
	public static int compareHands(CardHand hand1, CardHand hand2, PlayStyle playStyle)
	{
		HandType handType1 = getHandType(hand1);
		HandType handType2 = getHandType(hand2);
		// HandType.compareTo compares enum declaration order, so between different hand types the
		// order of HandType alone decides and card values are never looked at. Reordering the
		// HandType constants changes which types beat which.
		int nReturn = compareHandTypes(handType1, handType2);
		
		//if the hands are of the same type then use the
		//specialized comparison functions to determine which
		//is higher - the sizes must always be equal
		if( nReturn == 0 )
		{
			// Hands of the same type always have the same size, so each specialised comparison
			// sees matching sizes. HAND_PASS and HAND_BAD reach the default branch, and with
			// assertions disabled the result stays 0.
			switch(handType1)
			{
			case HAND_SINGLE:
				nReturn = compareSingles(hand1, hand2);
				break;
						
			case HAND_PAIR:
				nReturn = comparePairs(hand1, hand2);
				break;
					
			case HAND_TRIPLET:
				nReturn = compareTriplets(hand1, hand2);
				break;
						
			case HAND_QUAD:
				nReturn = compareQuads(hand1, hand2);
				break;
						
			case HAND_STRAIGHT:
			case HAND_STRAIGHT_FLUSH:
				// Straight flushes are judged only by their high card, exactly like straights; the
				// flush adds nothing once both hands share the type.
				nReturn = compareStraights(hand1, hand2, playStyle);
				break;
						
			case HAND_FLUSH:
				nReturn = compareFlushes(hand1, hand2);
				break;
						
			case HAND_FULL_HOUSE:
				nReturn = compareFullHouses(hand1, hand2);
				break;
						
			case HAND_FOUR_OF_A_KIND:
				nReturn = compareFourOfAKinds(hand1, hand2);
				break;
						
			default:
				assert(false); //error protection
			}
		}
		
		return nReturn;
	}
	
	/**
	 * This overload works like the one above, except straights always go through
	 * compareStraights(hand1, hand2), which calls sortByValue on both hands passed in.
	 */
	public static int compareHands(CardHand hand1, CardHand hand2)
	{
		HandType handType1 = getHandType(hand1);
		HandType handType2 = getHandType(hand2);
		
		// validHand compares sizes before it calls this, so the assertion holds on that path.
		assert (hand1.getSize() == hand2.getSize());
		
		int nReturn = compareHandTypes(handType1, handType2);
		
		//if the hands are of the same type then use the
		//specialized comparison functions to determine which
		//is higher - the sizes must always be equal
		if( nReturn == 0 )
		{
			switch(handType1)
			{
			case HAND_SINGLE:
				nReturn = compareSingles(hand1, hand2);
				break;
						
			case HAND_PAIR:
				nReturn = comparePairs(hand1, hand2);
				break;
					
			case HAND_TRIPLET:
				nReturn = compareTriplets(hand1, hand2);
				break;
						
			case HAND_QUAD:
				nReturn = compareQuads(hand1, hand2);
				break;
						
			case HAND_STRAIGHT:
			case HAND_STRAIGHT_FLUSH:
				nReturn = compareStraights(hand1, hand2);
				break;
						
			case HAND_FLUSH:
				nReturn = compareFlushes(hand1, hand2);
				break;
						
			case HAND_FULL_HOUSE:
				nReturn = compareFullHouses(hand1, hand2);
				break;
						
			case HAND_FOUR_OF_A_KIND:
				nReturn = compareFourOfAKinds(hand1, hand2);
				break;
						
			default:
				assert(false); //error protection
			}
		}
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareSingles
    ||--------------------------------------------------------------------------
    || Description     : compares two hands where both hands are one-card size.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to compare
    ||                   hand2 - the second hand to compare
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the hands are equal (AKA illegal)
    ||                    1 if the first hand is higher than the second
     *=========================================================================*/
	public static int compareSingles(CardHand hand1, CardHand hand2)
	{
		assert ((hand1.getSize() == 1) && (hand2.getSize() == 1));
		
		CardDefinitions.Card eCard1 = hand1.getCard(0);
		CardDefinitions.Card eCard2 = hand2.getCard(0);
		
		// Value decides first and suit only breaks a tie. For example, a deuce of the lowest suit
		// beats an ace of any suit, since 15 is greater than 14.
		int nReturn = Big2LogicHelper.compareCardValues(eCard1, eCard2);
		
		if( nReturn == 0 )
		{
			CardDefinitions.CardSuit eSuit1 = PlayingCardHelper.getSuit(hand1.getCard(0));
			CardDefinitions.CardSuit eSuit2 = PlayingCardHelper.getSuit(hand2.getCard(0));
			nReturn = compareSuits(eSuit1, eSuit2);
		}
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : comparePairs
    ||--------------------------------------------------------------------------
    || Description     : compares two hands that are both considered to be pairs.
    ||                   if the pairs are the same value, then the suits will be
    ||                   used to differentiate the hand.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to compare
    ||                   hand2 - the second hand to compare
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the cards are equals
    ||                    1 if the first hand is higher than the second
     *=========================================================================*/
	public static int comparePairs(CardHand hand1, CardHand hand2)
	{
		assert(isPair(hand1) && isPair(hand2));
		
		//get all four cards, with two of them being matches
		CardDefinitions.Card eCard1a = hand1.getCard(0);
		CardDefinitions.Card eCard1b = hand1.getCard(1);
		CardDefinitions.Card eCard2a = hand2.getCard(0);
		CardDefinitions.Card eCard2b = hand2.getCard(1);
		// Both cards of a pair share one value, so whichever card is picked carries the pair's
		// value.
		CardDefinitions.Card eCard1;
		CardDefinitions.Card eCard2;
		
		//only need to test one of the cards of each pair
		if( compareCardValues(eCard1a, eCard1b) > 0 )
			eCard1 = eCard1a;			//card 1 is higher than card 2
		else
			eCard1 = eCard1b;
		
		if( compareCardValues(eCard2a, eCard2b) > 0 )
			eCard2 = eCard2a;			//card 1 is higher than card 2
		else
			eCard2 = eCard2b;
		
		//now test the higher cards to get the winner
		int nReturn = Big2LogicHelper.compareCardValues(eCard1, eCard2);
		
		//if they are still equal then try to compare the suits
		if( nReturn == 0 )
		{
			//get the highest value card in both hand and test the suits
			CardDefinitions.CardSuit eSuit1 = getHighestCardValueSuit(hand1);
			// Two pairs of equal value are settled by the suit of the highest-suited card in each
			// pair.
			CardDefinitions.CardSuit eSuit2 = getHighestCardValueSuit(hand2);
			nReturn = compareSuits(eSuit1, eSuit2);
		}
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareTriplets
    ||--------------------------------------------------------------------------
    || Description     : compares two hands that are both considered to be triplets.
    ||                   if the triplets are the same value, then the suits will
    ||                   be used to differentiate the hand.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to compare
    ||                   hand2 - the second hand to compare
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the cards are equals
    ||                    1 if the first hand is higher than the second
     *=========================================================================*/
	public static int compareTriplets(CardHand hand1, CardHand hand2)
	{
		assert(isTriplet(hand1) && isTriplet(hand2));

		// All three cards of a triplet share a value, so card 0 stands for the triplet.
		CardDefinitions.Card eCard1 = hand1.getCard(0);
		CardDefinitions.Card eCard2 = hand2.getCard(0);
		
		int nReturn = compareCardValues(eCard1, eCard2);
		
		if( nReturn == 0 )
		{
			//get the highest value card in both hand and test the suits
			CardDefinitions.CardSuit eSuit1 = getHighestCardValueSuit(hand1);
			CardDefinitions.CardSuit eSuit2 = getHighestCardValueSuit(hand2);
			nReturn = compareSuits(eSuit1, eSuit2);
		}
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareQuads
    ||--------------------------------------------------------------------------
    || Description     : compares two hands thats are both four-card quads.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to check
    ||                   hand2 - the second hand to check
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is a lower type
    ||                    0 if the hands are identical
    ||                    1 if the first hand is a higher type
     *=========================================================================*/
	public static int compareQuads(CardHand hand1, CardHand hand2)
	{
		//both have to be quads - according to my rules anyway
		assert(isQuad(hand1) && isQuad(hand2));

		// All four cards share a value, so card 0 stands for the quad. Suits are never compared,
		// and equal values return 0.
		CardDefinitions.Card eCard1 = hand1.getCard(0);
		CardDefinitions.Card eCard2 = hand2.getCard(0);
		
		int nReturn = compareCardValues(eCard1, eCard2);
		
		//there can't be two quads with the same value, so there is no need
		//to test for same values and compare suits
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareFourOfAKinds
    ||--------------------------------------------------------------------------
    || Description     : compares two hands that are both classified as four-of-a-kinds.
    ||                   to determine which one is better one must search each hand
    ||                   for a card that is part of its four-of-a-kind, where equal
    ||                   value cards are considered matches, no suits. These
    ||                   cards are then compared between the two hands.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to check
    ||                   hand2 - the second hand to check
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the hands are identical
    ||                    1 if the first hand is higher than the second
     *=========================================================================*/
	public static int compareFourOfAKinds(CardHand hand1, CardHand hand2)
	{
		//both have to be four of a kind - according to my rules anyway
		assert(isFourOfAKind(hand1) && isFourOfAKind(hand2));
		// The kicker can sit at any position. If card 0 matches any later card, it is part of the
		// four. Otherwise card 0 is the kicker and every other card, including card 1, belongs to
		// the four. For example {5,9,9,9,9}: the 5 matches nothing, so card 1 (9) is used.
		int i;
		boolean bFound = false;
		
		//find a matching card
		CardDefinitions.Card eCard1 = hand1.getCard(0);
		for( i = 1; i < hand1.getSize(); i++ )
		{
			//if this card is part of the four-of-a-kind then use it
			//otherwise it is the kicker card, so exclude it 
			if( compareCardValues(eCard1, hand1.getCard(i)) == 0 )
			{
				bFound = true;
				break;
			}
		}
		if( !bFound )
			eCard1 = hand1.getCard(1);	//the first card wasn't part of the quad - it was their kicker card
		
		//find a matching card in the second hand
		CardDefinitions.Card eCard2 = hand2.getCard(0);
		bFound = false;
		for( i = 1; i < hand2.getSize(); i++ )
		{
			//if this card is part of the four-of-a-kind then use it
			//otherwise it is the kicker card, so exclude it 
			if( compareCardValues(eCard2, hand2.getCard(i)) == 0 )
			{
				bFound = true;
				break;
			}
		}
		if( !bFound )
			eCard2 = hand2.getCard(1);		//the first card wasn't part of the quad - it was their kicker card
		
		// Only values are compared. Suits are never used, so two fours of equal value return 0.
		int nReturn = compareCardValues(eCard1, eCard2);
		
		//there shouldn't be two quads of the same value, so the suits aren't compared
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareStraights
    ||--------------------------------------------------------------------------
    || Description     : compares two hands that are both classified as straights.
    ||                   the determination for straights should be done like this:
    ||                   1. sort each of the hand by their values
    ||                   2. find the high card in each hand (ace is different)
    ||                   3. compare the high cards of each hand to determine the higher one
    ||                   4. if each of the high cards are the same value, then
    ||                      compare suits.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to check
    ||                   hand2 - the second hand to check
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the hands are identical
    ||                    1 if the first hand is higher than the second
    ||--------------------------------------------------------------------------
    || Notes           : unlike other hand types, the case where aces aren't
                         involved in the straight and the case where they are
                         are treated the same. In the case with the 1,10,J,Q,K,
                         the 1 is ranked above 13 in value in the comparison
     *=========================================================================*/
	public static int compareStraights(CardHand hand1, CardHand hand2)
	{
		//both have to be straights - according to my rules anyway
		assert(isStraight(hand1) && isStraight(hand2));
		
		//sort each of the hands so the values appear in order from smallest to biggest
		Big2Definitions.sortByValue(hand1, PlayStyle.STYLE_CHINESE, false, false);
		// The return value of sortByValue is not used. The reads of positions 0 and 4 below assume
		// each hand is now in ascending value order with the ace counted as 1.
		Big2Definitions.sortByValue(hand2, PlayStyle.STYLE_CHINESE, false, false);
		
		//get the high card for each hand and compare - the ace causes the problem
		CardDefinitions.Card eCard1;
		// Sorted 1,10,11,12,13 makes the ace at position 0 the high card, and it compares as 14.
		// Sorted 1,2,3,4,5 takes position 4, the 5, so the ace stays low there.
		if( PlayingCardHelper.getValue(hand1.getCard(0)) == 1 && PlayingCardHelper.getValue(hand1.getCard(4)) == 13 )
			eCard1 = hand1.getCard(0);
		else
			eCard1 = hand1.getCard(4);
		
		CardDefinitions.Card eCard2;
		if( PlayingCardHelper.getValue(hand2.getCard(0)) == 1 && PlayingCardHelper.getValue(hand2.getCard(4)) == 13 )
			eCard2 = hand2.getCard(0);
		else
			eCard2 = hand2.getCard(4);
		
		//compare the high cards of each hand - treat ace as a 14
		int nReturn = compareCardValues(eCard1, eCard2);
		
		//if the hands still tie, then attempt to compare the suits
		if( nReturn == 0 )
		{
			//get the high card for each hand and compare the suits
			CardDefinitions.CardSuit eSuit1 = PlayingCardHelper.getSuit(eCard1);
			// A tie is broken by the suit of the high card alone.
			CardDefinitions.CardSuit eSuit2 = PlayingCardHelper.getSuit(eCard2);
			nReturn = compareSuits(eSuit1, eSuit2);
		}
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareStraights
    ||--------------------------------------------------------------------------
    || Description     : compares two hands that are both classified as straights.
    ||                   the determination for straights is done like this:
    ||                   1. find the high card in each hand, depending on the play style
    ||                   2. compare the high cards of each hand to determine the higher one
    ||                   3. if each of the high cards are the same value, then
    ||                      compare suits.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to check
    ||                   hand2 - the second hand to check
    ||                   playStyle - the rules used to find the high card
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the hands are identical
    ||                    1 if the first hand is higher than the second
     *=========================================================================*/
	public static int compareStraights(CardHand hand1, CardHand hand2, PlayStyle playStyle)
	{
		//both have to be straights - according to my rules anyway
		assert(isStraight(hand1) && isStraight(hand2));
		CardDefinitions.Card eCard1;
		CardDefinitions.Card eCard2;
		
		int nReturn;
		
		// The Chinese style finds the high card by Big2 value and does not sort, so card order
		// does not matter. For A-2-3-4-5 the deuce (15) is the high card, which puts it above
		// 10-J-Q-K-A, whose high card is the ace (14).
		switch( playStyle )
		{
			case STYLE_CHINESE:
			{
				//now find the high card in each hand
				eCard1 = hand1.getCard(0);
				for( int i = 1; i < hand1.getSize(); i++ )
				{
					if( compareCardValues(eCard1, hand1.getCard(i)) < 0 )
						eCard1 = hand1.getCard(i);
				}
				
				eCard2 = hand2.getCard(0);
				for( int i = 1; i < hand2.getSize(); i++ )
				{
					if( compareCardValues(eCard2, hand2.getCard(i)) < 0 )
						eCard2 = hand2.getCard(i);
				}
				
				//compare the high cards of each hand - treat ace as a 14
				nReturn = compareCardValues(eCard1, eCard2);
				
				//if the hands still tie, then attempt to compare the suits
				if( nReturn == 0 )
				{
					//get the high card for each hand and compare the suits
					CardDefinitions.CardSuit eSuit1 = PlayingCardHelper.getSuit(eCard1);
					CardDefinitions.CardSuit eSuit2 = PlayingCardHelper.getSuit(eCard2);
					nReturn = compareSuits(eSuit1, eSuit2);
				}
				
				break;
			}
				
			// Other styles take position 4 as the high card without sorting, so the caller's card
			// order decides which card counts as high.
			default:
			{
				//take the last card of each hand as its high card
				eCard1 = hand1.getCard(4);
				eCard2 = hand2.getCard(4);
				
				nReturn = compareCardValues(eCard1, eCard2);
				
				//if the hands still tie, then attempt to compare the suits
				if( nReturn == 0 )
				{
					//get the high card for each hand and compare the suits
					CardDefinitions.CardSuit eSuit1 = PlayingCardHelper.getSuit(eCard1);
					CardDefinitions.CardSuit eSuit2 = PlayingCardHelper.getSuit(eCard2);
					nReturn = compareSuits(eSuit1, eSuit2);
				}
				
				break;
			}
		}
		
		return nReturn;
	}
	
	/*==========================================================================
    || Function Name   : compareFlushes
    ||--------------------------------------------------------------------------
    || Description     : compares two hands that are both classified as flushes. 
    ||                   the highest value of the hand will be checked by treating
    ||                   aces and deuces as high (that is standard in Big2). the
    ||                   first card in the hand will be checked for the suit, since
    ||                   by definition all cards are of the same suit and either will
    ||                   work.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to check
    ||                   hand2 - the second hand to check
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    0 if the hands are identical
    ||                    1 if the first hand is higher than the second
     *=========================================================================*/
	public static int compareFlushes(CardHand hand1, CardHand hand2)
	{
		//both have to be flush - according to my rules anyway
		assert(isFlush(hand1) && isFlush(hand2));
		
		//get the highest card in each hand using Big2 values (aces and deuces are high)
		int nHighestValue1 = getHighestCardValue(hand1);
		// getHighestCardValue returns a standard value (ace 1, deuce 2), so it is converted to
		// Big2 order again here, e.g. 1 becomes 14. Only the single highest card of each hand is
		// compared; lower cards are never consulted.
		int nHighestValue2 = getHighestCardValue(hand2);
		nHighestValue1 = Big2LogicHelper.convertBig2Value(nHighestValue1);
		nHighestValue2 = Big2LogicHelper.convertBig2Value(nHighestValue2);
		
		int nReturn;
		
		//compare the highest card values
		if( nHighestValue1 < nHighestValue2 )
			nReturn = -1;
		else if( nHighestValue1 > nHighestValue2 )
			nReturn = 1;
		else
		{
			//the two hands are equal so far, so now compare the suits - just take the first (0th position)
			//since they are all the same in the flush
			CardDefinitions.Card eCard1 = hand1.getCard(0);
			// Every card of a flush shares one suit, so card 0 speaks for the whole hand. Equal
			// high values with equal suits return 0.
			CardDefinitions.Card eCard2 = hand2.getCard(0);
			CardDefinitions.CardSuit eSuit1 = PlayingCardHelper.getSuit(eCard1);
			CardDefinitions.CardSuit eSuit2 = PlayingCardHelper.getSuit(eCard2);
			nReturn = Big2LogicHelper.compareSuits(eSuit1, eSuit2);
		}
		
		return nReturn;		
	}
	
	/*==========================================================================
    || Function Name   : compareFullHouses
    ||--------------------------------------------------------------------------
    || Description     : compares the full-houses of two hands. This is a fairly
    ||                   easy task since after sorting the values the middle one
    ||                   always belongs to the triplet.
    ||--------------------------------------------------------------------------
    || Parameters      : hand1 - the first hand to check
    ||                   hand2 - the second hand to check
    ||--------------------------------------------------------------------------
    || Returns         : -1 if the first hand is lower than the second
    ||                    1 otherwise
     *=========================================================================*/
	public static int compareFullHouses(CardHand hand1, CardHand hand2)
	{
		//all of the hands must be full houses by definition
		assert(isFullHouse(hand1) && isFullHouse(hand2));
		
		//extract the values of the hand
		int[] naValues = hand1.getValues();
		// Sorted values of a full house always have the triplet at index 2. For example
		// {4,4,9,9,9} gives 9 and {4,4,4,9,9} gives 4.
		Arrays.sort(naValues);
		
		//the triplet value of the first hand
		int nHand1TripletValue = naValues[2];
		
		naValues = hand2.getValues();
		Arrays.sort(naValues);
		
		//the triplet value of the second hand
		int nHand2TripletValue = naValues[2];
		
		//quite frankly i don't care what the triplets are worth in the deal
		//so it is assumed that aces and deuces are high
		nHand1TripletValue = convertBig2Value(nHand1TripletValue);
		nHand2TripletValue = convertBig2Value(nHand2TripletValue);
		
		int nReturn;
		
		// This never returns 0. Equal triplet values give 1, so hand1 is counted as the higher
		// hand, and validHand passes the new hand as hand1.
		if( nHand1TripletValue < nHand2TripletValue )
			nReturn = -1;
		else
			nReturn = 1;
		
		return nReturn;
	}
	
	public static boolean isHandValid(CardHand hand)
	{
		// Any empty hand counts as valid because it is a pass. Sets of two to five cards that fit
		// no pattern, and anything larger, are invalid.
		return (getHandType(hand) != HandType.HAND_BAD);
	}
	
	public static boolean validHand(CardHand cardsBefore, CardHand cardsToTest)
	{
		boolean bReturn = true;		//validate the hand, unless...
		// Both types come from CardHand.getHandType() on each hand, not from getHandType in this
		// class.
		HandType handBefore = cardsBefore.getHandType();
		HandType handToTest = cardsToTest.getHandType();
		
		//do a few checks here to make sure the hand they are submitting is
		//at least above the number of the cards that is already put down
		if( cardsBefore.getSize() != cardsToTest.getSize() )
		{
			// Sizes must match. This check comes first so that compareHands only ever sees
			// equal-size hands.
			bReturn = false;		//equal number of cards
		}
		else if( handBefore == HandType.HAND_SINGLE && handToTest != HandType.HAND_SINGLE )
		{
			// Plays of one to four cards must keep the same type. Five-card plays may change type,
			// for example a full house over a straight, and compareHands then ranks them by
			// HandType order.
			bReturn = false;		//hand types must be the same
		}
		else if( handBefore == HandType.HAND_PAIR && handToTest != HandType.HAND_PAIR )
		{
			bReturn = false;		//hand types must be the same
		}
		else if( handBefore == HandType.HAND_TRIPLET && handToTest != HandType.HAND_TRIPLET )
		{
			bReturn = false;		//hand types must be the same
		}
		else if( handBefore == HandType.HAND_QUAD && handToTest != HandType.HAND_QUAD )
		{
			bReturn = false;		//hand types must be the same
		}
		else if( Big2LogicHelper.compareHands(cardsToTest, cardsBefore) < 1 ) {	//must beat the previous hand
			// A result of 0 is rejected as well, so the new hand must be strictly higher.
			// cardsToTest is passed as hand1.
			bReturn = false;
		}
		
		return bReturn;
	}
	
	public static HandType getHandType(CardHand cardsToTest)
	{
		HandType hand = HandType.HAND_BAD;
		
		// An empty hand is a pass, and any single card is a valid single. Sizes above five fall to
		// HAND_BAD.
		switch( cardsToTest.getSize() )
		{
		case 0:
			hand = HandType.HAND_PASS;
			break;
			
		case 1:
			hand = HandType.HAND_SINGLE;
			break;
			
		case 2:
			if( isPair(cardsToTest) )
				hand = HandType.HAND_PAIR;
			break;
			
		case 3:
			if( isTriplet(cardsToTest) )
				hand = HandType.HAND_TRIPLET;
			break;
				
		case 4:
			if( isQuad(cardsToTest) )
				hand = HandType.HAND_QUAD;
			break;
			
		case 5:
			// The straight test runs before the flush test so a straight flush is not classed as a
			// plain flush. Flush is tested before full house and four-of-a-kind.
			if( isStraight(cardsToTest) )		//Chinese Big2 straight
			{
				if( isFlush(cardsToTest) ) 
					hand = HandType.HAND_STRAIGHT_FLUSH;
				else 
					hand = HandType.HAND_STRAIGHT;
			}
			else if( isFlush(cardsToTest) )
			{				
				hand = HandType.HAND_FLUSH;
			}
			else if( isFullHouse(cardsToTest) )
			{
				hand = HandType.HAND_FULL_HOUSE;
			}
			else if( isFourOfAKind(cardsToTest) )
			{
				hand = HandType.HAND_FOUR_OF_A_KIND;
			}
			break;
			
		default:
			hand = HandType.HAND_BAD;
			break;
		}
		
		return hand;
	}
	
	public static boolean isPair(CardHand hand)
	{		
		// The runtime size check repeats the assertion, so with assertions disabled a wrong-size
		// hand returns false instead of reading cards that are not there. isTriplet, isQuad,
		// isStraight and isFlush follow the same rule.
		assert(hand.getSize() == 2);		//must be two cards for a pair
		
		boolean bReturn = false;
		
		if( hand.getSize() == 2 )
		{
			//check the pairs for the same card value
			int nCardValue1 = PlayingCardHelper.getValue(hand.getCard(0));
			int nCardValue2 = PlayingCardHelper.getValue(hand.getCard(1));
			
			if( nCardValue1 == nCardValue2 )
				bReturn = true;
		}
		
		return bReturn;
	}
	
	/**
	 * This compares standard values only; suits are ignored.
	 */
	public static boolean isTriplet(CardDefinitions.Card card1, CardDefinitions.Card card2, CardDefinitions.Card card3)
	{
		boolean bReturn = false;
		
		if( (PlayingCardHelper.getValue(card1) == PlayingCardHelper.getValue(card2)) && (PlayingCardHelper.getValue(card1) == PlayingCardHelper.getValue(card3)) )
			bReturn = true;
		
		return bReturn;
	}
	
	public static boolean isTriplet(CardHand hand)
	{
		assert(hand.getSize() == 3);		//must be three cards for triplet
		
		boolean bReturn = false;
		
		if( hand.getSize() == 3 )
		{
			int nCardValue1 = PlayingCardHelper.getValue(hand.getCard(0));
			int nCardValue2 = PlayingCardHelper.getValue(hand.getCard(1));
			int nCardValue3 = PlayingCardHelper.getValue(hand.getCard(2));
			
			if( (nCardValue1 == nCardValue2) && (nCardValue1 == nCardValue3) )
				bReturn = true;
		}
		
		return bReturn;
	}
	
	
	public static boolean isQuad(CardHand hand)
	{
		assert(hand.getSize() == 4);		//must be four cards for quad
		
		boolean bReturn = false;
		
		if( hand.getSize() == 4 )
		{
			int nCardValue1 = PlayingCardHelper.getValue(hand.getCard(0));
			int nCardValue2 = PlayingCardHelper.getValue(hand.getCard(1));
			int nCardValue3 = PlayingCardHelper.getValue(hand.getCard(2));
			int nCardValue4 = PlayingCardHelper.getValue(hand.getCard(3));
			
			if( (nCardValue1 == nCardValue2) && (nCardValue1 == nCardValue3) && (nCardValue1 == nCardValue4) )
				bReturn = true;
		}
		
		return bReturn;
	}
	
	
	public static boolean isStraight(CardHand hand)
	{
		assert(hand.getSize() == 5);		//must be five cards for straight
		
		boolean bIsStraight = false;
		
		// Values are sorted in standard order with the ace as 1. A-2-3-4-5 passes the consecutive
		// test, 10-J-Q-K-A needs the separate check below, and J-Q-K-A-2 ({1,2,11,12,13}) matches
		// neither, so it is not a straight. Any repeated value breaks the run.
		int[] naValues = hand.getValues();
		
		Arrays.sort(naValues);
		
		if( hand.getSize() == 5 )
		{
			// check for normal stairs
			if((naValues[0] == naValues[1] - 1) &&
					(naValues[0] == naValues[2] - 2) &&
					(naValues[0] == naValues[3] - 3) &&
					(naValues[0] == naValues[4] - 4))
			{
				bIsStraight = true;
			}
			
			
			// check for 1, 10 stairs
			if((naValues[0] == 1) &&
					(naValues[1] == 10) &&
					(naValues[2] == 11) &&
					(naValues[3] == 12) &&
					(naValues[4] == 13))
			{
				bIsStraight = true;
			}
		}
		
		return bIsStraight;
	}
	
	
	public static boolean isFlush(CardHand hand)
	{
		assert(hand.getSize() == 5);		//must be five cards for flush
		
		boolean bReturn = false;
		
		if( hand.getSize() == 5 )
		{
			CardDefinitions.CardSuit suit = PlayingCardHelper.getSuit(hand.getCard(0));
			// The loop starts at card 0, which always matches itself. Reaching i equal to the hand
			// size means no card broke the loop.
			int i = 0;
			
			for( i = 0; i < hand.getSize(); i++ )
			{
				if( PlayingCardHelper.getSuit(hand.getCard(i)) != suit )
					break;
			}
			
			if( i == hand.getSize() )
				bReturn = true;
		}
		else
		{
			return bReturn;
		}
		
		return bReturn;
	}
	
	/**
	 * Positions are 1-based and inclusive. For example, (hand, 2, 4) checks the cards at indexes 1
	 * to 3. A range outside the hand, or with begin after end, returns false.
	 */
	public static boolean isSameValue(CardHand hand, int nBeginNumber, int nEndNumber)
	{
		boolean bReturn = false;
		
		if( (nEndNumber <= hand.getSize()) && (nBeginNumber >= 1) && 
			(nBeginNumber <= hand.getSize()) && (nBeginNumber <= nEndNumber) )
		{
			int i = nBeginNumber - 1;
			int nCardValue = PlayingCardHelper.getValue(hand.getCard(i));
			
			for( i = nBeginNumber - 1; i < nEndNumber; i++ )
			{
				if( PlayingCardHelper.getValue(hand.getCard(i)) != nCardValue )
					break;
			}
			
			// The loop ends with i equal to nEndNumber only when no card differed from the first.
			if( i == nEndNumber )
				bReturn = true;
		}
		else
		{
			return false;
		}
		
		return bReturn;
	}
	
	/**
	 * Unlike the other tests this has no assertion; any size other than five simply returns false.
	 */
	public static boolean isFullHouse(CardHand hand)
	{
		boolean bReturn = false;
		
		if( hand.getSize() == 5 )
		{
			int[] naValues = hand.getValues();
			
			// After sorting, the triplet sits in either the first three or the last three slots,
			// e.g. {2,2,2,3,3} or {2,2,3,3,3}.
			Arrays.sort(naValues);
			
			//test comes out like: 3-3-3-2-2 or 3-3-2-2-2
			if( (naValues[0] == naValues[1]) && (naValues[0] == naValues[2]) &&		//three equal leftmost values
				(naValues[3] == naValues[4]) )		//two equal rightmost values
				bReturn = true;
				
			if( (naValues[0] == naValues[1]) && (naValues[2] == naValues[3]) &&		//two equal leftmost values
				(naValues[2] == naValues[4]) )		//three equal rightmost values
				bReturn = true;
		}
		
		return bReturn;
	}
	
	public static boolean isFourOfAKind(CardHand hand)
	{
		assert(hand.getSize() == 5);		//must be five cards for four-of-a-kind
		
		boolean bReturn = false;
		
		if( hand.getSize() == 5 )
		{
			int[] naValues = hand.getValues();
			
			Arrays.sort(naValues);
			
			// The kicker sorts to either the first or the last slot, so {5,9,9,9,9} passes the
			// second test and {9,9,9,9,12} the first.
			if( (naValues[0] == naValues[1]) && (naValues[0] == naValues[2]) && (naValues[0] == naValues[3]) )
				bReturn = true;
			
			if( (naValues[1] == naValues[2]) && (naValues[1] == naValues[3]) && (naValues[1] == naValues[4]) )
				bReturn = true;
		}
		
		return bReturn;
	}
	
	/**
	 * This applies the same test as isStraight, including its five-card assertion.
	 */
	public static boolean isDragon(CardHand hand)
	{
		boolean bReturn = false;
		
		if( isStraight(hand) )
			bReturn = true;
		
		return bReturn;
	}
	
	public static boolean isStraightFlush(CardHand hand)
	{
		// Both tests assert five cards.
		return (isFlush(hand) && isStraight(hand));
	}
}
