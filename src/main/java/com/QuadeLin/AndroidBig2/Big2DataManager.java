package com.QuadeLin.AndroidBig2;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

//
// Our Big 2 data manager.  This stores our "static" data and is stored outside
// of the individual activities so it can be persistent for the life of the application.
//
public class Big2DataManager 
{		
	//
	// Singleton
	//
	private static Big2DataManager	m_Instance = null;
	
	public Big2DataManager()
	{
		m_aPlayers = new ArrayList<Player>();
		m_Player1CardsSelected = new CardHand();
		m_LatestHandOnTable = new CardHand();
	}
	
    //
    // Access this as Big2DataManager.getInstance(), similar to a static class
    //
    public static Big2DataManager getInstance() 
    {
        if (m_Instance == null)  
        	m_Instance = new Big2DataManager();
        
        return m_Instance;
    }

    public static void deleteInstance()
    {
    	// Deallocate if we have an instance
    	if(m_Instance != null)
    	{
    		// Destroy before dropping the reference, so the old instance is emptied even if a
    		// caller still holds it.
    		m_Instance.destroy();
    		m_Instance = null;
    	}
    }
    
    /**
     * Leaves every field null, so this instance must not be used again. Go through deleteInstance
     * so the next getInstance builds a fresh one.
     */
    public void destroy()
	{		
    	// Cleanup all manager variables
		clearData();
		
		m_Player1CardsSelected = null;
		m_LatestHandOnTable = null;
		m_aPlayers = null;
	}
	
	public void clearData()
	{
		// Resets to the no-game state: empty players and selection, no turn or control owner (-1),
		// and no hands played.
		m_aPlayers.clear();
		m_Player1CardsSelected = new CardHand();
		m_LatestHandOnTable = new CardHand();
		
		m_nCurrentTurnPlayerID = -1;
		m_nCurrentControlPlayerID = -1;
		
		m_Player1HandPlayed = null;
		m_Player2HandPlayed = null;
		m_Player3HandPlayed = null;
		m_Player4HandPlayed = null;
	}
    
    //
    // Member variables
    //
	private final Lock		m_DataLock = new ReentrantLock();
    private ArrayList<Player>	m_aPlayers = null;					// Players in the game
    private CardHand		m_Player1CardsSelected = null;		// Cards the user has selected
    
    private CardHand		m_Player1HandPlayed = null;			// These are our last hands played by the players
    private CardHand		m_Player2HandPlayed = null;
    private CardHand		m_Player3HandPlayed = null;
    private CardHand		m_Player4HandPlayed = null;
    
    private CardHand		m_LatestHandOnTable = null;			// This would be the hand the player has to beat
    
    private int				m_nCurrentTurnPlayerID = -1;		// Player ID whose turn it is (-1 if none)
    private int				m_nCurrentControlPlayerID = -1;		// Player ID currently in control of the table (-1 if none)
    
	// 
	// Accessors
	//
    public void addPlayer(Player player)
    {
    	// Asserts run only when enabled, so otherwise a fifth player is accepted here.
    	assert(m_aPlayers.size() < 4);		// Our player "array" handles the ID mapping to index for us (player0 is ID=1, player1 is ID=2, etc)
    	m_DataLock.lock();
    	m_aPlayers.add(player);
    	m_DataLock.unlock();
    }
    
    public void setPlayerArray(ArrayList<Player> playerArray)
    {
    	assert(m_aPlayers.size() <= 4);
    	m_DataLock.lock();
    	// Keeps the caller's list as is, so later changes the caller makes to it show up here.
    	m_aPlayers = playerArray;
    	m_DataLock.unlock();
    }
    
    /**
     * Returns the stored list itself, not a copy. The lock only guards reading the reference, not
     * later use of the list.
     */
    public ArrayList<Player> getPlayerArray()
    {
    	m_DataLock.lock();
    	ArrayList<Player> playerArray = m_aPlayers;
    	m_DataLock.unlock();
    	return playerArray;
    }
    
    public int getCurrentTurnPlayerID()
    {
    	m_DataLock.lock();
    	int nCurrentTurnPlayerID = m_nCurrentTurnPlayerID; 
    	m_DataLock.unlock();
    	return nCurrentTurnPlayerID;
    }
     
    public void setCurrentTurnPlayerID(int nPlayerID)
    {
    	m_DataLock.lock();
    	m_nCurrentTurnPlayerID = nPlayerID;
    	m_DataLock.unlock();
    }
    
    public int getCurrentControlPlayerID()
    {
    	m_DataLock.lock();
    	int nCurrentControlPlayerID = m_nCurrentControlPlayerID; 
    	m_DataLock.unlock();
    	return nCurrentControlPlayerID;
    }
    
    public void setCurrentControlPlayerID(int nPlayerID)
    {
    	m_DataLock.lock();
    	m_nCurrentControlPlayerID = nPlayerID;
    	m_DataLock.unlock();
    }
    
    public Player getPlayer(int nPlayerID)
    {
    	m_DataLock.lock();
    	try {
    		// Player IDs start at 1, array indexes at 0
    		return m_aPlayers.get(nPlayerID - 1);
    	} finally {
    		m_DataLock.unlock();	// also when the ID has no player
    	}
    }

    public void setLatestHandOnTable(CardHand hand)
    {
    	m_DataLock.lock();
    	m_LatestHandOnTable = hand;
    	m_DataLock.unlock();
    }

    /**
     * Returns the stored hand itself, unlike getPlayerHandPlayed.
     */
    public CardHand getLatestHandOnTable()
    {
    	m_DataLock.lock();
    	CardHand hand = m_LatestHandOnTable;
    	m_DataLock.unlock();
    	return hand;
    }
    
    public CardHand getPlayer1CardsSelected()
    {
    	m_DataLock.lock();
    	CardHand hand = m_Player1CardsSelected;
    	m_DataLock.unlock();
    	return hand;
    }

    public void setPlayer1CardsSelected(CardHand hand)
    {
    	m_DataLock.lock();
    	m_Player1CardsSelected = hand;
    	m_DataLock.unlock();
    }
    
    /**
     * Changes the shared selection under the lock, so callers need not lock themselves.
     */
    public void addSelectedCardInPlayer1Hand(CardDefinitions.Card eCard)
    {
    	m_DataLock.lock();
    	m_Player1CardsSelected.addCard(eCard);
    	m_DataLock.unlock();
    }
    
    public void removeSelectedCardInPlayer1Hand(CardDefinitions.Card eCard)
    {
    	m_DataLock.lock();
    	m_Player1CardsSelected.removeCard(eCard);
    	m_DataLock.unlock();
    }
    
    public void clearSelectedCardsInPlayer1Hand()
    {
    	m_DataLock.lock();
    	m_Player1CardsSelected.removeAll();
    	m_DataLock.unlock();
    }    
    
    /**
     * Returns a new CardHand built from the stored one, or null if that player has not played or
     * the ID is outside 1-4.
     */
    public CardHand getPlayerHandPlayed(int nPlayerID)
    {
    	CardHand hand = null;
    	m_DataLock.lock();
    	switch(nPlayerID)
    	{
    	case 1:
    		if(m_Player1HandPlayed != null)
    			hand = new CardHand(m_Player1HandPlayed);
    		break;
    	case 2:
    		if(m_Player2HandPlayed != null)
    			hand = new CardHand(m_Player2HandPlayed);
    		break;    				
    	case 3:
    		if(m_Player3HandPlayed != null)
    			hand =  new CardHand(m_Player3HandPlayed);
    		break;
    	case 4:
    		if(m_Player4HandPlayed != null)
    			hand =  new CardHand(m_Player4HandPlayed);
    		break;
    	default:
    		break;
    	}
    	m_DataLock.unlock();    		
    	return hand;
    }
    
    /**
     * IDs outside 1-4 are ignored, and the old hand is kept.
     */
    public void setPlayerHandPlayed(int nPlayerID, CardHand hand)
    {
    	m_DataLock.lock();
    	switch(nPlayerID)
    	{
    	case 1:
    		m_Player1HandPlayed = new CardHand(hand);
    		break;
    	case 2:
    		m_Player2HandPlayed = new CardHand(hand);
    		break;
    	case 3:
    		m_Player3HandPlayed = new CardHand(hand);
    		break;
    	case 4:
    		m_Player4HandPlayed = new CardHand(hand);
    		break;
    	default:
    		break;
    	}
    	m_DataLock.unlock();
    }    
}
