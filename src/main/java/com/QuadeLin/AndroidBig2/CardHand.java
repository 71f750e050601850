/*
 * An ordered list of cards with a hand-type tag, which starts as HAND_BAD. Callers set the tag;
 * adding or removing cards never recomputes it. Cards can be added, removed by index or by card,
 * and bulk-added or removed from another hand. Helpers count cards of a suit, list card values in
 * order, and print the hand through PlayingCardHelper.
 */
package com.QuadeLin.AndroidBig2;

import java.util.ArrayList;

import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.CardDefinitions.CardSuit;

public class CardHand 
{		
	private ArrayList<Card> 		m_aCards		= null;
	private HandType				m_eHandType		= HandType.HAND_BAD;
		
	public CardHand()
	{
		m_aCards = new ArrayList<Card>();
	}
	
	/**
	 * nSize is only the initial list capacity, and the new hand still has zero cards.
	 */
	public CardHand( int nSize )
	{
		m_aCards = new ArrayList<Card>( nSize );
	}

	public CardHand( CardHand handToCopy )
	{
		// The copy gets its own list holding the same card references, so adding or removing cards
		// in one hand does not change the other.
		m_aCards = new ArrayList<Card>( handToCopy.getSize() );
		for( int nCardIndex = 0; nCardIndex < handToCopy.getSize(); ++nCardIndex )
		{
			m_aCards.add( handToCopy.getCard( nCardIndex ) );
		}
		
		m_eHandType = handToCopy.getHandType();
	}	
	
	public void addCard( Card eCard )
	{
		m_aCards.add( eCard );
	}
	
	public void addHand( CardHand handToAdd )
	{
		for( int nCardIndex = 0; nCardIndex < handToAdd.getSize(); ++nCardIndex )
		{			
			m_aCards.add( handToAdd.getCard( nCardIndex ) );
		}
	}
	
	public void removeAll()
	{
		m_aCards.clear();
	}
	
	public void removeCard( int nIndex )
	{
		// This removes by position and shifts later cards down. The Card overload below removes
		// the first equal card instead.
		m_aCards.remove( nIndex );
	}
	
	public void removeCard( Card eCard )
	{
		m_aCards.remove( eCard );
	}
	
	/**
	 * Removes one matching occurrence for each card in handToRemove, and silently skips cards this
	 * hand lacks.
	 */
	public void removeHand( CardHand handToRemove )
	{
		Card eCard = null;
		for( int nCardIndex = 0; nCardIndex < handToRemove.getSize(); ++nCardIndex )
		{
			eCard = handToRemove.getCard( nCardIndex );
			
			if( cardExists( eCard ) == true )
			{
				m_aCards.remove( eCard );
			}
		}
	}
	
	public Card getCard( int nIndex )
	{
		return m_aCards.get( nIndex );
	}
	
	public int countCardSuit( CardSuit eCardSuit )
	{
		int nCount = 0;
		
		for( int nIndex = 0; nIndex < m_aCards.size(); ++nIndex )
		{
			if( PlayingCardHelper.getSuit( m_aCards.get( nIndex ) ) == eCardSuit )
			{
				nCount += 1;
			}
		}
		
		return nCount;
	}
	
	public Card setCard( int nIndex, Card eCard )
	{
		// Returns the card that was replaced at nIndex.
		return m_aCards.set( nIndex, eCard );
	}	
	
	public int getSize()
	{
		return m_aCards.size();
	}
	
	public boolean cardExists( Card eCard )
	{
		return m_aCards.contains( eCard );
	}
	
	public void setHandType( HandType eHandType )
	{
		m_eHandType = eHandType;
	}
	
	public HandType getHandType()
	{
		return m_eHandType;
	}
	
	public int[] getValues()
	{		
		int naReturn[] = new int[ m_aCards.size() ];
		
		for( int cardIndex = 0; cardIndex < m_aCards.size(); ++cardIndex )
		{
			// Values come out in the same order as the cards, so index i of the array matches
			// getCard(i).
			naReturn[cardIndex] = PlayingCardHelper.getValue( m_aCards.get( cardIndex ) );
		}
		
		return naReturn;
	}
	
	@Override
	public String toString()
	{
		// Each card's short string is followed by a bar. A two-card hand gives "|x|y|", and an
		// empty hand gives just "|".
		String sReturn = "|";
		
		for( int cardIndex = 0; cardIndex < m_aCards.size(); ++cardIndex )
		{
			sReturn += PlayingCardHelper.getCardShortString( m_aCards.get( cardIndex ) ) + "|";
		}
		
		return sReturn;
	}
}
