/*
 * Holds one player's ID, name, type, current cards and list of played hand types, and plays a hand
 * by recording it and removing its cards.
 */
package com.QuadeLin.AndroidBig2;

import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.Big2Definitions.PlayerType;

import java.util.ArrayList;

public class Player
{
	// Shared by all players
	static CardHand m_CardHistory = new CardHand();
	
	protected ArrayList<HandType> m_aPlayHistory = null;
	protected CardHand m_CurrentCardHand = null;
	protected String m_sPlayerName = "";
	protected PlayerType m_ePlayerType = PlayerType.PLAYER_TYPE_HUMAN;
	protected int m_nPlayerID = -1;
	
	public Player(int nPlayerID)
	{ 
		m_CurrentCardHand = new CardHand();
		m_aPlayHistory = new ArrayList<HandType>();
		m_nPlayerID = nPlayerID;
	}
	
	public Player(int nPlayerID, int nSize)
	{
		m_aPlayHistory = new ArrayList<HandType>();
		
		m_CurrentCardHand = new CardHand(nSize);
		m_nPlayerID = nPlayerID;
	}
	
	/**
	 * The player ID stays -1 with this constructor.
	 */
	public Player( PlayerType ePlayerType)
	{
		m_ePlayerType = ePlayerType;
		m_aPlayHistory = new ArrayList<HandType>();
		m_CurrentCardHand = new CardHand();
	}
	public void setPlayerType(PlayerType ePlayerType) { m_ePlayerType = ePlayerType; }
	public PlayerType getPlayerType() { return m_ePlayerType; }
	public String getPlayerName() { return m_sPlayerName; }
	public void setPlayerName(String sName) { m_sPlayerName = sName; }
	public CardHand getCurrentHand() { return m_CurrentCardHand; }
	
	// Plays the current hand specified
	public void playCards(CardHand cardsToPlay)
	{
		// Passes are recorded in both histories but remove no cards, so the card count stays the
		// same.
		m_aPlayHistory.add(cardsToPlay.getHandType());
		m_CardHistory.addHand(cardsToPlay);

		if (cardsToPlay.getHandType() != HandType.HAND_PASS)
		{
			m_CurrentCardHand.removeHand(cardsToPlay);
		}
	}
	
	// Gets the number of cards that the user has
	public int getCardCount()
	{
		// Counts what removeHand has left, so a count of 0 ends the game in
		// GameArbitrator.isGameOver.
		return m_CurrentCardHand.getSize();
	}
	
	// Returns a reference to the card history
	public CardHand getCardHistory() { return m_CardHistory; }
	
	public void clearCardHistory() { m_CardHistory.removeAll(); }
}
