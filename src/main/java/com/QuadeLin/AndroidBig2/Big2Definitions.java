package com.QuadeLin.AndroidBig2;

//
// This class contains all our definitions in one class.  For only Big 2 applications,
// its better to store definitions here instead of having more cluttered standalone
// files for each definition enum and small struct.
//
public class Big2Definitions 
{	
	// The different player types we can have
	public enum PlayerType
	{
		PLAYER_TYPE_HUMAN,
		PLAYER_TYPE_AI
	}
	
	// All the different hand types our game supports
	public enum HandType
	{
		HAND_PASS,					// User chose to not play anything
		
		HAND_SINGLE,				// Any one (1) card of any suit
		HAND_PAIR,					// Two same denomination cards
		HAND_TRIPLET,				// Three same denomination cards
		HAND_QUAD,					// Four same denomination cards
		
		HAND_STRAIGHT,				// Strictly sequential denomination cards (2, 3, 4, 5, 6), any suits
		HAND_FLUSH,					// Strictly same suit cards, any denominations
		HAND_FULL_HOUSE,			// Three same denomination cards + two same denomination cards (AAA22)
		HAND_FOUR_OF_A_KIND,		// Four same denomination cards + any one (1) card
		HAND_STRAIGHT_FLUSH,		// Strictly sequential + strictly same suit (SpadesA, SpadesK, SpadesQ, SpadesJ, Spades10)
		
		HAND_DRAGON,
		
		HAND_BAD					// Validation error type
	}
	
	public enum PlayerAIDifficulty
	{
		AI_NONE,
		AI_SIMPLE,
		AI_MODERATE,
		AI_HARD,
		AI_TEST
	}
	
	// To support house rules, we'll utilize different play styles
	public enum PlayStyle
	{
		STYLE_CHINESE,
		STYLE_VIETNAMESE,
		STYLE_HAWAIIAN,
		STYLE_TAIWANESE,
		STYLE_PHILIPINO,
		STYLE_SINGAPORE,
	}
	
	
	
	//////////////////////////////////////////////////////////////////////////
	//
	// Handy functions
	//
	//////////////////////////////////////////////////////////////////////////
	
	//
	// Returns the ranking value of a suit:
	// CardSuit.Spades = 4
	// CardSuit.Hearts = 3
	// CardSuit.Clubs = 2
	// CardSuit.Diamonds = 1
	// Unknown suit = 0
	//	
	public static int getSuitValue(CardDefinitions.CardSuit eSuit)
	{
		int nReturn = 0;
		
		switch(eSuit)
		{
		case SUIT_CLUBS:
			nReturn = 2;
			break;
		case SUIT_DIAMONDS:
			nReturn = 1;
			break;
		case SUIT_HEARTS:
			nReturn = 3;
			break;
		case SUIT_SPADES:
			nReturn = 4;
			break;
		default:
			break;
		}
		
		return nReturn;
	}
	
	//
	// Compare two card characteristics
	//
	// Returns: -1 if card1 is lower in value than card2
	// Returns:  0 if card1 is equal in value to card2
	// Returns: +1 if card1 is greater in value than card2
	public static int compareCards(CardDefinitions.Card card1, CardDefinitions.Card card2, PlayStyle eStyle)
	{
		// Both flags false, so Aces (1) and 2s (2) rank lowest.
		return compareCards(card1, card2, eStyle, false, false);
	}
	
	//
	// Compare two card characteristics
	//
	// Returns: -1 if card1 is lower in value than card2
	// Returns:  0 if card1 is equal in value to card2
	// Returns: +1 if card1 is greater in value than card2
	public static int compareCards(CardDefinitions.Card card1, CardDefinitions.Card card2, PlayStyle eStyle, boolean bAceHigh, boolean b2High)
	{		
		int	nResult = 0;
		     
		// Compare card denomination
		int nCard1Value = PlayingCardHelper.getValue(card1);
		int nCard2Value = PlayingCardHelper.getValue(card2);
		
		// Apply aces ( 1 ) high value change, our standard card lib has them lowest by default
		if(bAceHigh)
		{
			if(nCard1Value == 1)
				nCard1Value = 14;
			if(nCard2Value == 1)
				nCard2Value = 14;
		}
		
		// Apply 2's ( 2 ) high value change, our standard card lib has them lowest by default
		if(b2High)
		{
			if(nCard1Value == 2)
				nCard1Value = 15;
			if(nCard2Value == 2)
				nCard2Value = 15;
		}
		
		if(nCard1Value < nCard2Value)
		{
			nResult = -1;
		}
		else if(nCard1Value > nCard2Value)
		{
			nResult = 1;
		}
		else
		{
			// Compare suits (if value is equal)
			
			// Get suit grid from ordinal (from our enum)
			// and map our desired suit values
			final CardDefinitions.CardSuit[] 	aSuits = CardDefinitions.CardSuit.values();
			// Sized to every suit constant so any ordinal is a valid index. A suit not set below
			// keeps value 0 and ranks under Diamonds.
			int[] naValues = new int[aSuits.length];
			
			// The play style does not currently change the suit ordering
			
			// Suit ranking: Spades = 4, Hearts = 3, Clubs = 2, Diamonds = 1
			naValues[CardDefinitions.CardSuit.SUIT_SPADES.ordinal()] 	= getSuitValue(CardDefinitions.CardSuit.SUIT_SPADES);
			naValues[CardDefinitions.CardSuit.SUIT_HEARTS.ordinal()] 	= getSuitValue(CardDefinitions.CardSuit.SUIT_HEARTS);
			naValues[CardDefinitions.CardSuit.SUIT_CLUBS.ordinal()] 	= getSuitValue(CardDefinitions.CardSuit.SUIT_CLUBS);
			naValues[CardDefinitions.CardSuit.SUIT_DIAMONDS.ordinal()]	= getSuitValue(CardDefinitions.CardSuit.SUIT_DIAMONDS);
			
			final CardDefinitions.CardSuit	eSuit1 = PlayingCardHelper.getSuit(card1);
			final CardDefinitions.CardSuit	eSuit2 = PlayingCardHelper.getSuit(card2);
			
			// Same denomination: Spades beats Hearts since 4 > 3. Same value and same suit returns
			// 0.
			if(naValues[eSuit1.ordinal()] < naValues[eSuit2.ordinal()]) 
			{
				nResult = -1;
			}
			else if(naValues[eSuit1.ordinal()] > naValues[eSuit2.ordinal()])
			{
				nResult = 1;
			}
			
			// Default 0 return already assigned
		}
		
		return nResult;
	}
	
	//
	// Compare only the suit values of 2 cards
	//
	// Returns: -1 if card1 is lower in suit than card2
	// Returns:  0 if card1 is equal in suit to card2
	// Returns:  1 if card1 is higher in suit than card2
	public static int compareCardSuits(CardDefinitions.Card card1, CardDefinitions.Card card2, PlayStyle eStyle)
	{
		int	nResult = 0;
		     				
		// Ranks only by suit, so a 3 of Spades beats an Ace of Hearts here.
		if(getSuitValue(PlayingCardHelper.getSuit(card1)) < getSuitValue(PlayingCardHelper.getSuit(card2))) 
		{
			nResult = -1;
		}
		else if(getSuitValue(PlayingCardHelper.getSuit(card1)) == getSuitValue(PlayingCardHelper.getSuit(card2)))
		{
			nResult = 0;
		}
		else
		{
			nResult = 1;
		}
		
		return nResult;
	}
	
	//
	// Sort a passed hand of cards by value, suit
	//
	public static void sortByValue(CardHand hand, PlayStyle eStyle)
	{		
		sortByValue(hand, eStyle, false, false);
	}
	
	//
	// Sort a passed hand of cards by value, suit
	//
	public static void sortByValue(CardHand hand, PlayStyle eStyle, boolean bAceHigh, boolean b2High)
	{
		// Hands of 0 or 1 cards are already sorted and are left untouched.
		if(hand.getSize() > 1)
		{
			int nPos = 0;
			while(nPos < hand.getSize())
			{
				// Start from the card right after the current position
				int i = nPos + 1;
				int nMinimumPos = nPos;  // Hold on to the current index as we look at all cards to the right
				
				// Iterate through all remaining cards in the hand
				while(i < hand.getSize())
				{                        
					// Compare current card to the minimum card
					final CardDefinitions.Card card1 = hand.getCard(i);
					final CardDefinitions.Card card2 = hand.getCard(nMinimumPos);
					if(compareCards(card1, card2, eStyle, bAceHigh, b2High) < 0)                  
						nMinimumPos = i;
					i++;              
				}
				
				final CardDefinitions.Card tempCard = hand.getCard(nPos);
				final CardDefinitions.Card smallestCard = hand.getCard(nMinimumPos);
				
				// When nMinimumPos equals nPos this swaps a card with itself, which leaves the
				// hand unchanged.
				hand.setCard(nPos, smallestCard);
				hand.setCard(nMinimumPos, tempCard);   
				
				nPos++;
			}
		}
	}
}
