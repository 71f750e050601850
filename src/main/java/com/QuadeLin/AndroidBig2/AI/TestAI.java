/*
 * Big2 computer player that chooses each play by scoring ways to split its held cards into hands.
 * aiPlayCards routes a turn: holding DIAMOND_3 leads to playFirstCard, holding control leads to
 * the free-lead playNextCard(), and otherwise playNextCard(handBefore) answers the latest hand on
 * the table. Each play method first calls initializeAI to rebuild the candidate lists from
 * m_CurrentCardHand. It then scores the candidates with handStatus, which splits the remaining
 * cards recursively and sums handPoints, while nonFiveCardHardPoints scores leftovers with no
 * five-card hand. The lowest score is preferred, and when another player holds two or fewer cards
 * the choice is replaced by the highest hand.
 */
package com.QuadeLin.AndroidBig2.AI;

import com.QuadeLin.AndroidBig2.Big2DataManager;
import com.QuadeLin.AndroidBig2.Big2Definitions;
import com.QuadeLin.AndroidBig2.Big2LogicHelper;
import com.QuadeLin.AndroidBig2.CardDefinitions;
import com.QuadeLin.AndroidBig2.CardHand;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;

import java.util.ArrayList;

/**
 * The candidate lists, m_CurrentCardHand, m_nPlayerID, playCards and the list builders used here
 * come from AbstractAI; this class supplies the choosing and scoring logic on top of them.
 */
public class TestAI extends AbstractAI
{
	public TestAI(int nPlayerID)
	{
		super(nPlayerID);
		// Set after the superclass constructor runs, so this level is what the instance reports.
		m_eAILevel = Big2Definitions.PlayerAIDifficulty.AI_TEST;
	}
	@Override
	public void initializeAI()
	{
		// Every list is rebuilt from the cards held at the moment of the call, so any method
		// reading the lists must call this first or it would see candidates from an older hand.
		m_aPossibleStraightFlushes = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
		m_aPossibleFourOfAKinds = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
		m_aPossibleFullHouses = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_FULL_HOUSE);
		m_aPossibleFlushes = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_FLUSH);
		m_aPossibleStraights = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_STRAIGHT);
		m_aPossibleQuads = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_QUAD);
		m_aPossibleTriplets = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_TRIPLET);
		m_aPossiblePairs = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_PAIR);
		m_aPossibleSingles = findAllPossibleHands(m_CurrentCardHand,Big2Definitions.HandType.HAND_SINGLE);
		// The last three results are computed after all per-type lists are filled.
		m_aPossibleSinglesMinusHighestHand = findAllPossibleSingles();
		m_aPossibleControlHands = findAllControlHands();
		m_HighestHand = findHighestHand();		
	}
	@Override
	public CardHand playFirstCard()
	{
		// Starts empty, so if no branch below matches it stays a zero-card hand.
		CardHand cardsToPlay = new CardHand();
		initializeAI();
		boolean bFoundHand = false;
		// The !bFoundHand test in each loop condition stops all later type searches once one type
		// matched; break alone only leaves the current loop. Types are tried from straight flush
		// down to pair, and within a type the first list entry holding DIAMOND_3 wins.
		for(int i = 0; i < m_aPossibleStraightFlushes.size() && !bFoundHand; i++)
		{
			if(m_aPossibleStraightFlushes.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				// cardsToPlay now refers to the list entry itself, so setHandType changes that
				// entry; initializeAI rebuilds the lists on the next call.
				cardsToPlay = m_aPossibleStraightFlushes.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
				bFoundHand = true;
				break;
			}
		}			
		for(int i = 0; i < m_aPossibleFourOfAKinds.size() && !bFoundHand; i++)
		{
			if(m_aPossibleFourOfAKinds.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = 0; i < m_aPossibleFullHouses.size() && !bFoundHand; i++)
		{
			if(m_aPossibleFullHouses.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleFullHouses.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FULL_HOUSE);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = 0; i < m_aPossibleFlushes.size() && !bFoundHand; i++)
		{
			if(m_aPossibleFlushes.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleFlushes.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FLUSH);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = 0; i < m_aPossibleStraights.size() && !bFoundHand; i++)
		{
			if(m_aPossibleStraights.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleStraights.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = 0; i < m_aPossibleTriplets.size() && !bFoundHand; i++)
		{
			if(m_aPossibleTriplets.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_TRIPLET);
				bFoundHand = true;
				break;
			}
		}			
		for(int i = 0; i < m_aPossiblePairs.size() && !bFoundHand; i++)
		{
			if(m_aPossiblePairs.get(i).cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PAIR);
				bFoundHand = true;
				break;
			}
		}			
		// Falls back to DIAMOND_3 alone when no multi-card candidate contains it.
		if(m_CurrentCardHand.cardExists(CardDefinitions.Card.DIAMOND_3) && !bFoundHand)
		{
			cardsToPlay.addCard(CardDefinitions.Card.DIAMOND_3);
			cardsToPlay.setHandType(Big2Definitions.HandType.HAND_SINGLE);
		}
		// If DIAMOND_3 is not held, the still-empty hand is passed to playCards and returned.
		playCards(cardsToPlay);
		return cardsToPlay;
	}
	@Override
	public CardHand playNextCard()
	{
		// Free lead: every candidate of every type is scored, and the lowest total wins, with no
		// validHand filter because nothing is on the table to beat.
		CardHand cardsToPlay = new CardHand();
		new CardHand();
		initializeAI();
		int calc_points;
		// 100000 marks "nothing chosen yet"; any candidate scoring at or below it replaces it.
		int lowestPoints = 100000;
		// Lists are walked from last to first with <=, so on equal scores the lower index wins.
		// Types run from five-card down to single, so a tie across types goes to the type visited
		// later. Example: a pair and a single both scoring 20 leave the single chosen.
		for(int i = m_aPossibleStraightFlushes.size() - 1 ; i >= 0; i--)
		{
			// handStatus counts the candidate as one group in a full split of all held cards, so
			// the score rates the whole plan that starts with this play, not the candidate alone.
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleStraightFlushes.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleStraightFlushes.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
			}
		}
		for(int i = m_aPossibleFourOfAKinds.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleFourOfAKinds.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
			}
		}
		for(int i = m_aPossibleFullHouses.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleFullHouses.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFullHouses.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FULL_HOUSE);
			}
		}
		for(int i = m_aPossibleFlushes.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleFlushes.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleFlushes.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FLUSH);
			}
		}
		for(int i = m_aPossibleStraights.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleStraights.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleStraights.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT);
			}
		}
		for(int i = m_aPossibleTriplets.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleTriplets.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_TRIPLET);
			}
		}
		for(int i = m_aPossiblePairs.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossiblePairs.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PAIR);
			}
		}		
		for(int i = m_aPossibleSingles.size() - 1 ; i >= 0; i--)
		{
			calc_points = handStatus(m_CurrentCardHand,m_aPossibleSingles.get(i),0);
			if(calc_points <= lowestPoints)
			{
				lowestPoints = calc_points;
				cardsToPlay = m_aPossibleSingles.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_SINGLE);
			}
		}
		// Checks player IDs 1 to 4 except this player's own.
		for(int i = 1; i <= 4; i++)
		{
			if(i != m_nPlayerID)
			{
				// Another player is close to winning: play the highest hand
				if(Big2DataManager.getInstance().getPlayer(i).getCardCount() <= 2)
				{
					// Replaces whatever the scoring loops chose; the scores above are discarded in
					// this case.
					cardsToPlay = m_HighestHand;
					cardsToPlay.setHandType(m_HighestHand.getHandType());
					
				}	
			}
		}
		
		// The chosen hand is played before it is returned, so the caller receives a hand that is
		// already played.
		playCards(cardsToPlay);
		return cardsToPlay;		
	}	
	@Override
	public CardHand playNextCard(CardHand handBefore)
	{
		// emptyHand is used only as the keep-everything baseline in the pass test near the end.
		CardHand cardsToPlay = new CardHand();
		CardHand emptyHand = new CardHand();
		initializeAI();
		int calc_points;
		int lowestPoints = 100000;
		boolean mustplay = false;
		
		// A single, pair or triplet on the table is answered only with the same type; any other
		// type leads to the search over the five-card types.
		if(handBefore.getHandType() == Big2Definitions.HandType.HAND_SINGLE)
		{
			for(int i = m_aPossibleSingles.size() - 1 ; i >= 0; i--)
			{
				// validHand filters out candidates that cannot be played on handBefore; only those
				// that pass are scored.
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleSingles.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleSingles.get(i),0);				
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleSingles.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_SINGLE);
					}
				}
			}
		}
		else if(handBefore.getHandType() == Big2Definitions.HandType.HAND_PAIR)
		{
			for(int i = m_aPossiblePairs.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossiblePairs.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossiblePairs.get(i),0);				
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossiblePairs.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PAIR);
					}
				}
			}
		}
		else if(handBefore.getHandType() == Big2Definitions.HandType.HAND_TRIPLET)
		{
			for(int i = m_aPossibleTriplets.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleTriplets.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleTriplets.get(i),0);				
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleTriplets.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_TRIPLET);
					}
				}
			}
		}
		else
		{
			// For five-card leads all five-card types are searched, since validHand decides
			// whether a different type may beat handBefore.
			for(int i = m_aPossibleStraightFlushes.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleStraightFlushes.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleStraightFlushes.get(i),0);
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleStraightFlushes.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
					}
				}
			}
			for(int i = m_aPossibleFourOfAKinds.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleFourOfAKinds.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleFourOfAKinds.get(i),0);
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleFourOfAKinds.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
					}
				}
			}
			for(int i = m_aPossibleFullHouses.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleFullHouses.get(i)))
				{				
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleFullHouses.get(i),0);
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleFullHouses.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FULL_HOUSE);
					}
				}
			}
			for(int i = m_aPossibleFlushes.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleFlushes.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleFlushes.get(i),0);
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleFlushes.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FLUSH);
					}
				}
			}
			for(int i = m_aPossibleStraights.size() - 1 ; i >= 0; i--)
			{
				if(Big2LogicHelper.validHand(handBefore,m_aPossibleStraights.get(i)))
				{
					calc_points = handStatus(m_CurrentCardHand,m_aPossibleStraights.get(i),0);
					if(calc_points <= lowestPoints)
					{
						lowestPoints = calc_points;
						cardsToPlay = m_aPossibleStraights.get(i);
						cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT);
					}
				}
			}
		}
		// Control hands replace the current choice only when they score at least 5 lower. Example:
		// with the best so far at 20, a control hand must score 15 or less. If nothing was chosen,
		// lowestPoints is still 100000 and any valid control hand scoring up to 99995 qualifies.
		for(int i = m_aPossibleControlHands.size() - 1 ; i >= 0; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleControlHands.get(i)))
			{
				calc_points = handStatus(m_CurrentCardHand,m_aPossibleControlHands.get(i),0);
				if(calc_points <= lowestPoints-5)
				{
					lowestPoints = calc_points;
					cardsToPlay = m_aPossibleControlHands.get(i);
					// The control hand keeps its own type because this list may mix types.
					cardsToPlay.setHandType(m_aPossibleControlHands.get(i).getHandType());
				}
			}
		}
		for(int i = 1; i <= 4; i++)
		{
			if(i != m_nPlayerID)
			{
				// Another player is close to winning: play the highest valid hand
				if(Big2DataManager.getInstance().getPlayer(i).getCardCount() <= 2)
				{
					// playHighestHand rebuilds the lists itself and returns a pass hand if nothing
					// valid exists. If several opponents qualify, it runs once for each of them
					// with the same result.
					cardsToPlay = playHighestHand(handBefore);
					// Forces this choice past the voluntary-pass test below, even when it scores
					// badly.
					mustplay = true;
				}	
			}
		}		
		// Size 0 means no valid candidate was found. It also covers a pass returned by
		// playHighestHand, because that pass has no cards.
		if(cardsToPlay.getSize() == 0)
		{
			cardsToPlay = new CardHand(0);
			cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PASS);
		}
		else
		{
			// Pass when playing leaves a clearly worse hand than keeping all cards
			if((mustplay==false)&&((lowestPoints-15) > handStatus(m_CurrentCardHand,emptyHand,0) ) )
			{
				// Voluntary pass: playing must not cost more than 15 over keeping all cards.
				// Example: best option 40, keep-all 20 gives 40-15=25>20, so pass; at 30, 15 is
				// not above 20 and the cards are played.
				cardsToPlay = new CardHand(0);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PASS);
			}
			else
			{
				// Only this branch calls playCards; a pass returns without playing anything.
				playCards(cardsToPlay);
			}
		}
		return cardsToPlay;		
	}	
	// Points of keeping keepHand plus the best split of the remaining cards (lower is better)
	@Override
	public int handStatus(CardHand cardHand,CardHand keepHand,int previousPoints)
	{
		// 100000 stays in place for any type with no candidates, so that type never wins the
		// minimum below.
		int withStraightFlushPoints = 100000;
		int withFourOfAKindPoints = 100000;
		int withFullHousePoints = 100000;
		int withFlushPoints = 100000;
		int withStraightPoints = 100000;
		int lowestpoints;
		boolean found5Cardhand = false;
		
		CardHand tempHand = new CardHand(cardHand);
		
		// When cardHand holds exactly one card, keepHand is not removed from tempHand.
		if(cardHand.getSize() != 1)
		{
			tempHand.removeHand(keepHand);
		}		
		// previousPoints carries the total of groups already taken higher up the recursion, so
		// each level adds only its own keepHand.
		int currentPoints = previousPoints + handPoints(keepHand);
		// Five-card hands are tried only when at least five cards remain; otherwise the leftovers
		// go straight to the greedy scorer.
		if(tempHand.getSize() >= 5)
		{
	        ArrayList<CardHand> PossibleStraightFlushes = new ArrayList<CardHand>();
	        // Each candidate is scored by recursing on the remaining cards with the points so far,
	        // and the smallest result for this type is kept. Because every level branches on every
	        // candidate of every five-card type, the cost grows quickly with the number of cards.
	        PossibleStraightFlushes = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
	        if (PossibleStraightFlushes.size() > 0)
	        {
	            found5Cardhand = true;
	            CardHand bestStraightFlushHand = PossibleStraightFlushes.get(0);
	            withStraightFlushPoints = handStatus(tempHand,bestStraightFlushHand,currentPoints);
	            for (int i = 1; i < PossibleStraightFlushes.size(); i++)
	            {
	            	int withNextStraightFlushPoints = handStatus(tempHand,PossibleStraightFlushes.get(i),currentPoints);
	                if (withNextStraightFlushPoints < withStraightFlushPoints)
	                {
	                	withStraightFlushPoints = withNextStraightFlushPoints;
	                    bestStraightFlushHand = PossibleStraightFlushes.get(i);
	                }
	            }
	        }
	        
	        ArrayList<CardHand> PossibleFourOfAKinds = new ArrayList<CardHand>();
	        PossibleFourOfAKinds = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
	        if (PossibleFourOfAKinds.size() > 0)
	        {
	            found5Cardhand = true;
	            CardHand bestFourOfAKindHand = PossibleFourOfAKinds.get(0);
	            withFourOfAKindPoints = handStatus(tempHand,bestFourOfAKindHand,currentPoints);
	            for (int i = 1; i < PossibleFourOfAKinds.size(); i++)
	            {
	            	int withNextFourOfAKindPoints = handStatus(tempHand,PossibleFourOfAKinds.get(i),currentPoints);
	                if (withNextFourOfAKindPoints < withFourOfAKindPoints)
	                {
	                	withFourOfAKindPoints = withNextFourOfAKindPoints;
	                    bestFourOfAKindHand = PossibleFourOfAKinds.get(i);
	                }
	            }
	        }
	        
	        ArrayList<CardHand> PossibleFullHouses = new ArrayList<CardHand>();
	        PossibleFullHouses = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_FULL_HOUSE);
	        if (PossibleFullHouses.size() > 0)
	        {
	            found5Cardhand = true;
	            CardHand bestFullHouseHand = PossibleFullHouses.get(0);
	            withFullHousePoints = handStatus(tempHand,bestFullHouseHand,currentPoints);
	            for (int i = 1; i < PossibleFullHouses.size(); i++)
	            {
	            	int withNextFullHousePoints = handStatus(tempHand,PossibleFullHouses.get(i),currentPoints);
	                if (withNextFullHousePoints < withFullHousePoints)
	                {
	                	withFullHousePoints = withNextFullHousePoints;
	                    bestFullHouseHand = PossibleFullHouses.get(i);
	                }
	            }
	        }
	        
	        ArrayList<CardHand> PossibleFlushes = new ArrayList<CardHand>();
	        PossibleFlushes = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_FLUSH);
	        if (PossibleFlushes.size() > 0)
	        {
	            found5Cardhand = true;
	            CardHand bestFlushHand = PossibleFlushes.get(0);
	            withFlushPoints = handStatus(tempHand,bestFlushHand,currentPoints);
	            for (int i = 1; i < PossibleFlushes.size(); i++)
	            {
	            	int withNextFlushPoints = handStatus(tempHand,PossibleFlushes.get(i),currentPoints);
	                if (withNextFlushPoints < withFlushPoints)
	                {
	                	withFlushPoints = withNextFlushPoints;
	                    bestFlushHand = PossibleFlushes.get(i);
	                }
	            }
	        }
	        
	        ArrayList<CardHand> PossibleStraights = new ArrayList<CardHand>();
	        PossibleStraights = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_STRAIGHT);
	        if (PossibleStraights.size() > 0)
	        {
	            found5Cardhand = true;
	            CardHand bestStraightHand = PossibleStraights.get(0);
	            withStraightPoints = handStatus(tempHand,bestStraightHand,currentPoints);
	            for (int i = 1; i < PossibleStraights.size(); i++)
	            {
	            	int withNextStraightPoints = handStatus(tempHand,PossibleStraights.get(i),currentPoints);
	                if (withNextStraightPoints < withStraightPoints)
	                {
	                	withStraightPoints = withNextStraightPoints;
	                    bestStraightHand = PossibleStraights.get(i);
	                }
	            }
	        } 			
	        // When any five-card hand exists, the result is the minimum over the five types. The
	        // remainder is always split with one more five-card hand taken; at this level it is
	        // not compared with a split into only smaller hands.
	        if (found5Cardhand)
	        {
	            lowestpoints = withStraightFlushPoints;
	            if (withFourOfAKindPoints < lowestpoints)
	            {
	                lowestpoints = withFourOfAKindPoints;
	            }
	            if (withFullHousePoints < lowestpoints)
	            {
	                lowestpoints = withFullHousePoints;
	            }
	            if (withFlushPoints < lowestpoints)
	            {
	                lowestpoints = withFlushPoints;
	            }
	            if (withStraightPoints < lowestpoints)
	            {
	                lowestpoints = withStraightPoints;
	            }	            
	            // The recursive totals already include currentPoints and the rest of the split, so
	            // this is an assignment, not an addition.
	            currentPoints = lowestpoints;
	        }	
	        else
	        {
	            // No five-card hand fits the remaining cards, so they are scored greedily as
	            // triplets, pairs and singles.
	            currentPoints = currentPoints + nonFiveCardHardPoints(tempHand);
	        }
		}
		else
		{
			currentPoints = currentPoints + nonFiveCardHardPoints(tempHand);
		}
		return currentPoints;
	}	
	
	@Override
	public int nonFiveCardHardPoints(CardHand cardHand)
	{
		// Greedy split in a fixed order: triplets first, then pairs from what remains, then each
		// leftover card as a single.
		int currentPoints = 0;
		CardHand tempHand = new CardHand(cardHand);
		ArrayList<CardHand> PossibleTriplets = new ArrayList<CardHand>();
		PossibleTriplets = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_TRIPLET);
	    while (PossibleTriplets.size() > 0)
	    {
			if(tempHand.getSize() != 1)
			{
				// The last triplet in the found list is taken each round.
				tempHand.removeHand(PossibleTriplets.get(PossibleTriplets.size() - 1));
			}
	        currentPoints += handPoints(PossibleTriplets.get(PossibleTriplets.size() - 1));
		    // The search is repeated after each removal because the remaining cards changed; the
		    // loop ends once no triplet can be formed.
		    PossibleTriplets = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_TRIPLET);
	    }		
		ArrayList<CardHand> PossiblePairs = new ArrayList<CardHand>();
		// Runs only on cards left after triplets, so a card already counted in a triplet is never
		// paired again.
		PossiblePairs = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_PAIR);
	    while (PossiblePairs.size() > 0)
	    {
			if(tempHand.getSize() != 1)
			{
				tempHand.removeHand(PossiblePairs.get(PossiblePairs.size() - 1));
			}
	        currentPoints += handPoints(PossiblePairs.get(PossiblePairs.size() - 1));
		    PossiblePairs = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_PAIR);
	    }		
		ArrayList<CardHand> PossibleSingles = new ArrayList<CardHand>();
		// Each remaining card is scored on its own, one per round, until no single is left.
		PossibleSingles = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_SINGLE);
	    while (PossibleSingles.size() > 0)
	    {
			if(tempHand.getSize() != 0)
			{
				tempHand.removeHand(PossibleSingles.get(PossibleSingles.size() - 1));
			}
	        currentPoints += handPoints(PossibleSingles.get(PossibleSingles.size() - 1));
		    PossibleSingles = findAllPossibleHands(tempHand,Big2Definitions.HandType.HAND_SINGLE);
	    }		
		return currentPoints;
	}	
	
	@Override
	public int handPoints(CardHand cardHand)
	{
		// A lower score marks a cheaper group to hold; multi-card scores are keyed on the
		// converted value of card 0.
		int points = 0;
		if(cardHand.getSize() == 1)
		{
			// Converted values below 13 score 15 minus the value, so a value of 5 scores 10;
			// values of 13 and above score 1.
			if(Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) < 13)
			{
				points = 15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
			}
			else
			{
				points = 1;
			}
			Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
		}
		else if(Big2LogicHelper.isPair(cardHand))
		{
			// Pairs use a threshold of 9: a converted value of 4 scores 11, and 9 or above scores
			// 1.
			if(Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) < 9)
			{
				points = 15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
			}
			else
			{
				points = 1;			
			}		
			Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
		}
		else if(Big2LogicHelper.isTriplet(cardHand))
		{
			// Triplets use a threshold of 7: a converted value of 6 scores 9, and 7 or above
			// scores 1.
			if(Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))) < 7)
			{
				points = 15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
			}
			else
			{
				points = 1;
			}	
			Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)));
		}
		else if(Big2LogicHelper.isQuad(cardHand))
		{
			points = 0;
		}
		else if(Big2LogicHelper.isStraight(cardHand))
		{
			// Among five-card hands, a straight scores 14 and a flush 10; full house, four of a
			// kind and straight flush score 3 each.
			points = 14;
		}
		else if(Big2LogicHelper.isFlush(cardHand))
		{
			points = 10;
		}
		else if(Big2LogicHelper.isFullHouse(cardHand))
		{
			points = 3;
		}
		else if(Big2LogicHelper.isFourOfAKind(cardHand))
		{
			points = 3;
		}		
		else if(Big2LogicHelper.isStraightFlush(cardHand))
		{
			points = 3;
		}	
		else if(cardHand.getSize() == 0)
		{
			// An empty hand scores 0, so the keep-everything baseline adds nothing for keepHand.
			points = 0;
		}
		else
		{
			// Any other card set prints a message and scores 0.
			System.out.print("Not a hand. Broken..." );
		}
		return points;
	}
	@Override
	public CardHand aiPlayCards()
	{
		// DIAMOND_3 is checked first, so the player holding it always gets the opening path, even
		// when it also holds control.
		Big2DataManager big2DataManager = Big2DataManager.getInstance();
		if (m_CurrentCardHand.cardExists(CardDefinitions.Card.DIAMOND_3))
		{
			return this.playFirstCard();
		}
		else
		{
			CardHand currentHand = big2DataManager.getLatestHandOnTable();
			// Holding control means nothing needs to be beaten, so the free-lead version ignores
			// the table.
			if (m_nPlayerID == big2DataManager.getCurrentControlPlayerID())
			{
				return this.playNextCard();
			}
			else
			{
				return this.playNextCard(currentHand);
			}
		}
	}	
	
	/**
	 * Strongest valid response. Types are searched from straight flush down to single, each from
	 * its last entry, and the first hand accepted by validHand is returned. If none is accepted, the
	 * result is a pass.
	 */
	private CardHand playHighestHand(CardHand handBefore)
	{
		CardHand cardsToPlay = new CardHand();
		initializeAI();
		boolean bFoundHand = false;
		// Each list is walked from its last entry, so later entries are tried before earlier ones
		// within a type.
		for(int i = m_aPossibleStraightFlushes.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleStraightFlushes.get(i)))
			{									
				cardsToPlay = m_aPossibleStraightFlushes.get(i);	
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
				bFoundHand = true;
				break;
			}
		}			
		for(int i = m_aPossibleFourOfAKinds.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleFourOfAKinds.get(i)))
			{				
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);	
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = m_aPossibleFullHouses.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleFullHouses.get(i)))
			{				
				cardsToPlay = m_aPossibleFullHouses.get(i);			
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FULL_HOUSE);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = m_aPossibleFlushes.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleFlushes.get(i)))
			{
				cardsToPlay = m_aPossibleFlushes.get(i);	
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FLUSH);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = m_aPossibleStraights.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleStraights.get(i)))
			{				
				cardsToPlay = m_aPossibleStraights.get(i);		
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = m_aPossibleTriplets.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleTriplets.get(i)))
			{
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_TRIPLET);
				bFoundHand = true;
				break;
			}
		}			
		for(int i = m_aPossiblePairs.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossiblePairs.get(i)))
			{					
				cardsToPlay = m_aPossiblePairs.get(i);	
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PAIR);
				bFoundHand = true;
				break;
			}
		}		
		for(int i = m_aPossibleSingles.size() - 1; i >= 0 && !bFoundHand; i--)
		{
			if(Big2LogicHelper.validHand(handBefore,m_aPossibleSingles.get(i)))
			{	
				cardsToPlay = m_aPossibleSingles.get(i);	
				cardsToPlay.setHandType(Big2Definitions.HandType.HAND_SINGLE);
				// This loop has no break, but the !bFoundHand test in its condition ends it after
				// the first match.
				bFoundHand = true;
			}
		}
		// The caller plays the hand; it may ask again, so nothing is played here.
		if(cardsToPlay.getSize() == 0)
		{
			cardsToPlay = new CardHand(0);
			cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PASS);
		}
		return cardsToPlay;
	}	
}
