/*
 * Holds the card combinations found in an AI player's hand and offers the searches that build and
 * read them. findAllPossibleHands scans a CardHand and returns the singles, pairs, triplets, quads
 * and five-card hands it contains. findHighestHand, findAllPossibleSingles and findAllControlHands
 * read the m_aPossible lists. Those lists start null and nothing in this class fills them, so they
 * must be assigned before any of these three methods runs. findAllControlHands compares the
 * player's own combinations with the strongest ones the unseen cards could form. Choosing what to
 * play is left to subclasses through the abstract methods.
 */
package com.QuadeLin.AndroidBig2.AI;

import com.QuadeLin.AndroidBig2.Big2Definitions;
import com.QuadeLin.AndroidBig2.Big2LogicHelper;
import com.QuadeLin.AndroidBig2.CardDefinitions;
import com.QuadeLin.AndroidBig2.CardHand;
import com.QuadeLin.AndroidBig2.Player;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;

import java.util.ArrayList;

/**
 * Extends Player so that an AI seat keeps the player's hand and card history, and adds combination
 * analysis on top of them.
 */
public abstract class AbstractAI extends Player
{
    /**
     * Starts as AI_NONE until setAILevel is called; this class only stores and returns the level
     * and never branches on it.
     */
    protected Big2Definitions.PlayerAIDifficulty m_eAILevel = Big2Definitions.PlayerAIDifficulty.AI_NONE;                   ///< The difficulty level of the ai player.

    // Best play storage
    protected ArrayList<CardHand> m_aPossibleStraightFlushes;       ///< The possible straight flushes.
    /**
     * In every m_aPossible list, the last entry is taken as the strongest of its type, because
     * findHighestHand and findAllControlHands read from the end of each list.
     */
    protected ArrayList<CardHand> m_aPossibleFourOfAKinds;          ///< The possible four of a kinds.
    protected ArrayList<CardHand> m_aPossibleFullHouses;            ///< The possible full houses.
    protected ArrayList<CardHand> m_aPossibleFlushes;               ///< The possible flushes.
    protected ArrayList<CardHand> m_aPossibleStraights;             ///< The possible straights.
    /**
     * findHighestHand never reads this list; findAllControlHands compares its entries with the
     * highest quad among the unseen cards, apart from the five-card types.
     */
    protected ArrayList<CardHand> m_aPossibleQuads;                 ///< The possible quads.
    protected ArrayList<CardHand> m_aPossibleTriplets;              ///< The possible triplets.
    protected ArrayList<CardHand> m_aPossiblePairs;                 ///< The possible pairs.
    protected ArrayList<CardHand> m_aPossibleSingles;               ///< The possible singles.
    protected ArrayList<CardHand> m_aPossibleSinglesMinusHighestHand;    ///< The possible singles with the highest hand removed.

    // Analysis of State
    protected ArrayList<CardHand> m_aPossibleControlHands;          ///< The possible control hands.

    protected CardHand m_HighestHand = null;                       ///< The highest hand we can make

    /**
     * Instantiates a new abstract ai.
     *
     * @param nPlayerID the player id
     */
    public AbstractAI(int nPlayerID) {
        super(nPlayerID);
        // All combination lists start null, so findAllControlHands, findHighestHand and
        // findAllPossibleSingles throw NullPointerException if called before the lists are
        // assigned.
        m_aPossibleStraightFlushes = null;
        m_aPossibleFourOfAKinds = null;
        m_aPossibleFullHouses = null;
        m_aPossibleFlushes = null;
        m_aPossibleStraights = null;
        m_aPossibleQuads = null;
        m_aPossibleTriplets = null;
        m_aPossiblePairs = null;
        m_aPossibleSingles = null;
        m_aPossibleSinglesMinusHighestHand = null;
        m_aPossibleControlHands = null;
        m_HighestHand = null;
        // Sets the m_ePlayerType field inherited from Player after super has run, marking this
        // seat as computer-controlled.
        m_ePlayerType = Big2Definitions.PlayerType.PLAYER_TYPE_AI;
    }

    /**
     * Play selection is left to subclasses; each of these abstract methods returns the chosen
     * CardHand, and playNextCard is overloaded with and without the hand last played.
     */
    public abstract CardHand aiPlayCards();

    public abstract CardHand playFirstCard();

    public abstract CardHand playNextCard(CardHand cardPlayed);

    public abstract CardHand playNextCard();

    /**
     * None of the shown methods fill the m_aPossible lists, so any setup a subclass needs before
     * play happens outside this class.
     */
    public abstract void initializeAI();

    /**
     * Sets the ai level.
     *
     * @param eAILevel the new ai level
     */
    public void setAILevel(Big2Definitions.PlayerAIDifficulty eAILevel) {
        m_eAILevel = eAILevel;
    }

    /**
     * Gets the ai level.
     *
     * @return the ai level
     */
    public Big2Definitions.PlayerAIDifficulty getAILevel() {
        return m_eAILevel;
    }

    /**
     * Find all the possible control hands.
     *
     * @return the array list of possible control hands
     */
    protected ArrayList<CardHand> findAllControlHands()
    {
        // Results are the CardHand objects held in the m_aPossible lists, not copies. They come in
        // the order singles, pairs, triplets, quads, then the five-card types.
        ArrayList<CardHand> controlHands = new ArrayList<CardHand>();
        // Each holder starts as an empty CardHand, so when the unseen cards form no hand of a
        // type, the player's hands of that type are compared against an empty hand.
        CardHand HighestCombo = new CardHand();
        CardHand HighestQuad = new CardHand();
        CardHand HighestTriple = new CardHand();
        CardHand HighestPair = new CardHand();
        CardHand HighestSingle = new CardHand();

        // The unseen cards are the full deck less every card already played and every card this
        // player holds, leaving only cards still unaccounted for.
        CardHand leftover = PlayingCardHelper.getFullDeck();
        leftover.removeHand(getCardHistory());     // remove cards that have been played
        leftover.removeHand(m_CurrentCardHand);         // remove cards that are in our hand

        // findAllPossibleHands forms pairs, triplets and quads only from neighbouring cards of
        // equal value, so this sort by value is what lets it find them among the unseen cards.
        Big2Definitions.sortByValue(leftover, Big2Definitions.PlayStyle.STYLE_CHINESE, true, true);

        // The five-card searches run from straight up to straight flush, and each non-empty result
        // overwrites HighestCombo. For example, if the unseen cards can make both straights and a
        // full house, HighestCombo ends as the last full house found.
        ArrayList<CardHand> temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_STRAIGHT);
        if (temp.size() > 0)//find highest straight in leftover cards
        {
            HighestCombo = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_FLUSH);
        if (temp.size() > 0)//find highest flush in leftover cards
        {
            HighestCombo = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_FULL_HOUSE);
        if (temp.size() > 0)//find highest fullhouse in leftover cards
        {
            HighestCombo = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
        if (temp.size() > 0)//find highest four of a kind in leftover cards
        {
            HighestCombo = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
        if (temp.size() > 0)//find highest straight flush in leftover cards
        {
            HighestCombo = temp.get(temp.size()-1);
        }

        // Quads get their own holder rather than HighestCombo, so a four-card quad is only ever
        // measured against the highest unseen quad.
        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_QUAD);
        if (temp.size() > 0)//find highest quad in leftover cards
        {
            HighestQuad = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_TRIPLET);
        if (temp.size() > 0)//find highest triple in leftover cards
        {
            HighestTriple = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_PAIR);
        if (temp.size() > 0)//find highest pair in leftover cards
        {
            HighestPair = temp.get(temp.size()-1);
        }

        temp = findAllPossibleHands(leftover, Big2Definitions.HandType.HAND_SINGLE);
        if (temp.size() > 0)//find highest single in leftover cards
        {
            HighestSingle = temp.get(temp.size()-1);
        }

        // begin analysis...

        for (int i = 0; i < m_aPossibleSingles.size(); ++i)//find all possible singles in hand
        {
            // A hand joins the result only when compareHands reports it strictly greater than the
            // best unseen hand of its own size class; a tie does not make it a control hand.
            if (Big2LogicHelper.compareHands(m_aPossibleSingles.get(i),HighestSingle) > 0)
            {
                controlHands.add(m_aPossibleSingles.get(i));
            }
        }
        for (int i = 0; i < m_aPossiblePairs.size(); ++i)//find all possible pairs in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossiblePairs.get(i),HighestPair) > 0)
            {
                controlHands.add(m_aPossiblePairs.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleTriplets.size(); ++i)//find all possible triplets in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossibleTriplets.get(i),HighestTriple) > 0)
            {
                controlHands.add(m_aPossibleTriplets.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleQuads.size(); ++i)//find all possible quads in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossibleQuads.get(i),HighestQuad) > 0)
            {
                controlHands.add(m_aPossibleQuads.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleStraights.size(); ++i)//find all possible straights in hand
        {
            // All five-card types here are measured against the single HighestCombo, so each
            // straight, flush, full house, four of a kind or straight flush is compared with that
            // one hand, whatever its type.
            if (Big2LogicHelper.compareHands(m_aPossibleStraights.get(i),HighestCombo) > 0)
            {
                controlHands.add(m_aPossibleStraights.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleFlushes.size(); ++i)//find all possible flushes in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossibleFlushes.get(i),HighestCombo) > 0)
            {
                controlHands.add(m_aPossibleFlushes.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleFullHouses.size(); ++i)//find all possible full houses in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossibleFullHouses.get(i),HighestCombo) > 0)
            {
                controlHands.add(m_aPossibleFullHouses.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleFourOfAKinds.size(); ++i)//find all possible four of a kinds in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossibleFourOfAKinds.get(i),HighestCombo) > 0)
            {
                controlHands.add(m_aPossibleFourOfAKinds.get(i));
            }
        }
        for (int i = 0; i < m_aPossibleStraightFlushes.size(); ++i)//find all possible straight flushes in hand
        {
            if (Big2LogicHelper.compareHands(m_aPossibleStraightFlushes.get(i),HighestCombo) > 0)
            {
                controlHands.add(m_aPossibleStraightFlushes.get(i));
            }
        }
        // Never null; the list is empty when no hand of the player beats the corresponding unseen
        // hand.
        return controlHands;
    }

    /**
     * Determine the points of the hand.
     *
     * @param cardsToPlay the hand of cards
     * @return the int description of points of a hand
     */
    public abstract int handPoints(CardHand cardsToPlay);

    /**
     * Determine if the hand is good or not based on situation.
     *
     * @param cardsToPlay the hand of cards
     * @param controlHand the most recent control hand
     * @param points the point value of the hand
     * @return the int description of whether to play or pass
     */
    public abstract int handStatus(CardHand cardsToPlay, CardHand controlHand, int points);

    /**
     * Determine the points of the hand if it is not a five card hand.
     *
     * @param cardsToPlay the hand of cards
     * @return the int description of the points of a non-five card hand
     */
    public abstract int nonFiveCardHardPoints(CardHand cardsToPlay);

    /**
     * Find all possible hands of a given type.
     *
     * @param cardHand the hand of cards to be searched
     * @param eHandType the type of hand to look for
     * @return the array of cards in a given hand that make a specific type of poker hand
     */
    protected ArrayList<CardHand> findAllPossibleHands(CardHand cardHand, Big2Definitions.HandType eHandType)
    {
        // Scans cardHand in its given order. It never returns null: when nothing matches, the
        // result is an empty list.
        int nLastValue;
        int nCurrentValue;
        int i;
        // A new list is created on each call, so results from earlier calls are not changed by
        // later ones.
        ArrayList<CardHand> possibleHands = new ArrayList<CardHand>();
        switch (eHandType)
        {
            case HAND_SINGLE:
            {
                // Every card becomes its own single in the hand's order, so a 13-card hand yields
                // 13 singles.
                if (cardHand.getSize() >= 1)
                {
                    for (i = 0; i < cardHand.getSize(); ++i)
                    {
                        CardHand possibleHand = new CardHand(1);
                        possibleHand.addCard(cardHand.getCard(i));
                        possibleHand.setHandType(Big2Definitions.HandType.HAND_SINGLE);  // store as a single
                        possibleHands.add(possibleHand);
                    }
                }
                break;
            }
            case HAND_PAIR:
            {
                if (cardHand.getSize() >= 2)
                {
                    // Each card is compared only with its neighbour, so cardHand must have equal
                    // values adjacent. Three cards of one value at indices 0, 1 and 2 give two
                    // pairs, (0,1) and (1,2), and never (0,2).
                    nLastValue = PlayingCardHelper.getValue(cardHand.getCard(0));
                    for (i = 1; i < cardHand.getSize(); ++i)
                    {
                        nCurrentValue = PlayingCardHelper.getValue(cardHand.getCard(i));
                        if (nLastValue == nCurrentValue)
                        {
                            CardHand possibleHand = new CardHand(2);
                            possibleHand.addCard(cardHand.getCard(i-1));
                            possibleHand.addCard(cardHand.getCard(i));
                            possibleHand.setHandType(Big2Definitions.HandType.HAND_PAIR);  // store as a pair
                            possibleHands.add(possibleHand);
                        }
                        nLastValue = nCurrentValue;
                    }
                }
                break;
            }
            case HAND_TRIPLET:
            {
                if (cardHand.getSize() >= 3)
                {
                    // A window of three slides one card at a time, so four cards of one value give
                    // two overlapping triplets, cards 0-2 and 1-3.
                    int nLastLastValue = PlayingCardHelper.getValue(cardHand.getCard(0));
                    nLastValue = PlayingCardHelper.getValue(cardHand.getCard(1));
                    for (i = 2; i < cardHand.getSize(); ++i)
                    {
                        nCurrentValue = PlayingCardHelper.getValue(cardHand.getCard(i));
                        if (nLastLastValue == nLastValue && nLastValue == nCurrentValue)
                        {
                            CardHand possibleHand = new CardHand(3);
                            possibleHand.addCard(cardHand.getCard(i-2));
                            possibleHand.addCard(cardHand.getCard(i-1));
                            possibleHand.addCard(cardHand.getCard(i));
                            possibleHand.setHandType(Big2Definitions.HandType.HAND_TRIPLET);  // store as a triplet
                            possibleHands.add(possibleHand);
                        }
                        nLastLastValue = nLastValue;
                        nLastValue = nCurrentValue;
                    }
                }
                break;
            }
            case HAND_QUAD:
            {
                if (cardHand.getSize() >= 4)
                {
                    // Same sliding window with four cards; like pairs and triplets, it finds a
                    // quad only when the four equal values sit next to each other.
                    int nLastLastLastValue = PlayingCardHelper.getValue(cardHand.getCard(0));
                    int nLastLastValue = PlayingCardHelper.getValue(cardHand.getCard(1));
                    nLastValue = PlayingCardHelper.getValue(cardHand.getCard(2));
                    for (i = 3; i < cardHand.getSize(); ++i)
                    {
                        nCurrentValue = PlayingCardHelper.getValue(cardHand.getCard(i));
                        if (nLastLastLastValue == nLastLastValue && nLastLastValue == nLastValue && nLastValue == nCurrentValue)
                        {
                            CardHand possibleHand = new CardHand(4);
                            possibleHand.addCard(cardHand.getCard(i-3));
                            possibleHand.addCard(cardHand.getCard(i-2));
                            possibleHand.addCard(cardHand.getCard(i-1));
                            possibleHand.addCard(cardHand.getCard(i));
                            possibleHand.setHandType(Big2Definitions.HandType.HAND_QUAD);    // store as a quad
                            possibleHands.add(possibleHand);
                        }
                        nLastLastLastValue = nLastLastValue;
                        nLastLastValue = nLastValue;
                        nLastValue = nCurrentValue;
                    }
                }
                break;
            }
            case HAND_STRAIGHT:
            {
                if (cardHand.getSize() >= 5)
                {
                    // The duplicates are dropped from tempHand. cardHand is only read.
                    CardHand tempHand = new CardHand(cardHand);
                    // drop cards of duplicate value
                    for (i = 0; i < tempHand.getSize() - 1; )
                    {
                        // This relies on equal values being adjacent in cardHand. i advances only
                        // when the two values differ, so a run of any length keeps just its first
                        // card; for example, values 4,4,4,5 become 4,5.
                        if (PlayingCardHelper.getValue(tempHand.getCard(i)) == PlayingCardHelper.getValue(tempHand.getCard(i + 1)))
                        {
                            tempHand.removeCard(i + 1);
                        }
                        else
                            ++i;
                    }
                    // The distinct values are put in order so the five-card window below can test
                    // for rising runs.
                    Big2Definitions.sortByValue(tempHand, Big2Definitions.PlayStyle.STYLE_CHINESE, false, false);
                    // an ace can also end a straight
                    if (PlayingCardHelper.getValue(tempHand.getCard(0)) == 1)
                        tempHand.addCard(tempHand.getCard(0));
                    // Dropping duplicates can leave fewer than five cards even though cardHand had
                    // five or more, hence this second guard. With the ace copied to the end,
                    // distinct values 1,9,10,11,12,13 become 1,9,10,11,12,13,1, and both the 9-13
                    // window and the 10-ace window match.
                    if (tempHand.getSize() > 4)
                    {
                        int nLastLastLastLastValue = PlayingCardHelper.getValue(tempHand.getCard(0));
                        int nLastLastLastValue = PlayingCardHelper.getValue(tempHand.getCard(1));
                        int nLastLastValue = PlayingCardHelper.getValue(tempHand.getCard(2));
                        nLastValue = PlayingCardHelper.getValue(tempHand.getCard(3));
                        for (i = 4; i < tempHand.getSize(); ++i)
                        {
                            nCurrentValue = PlayingCardHelper.getValue(tempHand.getCard(i));
                            // Five values rising by exactly one match, for example 3,4,5,6,7; the
                            // second clause accepts the run ending on the ace. Only the card kept
                            // by the duplicate removal can appear, so a run whose values are held
                            // in several suits yields one straight, not one per suit mix.
                            if ((nLastLastLastLastValue == nLastLastLastValue - 1 && nLastLastLastValue == nLastLastValue - 1 && nLastLastValue == nLastValue - 1 && nLastValue == nCurrentValue - 1)
                                    || (nLastLastLastLastValue == 10 && nLastLastLastValue == 11 && nLastLastValue == 12 && nLastValue == 13 && nCurrentValue == 1))
                            {
                                CardHand possibleHand = new CardHand(5);
                                possibleHand.addCard(tempHand.getCard(i-4));
                                possibleHand.addCard(tempHand.getCard(i-3));
                                possibleHand.addCard(tempHand.getCard(i-2));
                                possibleHand.addCard(tempHand.getCard(i-1));
                                possibleHand.addCard(tempHand.getCard(i));
                                possibleHand.setHandType(Big2Definitions.HandType.HAND_STRAIGHT);     // store as a straight
                                possibleHands.add(possibleHand);
                            }
                            nLastLastLastLastValue = nLastLastLastValue;
                            nLastLastLastValue = nLastLastValue;
                            nLastLastValue = nLastValue;
                            nLastValue = nCurrentValue;
                        }
                    }
                }
                break;
            }
            case HAND_FLUSH:
            {
                if (cardHand.getSize() >= 5)
                {
                    // Cards are regrouped suit by suit, so that any five consecutive entries of
                    // one suit can be read as a flush by the window below.
                    CardHand tempFlushHand = new CardHand();
                    CardDefinitions.CardSuit eLastLastLastLastSuit;
                    CardDefinitions.CardSuit eLastLastLastSuit;
                    CardDefinitions.CardSuit eLastLastSuit;
                    CardDefinitions.CardSuit eLastSuit;
                    CardDefinitions.CardSuit eCurrentSuit;
                    CardDefinitions.CardSuit[] aeSuits = CardDefinitions.CardSuit.values();
                    // group the cards by suit
                    for (i = 0; i < 4; ++i)
                    {
                        for (int j = 0; j < cardHand.getSize(); ++j)
                        {
                            // For i from 0 to 3, aeSuits[4 - i] reads the constants at indices 4,
                            // 3, 2 and 1, so the groups follow that order, and each group keeps
                            // cardHand's own card order.
                            if (PlayingCardHelper.getSuit(cardHand.getCard(j)) == aeSuits[4 - i])
                            {
                                tempFlushHand.addCard(cardHand.getCard(j));
                            }
                        }
                    }
                    if(tempFlushHand.getSize() > 4)
                    {
                        eLastLastLastLastSuit = PlayingCardHelper.getSuit(tempFlushHand.getCard(0));
                        eLastLastLastSuit = PlayingCardHelper.getSuit(tempFlushHand.getCard(1));
                        eLastLastSuit = PlayingCardHelper.getSuit(tempFlushHand.getCard(2));
                        eLastSuit = PlayingCardHelper.getSuit(tempFlushHand.getCard(3));
                        for (i = 4; i < tempFlushHand.getSize(); ++i)
                        {
                            eCurrentSuit = PlayingCardHelper.getSuit(tempFlushHand.getCard(i));
                            // Only consecutive windows are taken, not every five-card set. Six
                            // hearts give two flushes, entries 0-4 and 1-5, out of six possible
                            // sets, and a window spanning two suit groups is rejected.
                            if (eLastLastLastLastSuit == eLastLastLastSuit && eLastLastLastSuit == eLastLastSuit
                                    && eLastLastSuit == eLastSuit && eLastSuit == eCurrentSuit)
                            {
                                CardHand possibleHand = new CardHand(5);
                                possibleHand.addCard(tempFlushHand.getCard(i-4));
                                possibleHand.addCard(tempFlushHand.getCard(i-3));
                                possibleHand.addCard(tempFlushHand.getCard(i-2));
                                possibleHand.addCard(tempFlushHand.getCard(i-1));
                                possibleHand.addCard(tempFlushHand.getCard(i));
                                possibleHand.setHandType(Big2Definitions.HandType.HAND_FLUSH);     // store as a flush
                                possibleHands.add(possibleHand);
                            }
                            eLastLastLastLastSuit = eLastLastLastSuit;
                            eLastLastLastSuit = eLastLastSuit;
                            eLastLastSuit = eLastSuit;
                            eLastSuit = eCurrentSuit;
                        }
                    }
                }
                break;
            }
            case HAND_FULL_HOUSE:
            {
                if (cardHand.getSize() >= 5)
                {
                    ArrayList<CardHand> pairHands;
                    CardHand leftOverHand;

                    // Each triplet is combined with every pair found after its three cards are
                    // removed from a fresh copy, so its own cards are never reused. Values
                    // 3,3,3,7,7,9,9 give two full houses: 3s with 7s, and 3s with 9s.
                    ArrayList<CardHand> tripletHands = findAllPossibleHands(cardHand, Big2Definitions.HandType.HAND_TRIPLET);
                    for (i = 0; i < tripletHands.size(); ++i)
                    {
                        leftOverHand = new CardHand(cardHand);
                        leftOverHand.removeHand(tripletHands.get(i));
                        pairHands = findAllPossibleHands(leftOverHand, Big2Definitions.HandType.HAND_PAIR);
                        for (int j = 0; j < pairHands.size(); ++j)
                        {
                            CardHand possibleHand = new CardHand(5);
                            possibleHand.addCard(tripletHands.get(i).getCard(0));
                            possibleHand.addCard(tripletHands.get(i).getCard(1));
                            possibleHand.addCard(tripletHands.get(i).getCard(2));
                            possibleHand.addCard(pairHands.get(j).getCard(0));
                            possibleHand.addCard(pairHands.get(j).getCard(1));
                            possibleHand.setHandType(Big2Definitions.HandType.HAND_FULL_HOUSE);  // store as a full house
                            possibleHands.add(possibleHand);
                        }
                    }
                }
                break;
            }
            case HAND_FOUR_OF_A_KIND:
            {
                if (cardHand.getSize() >= 5)
                {
                    CardHand leftOverHand;

                    // Every card outside the quad serves as the kicker in turn, so one quad in a
                    // nine-card hand gives five four-of-a-kind hands. The five-card guard ensures
                    // at least one kicker exists.
                    ArrayList<CardHand> quadHands = findAllPossibleHands(cardHand, Big2Definitions.HandType.HAND_QUAD);
                    for (i = 0; i < quadHands.size(); ++i)
                    {
                        leftOverHand = new CardHand(cardHand);
                        leftOverHand.removeHand(quadHands.get(i));
                        for (int j = 0; j < leftOverHand.getSize(); ++j)
                        {
                            CardHand possibleHand = new CardHand(5);
                            possibleHand.addCard(quadHands.get(i).getCard(0));
                            possibleHand.addCard(quadHands.get(i).getCard(1));
                            possibleHand.addCard(quadHands.get(i).getCard(2));
                            possibleHand.addCard(quadHands.get(i).getCard(3));
                            possibleHand.addCard(leftOverHand.getCard(j));
                            possibleHand.setHandType(Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);  // store as a four of a kind
                            possibleHands.add(possibleHand);
                        }
                    }
                }
                break;
            }
            case HAND_STRAIGHT_FLUSH:
            {
                if (cardHand.getSize() >= 5)
                {
                    // This list is replaced by each suit's search result, so its hands are moved
                    // into possibleHands inside the loop before the next suit is searched.
                    ArrayList<CardHand> possibleStraightFlushHands = new ArrayList<CardHand>();
                    ArrayList<CardHand> flushHands = new ArrayList<CardHand>();
                    CardDefinitions.CardSuit[] aeSuits = CardDefinitions.CardSuit.values();
                    CardHand suitHand;
                    // collect every suit that holds at least five cards
                    for (i = 0; i < 4; ++i)
                    {
                        // The suits are grouped with the same 4 - i indexing as the flush case,
                        // and a suit is kept only when it holds at least five cards.
                        suitHand = new CardHand(cardHand.getSize());
                        for (int j = 0; j < cardHand.getSize(); ++j)
                        {
                            if (PlayingCardHelper.getSuit(cardHand.getCard(j)) == aeSuits[4 - i])
                            {
                                suitHand.addCard(cardHand.getCard(j));
                            }
                        }
                        if(suitHand.getSize() > 4)
                        {
                            flushHands.add(suitHand);
                        }
                    }

                    for (i = 0; i < flushHands.size(); ++i)
                    {
                        // Straights within a single suit are straight flushes, and are stored as
                        // such.
                        possibleStraightFlushHands = findAllPossibleHands(flushHands.get(i), Big2Definitions.HandType.HAND_STRAIGHT);
                        for (int j = 0; j < possibleStraightFlushHands.size(); ++j)
                        {
                            // This relabels, in place, the CardHand built by the straight search;
                            // it is not a copy.
                            possibleStraightFlushHands.get(j).setHandType(Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
                            possibleHands.add(possibleStraightFlushHands.get(j));
                        }
                    }
                }
                break;
            }
        }
        // Both branches yield a list, empty when nothing matched, so callers can test size()
        // without a null check.
        if (possibleHands.size() > 0)
            return possibleHands;
        else
            return new ArrayList<CardHand>(0);
    }

    /**
     * Return the highest hand possible with current cards.
     *
     * @return the card hand
     */
    public CardHand findHighestHand()
    {
        // This empty CardHand is returned when every list is empty.
        CardHand cardsToPlay = new CardHand();

        // bFoundHand turns the checks into a priority chain: only the first non-empty list, from
        // straight flush down to single, supplies the result.
        boolean bFoundHand = false;

        if (m_aPossibleStraightFlushes.size() > 0 && !bFoundHand)
        {
            // The last entry is taken as that type's strongest. setHandType acts on the object
            // held in the list, so the stored hand is relabelled in place and the same object is
            // returned.
            cardsToPlay = m_aPossibleStraightFlushes.get(m_aPossibleStraightFlushes.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT_FLUSH);
            bFoundHand = true;
        }
        if (m_aPossibleFourOfAKinds.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossibleFourOfAKinds.get(m_aPossibleFourOfAKinds.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FOUR_OF_A_KIND);
            bFoundHand = true;
        }
        if (m_aPossibleFullHouses.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossibleFullHouses.get(m_aPossibleFullHouses.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FULL_HOUSE);
            bFoundHand = true;
        }
        if (m_aPossibleFlushes.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossibleFlushes.get(m_aPossibleFlushes.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_FLUSH);
            bFoundHand = true;
        }
        if (m_aPossibleStraights.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossibleStraights.get(m_aPossibleStraights.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_STRAIGHT);
            bFoundHand = true;
        }
        // m_aPossibleQuads is skipped. If the lists come from findAllPossibleHands, a hand of
        // exactly four 8s has no four of a kind, since that search needs five cards, so the result
        // is the second triplet of 8s.
        if (m_aPossibleTriplets.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossibleTriplets.get(m_aPossibleTriplets.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_TRIPLET);
            bFoundHand = true;
        }
        if (m_aPossiblePairs.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossiblePairs.get(m_aPossiblePairs.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_PAIR);
            bFoundHand = true;
        }
        if (m_aPossibleSingles.size() > 0 && !bFoundHand)
        {
            cardsToPlay = m_aPossibleSingles.get(m_aPossibleSingles.size() - 1);
            cardsToPlay.setHandType(Big2Definitions.HandType.HAND_SINGLE);
        }
        return cardsToPlay;
    }

    /**
     * Return all possible singles that could be played with the highest hand removed first.
     *
     * @return the array list of card hands
     */
    public ArrayList<CardHand> findAllPossibleSingles()
    {
        // Works on a copy, so removing the highest hand leaves the player's own hand unchanged.
        CardHand tempHand = new CardHand(m_CurrentCardHand);
        CardHand highestHand = findHighestHand();
        ArrayList<CardHand> possibleHands = new ArrayList<CardHand>();
        // With one card left, that card is normally the highest hand, and removing it would leave
        // nothing; the guard keeps the last card available as a single.
        if(m_CurrentCardHand.getSize() != 1)
        {
            // A five-card hand that is itself a straight loses all five cards here and yields an
            // empty list. A highest hand that is a pair out of five cards leaves three singles.
            tempHand.removeHand(highestHand);
        }
        if (tempHand.getSize() >= 1)
        {
            for (int i = 0; i < tempHand.getSize(); ++i)
            {
                CardHand possibleHand = new CardHand(1);
                possibleHand.addCard(tempHand.getCard(i));
                possibleHand.setHandType(Big2Definitions.HandType.HAND_SINGLE);  // store as a single
                possibleHands.add(possibleHand);
            }
            // Both branches return the same list, which is empty when no card remains after the
            // removal.
            return possibleHands;
        }
        else
            return possibleHands;
    }
}
