/*
 * Chooses moves for a moderate-level Big Two computer player from the cards in m_CurrentCardHand.
 * aiPlayCards routes each turn to one of three move choosers: opening with the three of diamonds,
 * leading freely while holding control, or answering the latest hand on the table. Each chooser
 * first calls initializeAI to rebuild the per-type lists of hands it could form, then scans those
 * lists in a fixed priority order and hands its pick to playCards. handStatus,
 * nonFiveCardHardPoints and handPoints make up a scoring scheme in which a lower total means fewer
 * awkward low cards are left over; none of the three move choosers here calls them directly.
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

public class ModerateAI extends AbstractAI
{
	public ModerateAI (int nPlayerID)
	{
		super(nPlayerID);
		m_eAILevel = PlayerAIDifficulty.AI_MODERATE;
	}
	
    /**
     * Each list is built from the whole current hand on its own, so one card can sit in hands on
     * several lists at once; the singles list used for leading and answering comes from
     * findAllPossibleSingles rather than from the per-type scan.
     */
    @Override
    public void initializeAI()
    {
		m_aPossibleStraightFlushes = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_STRAIGHT_FLUSH);
		m_aPossibleFourOfAKinds = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_FOUR_OF_A_KIND);
		m_aPossibleFullHouses = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_FULL_HOUSE);
		m_aPossibleFlushes = findAllPossibleHands(m_CurrentCardHand,HandType.HAND_FLUSH);
		m_aPossibleStraights = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_STRAIGHT);
		m_aPossibleTriplets = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_TRIPLET);
		m_aPossiblePairs = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_PAIR);
		m_aPossibleSingles = findAllPossibleHands(m_CurrentCardHand, HandType.HAND_SINGLE);
        m_aPossibleSinglesMinusHighestHand = findAllPossibleSingles();
    }
    
    @Override
    public CardHand playFirstCard()
    {
		// Tries hand types from straight flush down to pair and plays the first hand in that order
		// that holds DIAMOND_3, so the three leaves inside the largest combination available; if
		// none holds it, the three alone is played. If the player lacks the three, no branch fires
		// and an empty CardHand goes to playCards.
		CardHand cardsToPlay = new CardHand();
		
		initializeAI();
		
		boolean bFoundHand = false;
		
		// The bFoundHand test in each later loop condition keeps those loops from running at all
		// once an earlier type matched; the break only ends the current loop.
		for(int i=0; i<m_aPossibleStraightFlushes.size()&&bFoundHand==false; i++)
		{
			if(m_aPossibleStraightFlushes.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleStraightFlushes.get(i);
				// cardsToPlay is the very object stored in the list, so tagging its type here also
				// tags the list entry.
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
				bFoundHand = true;
				break;
			}
		}
		
		for(int i=0; i<m_aPossibleFourOfAKinds.size()&&bFoundHand==false; i++)
		{
			if(m_aPossibleFourOfAKinds.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);
				cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
				bFoundHand = true;
				break;
			}
		}
		
		for(int i=0; i<m_aPossibleFullHouses.size()&&bFoundHand==false; i++)
		{
			if(m_aPossibleFullHouses.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleFullHouses.get(i);
				cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
				bFoundHand = true;
				break;
			}
		}
		
		for(int i=0; i<m_aPossibleFlushes.size()&&bFoundHand==false; i++)
		{
			if(m_aPossibleFlushes.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleFlushes.get(i);
				cardsToPlay.setHandType(HandType.HAND_FLUSH);
				bFoundHand = true;
				break;
			}
		}
		
		for(int i=0; i<m_aPossibleStraights.size()&&bFoundHand==false; i++)
		{
			if(m_aPossibleStraights.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleStraights.get(i);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
				bFoundHand = true;
				break;
			}
		}
		
		for(int i=0; i<m_aPossibleTriplets.size()&&bFoundHand==false; i++)
		{
			if(m_aPossibleTriplets.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(HandType.HAND_TRIPLET);
				bFoundHand = true;
				break;
			}
		}
		
		for(int i=0; i<m_aPossiblePairs.size()&&bFoundHand==false; i++)
		{
			if(m_aPossiblePairs.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(HandType.HAND_PAIR);
				bFoundHand = true;
				break;
			}
		}
		
		// Fallback used only when no multi-card hand contains the three.
		if(m_CurrentCardHand.cardExists(Card.DIAMOND_3)&&bFoundHand==false)
		{
			cardsToPlay.addCard(Card.DIAMOND_3);
			cardsToPlay.setHandType(HandType.HAND_SINGLE);
		}

        playCards(cardsToPlay);
        return cardsToPlay;
    }
    
	@Override
	public CardHand playNextCard()
	{
		// Used when this player holds control, so any hand type may lead. The first hand of the
		// first non-empty list wins, in the order straight flush, four of a kind, full house,
		// flush, straight, single, pair, triplet; the bFoundHand guards let only one branch
		// assign. If every list is empty, the empty CardHand is played.
		CardHand cardsToPlay = new CardHand();
		
		initializeAI();
		
		boolean bFoundHand = false;
		
		if(m_aPossibleStraightFlushes.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleStraightFlushes.get(0);
			cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
			bFoundHand = true;
		}
		
		if(m_aPossibleFourOfAKinds.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleFourOfAKinds.get(0);
			cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
			bFoundHand = true;
		}
		
		if(m_aPossibleFullHouses.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleFullHouses.get(0);
			cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
			bFoundHand = true;
		}
		
		if(m_aPossibleFlushes.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleFlushes.get(0);
			cardsToPlay.setHandType(HandType.HAND_FLUSH);
			bFoundHand = true;
		}
		
		if(m_aPossibleStraights.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleStraights.get(0);
			cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
			bFoundHand = true;
		}
		
		// Singles come from the list that leaves out the highest card, and they are tried before
		// pairs and triplets.
		if(m_aPossibleSinglesMinusHighestHand.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleSinglesMinusHighestHand.get(0);
			cardsToPlay.setHandType(HandType.HAND_SINGLE);
			bFoundHand = true;
		}
		
		if(m_aPossiblePairs.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossiblePairs.get(0);
			cardsToPlay.setHandType(HandType.HAND_PAIR);
			bFoundHand = true;
		}
		
		// Last branch, so it needs no flag update.
		if(m_aPossibleTriplets.size()>0&&bFoundHand==false)
		{
			cardsToPlay = m_aPossibleTriplets.get(0);
			cardsToPlay.setHandType(HandType.HAND_TRIPLET);
		}
		
		playCards(cardsToPlay);
		return cardsToPlay;
	}
    
    @Override
    public CardHand playNextCard(CardHand handBefore)
    {
		// Escalates from the cheapest hand types upward, then through the five-card types from
		// straight to straight flush; within each list the first candidate that
		// Big2LogicHelper.validHand accepts against handBefore is taken.
		CardHand cardsToPlay = new CardHand();
		
		initializeAI();
		
		boolean bFoundHand = false;
		
		// Singles are tried only when the table shows a single, and only from the list without the
		// highest card, so that card is not spent answering a single.
		if(handBefore.getHandType()==HandType.HAND_SINGLE)
		{
			for(int i=0; i<m_aPossibleSinglesMinusHighestHand.size()&&bFoundHand==false; i++)
			{
				if(Big2LogicHelper.validHand(handBefore, m_aPossibleSinglesMinusHighestHand.get(i)))
				{
					cardsToPlay = m_aPossibleSinglesMinusHighestHand.get(i);
					cardsToPlay.setHandType(HandType.HAND_SINGLE);
					bFoundHand = true;
				}
			}
		}
		
		// This and every later loop runs whatever handBefore's type is; validHand alone decides
		// whether a candidate may follow it.
		for(int i=0; i<m_aPossiblePairs.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossiblePairs.get(i)))
			{
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(HandType.HAND_PAIR);
				bFoundHand = true;
			}
			if(bFoundHand==true)
				break;
		}
		
		
		
		for(int i=0; i<m_aPossibleTriplets.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleTriplets.get(i)))
			{
				cardsToPlay = m_aPossibleTriplets.get(i);
				cardsToPlay.setHandType(HandType.HAND_TRIPLET);
				bFoundHand = true;
			}
			if(bFoundHand==true)
				break;
		}
		
		
		for(int i=0; i<m_aPossibleStraights.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleStraights.get(i)))
			{
				cardsToPlay = m_aPossibleStraights.get(i);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT);
				bFoundHand = true;
			}
			if(bFoundHand==true)
				break;
		}
		
		
		for(int i=0; i<m_aPossibleFlushes.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleFlushes.get(i)))
			{
				cardsToPlay = m_aPossibleFlushes.get(i);
				cardsToPlay.setHandType(HandType.HAND_FLUSH);
				bFoundHand = true;
			}
			if(bFoundHand==true)
				break;
		}
		
		
		for(int i=0; i<m_aPossibleFullHouses.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleFullHouses.get(i)))
			{
				cardsToPlay = m_aPossibleFullHouses.get(i);
				cardsToPlay.setHandType(HandType.HAND_FULL_HOUSE);
				bFoundHand = true;
			}
			if(bFoundHand==true)
				break;
		}
		
		
		for(int i=0; i<m_aPossibleFourOfAKinds.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleFourOfAKinds.get(i)))
			{
				cardsToPlay = m_aPossibleFourOfAKinds.get(i);
				cardsToPlay.setHandType(HandType.HAND_FOUR_OF_A_KIND);
				bFoundHand = true;
			}
			if(bFoundHand==true)
				break;
		}
		
		// Final loop, so it ends with a break instead of setting bFoundHand.
		for(int i=0; i<m_aPossibleStraightFlushes.size()&&bFoundHand==false; i++)
		{
			if(Big2LogicHelper.validHand(handBefore, m_aPossibleStraightFlushes.get(i)))
			{
				cardsToPlay = m_aPossibleStraightFlushes.get(i);
				cardsToPlay.setHandType(HandType.HAND_STRAIGHT_FLUSH);
				break;
			}
		}

        // Nothing can beat the previous hand, so pass
        if(cardsToPlay.getSize()==0)
        {
	  		// A fresh zero-size hand tagged as a pass is returned, and playCards is skipped, so no
	  		// cards leave the player's hand.
	  		cardsToPlay = new CardHand(0);
	  		cardsToPlay.setHandType(HandType.HAND_PASS);
        }
        else
        	playCards(cardsToPlay);

        return cardsToPlay;
    }	
    
	// Returns the lowest point total reachable by splitting the remaining cards into hands; fewer points means a better hand
	@Override
	public int handStatus(CardHand cardHand,CardHand keepHand, int previousPoints)
	{
		// 100000 marks a five-card type with no candidates so it can never be the minimum;
		// whenever found5Cardhand is true, at least one of these holds a real total.
		int withStraightFlushPoints = 100000;
		int withFourOfAKindPoints = 100000;
		int withFullHousePoints = 100000;
		int	withFlushPoints = 100000;
		int	withStraightPoints = 100000;
		
		boolean found5Cardhand = false;
		
		int currentPoints = previousPoints;
		
		CardHand tempHand = new CardHand(cardHand);
		
		// With a one-card cardHand nothing is removed, but keepHand's points are still added on
		// the next step.
		if(cardHand.getSize() != 1)
			tempHand.removeHand(keepHand);
		
		currentPoints += handPoints(keepHand);
		
		// Every five-card hand found in the remaining cards is tried as the next keepHand; each
		// recursive call removes it, adds its zero points and searches what is left, so all
		// sequences of disjoint five-card hands are explored and the work grows fast with the
		// number of overlapping candidates.
		if(tempHand.getSize()>=5)
		{
			ArrayList<CardHand> PossibleStraightFlushes = findAllPossibleHands(tempHand, HandType.HAND_STRAIGHT_FLUSH);
			
			if(PossibleStraightFlushes.size()>0)
			{
				found5Cardhand = true;
				CardHand bestStraightFlushHand = PossibleStraightFlushes.get(0);
				// currentPoints is passed down, so each recursive result is a complete running
				// total rather than an amount to add.
				withStraightFlushPoints =  handStatus(tempHand, bestStraightFlushHand, currentPoints);
		
				for(int i=1;i<PossibleStraightFlushes.size(); i++)
				{
					int withNextStraightFlushPoints = handStatus(tempHand, PossibleStraightFlushes.get(i), currentPoints);
					
					if(withNextStraightFlushPoints < withStraightFlushPoints)
					{
						withStraightFlushPoints = withNextStraightFlushPoints;
						bestStraightFlushHand = PossibleStraightFlushes.get(i);
					}
				}
			}
			
			ArrayList<CardHand> PossibleFourOfAKinds = findAllPossibleHands(tempHand, HandType. HAND_FOUR_OF_A_KIND);
		
			if(PossibleFourOfAKinds.size()>0)
			{
				found5Cardhand = true;
				CardHand bestFourOfAKindHand = PossibleFourOfAKinds.get(0);
				withFourOfAKindPoints =   handStatus(tempHand, bestFourOfAKindHand, currentPoints);
			
				for(int i=1;i<PossibleFourOfAKinds.size(); i++)
				{
					int withNextFourOfAKindPoints = handStatus(tempHand, PossibleFourOfAKinds.get(i), currentPoints);
					
					if(withNextFourOfAKindPoints < withFourOfAKindPoints)
					{
						withFourOfAKindPoints = withNextFourOfAKindPoints;
						bestFourOfAKindHand = PossibleFourOfAKinds.get(i);
					}
				}
		
			}
			
			ArrayList<CardHand> PossibleFullHouses = findAllPossibleHands(tempHand, HandType. HAND_FULL_HOUSE);
			
			if(PossibleFullHouses.size()>0)
			{
				found5Cardhand = true;
				CardHand bestFullHouseHand = PossibleFullHouses.get(0);
				withFullHousePoints =   handStatus(tempHand, bestFullHouseHand, currentPoints);
		
				for(int i=1;i<PossibleFullHouses.size(); i++)
				{
					int withNextFullHousePoints = handStatus(tempHand, PossibleFullHouses.get(i), currentPoints);
					
					if(withNextFullHousePoints < withFullHousePoints)
					{
						withFullHousePoints = withNextFullHousePoints;
						bestFullHouseHand = PossibleFullHouses.get(i);
					}
				}
			}
			
			ArrayList<CardHand> PossibleFlushes = findAllPossibleHands(tempHand, HandType. HAND_FLUSH);
			
			if(PossibleFlushes.size()>0)
			{
				found5Cardhand = true;
				CardHand bestFlushHand = PossibleFlushes.get(0);
				withFlushPoints =   handStatus(tempHand, bestFlushHand, currentPoints);
		
				for(int i=1;i<PossibleFlushes.size(); i++)
				{
					int withNextFlushPoints = handStatus(tempHand, PossibleFlushes.get(i), currentPoints);
					
					if(withNextFlushPoints < withFlushPoints)
					{
						withFlushPoints = withNextFlushPoints;
						bestFlushHand = PossibleFlushes.get(i);
					}
				}
			}
			
			ArrayList<CardHand> PossibleStraights = findAllPossibleHands(tempHand, HandType. HAND_STRAIGHT);
			
			if(PossibleStraights.size()>0)
			{
				found5Cardhand = true;
				CardHand bestStraightHand = PossibleStraights.get(0);
				withStraightPoints =   handStatus(tempHand, bestStraightHand, currentPoints);
				
				for(int i=1;i<PossibleStraights.size(); i++)
				{
					int withNextStraightPoints = handStatus(tempHand, PossibleStraights.get(i), currentPoints);
					
					if(withNextStraightPoints < withStraightPoints)
					{
						withStraightPoints = withNextStraightPoints;
						bestStraightHand = PossibleStraights.get(i);
					}
				}
				
			}
			
			int lowestpoints;
			
			// The cheapest five-card option already holds currentPoints, so it becomes the total.
			// The best*Hand locals record which hand gave it but are not returned.
			if(found5Cardhand == true)
			{
				lowestpoints = withStraightFlushPoints;
				
				if(withFourOfAKindPoints < lowestpoints)
					lowestpoints = withFourOfAKindPoints;
				
				if(withFullHousePoints < lowestpoints)
					lowestpoints = withFullHousePoints;
				
				if(withFlushPoints < lowestpoints)
					lowestpoints = withFlushPoints;
				
				if(withStraightPoints < lowestpoints)
					lowestpoints = withStraightPoints;
				
				currentPoints=lowestpoints;
			}
			
			else
			{
				// Five or more cards remain but no five-card hand can be formed from them, so the
				// rest is scored as triplets, pairs and singles.
				currentPoints+=nonFiveCardHardPoints(tempHand);
			}
			
		}
		else
		{
			// Fewer than five cards remain, so no five-card hand is possible.
			currentPoints+=nonFiveCardHardPoints(tempHand);
		}
		
		return currentPoints;
	}
	
	@Override
	public int nonFiveCardHardPoints (CardHand cardHand)
	{
		// Greedy rather than searched: triplets are stripped first, then pairs, then whatever
		// remains as singles, each time taking the last entry of a freshly built list.
		int currentPoints = 0;
		CardHand tempHand = new CardHand(cardHand);
		ArrayList<CardHand> PossibleTriplets = findAllPossibleHands(tempHand, HandType. HAND_TRIPLET);
		
		while(PossibleTriplets.size()>0)
		{
			
			// Removal is skipped when only one card remains, though that hand's points are still
			// counted.
			if(tempHand.getSize()!=1)
				tempHand.removeHand(PossibleTriplets.get(PossibleTriplets.size()-1));
			
			currentPoints+=handPoints(PossibleTriplets.get(PossibleTriplets.size()-1));
			// The list is rebuilt after each removal so hands that used the removed cards drop
			// out; the loop ends once no triplet can be formed.
			PossibleTriplets = findAllPossibleHands(tempHand, HandType. HAND_TRIPLET);
		}
		
		ArrayList<CardHand> PossiblePairs = findAllPossibleHands(tempHand, HandType. HAND_PAIR);
		
		while(PossiblePairs.size()>0)
		{
			
			if(tempHand.getSize()!=1)
				tempHand.removeHand(PossiblePairs.get(PossiblePairs.size()-1));
			
			currentPoints+=handPoints(PossiblePairs.get(PossiblePairs.size()-1));
			PossiblePairs = findAllPossibleHands(tempHand, HandType. HAND_PAIR);
		}
		
		ArrayList<CardHand> PossibleSingles = findAllPossibleHands(tempHand, HandType. HAND_SINGLE);
		
		while(PossibleSingles.size()>0)
		{
            // The singles guard checks for an empty hand instead of a one-card hand, so a final
            // lone card is removed too.
            if(tempHand.getSize()!=0)
                tempHand.removeHand(PossibleSingles.get(PossibleSingles.size()-1));

            currentPoints+=handPoints(PossibleSingles.get(PossibleSingles.size()-1));
            PossibleSingles = findAllPossibleHands(tempHand, HandType. HAND_SINGLE);
        }
		
		return currentPoints;
	}
	
	// Low cards left as singles, pairs or triplets cost more points; five-card hands cost none
	@Override
	public int handPoints (CardHand cardHand)
	{
		// For a first card whose converted value is 12, the formula gives 12 for a single, 6 for a
		// pair and 3 for a triplet. Per card that is 4, 3 and 1 times (15 minus the value), so
		// grouping low cards into pairs or triplets lowers the score.
		int points = 0;
		
		if(cardHand.getSize()==1)
			points = (15-Big2LogicHelper.convertBig2Value((PlayingCardHelper.getValue(cardHand.getCard(0))))) *4 ;
		
		else if(Big2LogicHelper.isPair(cardHand))
			points = (15-Big2LogicHelper.convertBig2Value((PlayingCardHelper.getValue(cardHand.getCard(0))))) *2 ;
		
		else if(Big2LogicHelper.isTriplet(cardHand))
			points = (15-Big2LogicHelper.convertBig2Value((PlayingCardHelper.getValue(cardHand.getCard(0)))));
		
		else if(Big2LogicHelper.isQuad(cardHand))
			points = 0;
		
		else if(Big2LogicHelper.isStraight(cardHand))
			points = 0;
		
		else if(Big2LogicHelper.isFlush(cardHand))
			points = 0;
		
		else if(Big2LogicHelper.isFullHouse(cardHand))
			points = 0;
		
		else if(Big2LogicHelper.isFourOfAKind(cardHand))
			points = 0;
		
		else if(Big2LogicHelper.isStraightFlush(cardHand))
			points = 0;
		
		else if (cardHand.getSize() == 0)
			points = 0;
		
		else
			System.out.print("Not a hand. Broken...");
		
		// Any card set not matched above prints a message and scores 0, the same as a five-card
		// hand.
		return points;
	}
	
    @Override
    public CardHand aiPlayCards()
    {
		// Holding DIAMOND_3 is treated as this player making the opening move.
		CardHand hand;
		Big2DataManager big2DataManager = Big2DataManager.getInstance();
		
		if(m_CurrentCardHand.cardExists(Card.DIAMOND_3))
		{
			hand = playFirstCard();
			return hand;
		}
		else 
		{
			// Fetched on both branches, but only the answering branch uses it.
			CardHand currentHand = big2DataManager.getLatestHandOnTable();
			// When the control player ID matches this player, it leads freely; otherwise it must
			// beat currentHand or pass.
			if(m_nPlayerID == big2DataManager.getCurrentControlPlayerID())
			{
				hand = playNextCard();
				return hand;
			}
			else
			{
				hand = playNextCard(currentHand);
				return hand;
			}
		}
    }
}
