/*
 * Pairs a game event kind (start, action or end of game) with a player ID. Both public fields are
 * set by the only constructor.
 */
package com.QuadeLin.AndroidBig2;

public class EventData 
{
	public enum GameEvent
	{
		EVENT_START_GAME,
		EVENT_ACTION,
		EVENT_END_GAME,
	}
	
	/* Public Variables */
	public int 			m_nPlayerID	= -1;
	public GameEvent 	m_Event 	= null;
	
	/** Constructor
	 */ 
	public EventData( GameEvent eEvent, int nPlayerID )
	{
		m_nPlayerID = nPlayerID;
		m_Event 	= eEvent;
	}
}
