/*
 * Chooses the cards a hard-level computer player plays in Big Two by scoring candidate hands with
 * a recursive cost function and taking the lowest score. aiPlayCards routes to playFirstCard while
 * the three of diamonds is held, to playNextCard() when this player controls the table, and to
 * playNextCard(handBefore) otherwise. Each of these first calls initializeAI to rebuild the
 * candidate lists from m_CurrentCardHand. handStatus then scores each candidate, and the choice
 * goes to playCards. If another player among IDs 1 to 4 holds one card or fewer, the strongest
 * available hand is played instead.
 */
package com.QuadeLin.AndroidBig2.AI;

import com.QuadeLin.AndroidBig2.Big2DataManager;
import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.Big2Definitions.PlayerAIDifficulty;
import com.QuadeLin.AndroidBig2.Big2LogicHelper;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardHand;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;

import java.util.ArrayList;

public class HardAI extends AbstractAI{
	private int handBig;
	public HardAI(int nPlayerID)
	{
		super(nPlayerID);
		m_eAILevel = PlayerAIDifficulty.AI_HARD;
	}
	
	/**
	 * Rebuilds every candidate list and m_HighestHand from m_CurrentCardHand. Each play method
	 * calls this first, so the lists match the cards held at that moment.
	 * m_aPossibleSinglesMinusHighestHand, m_aPossibleControlHands and m_HighestHand are computed
	 * after the per-type lists.
	 */
	public void initializeAI()
	{
		m_aPossibleStraightFlushes = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_STRAIGHT_FLUSH);
		m_aPossibleFourOfAKinds = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_FOUR_OF_A_KIND);
		m_aPossibleFullHouses = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_FULL_HOUSE);
		m_aPossibleFlushes = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_FLUSH);
		m_aPossibleStraights = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_STRAIGHT);
		m_aPossibleQuads = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_QUAD);
		m_aPossibleTriplets = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_TRIPLET);
		m_aPossiblePairs = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_PAIR);
		m_aPossibleSingles = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_SINGLE);
		m_aPossibleSinglesMinusHighestHand = findAllPossibleSingles();
		m_aPossibleControlHands = findAllControlHands();
		m_HighestHand = findHighestHand();
	}
	
	// If the AI has the three of diamonds, then we must choose some hand to play.
	public CardHand playFirstCard() {
		// Stays empty if no candidate holds the three of diamonds, and that empty hand is still
		// passed to playCards below.
		CardHand cardsToPlay = new CardHand();

		initializeAI();
		
		int lowestPoints = 100000;			//Arbitrary number so that loop starts on first iteration.
		int calc_points = 0;
		// Lower handStatus means cheaper leftovers. Lists are scanned from the last entry down,
		// and <= lets a later candidate replace an equal score. On a tie, the candidate scanned
		// later wins: a smaller hand type, and within one type a lower list index.
		for (int i = m_aPossibleStraightFlushes.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleStraightFlushes.get(i),0);
			if (m_aPossibleStraightFlushes.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleStraightFlushes.get(i);
				// setHandType marks the list entry itself; the next initializeAI call reassigns
				// these lists.
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
			}
		}
		for (int i = m_aPossibleFourOfAKinds.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleFourOfAKinds.get(i),0);
			if (m_aPossibleFourOfAKinds.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);
				cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
			}
		}
		for (int i = m_aPossibleFullHouses.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleFullHouses.get(i),0);
			// A full house must also have a card at index 0 whose value is above 3.
			if (m_aPossibleFullHouses.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints && PlayingCardHelper.getValue(m_aPossibleFullHouses.get(i).getCard(0)) > 3)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFullHouses.get(i);
				cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
			}
		}
		for (int i = m_aPossibleFlushes.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleFlushes.get(i),0);
			if (m_aPossibleFlushes.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFlushes.get(i);
				cardsToPlay.setHandType(HandType.HAND_FLUSH);
			}
		}
		for (int i = m_aPossibleStraights.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleStraights.get(i),0);
			if (m_aPossibleStraights.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleStraights.get(i);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
			}
		}
		for (int i = m_aPossibleTriplets.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleTriplets.get(i),0);
			if (m_aPossibleTriplets.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(HandType.HAND_TRIPLET);
			}
		}
		for (int i = m_aPossiblePairs.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossiblePairs.get(i),0);
			if (m_aPossiblePairs.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(HandType.HAND_PAIR);
			}
		}
		for (int i = m_aPossibleSingles.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleSingles.get(i),0);
			if (m_aPossibleSingles.get(i).cardExists(Card.DIAMOND_3) && calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleSingles.get(i);
				cardsToPlay.setHandType(HandType.HAND_SINGLE);
			}
		}		
		// The hand is played before it is returned, so callers receive a hand that has already
		// gone through playCards.
		playCards(cardsToPlay);

		return cardsToPlay;
	}//End playFirstCard() implementation
	
	/**
	 * Leads freely. Every candidate of the scanned types is scored with handStatus and the lowest
	 * wins, with pairs and singles carrying a 10-point penalty.
	 */
	public CardHand playNextCard() {
		CardHand cardsToPlay = new CardHand();
		CardHand emptyHand = new CardHand();
		initializeAI();
		int lowestPoints = 100000;
		int calc_points = 0;
		
		for (int i = m_aPossibleStraightFlushes.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleStraightFlushes.get(i), 0);
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleStraightFlushes.get(i);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
			}
		}
		for (int i = m_aPossibleFourOfAKinds.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleFourOfAKinds.get(i), 0);
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);
				cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
			}
		}
		for (int i = m_aPossibleFullHouses.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleFullHouses.get(i), 0);
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFullHouses.get(i);
				cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
			}
		}
		for (int i = m_aPossibleFlushes.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleFlushes.get(i),0);
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFlushes.get(i);
				cardsToPlay.setHandType(HandType.HAND_FLUSH);
			}
		}
		for (int i = m_aPossibleStraights.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleStraights.get(i),0);
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleStraights.get(i);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
			}
		}
		for (int i = m_aPossibleTriplets.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleTriplets.get(i), 0);
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(HandType.HAND_TRIPLET);
			}
		}
		for (int i = m_aPossiblePairs.size() - 1; i >= 0; i--)
		{
			// The +10 lets a pair or single win only if it scores at least 10 below the best
			// larger hand. Example: a straight at 40 and a single at 35 give 45 for the single, so
			// the straight stays; a single at 29 gives 39 and replaces it.
			calc_points = handStatus(m_CurrentCardHand, m_aPossiblePairs.get(i), 0) + 10;
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(HandType.HAND_PAIR);
			}
		}
		for (int i = m_aPossibleSingles.size() - 1; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand, m_aPossibleSingles.get(i), 0) + 10;
			if (calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleSingles.get(i);
				cardsToPlay.setHandType(HandType.HAND_SINGLE);
			}
		}
		//If any players have 1 card left in hand, play the absolute highest card every time.
		for (int i = 1; i <= 4; i++)
		{
			// Player IDs are taken as 1 to 4, and this player's own ID is skipped.
			if (i != m_nPlayerID && Big2DataManager.getInstance().getPlayer(i).getCardCount() <= 1)
			{
				// Uses m_HighestHand as built by initializeAI and ignores the scores above.
				cardsToPlay = m_HighestHand;
				cardsToPlay.setHandType(m_HighestHand.getHandType());
			}
		}
		playCards(cardsToPlay);

		return cardsToPlay;
	}//end of playNextCard()
	
	/**
	 * Answers handBefore. Only candidates of the matching kind that validHand accepts are scored,
	 * and the result may still become a pass if it costs too much compared with holding the cards.
	 */
	public CardHand playNextCard(CardHand handBefore) {
		CardHand cardsToPlay = new CardHand();
		CardHand emptyHand = new CardHand();
		initializeAI();
		int lowestPoints = 100000;
		int calc_points = 0;
		boolean mustplay = false;
		// First, check for singles and pairs going from highest to lowest value.
		if (handBefore.getHandType() == HandType.HAND_SINGLE)
		{
			for (int i = m_aPossibleSingles.size() - 1; i >= 0; i--)
			{
				// Candidates whose first card has value 2 are left out of this search. The same
				// rule applies to pairs and triplets below.
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleSingles.get(i)) && PlayingCardHelper.getValue(m_aPossibleSingles.get(i).getCard(0)) != 2)
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleSingles.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleSingles.get(i);
						cardsToPlay.setHandType(HandType.HAND_SINGLE);
					}
				}
			}
		}
		else if (handBefore.getHandType() == HandType.HAND_PAIR)
		{
			for (int i = m_aPossiblePairs.size() - 1; i >= 0; i--)
			{
				if (Big2LogicHelper.validHand(handBefore, m_aPossiblePairs.get(i)) && PlayingCardHelper.getValue(m_aPossiblePairs.get(i).getCard(0)) != 2)
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossiblePairs.get(i), 0) ;
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossiblePairs.get(i);
						cardsToPlay.setHandType(HandType.HAND_PAIR);
					}
				}
			}
		}
		else if (handBefore.getHandType() == HandType.HAND_TRIPLET)
		{
			for (int i = m_aPossibleTriplets.size() - 1; i >= 0; i--)
			{
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleTriplets.get(i)) && PlayingCardHelper.getValue(m_aPossibleTriplets.get(i).getCard(0)) != 2)
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleTriplets.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleTriplets.get(i);
						cardsToPlay.setHandType(HandType.HAND_TRIPLET);
					}
				}
			}
		}
		else {
		//check other hand type possibilities
			for (int i = m_aPossibleStraightFlushes.size() - 1; i >= 0; i--)
			{
				// For any other type of handBefore only the five-card lists are searched, and
				// validHand alone filters them, with no value-2 exclusion.
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleStraightFlushes.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleStraightFlushes.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleStraightFlushes.get(i);
						cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
					}
				}
			}
			for (int i = m_aPossibleFourOfAKinds.size() - 1; i >= 0; i--)
			{
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleFourOfAKinds.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleFourOfAKinds.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleFourOfAKinds.get(i);
						cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
					}
				}
			}
			for (int i = m_aPossibleFullHouses.size() - 1; i >= 0; i--)
			{
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleFullHouses.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleFullHouses.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleFullHouses.get(i);
						cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
					}
				}
			}
			for (int i = m_aPossibleFlushes.size() - 1; i >= 0; i--)
			{
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleFlushes.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleFlushes.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleFlushes.get(i);
						cardsToPlay.setHandType(HandType.HAND_FLUSH);
					}
				}
			}
			for (int i = m_aPossibleStraights.size() - 1; i >= 0; i--)
			{
				if (Big2LogicHelper.validHand(handBefore, m_aPossibleStraights.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand, m_aPossibleStraights.get(i), 0);
					if (calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleStraights.get(i);
						cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
					}
				}
			}
		}//end else
		
		// Control hands are tried after the type search. Because of the - 1, one replaces the
		// earlier pick only with a strictly lower score, and a tie keeps the earlier pick. If
		// nothing was found before, lowestPoints is still 100000, so any valid control hand is
		// taken.
		for (int i = m_aPossibleControlHands.size() - 1; i >= 0; i--)
		{
			if (Big2LogicHelper.validHand(handBefore, m_aPossibleControlHands.get(i)))
			{
				calc_points = handStatus(m_CurrentCardHand, m_aPossibleControlHands.get(i), 0);
				if (calc_points <= lowestPoints - 1)
				{
					lowestPoints = calc_points;
					cardsToPlay = m_aPossibleControlHands.get(i);
					cardsToPlay.setHandType(m_aPossibleControlHands.get(i).getHandType());
				}
			}
		}
		
		for (int i = 1; i <= 4; i++)
		{
			// If any opponent has one card or none, the scored choice is replaced by
			// playHighestHand's result. mustplay then skips the cost check below.
			if (i != m_nPlayerID && Big2DataManager.getInstance().getPlayer(i).getCardCount() <= 1)
			{
				mustplay = true;
				cardsToPlay = playHighestHand(handBefore);
			}
		}

		// An empty choice means nothing answered handBefore, so the move is a pass.
		if (cardsToPlay.getSize() == 0)
		{
			cardsToPlay = new CardHand(0);
			cardsToPlay.setHandType(HandType.HAND_PASS);
		}
		else if (mustplay ||lowestPoints - 15 <= handStatus(m_CurrentCardHand, emptyHand, 0))
		{
			// Reached when mustplay is set, or when the chosen hand scores at most 15 above
			// keeping every card (handStatus with an empty keepHand). Example: keeping everything
			// scores 60; a choice at 72 gives 57 <= 60 and is played, while one at 80 gives 65 >
			// 60 and passes.
			playCards(cardsToPlay);
		}
		else
		{
			// A valid hand exists, but it costs too much relative to holding, so the AI passes.
			cardsToPlay = new CardHand(0);
			cardsToPlay.setHandType(HandType.HAND_PASS);
		}
		
		
		
		return cardsToPlay;
	}
	
	/*This function calculates the expected points that are left given one possible hand is going to be used. 
	 * It can be used to judge the general status of a hand. 
	 * cardHand is the entire hand being considered. 
	 * keepHand is the Knapsack being judged, or the hand that is being EXCLUDED from cardHand.
	 * Previous status is the sum of the points of the other hands that have been excluded from cardHand.
	 * If cardHand holds a single card, keepHand is not removed from it.
	 */
	public int handStatus(CardHand cardHand, CardHand keepHand, int previousPoints)
	{
		// The 100000 values are sentinels that lose every min comparison. They stand for a
		// five-card type with no candidate among the leftovers.
		int lowestpoints = 100000;
		int withStraightFlushPoints = 100000;
		int withFourOfAKindPoints = 100000;
		int withFullHousePoints = 100000;
		int withFlushPoints = 100000;
		int withStraightPoints = 100000;
		
		boolean found5Cardhand = false;
		int currentPoints = 0;
		CardHand tempHand = new CardHand(cardHand);
		// For a one-card hand nothing is removed, so that card is counted both as keepHand and
		// again among the leftovers.
		if (cardHand.getSize() != 1)
		{
			tempHand.removeHand(keepHand);
		}
		// keepHand's own cost is added before the leftovers are priced, so the result covers
		// keepHand plus everything left.
		currentPoints = previousPoints + handPoints(keepHand);
		// With five or more cards left, every five-card candidate of each type is scored by
		// recursion and the cheapest split wins. With fewer cards, the leftovers are priced
		// greedily by nonFiveCardHardPoints.
		if (tempHand.getSize() >= 5)
		{
			int i = 0;
			CardHand bestStraightFlushHand;
			CardHand bestFourOfAKindHand;
			CardHand bestFullHouseHand;
			CardHand bestFlushHand;
			CardHand bestStraightHand;
			// Each recursive level scores one five-card candidate taken out of tempHand. Every
			// candidate of every type branches again, so the work grows quickly with the number of
			// candidates.
			ArrayList<CardHand> PossibleStraightFlushes = findAllPossibleHands(tempHand, HandType.HAND_STRAIGHT_FLUSH);
			if (PossibleStraightFlushes.size() > 0)
			{
				found5Cardhand = true;
				bestStraightFlushHand = PossibleStraightFlushes.get(0);
				// currentPoints is passed on as previousPoints, so each recursive result is
				// already a full total for that split.
				withStraightFlushPoints = handStatus(tempHand, bestStraightFlushHand, currentPoints);
				for(i = 1; i < PossibleStraightFlushes.size(); i++)
				{
					int withNextStraightFlushPoints = handStatus(tempHand, PossibleStraightFlushes.get(i), currentPoints);
					if (withNextStraightFlushPoints < withStraightFlushPoints)
					{
						withStraightFlushPoints = withNextStraightFlushPoints;
						bestStraightFlushHand = PossibleStraightFlushes.get(i);
					}
				}
			}
			ArrayList<CardHand> PossibleFourOfAKinds = findAllPossibleHands(tempHand, HandType.HAND_FOUR_OF_A_KIND);
			if (PossibleFourOfAKinds.size() > 0 )
			{
				found5Cardhand = true;
				bestFourOfAKindHand = PossibleFourOfAKinds.get(0);
				withFourOfAKindPoints = handStatus(tempHand, bestFourOfAKindHand, currentPoints);
				for(i = 1; i < PossibleFourOfAKinds.size(); i++)
				{
					int withNextFourOfAKindPoints = handStatus(tempHand, PossibleFourOfAKinds.get(i), currentPoints);
					if (withNextFourOfAKindPoints < withFourOfAKindPoints)
					{
						withFourOfAKindPoints = withNextFourOfAKindPoints;
						bestFourOfAKindHand = PossibleFourOfAKinds.get(i);
					}
				}
			}
			ArrayList<CardHand> PossibleFullHouses = findAllPossibleHands(tempHand, HandType.HAND_FULL_HOUSE);
			if (PossibleFullHouses.size() > 0)
			{
				found5Cardhand = true;
				bestFullHouseHand = PossibleFullHouses.get(0);
				withFullHousePoints = handStatus(tempHand, bestFullHouseHand, currentPoints);
				for(i = 1; i < PossibleFullHouses.size(); i++)
				{
					int withNextFullHousePoints = handStatus(tempHand, PossibleFullHouses.get(i), currentPoints);
					if (withNextFullHousePoints < withFullHousePoints)
					{
						withFullHousePoints = withNextFullHousePoints;
						bestFullHouseHand = PossibleFullHouses.get(i);
					}
				}
			}
			ArrayList<CardHand> PossibleFlushes = findAllPossibleHands(tempHand, HandType.HAND_FLUSH);
			if (PossibleFlushes.size() > 0)
			{
				found5Cardhand = true;
				bestFlushHand = PossibleFlushes.get(0);
				withFlushPoints = handStatus(tempHand, bestFlushHand, currentPoints);
				for(i = 1; i < PossibleFlushes.size(); i++)
				{
					int withNextFlushPoints = handStatus(tempHand, PossibleFlushes.get(i), currentPoints);
					if (withNextFlushPoints < withFlushPoints)
					{
						withFlushPoints = withNextFlushPoints;
						bestFlushHand = PossibleFlushes.get(i);
					}
				}
			}
			ArrayList<CardHand> PossibleStraights = findAllPossibleHands(tempHand, HandType.HAND_STRAIGHT);
			if (PossibleStraights.size() > 0)
			{
				found5Cardhand = true;
				bestStraightHand = PossibleStraights.get(0);
				withStraightPoints = handStatus(tempHand, bestStraightHand, currentPoints);
				for(i = 1; i < PossibleStraights.size(); i++)
				{
					int withNextStraightPoints = handStatus(tempHand, PossibleStraights.get(i), currentPoints);
					if (withNextStraightPoints < withStraightPoints)
					{
						withStraightPoints = withNextStraightPoints;
						bestStraightHand = PossibleStraights.get(i);
					}
				}
			}
			if (found5Cardhand)
			{
				// Types with no candidate still hold 100000 and cannot beat a type that has one.
				lowestpoints = withStraightFlushPoints;
				lowestpoints = (withFourOfAKindPoints < lowestpoints) ? withFourOfAKindPoints : lowestpoints;
				lowestpoints = (withFullHousePoints < lowestpoints) ? withFullHousePoints : lowestpoints;
				lowestpoints = (withFlushPoints < lowestpoints) ? withFlushPoints : lowestpoints;
				lowestpoints = (withStraightPoints < lowestpoints) ? withStraightPoints : lowestpoints;
				// Assigned, not added, because each recursive result already includes
				// currentPoints.
				currentPoints = lowestpoints;
			}
			else
			{
				// Five or more cards but no five-card hand among them, so all are priced as
				// triplets, pairs and singles.
				currentPoints += nonFiveCardHardPoints(tempHand);
			}
		}
		else
		{
			currentPoints += nonFiveCardHardPoints(tempHand);
		}
		return currentPoints;
	}//end handStatus
	
	/**
	 * Prices cards greedily. It repeatedly takes the last triplet found, then the last pair, then
	 * the last single, removing each and summing handPoints until none is left. Taking triplets
	 * first means cards used there are not counted again in a pair. Example with converted values
	 * 4, 4, 4, 9: the triplet costs (15-4)*3 = 33 and the single 9 costs 6, for 39.
	 */
	public int nonFiveCardHardPoints(CardHand cardHand)
	{
		int currentPoints = 0;
		CardHand tempHand = new CardHand(cardHand);
		
		ArrayList<CardHand> PossibleTriplets = findAllPossibleHands(tempHand, HandType.HAND_TRIPLET);
		while (PossibleTriplets.size() > 0)
		{
			if (tempHand.getSize() != 1)
			{
				tempHand.removeHand(PossibleTriplets.get(PossibleTriplets.size() - 1 ));
			}
			currentPoints += handPoints(PossibleTriplets.get(PossibleTriplets.size() - 1));
			PossibleTriplets = findAllPossibleHands(tempHand, HandType.HAND_TRIPLET);
		}
		
		ArrayList<CardHand> PossiblePairs = findAllPossibleHands(tempHand, HandType.HAND_PAIR);
		while (PossiblePairs.size() > 0)
		{
			if (tempHand.getSize() != 1)
			{
				tempHand.removeHand(PossiblePairs.get(PossiblePairs.size() - 1 ));
			}
			currentPoints += handPoints(PossiblePairs.get(PossiblePairs.size() - 1));
			PossiblePairs = findAllPossibleHands(tempHand, HandType.HAND_PAIR);
		}
		
		ArrayList<CardHand> PossibleSingles = findAllPossibleHands(tempHand, HandType.HAND_SINGLE);
		while (PossibleSingles.size() > 0)
		{
			if (tempHand.getSize() != 0)
			{
				tempHand.removeHand(PossibleSingles.get(PossibleSingles.size() - 1 ));
			}
			currentPoints += handPoints(PossibleSingles.get(PossibleSingles.size() - 1));
			PossibleSingles = findAllPossibleHands(tempHand, HandType.HAND_SINGLE);
		}
		
		
				
		return currentPoints;
	}//End nonFiveCardHardPoints
	
	/**
	 * Returns a cost where lower is better. Low-ranked singles, pairs and triplets cost more, high
	 * ranks cost 1, and converted value 15 gives a negative cost. Five-card types get fixed costs.
	 * The tests run in order and the first match decides.
	 */
	public int handPoints(CardHand cardHand)
	{
		int points = 0;
		if (cardHand.getSize() == 1)
		{
			// Singles: converted value 5 costs 15-5 = 10, and values 13 and up cost 1. Value 15 is
			// then overridden to -3.
			if (Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) < 13)
			{
				points = 15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
			}
			else
			{
				points = 1;
			}
			if (Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) == 15)
			{
				points = -3;
			}
		}
		else if (Big2LogicHelper.isPair(cardHand))
		{
			// Pairs cost twice the single rate, but only below converted value 9. Value 6 costs
			// (15-6)*2 = 18, 9 and up cost 1, and 15 is overridden to -6.
			if (Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) < 9)
			{
				points = (15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))))*2;
			}
			else
			{
				points = 1;
			}
			if (Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) == 15)
			{
				points = -6;
			}
		}
		else if (Big2LogicHelper.isTriplet(cardHand))
		{
			// Triplets cost three times the rate below converted value 7. Value 4 costs 33, 7 and
			// up cost 1, and 15 is overridden to -9.
			if (Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) < 7)
			{
				points = (15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))))*3;
				
			}
			else
			{
				points = 1;
			}
			
			if (Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) == 15)
			{
				points = -9;
			}
		}
		else if (Big2LogicHelper.isQuad(cardHand))
		{
			// isQuad is tested before isFourOfAKind, so a hand accepted by both scores 0 rather
			// than 3.
			points = 0;
		}
		else if (Big2LogicHelper.isStraight(cardHand))
		{
			// isStraight comes before isFlush and isStraightFlush, so any hand it accepts scores
			// 10 whatever the later tests would say.
			points = 10;
		}
		else if (Big2LogicHelper.isFlush(cardHand))
		{
			points = 7;
		}
		else if (Big2LogicHelper.isFullHouse(cardHand))
		{
			points = 3;
		}
		else if (Big2LogicHelper.isFourOfAKind(cardHand))
		{
			points = 3;
		}
		else if (Big2LogicHelper.isStraightFlush(cardHand))
		{
			points = 3;
		}
		else if (cardHand.getSize() == 0)
		{
			// An empty hand costs 0, as used for the baseline in playNextCard(handBefore), but
			// only if none of the tests above accept it.
			points = 0;
		}
		else
		{
			// Anything unrecognised is printed and costs 0.
			System.out.print("Not a hand. Broken...");
		}
		return points;
	}

	/**
	 * Holding the three of diamonds always routes to playFirstCard, whatever is on the table.
	 */
	public CardHand aiPlayCards() {
		Big2DataManager big2DataManager = Big2DataManager.getInstance();
		CardHand hand;
		if(m_CurrentCardHand.cardExists(Card.DIAMOND_3))
			hand = playFirstCard();
		else {
			// Read before the control check, but used only when this player lacks control.
			CardHand currentHand = big2DataManager.getLatestHandOnTable();
			
			// If the AI was the last player to play a hand, they control the table. 
			if(m_nPlayerID == big2DataManager.getCurrentControlPlayerID())
				hand = playNextCard(); // Free to lead any hand.
			else
				hand = playNextCard(currentHand); // Must beat the hand on the table, or pass.
		}
		return hand;
	}
	
	/**
	 * The hand types held are tried from the strongest down, each using the last entry of its
	 * list, until one beats handBefore; if none does, the result is a pass. The candidate lists
	 * are rebuilt first.
	 */
	private CardHand playHighestHand(CardHand handBefore)
	{
		CardHand cardsToPlay = new CardHand();
		
		initializeAI();	
		if(m_aPossibleStraightFlushes.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleStraightFlushes.get(m_aPossibleStraightFlushes.size() - 1)))
			{
				cardsToPlay = m_aPossibleStraightFlushes.get(m_aPossibleStraightFlushes.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
			}	
		}
		// Later types are tried only while cardsToPlay is still empty, so the first accepted type
		// wins. If a type's last entry fails validHand, no other entry of that type is tried.
		if (cardsToPlay.getSize() == 0 && m_aPossibleFourOfAKinds.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleFourOfAKinds.get(m_aPossibleFourOfAKinds.size() - 1) ))
			{
				cardsToPlay = m_aPossibleFourOfAKinds.get(m_aPossibleFourOfAKinds.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
			}
		}
		if (cardsToPlay.getSize() == 0 && m_aPossibleFullHouses.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleFullHouses.get(m_aPossibleFullHouses.size() - 1) ))
			{
				cardsToPlay = m_aPossibleFullHouses.get(m_aPossibleFullHouses.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
			}
		}
		if (cardsToPlay.getSize() == 0 && m_aPossibleFlushes.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleFlushes.get(m_aPossibleFlushes.size() - 1) ))
			{
				cardsToPlay = m_aPossibleFlushes.get(m_aPossibleFlushes.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_FLUSH);
			}
		}
		if (cardsToPlay.getSize() == 0 && m_aPossibleStraights.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleStraights.get(m_aPossibleStraights.size() - 1)))
			{
				cardsToPlay = m_aPossibleStraights.get(m_aPossibleStraights.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
			}
		}
		if (cardsToPlay.getSize() == 0 && m_aPossibleTriplets.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleTriplets.get(m_aPossibleTriplets.size() - 1) ))
			{
				cardsToPlay = m_aPossibleTriplets.get(m_aPossibleTriplets.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_TRIPLET);
			}
		}
		if (cardsToPlay.getSize() == 0 && m_aPossiblePairs.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossiblePairs.get(m_aPossiblePairs.size() - 1) ))
			{
				cardsToPlay = m_aPossiblePairs.get(m_aPossiblePairs.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_PAIR);
			}
		}
		if (cardsToPlay.getSize() == 0 && m_aPossibleSingles.size() > 0)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleSingles.get(m_aPossibleSingles.size() - 1) ))
			{
				cardsToPlay = m_aPossibleSingles.get(m_aPossibleSingles.size() - 1);
				cardsToPlay.setHandType(HandType.HAND_SINGLE);
			}
		}
		if (cardsToPlay.getSize() == 0)
		{
			// Reached when no list holds a hand that beats handBefore.
			cardsToPlay = new CardHand(0);
			cardsToPlay.setHandType(HandType.HAND_PASS);
		}
			
		
		return cardsToPlay;
	}
}
