/*
 * Prints, without asserting, how Big2Definitions sorts and compares cards and how Big2LogicHelper
 * classifies hands and judges whether one hand may follow another. Four empty hands are sorted,
 * two pairs of cards are compared, and then a fixed list of hands is classified in order. Each
 * hand after the first is checked against the one before it. Results go only to standard output,
 * so the test fails only if a call throws.
 */
package com.QuadeLin.AndroidBig2.UnitTest;

import com.QuadeLin.AndroidBig2.Big2Definitions;
import com.QuadeLin.AndroidBig2.Big2LogicHelper;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardHand;

import java.util.ArrayList;

import junit.framework.TestCase;

public class Big2Test extends TestCase {
	
	public void testBig2()
	{
		
		System.out.println("\n===== Card Sorting Functions =====\n");
		
		
		System.out.println("Before sorting:");
		
		// These hands are never given cards, so the before and after listings show how sorting and
		// printing treat empty hands.
		ArrayList<CardHand> aHands=new ArrayList<CardHand>();
		
		aHands.add(new CardHand());
		aHands.add(new CardHand());
		aHands.add(new CardHand());
		aHands.add(new CardHand());
		
		int i;
		for(i=0;i<aHands.size();i++)
		{
			System.out.println(aHands.get(i));
		}
		
		
		System.out.println("\nAfter sorting:");
		for(i=0;i<aHands.size();i++)
		{
			Big2Definitions.sortByValue(aHands.get(i),Big2Definitions.PlayStyle.STYLE_CHINESE);
			System.out.println(aHands.get(i));
		}
		
		System.out.println("\n===== Comparison Functions =====\n");
		
		System.out.print("Comparing SPADE_ACE to SPADE_K with ACE SET TO HIGHER: ");
		
		// Only the sign of the result is read. In this comparison and the next, a result of 0
		// prints no verdict and leaves the output line unfinished.
		int nRes=Big2Definitions.compareCards(Card.SPADE_ACE,Card.SPADE_K,Big2Definitions.PlayStyle.STYLE_CHINESE,true,true);
		
		if(nRes<0)
			System.out.println("SPADE_ACE IS LOWER");
		else if(nRes>0)
			System.out.println("SPADE_ACE IS GREATER");
		
		System.out.print("Comparing SPADE_K to SPADE_2 with ACE SET TO HIGHER: ");
		
		nRes=Big2Definitions.compareCards(Card.SPADE_K,Card.SPADE_2,Big2Definitions.PlayStyle.STYLE_CHINESE,true,true);
		
		if(nRes<0)
			System.out.println("SPADE_K IS LOWER");
		else if(nRes>0)
			System.out.println("SPADE_K IS GREATER");
		
		
		System.out.println("\n==========Testing Hands==========\n");
		
		
		// The order of these hands matters because each one is checked against its predecessor.
		// For example, hand 1 is tested against hand 0 (A-2-3-4-5 in mixed suits), and hand 3
		// against hand 2 (spade A-10-J-Q-K).
		ArrayList<CardHand> testHands=new ArrayList<CardHand>();
		
		testHands.add(new CardHand());
		testHands.get(0).addCard(Card.SPADE_ACE);
		testHands.get(0).addCard(Card.CLUB_2);
		testHands.get(0).addCard(Card.DIAMOND_3);
		testHands.get(0).addCard(Card.HEART_4);
		testHands.get(0).addCard(Card.SPADE_5);
		
		testHands.add(new CardHand());

		testHands.get(1).addCard(Card.SPADE_ACE);
		testHands.get(1).addCard(Card.CLUB_2);
		testHands.get(1).addCard(Card.DIAMOND_3);
		testHands.get(1).addCard(Card.HEART_4);
		testHands.get(1).addCard(Card.SPADE_6);

		testHands.add(new CardHand());

		testHands.get(2).addCard(Card.SPADE_ACE);
		testHands.get(2).addCard(Card.SPADE_10);
		testHands.get(2).addCard(Card.SPADE_J);
		testHands.get(2).addCard(Card.SPADE_Q);
		testHands.get(2).addCard(Card.SPADE_K);
		
		testHands.add(new CardHand());

		testHands.get(3).addCard(Card.SPADE_ACE);
		testHands.get(3).addCard(Card.SPADE_2);
		testHands.get(3).addCard(Card.SPADE_J);
		testHands.get(3).addCard(Card.SPADE_Q);
		testHands.get(3).addCard(Card.SPADE_K);
		
		testHands.add(new CardHand());
		
		// These are the same ranks as hand 3 but in hearts, so the check sets two five-card hands
		// of equal ranks and different suits side by side.
		testHands.get(4).addCard(Card.HEART_ACE);
		testHands.get(4).addCard(Card.HEART_2);
		testHands.get(4).addCard(Card.HEART_J);
		testHands.get(4).addCard(Card.HEART_Q);
		testHands.get(4).addCard(Card.HEART_K);

		
		testHands.add(new CardHand());
		
		// Hands 5 to 9 step through a single, a pair of aces, four aces with a king, three 2s with
		// two queens, and three 2s alone.
		testHands.get(5).addCard(Card.SPADE_ACE);

		testHands.add(new CardHand());
		
		testHands.get(6).addCard(Card.SPADE_ACE);
		testHands.get(6).addCard(Card.DIAMOND_ACE);
		
		testHands.add(new CardHand());
		
		testHands.get(7).addCard(Card.SPADE_ACE);
		testHands.get(7).addCard(Card.DIAMOND_ACE);
		testHands.get(7).addCard(Card.HEART_ACE);
		testHands.get(7).addCard(Card.CLUB_ACE);
		testHands.get(7).addCard(Card.SPADE_K);
		
		testHands.add(new CardHand());
		
		testHands.get(8).addCard(Card.SPADE_2);
		testHands.get(8).addCard(Card.DIAMOND_2);
		testHands.get(8).addCard(Card.CLUB_2);
		testHands.get(8).addCard(Card.SPADE_Q);
		testHands.get(8).addCard(Card.HEART_Q);
		
		testHands.add(new CardHand());
		
		testHands.get(9).addCard(Card.SPADE_2);
		testHands.get(9).addCard(Card.DIAMOND_2);
		testHands.get(9).addCard(Card.CLUB_2);
		
		testHands.add(new CardHand());
		
		testHands.get(10).addCard(Card.SPADE_2);
		testHands.get(10).addCard(Card.SPADE_3);
		testHands.get(10).addCard(Card.SPADE_7);
		testHands.get(10).addCard(Card.SPADE_Q);
		testHands.get(10).addCard(Card.SPADE_K);
		
		testHands.add(new CardHand());
		
		// Five consecutive diamonds. The next hand repeats hand 3, so the last card check places a
		// spade hand after a diamond one.
		testHands.get(11).addCard(Card.DIAMOND_2);
		testHands.get(11).addCard(Card.DIAMOND_3);
		testHands.get(11).addCard(Card.DIAMOND_4);
		testHands.get(11).addCard(Card.DIAMOND_5);
		testHands.get(11).addCard(Card.DIAMOND_6);
		
		testHands.add(new CardHand());
		
		testHands.get(12).addCard(Card.SPADE_ACE);
		testHands.get(12).addCard(Card.SPADE_2);
		testHands.get(12).addCard(Card.SPADE_J);
		testHands.get(12).addCard(Card.SPADE_Q);
		testHands.get(12).addCard(Card.SPADE_K);
		
		// The last entry stays empty, so getHandType and validHand also run on a hand with no
		// cards.
		testHands.add(new CardHand());
		
		String handString;
		
		for(i=0;i<testHands.size();i++)
		{
			System.out.println(testHands.get(i));
			
			// The computed type is stored on the hand itself, and the switch below reads it back
			// through getHandType.
			testHands.get(i).setHandType(Big2LogicHelper.getHandType(testHands.get(i)));
			
			System.out.print("This hand is a ");
			
			// Every branch, default included, assigns handString, which the println after the
			// switch needs. The default covers any type that is not listed.
			switch(testHands.get(i).getHandType())
			{
				case HAND_PASS:
					handString="pass.";
					break;
				case HAND_SINGLE:
					handString="single card.";
					break;
				case HAND_PAIR:
					handString="pair of cards.";
					break;
				case HAND_TRIPLET:
					handString="triplet of cards.";
					break;
				case HAND_STRAIGHT:
					handString="straight.";
					break;
				case HAND_FLUSH:
					handString="flush.";
					break;
				case HAND_FULL_HOUSE:
					handString="full house.";
					break;
				case HAND_FOUR_OF_A_KIND:
					handString="four of a kind.";
					break;
				case HAND_STRAIGHT_FLUSH:
					handString="straight flush.";
					break;
				case HAND_DRAGON:
					handString="DRAGON!";
					break;
				case HAND_BAD:
					handString="bad hand.";
					break;
				default:
					handString="bad error.";
					break;
			}
			
			System.out.println(handString);
		
			if(i>0)
			{
				System.out.print("This hand ");
			
				// The previous hand is passed first, then the hand being placed on it.
				if(Big2LogicHelper.validHand(testHands.get(i-1),testHands.get(i)))
					System.out.print("can");
				else
					System.out.print("cannot");
				
				System.out.println(" be placed after the previous hand.\n");
			}
		}
		
		
	}
}
