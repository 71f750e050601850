/*
 * Checks the Big 2 hand rules in Big2LogicHelper. Each test builds CardHand objects from Card
 * constants, then asserts on the classifier results and on the sign of compareHands. Every test
 * method creates its own hands, fills them with addCard and empties them with removeAll between
 * cases, so no state passes from one method or case to the next. The early tests set two hands of
 * one kind against each other, mostly through the two-argument compareHands, and the straight
 * tests also pass PlayStyle.STYLE_SINGAPORE. The later tests fill arrays in ascending expected
 * strength and check every ordered pair, so an array index is the expected rank of its hand.
 */
package com.QuadeLin.AndroidBig2.UnitTest;

import com.QuadeLin.AndroidBig2.Big2Definitions.PlayStyle;
import com.QuadeLin.AndroidBig2.Big2LogicHelper;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardHand;

import junit.framework.TestCase;

/**
 * JUnit 3 style: the runner picks up each public void method whose name starts with test. Each
 * check compares booleans, so a failure reports only an expected true or false, not the value
 * compareHands returned.
 */
public class Big2HelperTest extends TestCase
{
	/**
	 * Expects single cards to compare by rank first and by suit only when the ranks are equal.
	 */
	public void testSingle()
	{
		// Both hands are reused for each case. removeAll empties them in between, so the next case
		// starts from zero cards.
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		// Both cards are spades, so only the rank differs between the two hands.
		hand1.addCard(Card.SPADE_8);
		hand2.addCard(Card.SPADE_ACE);
	
		// 8 against ace of the same suit: rank alone differs, so the result must be negative.
		assertEquals(Big2LogicHelper.compareHands(hand1, hand2) < 0, true);
		
		// Without this reset each hand would hold two cards, and the next compare would no longer
		// test singles.
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.SPADE_8);
		hand2.addCard(Card.DIAMOND_8);
		
		// Equal rank 8, spade against diamond: the hand with the spade is expected to come out
		// positive.
		assertEquals(Big2LogicHelper.compareHands(hand1, hand2) > 0, true);
	}
	
	/**
	 * Pairs are first checked for recognition and then compared, once within one rank and once
	 * across ranks.
	 */
	public void testPairs()
	{
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		hand1.addCard(Card.SPADE_8);
		hand1.addCard(Card.DIAMOND_8);
		hand2.addCard(Card.HEART_8);
		hand2.addCard(Card.CLUB_8);

		// isPair is asserted before comparing, so a classification failure shows up apart from an
		// ordering failure.
		assertEquals(Big2LogicHelper.isPair(hand1), true);
		assertEquals(Big2LogicHelper.isPair(hand2), true);
		// All four 8s are split between the two hands, and the hand holding the spade 8 is
		// expected to be positive.
		assertEquals(Big2LogicHelper.compareHands(hand1, hand2) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.SPADE_8);
		hand1.addCard(Card.DIAMOND_8);
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.CLUB_ACE);
		
		assertEquals(Big2LogicHelper.isPair(hand1), true);
		assertEquals(Big2LogicHelper.isPair(hand2), true);
		// hand1 still holds the spade, yet the pair of aces wins on rank, so the result must be
		// negative.
		assertEquals(Big2LogicHelper.compareHands(hand1, hand2) < 0, true);
	}
	
	/**
	 * Triplets of 8s and 9s, each built from three different suits.
	 */
	public void testTriplets()
	{
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		hand1.addCard(Card.SPADE_8);	
		hand1.addCard(Card.DIAMOND_8);
		hand1.addCard(Card.CLUB_8);
		
		hand2.addCard(Card.HEART_9);
		hand2.addCard(Card.CLUB_9);
		hand2.addCard(Card.DIAMOND_9);
		
		assertEquals(Big2LogicHelper.isTriplet(hand1), true);
		assertEquals(Big2LogicHelper.isTriplet(hand2), true);
		// Only rank separates these hands, so 8s against 9s must be negative.
		assertEquals(Big2LogicHelper.compareHands(hand1, hand2) < 0, true);
	}
	
	/**
	 * Four-of-a-kind hands here hold five cards: four of one rank plus one other card. Both cases
	 * expect the rank of the four to decide.
	 */
	public void testFourOfAKinds()
	{
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		// 5 -> 4 with 1 kicker.
		hand1.addCard(Card.SPADE_ACE);
		hand1.addCard(Card.DIAMOND_ACE);
		hand1.addCard(Card.CLUB_ACE);
		hand1.addCard(Card.HEART_ACE);
		hand1.addCard(Card.HEART_3);
		
		// Four 2s with a 9 as the fifth card. The 2s are the top rank in these tests.
		hand2.addCard(Card.HEART_2);
		hand2.addCard(Card.CLUB_2);
		hand2.addCard(Card.DIAMOND_2);
		hand2.addCard(Card.SPADE_2);
		hand2.addCard(Card.SPADE_9);
		
		assertEquals(Big2LogicHelper.isFourOfAKind(hand1), true);
		assertEquals(Big2LogicHelper.isFourOfAKind(hand2), true);
		// Aces against 2s: the 2s rank highest here, so the aces must be negative.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) < 0, true);
		// Swapping the arguments must flip the sign, which checks that the comparison is
		// antisymmetric for this pair.
		assertEquals(Big2LogicHelper.compareHands(hand2,  hand1) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		// 5 -> 4 with 1 kicker.
		hand1.addCard(Card.SPADE_8);
		hand1.addCard(Card.DIAMOND_8);
		hand1.addCard(Card.HEART_8);
		// The odd card goes in fourth, between the 8s, so isFourOfAKind is expected to find the
		// four whatever the insertion order.
		hand1.addCard(Card.HEART_3);
		hand1.addCard(Card.CLUB_8);
		
		hand2.addCard(Card.CLUB_2);
		hand2.addCard(Card.DIAMOND_2);
		hand2.addCard(Card.SPADE_2);
		hand2.addCard(Card.SPADE_9);
		// The last 2 comes after the 9, which again breaks up the run of equal ranks in insertion
		// order.
		hand2.addCard(Card.HEART_2);
		
		assertEquals(Big2LogicHelper.isFourOfAKind(hand1), true);
		assertEquals(Big2LogicHelper.isFourOfAKind(hand2), true);
		// 8s against 2s must be negative.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) < 0, true);
	}
	
	/**
	 * Straights are checked under the default rules, through the two-argument compareHands, and
	 * under PlayStyle.STYLE_SINGAPORE. The default cases assert only that hand1 is not positive.
	 * The Singapore cases assert that it is positive, except for the case where hand1 is not a
	 * straight.
	 */
	public void testStraights()
	{
		// The same two hands are emptied and refilled for every case below.
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		// Basic test
		hand1.addCard(Card.HEART_2);
		hand1.addCard(Card.CLUB_3);
		hand1.addCard(Card.DIAMOND_4);
		hand1.addCard(Card.SPADE_5);
		hand1.addCard(Card.SPADE_6);
		
		hand2.addCard(Card.SPADE_5);
		hand2.addCard(Card.DIAMOND_6);
		hand2.addCard(Card.CLUB_7);
		hand2.addCard(Card.HEART_8);
		hand2.addCard(Card.HEART_9);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// 2-to-6 against 5-to-9: the lower run must not come out positive. This assert does not
		// tell negative from zero.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, false);
		
		hand1.removeAll();
		hand2.removeAll();

		// LowerEnd Test
		hand1.addCard(Card.SPADE_ACE);
		hand1.addCard(Card.DIAMOND_2);
		hand1.addCard(Card.CLUB_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.HEART_5);

		// The ace is added fourth, after the queen, so isStraight must find the 10-to-ace run
		// whatever the insertion order.
		hand2.addCard(Card.HEART_J);
		hand2.addCard(Card.CLUB_10);
		hand2.addCard(Card.DIAMOND_Q);
		hand2.addCard(Card.SPADE_ACE);
		hand2.addCard(Card.SPADE_K);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Ace-to-5 against 10-to-ace: both count as straights, and the ace-to-5 run must not rank
		// above the ace-high one under the default rules.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, false);

		hand1.removeAll();
		hand2.removeAll();
		
		// LowerEnd Test
		hand1.addCard(Card.SPADE_ACE);
		hand1.addCard(Card.SPADE_2);
		hand1.addCard(Card.CLUB_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.HEART_5);

		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.CLUB_2);
		hand2.addCard(Card.DIAMOND_3);
		hand2.addCard(Card.SPADE_4);
		hand2.addCard(Card.SPADE_5);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Equal ranks in both ace-to-5 runs. hand1 holds the spade ace and spade 2, and hand2
		// holds the spade 4 and spade 5. The default rules must not put hand1 above.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, false);

		hand1.removeAll();
		hand2.removeAll();
		
		// LowerEnd Test, with one lower straight invalid.
		hand1.addCard(Card.SPADE_J);
		hand1.addCard(Card.SPADE_Q);
		hand1.addCard(Card.CLUB_K);
		hand1.addCard(Card.HEART_ACE);
		hand1.addCard(Card.HEART_2);
		
		hand2.addCard(Card.HEART_10);
		hand2.addCard(Card.CLUB_J);
		hand2.addCard(Card.DIAMOND_Q);
		hand2.addCard(Card.SPADE_K);
		hand2.addCard(Card.SPADE_ACE);
		
		// J-Q-K-A-2 wraps past the ace into the 2, and isStraight must reject it. The ace-to-5
		// runs in the cases above are accepted.
		assertEquals(Big2LogicHelper.isStraight(hand1), false);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// So under Singapore rules too this hand does not compare above the 10-to-ace straight.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, false);
		
		hand1.removeAll();
		hand2.removeAll();
		
		// UpperEnd Test
		hand1.addCard(Card.HEART_10);
		hand1.addCard(Card.CLUB_J);
		hand1.addCard(Card.DIAMOND_Q);
		hand1.addCard(Card.SPADE_K);
		hand1.addCard(Card.SPADE_ACE);

		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.HEART_2);
		hand2.addCard(Card.SPADE_3);
		hand2.addCard(Card.HEART_4);
		hand2.addCard(Card.HEART_5);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Under Singapore rules, the 10-to-ace run with the spade ace must come out above the
		// ace-to-5 run with the heart ace.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		// LowerEnd Test Singapore
		hand1.addCard(Card.HEART_ACE);
		hand1.addCard(Card.HEART_2);
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.SPADE_5);

		hand2.addCard(Card.SPADE_ACE);
		hand2.addCard(Card.SPADE_2);
		hand2.addCard(Card.HEART_3);
		hand2.addCard(Card.SPADE_4);
		hand2.addCard(Card.HEART_5);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Equal ranks with suits swapped. hand2 holds the spade ace, 2 and 4, and hand1 holds the
		// spade 3 and 5. hand1 must be positive, so in this style those spades in hand2 do not
		// outweigh the spade 5.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		// LowerEnd Test Singapore
		hand1.addCard(Card.HEART_2);
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.SPADE_5);
		hand1.addCard(Card.SPADE_6);

		hand2.addCard(Card.SPADE_ACE);
		hand2.addCard(Card.SPADE_2);
		hand2.addCard(Card.HEART_3);
		hand2.addCard(Card.SPADE_4);
		hand2.addCard(Card.HEART_5);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// 2-to-6 must beat ace-to-5 under Singapore rules, even though hand2 holds the spade ace
		// and spade 2.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		// LowerEnd Test Singapore
		hand1.addCard(Card.HEART_2);
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.HEART_5);
		hand1.addCard(Card.HEART_6);

		hand2.addCard(Card.SPADE_2);
		hand2.addCard(Card.HEART_3);
		hand2.addCard(Card.SPADE_4);
		hand2.addCard(Card.SPADE_5);
		hand2.addCard(Card.DIAMOND_6);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Equal 2-to-6 runs that differ only in suits. hand1 has the heart 6 against a diamond 6
		// and the heart 2 against a spade 2, and it must be positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		// LowerEnd Test Singapore
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.HEART_5);
		hand1.addCard(Card.HEART_6);
		hand1.addCard(Card.SPADE_7);

		hand2.addCard(Card.HEART_3);
		hand2.addCard(Card.SPADE_4);
		hand2.addCard(Card.SPADE_5);
		hand2.addCard(Card.DIAMOND_6);
		hand2.addCard(Card.DIAMOND_7);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// 3-to-7 runs: hand1's 7 is a spade and hand2's is a diamond. hand2 holds the spade 4 and
		// spade 5, but hand1 must still be positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.SPADE_ACE);
		hand1.addCard(Card.SPADE_2);
		hand1.addCard(Card.CLUB_3);
		hand1.addCard(Card.HEART_4);
		hand1.addCard(Card.HEART_5);
		
		hand2.addCard(Card.CLUB_ACE);
		hand2.addCard(Card.DIAMOND_2);
		hand2.addCard(Card.SPADE_3);
		hand2.addCard(Card.SPADE_4);
		hand2.addCard(Card.DIAMOND_5);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Ace-to-5 runs: hand1's 5 is a heart and hand2's is a diamond. hand1 also holds the spade
		// ace and spade 2, and hand2 holds the spade 3 and 4. hand1 must be positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.HEART_ACE);
		hand1.addCard(Card.SPADE_10);
		hand1.addCard(Card.SPADE_J);
		hand1.addCard(Card.CLUB_Q);
		hand1.addCard(Card.HEART_K);
		
		hand2.addCard(Card.CLUB_9);
		hand2.addCard(Card.DIAMOND_10);
		hand2.addCard(Card.SPADE_J);
		hand2.addCard(Card.SPADE_Q);
		hand2.addCard(Card.DIAMOND_K);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// 10-to-ace against 9-to-king: the ace-high run must be positive under Singapore rules.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.DIAMOND_10);
		hand1.addCard(Card.SPADE_J);
		hand1.addCard(Card.SPADE_Q);
		hand1.addCard(Card.CLUB_K);
		hand1.addCard(Card.SPADE_ACE);
		
		hand2.addCard(Card.CLUB_10);
		hand2.addCard(Card.CLUB_J);
		hand2.addCard(Card.DIAMOND_Q);
		hand2.addCard(Card.SPADE_K);
		hand2.addCard(Card.HEART_ACE);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// Equal ranks from 10 to ace. hand1's ace is a spade and hand2's is a heart, so hand1 must
		// be positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		hand1.addCard(Card.DIAMOND_10);
		hand1.addCard(Card.SPADE_J);
		hand1.addCard(Card.SPADE_Q);
		hand1.addCard(Card.CLUB_K);
		hand1.addCard(Card.SPADE_ACE);
		
		hand2.addCard(Card.CLUB_10);
		hand2.addCard(Card.CLUB_J);
		hand2.addCard(Card.DIAMOND_Q);
		hand2.addCard(Card.SPADE_K);
		hand2.addCard(Card.DIAMOND_ACE);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// The spade ace now faces a diamond ace on otherwise equal ranks, and hand1 must again be
		// positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);

		hand1.removeAll();
		hand2.removeAll();

		hand1.addCard(Card.DIAMOND_10);
		hand1.addCard(Card.SPADE_J);
		hand1.addCard(Card.SPADE_Q);
		hand1.addCard(Card.CLUB_K);
		hand1.addCard(Card.HEART_ACE);
		
		hand2.addCard(Card.CLUB_9);
		hand2.addCard(Card.CLUB_10);
		hand2.addCard(Card.CLUB_J);
		hand2.addCard(Card.DIAMOND_Q);
		hand2.addCard(Card.SPADE_K);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// hand2's top card is the spade king and hand1's king is a club, but hand1's ace-high run
		// must still be positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.DIAMOND_9);
		hand1.addCard(Card.DIAMOND_10);
		hand1.addCard(Card.SPADE_J);
		hand1.addCard(Card.SPADE_Q);
		hand1.addCard(Card.SPADE_K);
		
		hand2.addCard(Card.CLUB_9);
		hand2.addCard(Card.CLUB_10);
		hand2.addCard(Card.CLUB_J);
		hand2.addCard(Card.DIAMOND_Q);
		hand2.addCard(Card.DIAMOND_K);
		
		assertEquals(Big2LogicHelper.isStraight(hand1), true);
		assertEquals(Big2LogicHelper.isStraight(hand2), true);
		// 9-to-king runs: hand1's king is a spade and hand2's is a diamond, so hand1 must be
		// positive.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2, PlayStyle.STYLE_SINGAPORE) > 0, true);
	}
	
	/**
	 * Flushes of different suits, compared with the two-argument compareHands.
	 */
	public void testFlushes()
	{
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		// Basic
		hand1.addCard(Card.SPADE_3);
		// The spade hand skips the 5, so it is a flush and not a straight.
		hand1.addCard(Card.SPADE_4);
		hand1.addCard(Card.SPADE_2);
		hand1.addCard(Card.SPADE_6);
		hand1.addCard(Card.SPADE_7);

		hand2.addCard(Card.HEART_7);
		hand2.addCard(Card.HEART_10);
		hand2.addCard(Card.HEART_Q);
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.HEART_K);
		
		assertEquals(Big2LogicHelper.isFlush(hand1), true);
		assertEquals(Big2LogicHelper.isFlush(hand2), true);
		// A low spade flush against a heart flush holding ace, king and queen. The spade flush
		// must be positive, so in this case suit outweighs the higher ranks.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, true);		
		
		hand1.removeAll();
		hand2.removeAll();
		
		// Basic
		hand1.addCard(Card.SPADE_10);
		hand1.addCard(Card.SPADE_6);
		hand1.addCard(Card.SPADE_8);
		hand1.addCard(Card.SPADE_6);
		hand1.addCard(Card.SPADE_2);

		hand2.addCard(Card.HEART_4);
		hand2.addCard(Card.HEART_6);
		hand2.addCard(Card.HEART_7);
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.HEART_2);
		
		assertEquals(Big2LogicHelper.isFlush(hand1), true);
		assertEquals(Big2LogicHelper.isFlush(hand2), true);
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, true);
		
	}
	
	/**
	 * Full houses, compared with the two-argument compareHands.
	 */
	public void testFullHouses()
	{
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();
		
		hand1.addCard(Card.SPADE_2);
		hand1.addCard(Card.HEART_2);
		hand1.addCard(Card.CLUB_2);
		hand1.addCard(Card.SPADE_6);
		hand1.addCard(Card.DIAMOND_6);
		
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.CLUB_ACE);
		hand2.addCard(Card.SPADE_ACE);
		hand2.addCard(Card.HEART_9);
		hand2.addCard(Card.SPADE_9);
		
		assertEquals(Big2LogicHelper.isFullHouse(hand1), true);
		assertEquals(Big2LogicHelper.isFullHouse(hand2), true);
		// Three 2s with two 6s against three aces with two 9s. hand1 must be positive even though
		// its pair of 6s is below the pair of 9s, so the three-card part is expected to decide.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.CLUB_K);
		hand1.addCard(Card.SPADE_K);
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.HEART_3);
		hand1.addCard(Card.DIAMOND_K);
		
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.CLUB_ACE);
		hand2.addCard(Card.SPADE_9);
		hand2.addCard(Card.HEART_9);
		hand2.addCard(Card.SPADE_9);
		
		assertEquals(Big2LogicHelper.isFullHouse(hand1), true);
		assertEquals(Big2LogicHelper.isFullHouse(hand2), true);
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, true);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.CLUB_2);
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.HEART_2);
		hand1.addCard(Card.DIAMOND_2);
		
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.CLUB_ACE);
		hand2.addCard(Card.SPADE_9);
		hand2.addCard(Card.HEART_9);
		hand2.addCard(Card.SPADE_9);
		
		assertEquals(Big2LogicHelper.isFullHouse(hand1), true);
		assertEquals(Big2LogicHelper.isFullHouse(hand2), true);
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) > 0, true);	
	}
	
	/**
	 * Straight flushes, compared with the two-argument compareHands.
	 */
	public void testStraightFlushes()
	{
		CardHand hand1 = new CardHand();
		CardHand hand2 = new CardHand();

		hand1.addCard(Card.SPADE_3);
		hand1.addCard(Card.SPADE_4);
		hand1.addCard(Card.SPADE_5);
		hand1.addCard(Card.SPADE_6);
		hand1.addCard(Card.SPADE_7);
		
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.HEART_2);
		hand2.addCard(Card.HEART_3);
		hand2.addCard(Card.HEART_4);
		hand2.addCard(Card.HEART_5);
		
		assertEquals(Big2LogicHelper.isStraightFlush(hand1), true);
		assertEquals(Big2LogicHelper.isStraightFlush(hand2), true);
		// Spade 3-to-7 against heart ace-to-5: hand1 must not be negative.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) < 0, false);
		
		hand1.removeAll();
		hand2.removeAll();
		
		hand1.addCard(Card.CLUB_ACE);
		hand1.addCard(Card.CLUB_2);
		hand1.addCard(Card.CLUB_3);
		hand1.addCard(Card.CLUB_4);
		hand1.addCard(Card.CLUB_5);
		
		hand2.addCard(Card.HEART_ACE);
		hand2.addCard(Card.HEART_2);
		hand2.addCard(Card.HEART_3);
		hand2.addCard(Card.HEART_4);
		hand2.addCard(Card.HEART_5);
		
		assertEquals(Big2LogicHelper.isStraightFlush(hand1), true);
		assertEquals(Big2LogicHelper.isStraightFlush(hand2), true);
		// Both hands are ace-to-5 on equal ranks, club against heart, so the club run must be
		// negative.
		assertEquals(Big2LogicHelper.compareHands(hand1,  hand2) < 0, true);		
	}
	
	/**
	 * Cross-checks the five-card kinds against one another, using the default rules.
	 */
	public void testCompareHands()
	{		
		// Index order is the expected order of strength, lowest first.
		CardHand[] FiveCardHands = new CardHand[5];
		
		for (int i = 0 ; i < FiveCardHands.length ; i++)
		{
			FiveCardHands[i] = new CardHand();
		}
		
		// Index 0: a 10-to-ace straight of mixed suits.
		FiveCardHands[0].addCard(Card.HEART_10);
		FiveCardHands[0].addCard(Card.DIAMOND_J);
		FiveCardHands[0].addCard(Card.DIAMOND_Q);
		FiveCardHands[0].addCard(Card.DIAMOND_K);
		FiveCardHands[0].addCard(Card.DIAMOND_ACE);

		// Index 1: all clubs but no queen, so a flush and not a straight.
		FiveCardHands[1].addCard(Card.CLUB_J);
		FiveCardHands[1].addCard(Card.CLUB_10);
		FiveCardHands[1].addCard(Card.CLUB_9);
		FiveCardHands[1].addCard(Card.CLUB_K);
		FiveCardHands[1].addCard(Card.CLUB_ACE);
		
		// Index 2: a full house of three 9s with two aces.
		FiveCardHands[2].addCard(Card.SPADE_ACE);
		FiveCardHands[2].addCard(Card.HEART_ACE);
		FiveCardHands[2].addCard(Card.SPADE_9);
		FiveCardHands[2].addCard(Card.HEART_9);
		FiveCardHands[2].addCard(Card.DIAMOND_9);
		
		// Index 3: four 8s with the heart 2 as the fifth card.
		FiveCardHands[3].addCard(Card.DIAMOND_8);
		FiveCardHands[3].addCard(Card.SPADE_8);
		FiveCardHands[3].addCard(Card.CLUB_8);
		FiveCardHands[3].addCard(Card.HEART_2);
		FiveCardHands[3].addCard(Card.HEART_8);

		// Index 4: a diamond 2-to-6 straight flush, expected to beat all the rest.
		FiveCardHands[4].addCard(Card.DIAMOND_2);
		FiveCardHands[4].addCard(Card.DIAMOND_3);
		FiveCardHands[4].addCard(Card.DIAMOND_4);
		FiveCardHands[4].addCard(Card.DIAMOND_5);
		FiveCardHands[4].addCard(Card.DIAMOND_6);
		
		// Every ordered pair with i different from j is compared, 20 in all. For example, i=3 and
		// j=1 expects four 8s above the club flush.
		for (int i = 0 ; i < FiveCardHands.length ; i++)
		{
			for (int j = 0 ; j < FiveCardHands.length ; j++)
			{
				// Printed before each check, so the last line on the console names the pair that
				// failed.
				System.out.printf("%d, %d\n", i, j);
				// When i equals j neither branch runs, so a hand is never compared with itself.
				if (i > j)
				{
					assertEquals(Big2LogicHelper.compareHands(FiveCardHands[i], FiveCardHands[j]) > 0, true);
				}
				// The lower index must not be positive, and zero would also pass.
				if (i < j)
				{
					assertEquals(Big2LogicHelper.compareHands(FiveCardHands[i], FiveCardHands[j]) > 0, false);
				}
			}
		}
		
	}

	/**
	 * Checks that all 52 single cards form one order in which each higher index beats each lower
	 * one.
	 */
	public void testSingleHands()
	{
		// Index = 4 * rank step + suit position. Ranks run from 3 up through king, then ace, then
		// 2, and suits go diamond, club, heart, spade.
		CardHand[] singleHand = new CardHand[52];
		for (int i = 0 ; i < singleHand.length ; i++)
		{
			singleHand[i] = new CardHand();
		}
		
		singleHand[0].addCard(Card.DIAMOND_3);
		singleHand[1].addCard(Card.CLUB_3);
		singleHand[2].addCard(Card.HEART_3);
		singleHand[3].addCard(Card.SPADE_3);
		
		singleHand[4].addCard(Card.DIAMOND_4);
		singleHand[5].addCard(Card.CLUB_4);
		singleHand[6].addCard(Card.HEART_4);
		singleHand[7].addCard(Card.SPADE_4);
		
		singleHand[8].addCard(Card.DIAMOND_5);
		singleHand[9].addCard(Card.CLUB_5);
		singleHand[10].addCard(Card.HEART_5);
		singleHand[11].addCard(Card.SPADE_5);
		
		
		singleHand[12].addCard(Card.DIAMOND_6);
		singleHand[13].addCard(Card.CLUB_6);
		singleHand[14].addCard(Card.HEART_6);
		singleHand[15].addCard(Card.SPADE_6);
		
		
		singleHand[16].addCard(Card.DIAMOND_7);
		singleHand[17].addCard(Card.CLUB_7);
		singleHand[18].addCard(Card.HEART_7);
		singleHand[19].addCard(Card.SPADE_7);
		
		
		singleHand[20].addCard(Card.DIAMOND_8);
		singleHand[21].addCard(Card.CLUB_8);
		singleHand[22].addCard(Card.HEART_8);
		singleHand[23].addCard(Card.SPADE_8);	
		
		
		singleHand[24].addCard(Card.DIAMOND_9);
		singleHand[25].addCard(Card.CLUB_9);
		singleHand[26].addCard(Card.HEART_9);
		singleHand[27].addCard(Card.SPADE_9);	

		
		singleHand[28].addCard(Card.DIAMOND_10);
		singleHand[29].addCard(Card.CLUB_10);
		singleHand[30].addCard(Card.HEART_10);
		singleHand[31].addCard(Card.SPADE_10);
		
		
		singleHand[32].addCard(Card.DIAMOND_J);
		singleHand[33].addCard(Card.CLUB_J);
		singleHand[34].addCard(Card.HEART_J);
		singleHand[35].addCard(Card.SPADE_J);
		
		
		singleHand[36].addCard(Card.DIAMOND_Q);
		singleHand[37].addCard(Card.CLUB_Q);
		singleHand[38].addCard(Card.HEART_Q);
		singleHand[39].addCard(Card.SPADE_Q);
		
		
		singleHand[40].addCard(Card.DIAMOND_K);
		singleHand[41].addCard(Card.CLUB_K);
		singleHand[42].addCard(Card.HEART_K);
		singleHand[43].addCard(Card.SPADE_K);
		
		singleHand[44].addCard(Card.DIAMOND_ACE);
		singleHand[45].addCard(Card.CLUB_ACE);
		singleHand[46].addCard(Card.HEART_ACE);
		singleHand[47].addCard(Card.SPADE_ACE);
		
		singleHand[48].addCard(Card.DIAMOND_2);
		singleHand[49].addCard(Card.CLUB_2);
		singleHand[50].addCard(Card.HEART_2);
		singleHand[51].addCard(Card.SPADE_2);	
		
		// Runs 52 * 51 = 2652 comparisons. For example, i=48 (diamond 2) against j=47 (spade ace)
		// must be positive because the 2 ranks higher, and i=1 (club 3) against j=0 (diamond 3) is
		// decided by suit alone.
		for (int i = 0 ; i < singleHand.length ; i++)
		{
			for (int j = 0 ; j < singleHand.length ; j++)
			{
				if (i > j)
				{
					assertEquals(Big2LogicHelper.compareHands(singleHand[i], singleHand[j]) > 0, true);
				}
				if (i < j)
				{
					assertEquals(Big2LogicHelper.compareHands(singleHand[i], singleHand[j]) > 0, false);
				}
			}
		}
		
	}

	/**
	 * 78 = 13 ranks times the 6 ways to pick two of the four suits.
	 */
	public void testPairHands()
	{
		CardHand[] pairHand = new CardHand[78];
		for (int i = 0 ; i < pairHand.length ; i++)
		{
			pairHand[i] = new CardHand();
		}
		
		// Within each rank the six pairs are D+C, D+H, C+H, D+S, C+S, H+S, so entries 3 to 5 of
		// each group are the ones holding the spade.
		pairHand[0].addCard(Card.DIAMOND_3);pairHand[0].addCard(Card.CLUB_3);
		pairHand[1].addCard(Card.DIAMOND_3);pairHand[1].addCard(Card.HEART_3);
		pairHand[2].addCard(Card.CLUB_3);	pairHand[2].addCard(Card.HEART_3);
		pairHand[3].addCard(Card.DIAMOND_3);pairHand[3].addCard(Card.SPADE_3);
		pairHand[4].addCard(Card.CLUB_3);	pairHand[4].addCard(Card.SPADE_3);
		pairHand[5].addCard(Card.HEART_3);	pairHand[5].addCard(Card.SPADE_3);
		
		pairHand[6].addCard(Card.DIAMOND_4);pairHand[6].addCard(Card.CLUB_4);
		pairHand[7].addCard(Card.DIAMOND_4);pairHand[7].addCard(Card.HEART_4);
		pairHand[8].addCard(Card.CLUB_4);	pairHand[8].addCard(Card.HEART_4);
		pairHand[9].addCard(Card.DIAMOND_4);pairHand[9].addCard(Card.SPADE_4);
		pairHand[10].addCard(Card.CLUB_4);	pairHand[10].addCard(Card.SPADE_4);
		pairHand[11].addCard(Card.HEART_4);	pairHand[11].addCard(Card.SPADE_4);
		
		pairHand[12].addCard(Card.DIAMOND_5);pairHand[12].addCard(Card.CLUB_5);
		pairHand[13].addCard(Card.DIAMOND_5);pairHand[13].addCard(Card.HEART_5);
		pairHand[14].addCard(Card.CLUB_5);	pairHand[14].addCard(Card.HEART_5);
		pairHand[15].addCard(Card.DIAMOND_5);pairHand[15].addCard(Card.SPADE_5);
		pairHand[16].addCard(Card.CLUB_5);	pairHand[16].addCard(Card.SPADE_5);
		pairHand[17].addCard(Card.HEART_5);	pairHand[17].addCard(Card.SPADE_5);

		pairHand[18].addCard(Card.DIAMOND_6);pairHand[18].addCard(Card.CLUB_6);
		pairHand[19].addCard(Card.DIAMOND_6);pairHand[19].addCard(Card.HEART_6);
		pairHand[20].addCard(Card.CLUB_6);	pairHand[20].addCard(Card.HEART_6);
		pairHand[21].addCard(Card.DIAMOND_6);pairHand[21].addCard(Card.SPADE_6);
		pairHand[22].addCard(Card.CLUB_6);	pairHand[22].addCard(Card.SPADE_6);
		pairHand[23].addCard(Card.HEART_6);	pairHand[23].addCard(Card.SPADE_6);

		pairHand[24].addCard(Card.DIAMOND_7);pairHand[24].addCard(Card.CLUB_7);
		pairHand[25].addCard(Card.DIAMOND_7);pairHand[25].addCard(Card.HEART_7);
		pairHand[26].addCard(Card.CLUB_7);	pairHand[26].addCard(Card.HEART_7);
		pairHand[27].addCard(Card.DIAMOND_7);pairHand[27].addCard(Card.SPADE_7);
		pairHand[28].addCard(Card.CLUB_7);	pairHand[28].addCard(Card.SPADE_7);
		pairHand[29].addCard(Card.HEART_7);	pairHand[29].addCard(Card.SPADE_7);

		pairHand[30].addCard(Card.DIAMOND_8);pairHand[30].addCard(Card.CLUB_8);
		pairHand[31].addCard(Card.DIAMOND_8);pairHand[31].addCard(Card.HEART_8);
		pairHand[32].addCard(Card.CLUB_8);	pairHand[32].addCard(Card.HEART_8);
		pairHand[33].addCard(Card.DIAMOND_8);pairHand[33].addCard(Card.SPADE_8);
		pairHand[34].addCard(Card.CLUB_8);	pairHand[34].addCard(Card.SPADE_8);
		pairHand[35].addCard(Card.HEART_8);	pairHand[35].addCard(Card.SPADE_8);
		
		pairHand[36].addCard(Card.DIAMOND_9);pairHand[36].addCard(Card.CLUB_9);
		pairHand[37].addCard(Card.DIAMOND_9);pairHand[37].addCard(Card.HEART_9);
		pairHand[38].addCard(Card.CLUB_9);	pairHand[38].addCard(Card.HEART_9);
		pairHand[39].addCard(Card.DIAMOND_9);pairHand[39].addCard(Card.SPADE_9);
		pairHand[40].addCard(Card.CLUB_9);	pairHand[40].addCard(Card.SPADE_9);
		pairHand[41].addCard(Card.HEART_9);	pairHand[41].addCard(Card.SPADE_9);
		
		pairHand[42].addCard(Card.DIAMOND_10);pairHand[42].addCard(Card.CLUB_10);
		pairHand[43].addCard(Card.DIAMOND_10);pairHand[43].addCard(Card.HEART_10);
		pairHand[44].addCard(Card.CLUB_10);	pairHand[44].addCard(Card.HEART_10);
		pairHand[45].addCard(Card.DIAMOND_10);pairHand[45].addCard(Card.SPADE_10);
		pairHand[46].addCard(Card.CLUB_10);	pairHand[46].addCard(Card.SPADE_10);
		pairHand[47].addCard(Card.HEART_10);	pairHand[47].addCard(Card.SPADE_10);
		
		pairHand[48].addCard(Card.DIAMOND_J);pairHand[48].addCard(Card.CLUB_J);
		pairHand[49].addCard(Card.DIAMOND_J);pairHand[49].addCard(Card.HEART_J);
		pairHand[50].addCard(Card.CLUB_J);	pairHand[50].addCard(Card.HEART_J);
		pairHand[51].addCard(Card.DIAMOND_J);pairHand[51].addCard(Card.SPADE_J);
		pairHand[52].addCard(Card.CLUB_J);	pairHand[52].addCard(Card.SPADE_J);
		pairHand[53].addCard(Card.HEART_J);	pairHand[53].addCard(Card.SPADE_J);
		
		pairHand[54].addCard(Card.DIAMOND_Q);pairHand[54].addCard(Card.CLUB_Q);
		pairHand[55].addCard(Card.DIAMOND_Q);pairHand[55].addCard(Card.HEART_Q);
		pairHand[56].addCard(Card.CLUB_Q);	pairHand[56].addCard(Card.HEART_Q);
		pairHand[57].addCard(Card.DIAMOND_Q);pairHand[57].addCard(Card.SPADE_Q);
		pairHand[58].addCard(Card.CLUB_Q);	pairHand[58].addCard(Card.SPADE_Q);
		pairHand[59].addCard(Card.HEART_Q);	pairHand[59].addCard(Card.SPADE_Q);
		
		pairHand[60].addCard(Card.DIAMOND_K);pairHand[60].addCard(Card.CLUB_K);
		pairHand[61].addCard(Card.DIAMOND_K);pairHand[61].addCard(Card.HEART_K);
		pairHand[62].addCard(Card.CLUB_K);	pairHand[62].addCard(Card.HEART_K);
		pairHand[63].addCard(Card.DIAMOND_K);pairHand[63].addCard(Card.SPADE_K);
		pairHand[64].addCard(Card.CLUB_K);	pairHand[64].addCard(Card.SPADE_K);
		pairHand[65].addCard(Card.HEART_K);	pairHand[65].addCard(Card.SPADE_K);
		
		pairHand[66].addCard(Card.DIAMOND_ACE);pairHand[66].addCard(Card.CLUB_ACE);
		pairHand[67].addCard(Card.DIAMOND_ACE);pairHand[67].addCard(Card.HEART_ACE);
		pairHand[68].addCard(Card.CLUB_ACE);	pairHand[68].addCard(Card.HEART_ACE);
		pairHand[69].addCard(Card.DIAMOND_ACE);pairHand[69].addCard(Card.SPADE_ACE);
		pairHand[70].addCard(Card.CLUB_ACE);	pairHand[70].addCard(Card.SPADE_ACE);
		pairHand[71].addCard(Card.HEART_ACE);	pairHand[71].addCard(Card.SPADE_ACE);

		pairHand[72].addCard(Card.DIAMOND_2);pairHand[72].addCard(Card.CLUB_2);
		pairHand[73].addCard(Card.DIAMOND_2);pairHand[73].addCard(Card.HEART_2);
		pairHand[74].addCard(Card.CLUB_2);	pairHand[74].addCard(Card.HEART_2);
		pairHand[75].addCard(Card.DIAMOND_2);pairHand[75].addCard(Card.SPADE_2);
		pairHand[76].addCard(Card.CLUB_2);	pairHand[76].addCard(Card.SPADE_2);
		pairHand[77].addCard(Card.HEART_2);	pairHand[77].addCard(Card.SPADE_2);
		
		// i / 6 gives the rank group and i % 6 the pair's place within it. For i=5, j=0 the group
		// is 0 and 5+0=5, so H3+S3 must beat D3+C3. For i=2, j=1 the sum is 3 and the pair is
		// skipped. For i=6, j=5 the groups differ, so the 4s must beat the 3s.
		for (int i = 0 ; i < pairHand.length ; i++)
		{
			for (int j = 0 ; j < pairHand.length ; j++)
			{
				// Within one rank only the complementary suit pairs are strictly ordered.
				if ((((i / 6) == (j / 6)) && (((i %6) + (j % 6) == 5))) || ((i / 6) != (j / 6)))
				{
					// For each checked pair within one rank, the higher index is 3, 4 or 5, which
					// is the one holding the spade.
					if (i > j)
					{
						assertEquals(Big2LogicHelper.compareHands(pairHand[i], pairHand[j]) > 0, true);
					}
					if (i < j)
					{
						assertEquals(Big2LogicHelper.compareHands(pairHand[i], pairHand[j]) > 0, false);
					}
				}
			}
		}
		
	}

	/**
	 * 52 = 13 ranks times the 4 ways to leave out one suit.
	 */
	public void testTripletHands()
	{
		CardHand[] tripleHand = new CardHand[52];
		for (int i = 0 ; i < tripleHand.length ; i++)
		{
			tripleHand[i] = new CardHand();
		}
		
		// Per rank the order is D+C+H, D+C+S, D+H+S, C+H+S.
		tripleHand[0].addCard(Card.DIAMOND_3);tripleHand[0].addCard(Card.CLUB_3);tripleHand[0].addCard(Card.HEART_3);
		tripleHand[1].addCard(Card.DIAMOND_3);tripleHand[1].addCard(Card.CLUB_3);tripleHand[1].addCard(Card.SPADE_3);
		tripleHand[2].addCard(Card.DIAMOND_3);tripleHand[2].addCard(Card.HEART_3);tripleHand[2].addCard(Card.SPADE_3);
		tripleHand[3].addCard(Card.CLUB_3);	tripleHand[3].addCard(Card.HEART_3);tripleHand[3].addCard(Card.SPADE_3);

		tripleHand[4].addCard(Card.DIAMOND_4);tripleHand[4].addCard(Card.CLUB_4);tripleHand[4].addCard(Card.HEART_4);	
		tripleHand[5].addCard(Card.DIAMOND_4);tripleHand[5].addCard(Card.CLUB_4);tripleHand[5].addCard(Card.SPADE_4);
		tripleHand[6].addCard(Card.DIAMOND_4);tripleHand[6].addCard(Card.HEART_4);tripleHand[6].addCard(Card.SPADE_4);
		tripleHand[7].addCard(Card.CLUB_4);	tripleHand[7].addCard(Card.HEART_4);tripleHand[7].addCard(Card.SPADE_4);
	
		tripleHand[8].addCard(Card.DIAMOND_5);tripleHand[8].addCard(Card.CLUB_5);tripleHand[8].addCard(Card.HEART_5);	
		tripleHand[9].addCard(Card.DIAMOND_5);tripleHand[9].addCard(Card.CLUB_5);tripleHand[9].addCard(Card.SPADE_5);
		tripleHand[10].addCard(Card.DIAMOND_5);tripleHand[10].addCard(Card.HEART_5);tripleHand[10].addCard(Card.SPADE_5);
		tripleHand[11].addCard(Card.CLUB_5);	tripleHand[11].addCard(Card.HEART_5);tripleHand[11].addCard(Card.SPADE_5);
		
		tripleHand[12].addCard(Card.DIAMOND_6);tripleHand[12].addCard(Card.CLUB_6);tripleHand[12].addCard(Card.HEART_6);	
		tripleHand[13].addCard(Card.DIAMOND_6);tripleHand[13].addCard(Card.CLUB_6);tripleHand[13].addCard(Card.SPADE_6);
		tripleHand[14].addCard(Card.DIAMOND_6);tripleHand[14].addCard(Card.HEART_6);tripleHand[14].addCard(Card.SPADE_6);
		tripleHand[15].addCard(Card.CLUB_6);	tripleHand[15].addCard(Card.HEART_6);tripleHand[15].addCard(Card.SPADE_6);
		
		tripleHand[16].addCard(Card.DIAMOND_7);tripleHand[16].addCard(Card.CLUB_7);tripleHand[16].addCard(Card.HEART_7);	
		tripleHand[17].addCard(Card.DIAMOND_7);tripleHand[17].addCard(Card.CLUB_7);tripleHand[17].addCard(Card.SPADE_7);
		tripleHand[18].addCard(Card.DIAMOND_7);tripleHand[18].addCard(Card.HEART_7);tripleHand[18].addCard(Card.SPADE_7);
		tripleHand[19].addCard(Card.CLUB_7);	tripleHand[19].addCard(Card.HEART_7);tripleHand[19].addCard(Card.SPADE_7);
	
		tripleHand[20].addCard(Card.DIAMOND_8);tripleHand[20].addCard(Card.CLUB_8);tripleHand[20].addCard(Card.HEART_8);	
		tripleHand[21].addCard(Card.DIAMOND_8);tripleHand[21].addCard(Card.CLUB_8);tripleHand[21].addCard(Card.SPADE_8);
		tripleHand[22].addCard(Card.DIAMOND_8);tripleHand[22].addCard(Card.HEART_8);tripleHand[22].addCard(Card.SPADE_8);
		tripleHand[23].addCard(Card.CLUB_8);	tripleHand[23].addCard(Card.HEART_8);tripleHand[23].addCard(Card.SPADE_8);
	
		tripleHand[24].addCard(Card.DIAMOND_9);tripleHand[24].addCard(Card.CLUB_9);tripleHand[24].addCard(Card.HEART_9);	
		tripleHand[25].addCard(Card.DIAMOND_9);tripleHand[25].addCard(Card.CLUB_9);tripleHand[25].addCard(Card.SPADE_9);
		tripleHand[26].addCard(Card.DIAMOND_9);tripleHand[26].addCard(Card.HEART_9);tripleHand[26].addCard(Card.SPADE_9);
		tripleHand[27].addCard(Card.CLUB_9);	tripleHand[27].addCard(Card.HEART_9);tripleHand[27].addCard(Card.SPADE_9);
		
		tripleHand[28].addCard(Card.DIAMOND_10);tripleHand[28].addCard(Card.CLUB_10);tripleHand[28].addCard(Card.HEART_10);	
		tripleHand[29].addCard(Card.DIAMOND_10);tripleHand[29].addCard(Card.CLUB_10);tripleHand[29].addCard(Card.SPADE_10);
		tripleHand[30].addCard(Card.DIAMOND_10);tripleHand[30].addCard(Card.HEART_10);tripleHand[30].addCard(Card.SPADE_10);
		tripleHand[31].addCard(Card.CLUB_10);	tripleHand[31].addCard(Card.HEART_10);tripleHand[31].addCard(Card.SPADE_10);
		
		tripleHand[32].addCard(Card.DIAMOND_J);tripleHand[32].addCard(Card.CLUB_J);tripleHand[32].addCard(Card.HEART_J);	
		tripleHand[33].addCard(Card.DIAMOND_J);tripleHand[33].addCard(Card.CLUB_J);tripleHand[33].addCard(Card.SPADE_J);
		tripleHand[34].addCard(Card.DIAMOND_J);tripleHand[34].addCard(Card.HEART_J);tripleHand[34].addCard(Card.SPADE_J);
		tripleHand[35].addCard(Card.CLUB_J);	tripleHand[35].addCard(Card.HEART_J);tripleHand[35].addCard(Card.SPADE_J);
		
		tripleHand[36].addCard(Card.DIAMOND_Q);tripleHand[36].addCard(Card.CLUB_Q);tripleHand[36].addCard(Card.HEART_Q);	
		tripleHand[37].addCard(Card.DIAMOND_Q);tripleHand[37].addCard(Card.CLUB_Q);tripleHand[37].addCard(Card.SPADE_Q);
		tripleHand[38].addCard(Card.DIAMOND_Q);tripleHand[38].addCard(Card.HEART_Q);tripleHand[38].addCard(Card.SPADE_Q);
		tripleHand[39].addCard(Card.CLUB_Q);	tripleHand[39].addCard(Card.HEART_Q);tripleHand[39].addCard(Card.SPADE_Q);
		
		tripleHand[40].addCard(Card.DIAMOND_K);tripleHand[40].addCard(Card.CLUB_K);tripleHand[40].addCard(Card.HEART_K);	
		tripleHand[41].addCard(Card.DIAMOND_K);tripleHand[41].addCard(Card.CLUB_K);tripleHand[41].addCard(Card.SPADE_K);
		tripleHand[42].addCard(Card.DIAMOND_K);tripleHand[42].addCard(Card.HEART_K);tripleHand[42].addCard(Card.SPADE_K);
		tripleHand[43].addCard(Card.CLUB_K);	tripleHand[43].addCard(Card.HEART_K);tripleHand[43].addCard(Card.SPADE_K);
	
		tripleHand[44].addCard(Card.DIAMOND_ACE);tripleHand[44].addCard(Card.CLUB_ACE);tripleHand[44].addCard(Card.HEART_ACE);	
		tripleHand[45].addCard(Card.DIAMOND_ACE);tripleHand[45].addCard(Card.CLUB_ACE);tripleHand[45].addCard(Card.SPADE_ACE);
		tripleHand[46].addCard(Card.DIAMOND_ACE);tripleHand[46].addCard(Card.HEART_ACE);tripleHand[46].addCard(Card.SPADE_ACE);
		tripleHand[47].addCard(Card.CLUB_ACE);	tripleHand[47].addCard(Card.HEART_ACE);tripleHand[47].addCard(Card.SPADE_ACE);
		
		tripleHand[48].addCard(Card.DIAMOND_2);tripleHand[48].addCard(Card.CLUB_2);tripleHand[48].addCard(Card.HEART_2);	
		tripleHand[49].addCard(Card.DIAMOND_2);tripleHand[49].addCard(Card.CLUB_2);tripleHand[49].addCard(Card.SPADE_2);
		tripleHand[50].addCard(Card.DIAMOND_2);tripleHand[50].addCard(Card.HEART_2);tripleHand[50].addCard(Card.SPADE_2);
		tripleHand[51].addCard(Card.CLUB_2);	tripleHand[51].addCard(Card.HEART_2);tripleHand[51].addCard(Card.SPADE_2);
	
		for (int i = 0 ; i < tripleHand.length ; i++)
		{
			for (int j = 0 ; j < tripleHand.length ; j++)
			{
				// i / 4 gives the rank step, so triplets of one rank are never compared and only
				// the order by rank is checked.
				if ((i / 4) == (j / 4)) 
				{
					continue;
				}
				// For example, i=4 (three 4s) against j=3 (three 3s) must be positive.
				if (i > j)
				{
					assertEquals(Big2LogicHelper.compareHands(tripleHand[i], tripleHand[j]) > 0, true);
				}
				if (i < j)
				{
					assertEquals(Big2LogicHelper.compareHands(tripleHand[i], tripleHand[j]) > 0, false);
				}
			}
		}
		
	}

	/**
	 * Four cards of one rank with no fifth card, checked for order by rank alone.
	 */
	public void testQuadHands()
	{
		// Only the first 13 of the 52 slots get a hand. The loops below stop at 52 / 4 = 13, so
		// the null slots are never read.
		CardHand[] quadHand = new CardHand[52];
		for (int i = 0 ; i < 13 ; i++)
		{
			quadHand[i] = new CardHand();
		}
		
		// Index 0 holds the 3s and index 12 holds the 2s, the top rank.
		quadHand[0].addCard(Card.DIAMOND_3);quadHand[0].addCard(Card.CLUB_3);quadHand[0].addCard(Card.HEART_3);quadHand[0].addCard(Card.SPADE_3);
		quadHand[1].addCard(Card.DIAMOND_4);quadHand[1].addCard(Card.CLUB_4);quadHand[1].addCard(Card.HEART_4);quadHand[1].addCard(Card.SPADE_4);
		quadHand[2].addCard(Card.DIAMOND_5);quadHand[2].addCard(Card.CLUB_5);quadHand[2].addCard(Card.HEART_5);quadHand[2].addCard(Card.SPADE_5);
		quadHand[3].addCard(Card.DIAMOND_6);quadHand[3].addCard(Card.CLUB_6);quadHand[3].addCard(Card.HEART_6);quadHand[3].addCard(Card.SPADE_6);
		quadHand[4].addCard(Card.DIAMOND_7);quadHand[4].addCard(Card.CLUB_7);quadHand[4].addCard(Card.HEART_7);quadHand[4].addCard(Card.SPADE_7);
		quadHand[5].addCard(Card.DIAMOND_8);quadHand[5].addCard(Card.CLUB_8);quadHand[5].addCard(Card.HEART_8);quadHand[5].addCard(Card.SPADE_8);
		quadHand[6].addCard(Card.DIAMOND_9);quadHand[6].addCard(Card.CLUB_9);quadHand[6].addCard(Card.HEART_9);quadHand[6].addCard(Card.SPADE_9);
		quadHand[7].addCard(Card.DIAMOND_10);quadHand[7].addCard(Card.CLUB_10);quadHand[7].addCard(Card.HEART_10);quadHand[7].addCard(Card.SPADE_10);
		quadHand[8].addCard(Card.DIAMOND_J);quadHand[8].addCard(Card.CLUB_J);quadHand[8].addCard(Card.HEART_J);quadHand[8].addCard(Card.SPADE_J);
		quadHand[9].addCard(Card.DIAMOND_Q);quadHand[9].addCard(Card.CLUB_Q);quadHand[9].addCard(Card.HEART_Q);quadHand[9].addCard(Card.SPADE_Q);
		quadHand[10].addCard(Card.DIAMOND_K);quadHand[10].addCard(Card.CLUB_K);quadHand[10].addCard(Card.HEART_K);quadHand[10].addCard(Card.SPADE_K);
		quadHand[11].addCard(Card.DIAMOND_ACE);quadHand[11].addCard(Card.CLUB_ACE);quadHand[11].addCard(Card.HEART_ACE);quadHand[11].addCard(Card.SPADE_ACE);
		quadHand[12].addCard(Card.DIAMOND_2);quadHand[12].addCard(Card.CLUB_2);quadHand[12].addCard(Card.HEART_2);quadHand[12].addCard(Card.SPADE_2);
		
		// For example, i=12 against j=11 expects the four 2s above the four aces.
		for (int i = 0 ; i < quadHand.length/4 ; i++)
		{
			for (int j = 0 ; j < quadHand.length/4 ; j++)
			{
				if (i > j)
				{
					assertEquals(Big2LogicHelper.compareHands(quadHand[i], quadHand[j]) > 0, true);
				}
				if (i < j)
				{
					assertEquals(Big2LogicHelper.compareHands(quadHand[i], quadHand[j]) > 0, false);
				}
			}
		}	
	}
}
