package com.QuadeLin.AndroidBig2;

//
// The playing cards and suits.  CARD_UNKNOWN and SUIT_UNKNOWN come first, then the
// cards run ace to king within each suit, the suit blocks in the order of CardSuit.
// The string tables are indexed by ordinal, so they follow the same order.
//
public class CardDefinitions
{
	public enum CardSuit
	{
		SUIT_UNKNOWN,
		SUIT_SPADES,
		SUIT_HEARTS,
		SUIT_CLUBS,
		SUIT_DIAMONDS
	}
	
	public enum Card
	{
		CARD_UNKNOWN,
		SPADE_ACE, SPADE_2, SPADE_3, SPADE_4, SPADE_5, SPADE_6, SPADE_7, SPADE_8, SPADE_9, SPADE_10, SPADE_J, SPADE_Q, SPADE_K,
		HEART_ACE, HEART_2, HEART_3, HEART_4, HEART_5, HEART_6, HEART_7, HEART_8, HEART_9, HEART_10, HEART_J, HEART_Q, HEART_K,
		CLUB_ACE, CLUB_2, CLUB_3, CLUB_4, CLUB_5, CLUB_6, CLUB_7, CLUB_8, CLUB_9, CLUB_10, CLUB_J, CLUB_Q, CLUB_K,
		DIAMOND_ACE, DIAMOND_2, DIAMOND_3, DIAMOND_4, DIAMOND_5, DIAMOND_6, DIAMOND_7, DIAMOND_8, DIAMOND_9, DIAMOND_10, DIAMOND_J, DIAMOND_Q, DIAMOND_K
	}
	
	// By Card ordinal
	public static final String[] CARD_STRINGS =
	{
		"Unknown card",
		"Ace of Spades", "2 of Spades", "3 of Spades", "4 of Spades", "5 of Spades", "6 of Spades", "7 of Spades",
		"8 of Spades", "9 of Spades", "10 of Spades", "Jack of Spades", "Queen of Spades", "King of Spades",
		"Ace of Hearts", "2 of Hearts", "3 of Hearts", "4 of Hearts", "5 of Hearts", "6 of Hearts", "7 of Hearts",
		"8 of Hearts", "9 of Hearts", "10 of Hearts", "Jack of Hearts", "Queen of Hearts", "King of Hearts",
		"Ace of Clubs", "2 of Clubs", "3 of Clubs", "4 of Clubs", "5 of Clubs", "6 of Clubs", "7 of Clubs",
		"8 of Clubs", "9 of Clubs", "10 of Clubs", "Jack of Clubs", "Queen of Clubs", "King of Clubs",
		"Ace of Diamonds", "2 of Diamonds", "3 of Diamonds", "4 of Diamonds", "5 of Diamonds", "6 of Diamonds", "7 of Diamonds",
		"8 of Diamonds", "9 of Diamonds", "10 of Diamonds", "Jack of Diamonds", "Queen of Diamonds", "King of Diamonds"
	};
	
	// By Card ordinal
	public static final String[] CARD_SHORT_STRINGS =
	{
		"??",
		"AS", "2S", "3S", "4S", "5S", "6S", "7S", "8S", "9S", "10S", "JS", "QS", "KS",
		"AH", "2H", "3H", "4H", "5H", "6H", "7H", "8H", "9H", "10H", "JH", "QH", "KH",
		"AC", "2C", "3C", "4C", "5C", "6C", "7C", "8C", "9C", "10C", "JC", "QC", "KC",
		"AD", "2D", "3D", "4D", "5D", "6D", "7D", "8D", "9D", "10D", "JD", "QD", "KD"
	};
	
	// By CardSuit ordinal
	public static final String[] SUIT_STRINGS = { "Unknown suit", "Spades", "Hearts", "Clubs", "Diamonds" };
}
