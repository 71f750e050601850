/*
 * Picks cards for a computer Big 2 player and scores ways of splitting a hand. aiPlayCards is the
 * entry point: it sends the turn to playFirstCard when the player holds the three of diamonds, to
 * the no-argument playNextCard when the player has control of the table, and otherwise to
 * playNextCard with the hand on the table. Each of these first calls initializeAI, which rebuilds
 * the pair and single lists shared through the m_aPossible fields from the current hand, so the
 * lists always match what is still held. handStatus, nonFiveCardHardPoints and handPoints form a
 * separate scoring chain, where a lower total means fewer low loose cards left over.
 */
package com.QuadeLin.AndroidBig2.AI;

import com.QuadeLin.AndroidBig2.Big2DataManager;
import com.QuadeLin.AndroidBig2.Big2Definitions;
import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.Big2LogicHelper;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardHand;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;

import java.util.ArrayList;

public class SimpleAI extends AbstractAI {
	
	/**
	 * Passes the seat ID to AbstractAI and marks this player as the simple difficulty level.
	 */
	public SimpleAI(int nPlayerID)
	{
		super(nPlayerID);
		m_eAILevel = Big2Definitions.PlayerAIDifficulty.AI_SIMPLE;
	}
	
	/**
	 * Must run before either list is read, because cards leave m_CurrentCardHand after every play
	 * and old lists would still offer cards already played.
	 */
	@Override
	public void initializeAI()
	{
		m_aPossiblePairs = this.findAllPossibleHands(m_CurrentCardHand, Big2Definitions.HandType.HAND_PAIR);
		m_aPossibleSingles = this.findAllPossibleHands(m_CurrentCardHand, Big2Definitions.HandType.HAND_SINGLE);
	}

	/**
	 * Opens the game with the three of diamonds, inside a pair when one is found and as a single
	 * otherwise. If the hand holds no three of diamonds, an empty hand is passed to playCards and
	 * returned.
	 */
	@Override
	public CardHand playFirstCard() 
	{
		CardHand cardsToPlay = new CardHand();
		this.initializeAI();
		boolean bFoundHand = false;
		// Checks pairs first so that a second card of the same rank leaves the hand together with
		// the three of diamonds.
		for(int i=0; i<m_aPossiblePairs.size(); i++)
		{
			if(m_aPossiblePairs.get(i).cardExists(Card.DIAMOND_3))
			{
				cardsToPlay = m_aPossiblePairs.get(i);
				cardsToPlay.setHandType(HandType.HAND_PAIR);
				bFoundHand = true;
				break;
			}
		}
		if(m_CurrentCardHand.cardExists(Card.DIAMOND_3) && !bFoundHand)
		{
			cardsToPlay.addCard(Card.DIAMOND_3);
			cardsToPlay.setHandType(HandType.HAND_SINGLE);
		}
		this.playCards(cardsToPlay);
		return cardsToPlay;
	}

	/**
	 * Leads freely when this player has control: the first listed pair, or failing that the first
	 * listed single. With no pairs and no singles, the empty hand made above is played and
	 * returned.
	 */
	@Override
	public CardHand playNextCard() 
	{
		CardHand cardsToPlay = new CardHand();
		this.initializeAI();
		boolean bFoundHand = false;
		if(m_aPossiblePairs.size() > 0)
		{
			cardsToPlay = m_aPossiblePairs.get(0);
			cardsToPlay.setHandType(HandType.HAND_PAIR);
			bFoundHand = true;
		}
		// bFoundHand stops the single from replacing a pair that was already chosen.
		if(m_aPossibleSingles.size() > 0  && !bFoundHand)
		{
			cardsToPlay = m_aPossibleSingles.get(0);
			cardsToPlay.setHandType(HandType.HAND_SINGLE);
		}
		this.playCards(cardsToPlay);
		return cardsToPlay;
	}

	/**
	 * Answers the hand on the table with the first listed single or pair that
	 * Big2LogicHelper.validHand accepts as beating it. Any other hand type on the table, such as a
	 * triplet or five cards, always leads to a pass.
	 */
	@Override
	public CardHand playNextCard(CardHand handBefore) 
	{
		CardHand cardsToPlay = new CardHand();
		this.initializeAI();
		boolean bFoundHand = false;
		if(handBefore.getHandType() == HandType.HAND_SINGLE)
		{
			for(int i=0; i<m_aPossibleSingles.size(); i++)
			{
				if(Big2LogicHelper.validHand(handBefore, m_aPossibleSingles.get(i))){
					cardsToPlay = m_aPossibleSingles.get(i);
					cardsToPlay.setHandType(HandType.HAND_SINGLE);
					bFoundHand = true;
					break;
				}
			}
		}
		if(handBefore.getHandType() == HandType.HAND_PAIR && !bFoundHand)
		{
			for(int i=0; i<m_aPossiblePairs.size(); i++)
			{
				if(Big2LogicHelper.validHand(handBefore, m_aPossiblePairs.get(i))){
					cardsToPlay = m_aPossiblePairs.get(i);
					cardsToPlay.setHandType(HandType.HAND_PAIR);
					break;
				}
			}
		}
		// An empty result means nothing could beat handBefore, so a pass is returned and playCards
		// is skipped, leaving the held cards untouched.
		if(cardsToPlay.getSize() == 0){
			cardsToPlay = new CardHand(0);
			cardsToPlay.setHandType(HandType.HAND_PASS);
		}
		else{
			this.playCards(cardsToPlay);
		}
		return cardsToPlay;
	}
	
	//Scores the cards left after keeping keepHand; the lowest total over all five card splits is taken
	@Override
	public int handStatus(CardHand cardHand, CardHand keepHand, int previousPoints) {
	
	    // Each five-card total starts at 100000, so a hand type with no candidates loses every
	    // comparison below. lowestpoints is read only when at least one type was found.
	    int lowestpoints = 0;
	    int withStraightFlushPoints = 100000;
	    int withFourOfAKindPoints = 100000;
	    int withFullHousePoints = 100000;
	    int withFlushPoints = 100000;
	    int withStraightPoints = 100000;
	    boolean found5Cardhand = false;
	    
	    CardHand tempHand = new CardHand(cardHand);
	    
	    // With a single card left, keepHand is not removed and only its points are added.
	    if(cardHand.getSize() != 1)
	    	tempHand.removeHand(keepHand);
	    
	    // Points already gathered on this path plus the cost of the group being kept.
	    int currentPoints = previousPoints + this.handPoints(keepHand);
	    
		// Five or more remaining cards may form another five-card hand, so every candidate is
		// tried in a recursive call that removes it and scores what remains. Each call removes
		// five more cards, so recursion stops once fewer than five remain or none can be formed.
		if(tempHand.getSize() >= 5)
		{
		    //See if there are straight flush, four of a kind, full house, flush or straight hands in tempHand
		    //Find all possible straight flushes
		    
		    ArrayList<CardHand> PossibleStraightFlushes = this.findAllPossibleHands(tempHand, HandType.HAND_STRAIGHT_FLUSH);
		    if(PossibleStraightFlushes.size() > 0)
		    {
		    	found5Cardhand = true;
		        CardHand bestStraightFlushHand = PossibleStraightFlushes.get(0);
		        // The recursive total already includes currentPoints, so it stands for the whole
		        // path.
		        withStraightFlushPoints = this.handStatus(tempHand, bestStraightFlushHand, currentPoints);
		        for(int i = 1; i < PossibleStraightFlushes.size(); i++)
		        {
		            int withNextStraightFlushPoints = this.handStatus(tempHand, PossibleStraightFlushes.get(i), currentPoints);
		            if(withNextStraightFlushPoints < withStraightFlushPoints)
		            {
		                withStraightFlushPoints = withNextStraightFlushPoints;
		                CardHand bestStraightFlushHand2 = PossibleStraightFlushes.get(i); //redundant copy operation
		            }
		        }
		    }
		
		    //Find all possible fourofakinds
		    ArrayList<CardHand> PossibleFourOfAKinds = this.findAllPossibleHands(tempHand, HandType.HAND_FOUR_OF_A_KIND);
		    if(PossibleFourOfAKinds.size() > 0)
		    {
		    	found5Cardhand = true;
		        CardHand bestFourOfAKindHand = PossibleFourOfAKinds.get(0);
		        withFourOfAKindPoints = this.handStatus(tempHand, bestFourOfAKindHand, currentPoints);
		        for(int i = 1; i < PossibleFourOfAKinds.size(); i++)
		        {
		            int withNextFourOfAKindPoints = this.handStatus(tempHand, PossibleFourOfAKinds.get(i), currentPoints);
		            if(withNextFourOfAKindPoints < withFourOfAKindPoints)
		            {
		                withFourOfAKindPoints = withNextFourOfAKindPoints;
		                CardHand bestFourOfAKindHand2 = PossibleFourOfAKinds.get(i);
		            }
		        }
		    }
		          
		    //Find all possible full houses
		    ArrayList<CardHand> PossibleFullHouses = this.findAllPossibleHands(tempHand, HandType.HAND_FULL_HOUSE);
		    if(PossibleFullHouses.size() > 0)
		    {
		    	found5Cardhand = true;
		        CardHand bestFullHouseHand = PossibleFullHouses.get(0);
		        withFullHousePoints = this.handStatus(tempHand, bestFullHouseHand, currentPoints);
		        for(int i = 1; i < PossibleFullHouses.size(); i++)
		        {
		            int withNextFullHousePoints = this.handStatus(tempHand, PossibleFullHouses.get(i), currentPoints);
		            if(withNextFullHousePoints < withFullHousePoints)
		            {
		                withFullHousePoints = withNextFullHousePoints;
		                CardHand bestFullHouseHand2 = PossibleFullHouses.get(i);
		            }
		        }
		    }
		    
		    //Find all possible flushes
		    ArrayList<CardHand> PossibleFlushes = this.findAllPossibleHands(tempHand, HandType.HAND_FLUSH);
		    if(PossibleFlushes.size() > 0)
		    {
		    	found5Cardhand = true;
		        CardHand bestFlushHand = PossibleFlushes.get(0);
		        withFlushPoints = this.handStatus(tempHand, bestFlushHand, currentPoints);
		        for(int i = 1; i < PossibleFlushes.size(); i++)
		        {
		            int withNextFlushPoints = this.handStatus(tempHand, PossibleFlushes.get(i), currentPoints);
		            if(withNextFlushPoints < withFlushPoints)
		            {
		                withFlushPoints = withNextFlushPoints;
		                CardHand bestFlushHand2 = PossibleFlushes.get(i);
		            }
		        }
		    }
		
		    //Find all possible straights
		    ArrayList<CardHand> PossibleStraights = this.findAllPossibleHands(tempHand, HandType.HAND_STRAIGHT);
		    if(PossibleStraights.size() > 0)
		    {
		    	found5Cardhand = true;
		        CardHand bestStraightHand = PossibleStraights.get(0);
		        withStraightPoints = this.handStatus(tempHand, bestStraightHand, currentPoints);
		        for(int i = 1; i < PossibleStraights.size(); i++)
		        {
		            int withNextStraightPoints = this.handStatus(tempHand, PossibleStraights.get(i), currentPoints);
		            if(withNextStraightPoints < withStraightPoints)
		            {
		                withStraightPoints = withNextStraightPoints;
		                CardHand bestStraightHand2 = PossibleStraights.get(i);
		            }
		        }
		    }
		    
		    // The cheapest five-card path wins. For example, a flush path totalling 40 beats a
		    // straight path totalling 52, and types that were never found stay at 100000.
		    if(found5Cardhand)
		    {
			    //Find the path with the lowest total points
			    lowestpoints = withStraightFlushPoints;
			    if(withFourOfAKindPoints < lowestpoints)
			        lowestpoints = withFourOfAKindPoints;
			    if(withFullHousePoints < lowestpoints)
			        lowestpoints = withFullHousePoints;
			    if(withFlushPoints < lowestpoints)
			        lowestpoints = withFlushPoints;
			    if(withStraightPoints < lowestpoints)
			        lowestpoints = withStraightPoints;
			    
			    currentPoints = lowestpoints;	// each path's total already holds currentPoints
		    }
		    else
		    {
		        // No five-card hand fits, so the leftover cards are scored as triplets, pairs and
		        // singles.
		        int nonfiveCardPoints = this.nonFiveCardHardPoints(tempHand);
		                
		        currentPoints = currentPoints + nonfiveCardPoints;
		        
		        
		    }
	        
	  
		}
		else
		{
		    int nonfiveCardPoints = this.nonFiveCardHardPoints(tempHand);
		    
		    currentPoints = currentPoints + nonfiveCardPoints;
		    
		}
			    
		return currentPoints;
	}

	/**
	 * Scores cards that cannot form five-card hands by taking triplets out first, then pairs, then
	 * singles, adding handPoints for each group. Taking larger groups first keeps those cards from
	 * being charged as costlier pairs or singles.
	 */
	@Override
	public int nonFiveCardHardPoints(CardHand cardHand)
	{
		
	    int currentPoints = 0;
	    
	    CardHand tempHand = new CardHand(cardHand);
		    
	       ArrayList<CardHand> PossibleTriplets = this.findAllPossibleHands(tempHand, HandType.HAND_TRIPLET);
	       // The candidate list is rebuilt after every removal, so cards already taken are never
	       // counted again. The last entry in the list is the one removed and scored each time.
	       while(PossibleTriplets.size() > 0) 
	       {
	    	   if(tempHand.getSize() != 1)
	    		   tempHand.removeHand(PossibleTriplets.get(PossibleTriplets.size() - 1));
               currentPoints = currentPoints + this.handPoints(PossibleTriplets.get(PossibleTriplets.size() - 1));
               PossibleTriplets = this.findAllPossibleHands(tempHand, HandType.HAND_TRIPLET);
	       }
	       
	       ArrayList<CardHand> PossiblePairs = this.findAllPossibleHands(tempHand, HandType.HAND_PAIR);
	       while(PossiblePairs.size() > 0) 
	       {
	    	   if(tempHand.getSize() != 1)
	    		   tempHand.removeHand(PossiblePairs.get(PossiblePairs.size() - 1));
               currentPoints = currentPoints + this.handPoints(PossiblePairs.get(PossiblePairs.size() - 1));
	           PossiblePairs = this.findAllPossibleHands(tempHand, HandType.HAND_PAIR);
	       }
	       
	       // Singles use a size guard of zero rather than one, so the last remaining card is
	       // removed too and the loop can end.
	       ArrayList<CardHand> PossibleSingles = this.findAllPossibleHands(tempHand, HandType.HAND_SINGLE);
	       while(PossibleSingles.size() > 0) 
	       {
	    	   if(tempHand.getSize() != 0)
	    		   tempHand.removeHand(PossibleSingles.get(PossibleSingles.size() - 1));
               currentPoints = currentPoints + this.handPoints(PossibleSingles.get(PossibleSingles.size() - 1));
	           PossibleSingles = this.findAllPossibleHands(tempHand, HandType.HAND_SINGLE);
	       }
	
	       return currentPoints;
	}
	
	/**
	 * Charges more for weaker, more scattered cards. With a converted value of 3, a single costs
	 * (15-3)*4 = 48, a pair 24 and a triplet 12. Four-card and five-card groups and the empty hand
	 * cost nothing.
	 */
	@Override
	public int handPoints(CardHand cardHand){
		int points = 0;
		//single
	    if (cardHand.getSize() == 1){ 
	        // Only the first card is read, since every card in a pair or triplet has the same
	        // rank.
	        points = (15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)))) * 4;
	    }
	    //isPair()
	    else if (Big2LogicHelper.isPair(cardHand)) {
	    	points = (15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0)))) * 2; 
	    }
	    //isTriplet()
	    else if (Big2LogicHelper.isTriplet(cardHand)) {
	    	points = 15 - Big2LogicHelper.convertBig2Value(PlayingCardHelper.getValue(cardHand.getCard(0))); 
	    }
	    //isQuad()
	    else if (Big2LogicHelper.isQuad(cardHand)) {
	    	points = 0; 
	    }
	    //isStraight()
	    else if (Big2LogicHelper.isStraight(cardHand)) {
	    	points = 0; 
	    }
	    //isFlush()
	    else if (Big2LogicHelper.isFlush(cardHand)) {
	    	points = 0; 
	    }
	    //isFullHouse()
	    else if (Big2LogicHelper.isFullHouse(cardHand)) {
	    	points = 0; 
	    }
	    //isFourOfAKind()
	    else if (Big2LogicHelper.isFourOfAKind(cardHand)) {
	    	points = 0; 
	    }
	    //isStraightFlush()
	    else if (Big2LogicHelper.isStraightFlush(cardHand)) {
	    	points = 0; 
	    }
	    else if (cardHand.getSize() == 0) {
	    	//for skipping when there is nothing that can be taken out of the hand.
	    	points = 0; 
	    }
	    else {
	    	// Any other shape is reported on standard output and scored 0.
	    	System.out.print("Not a hand. Broken...");
	    }
	    
	    return points;
	}

	/**
	 * Lead, free lead or response is chosen from the held cards and the table state kept in
	 * Big2DataManager.
	 */
	@Override
	public CardHand aiPlayCards() 
	{
		Big2DataManager big2DataManager = Big2DataManager.getInstance();
		
		CardHand hand;
		// Holding the three of diamonds means no card has been played yet, so the opening rule
		// applies.
		if(m_CurrentCardHand.cardExists(Card.DIAMOND_3))
		{
			hand = this.playFirstCard();
		}	
		else
		{
			CardHand currentHand = big2DataManager.getLatestHandOnTable();
			
			
			// A player who holds control has no hand to beat and may lead anything.
			if(m_nPlayerID==big2DataManager.getCurrentControlPlayerID())
			{
				hand = this.playNextCard();
			}
			else
			{
				hand = this.playNextCard(currentHand);
			}
		}
		
		return hand;
	}
}
