/*
 * Keeps one current game state, which starts at game start and changes only through
 * transitionState. That method checks the requested state against the current one, then runs the
 * out_ handler of the state being left and the in_ handler that records the new one. The allowed
 * paths are: game start to any player turn, a player turn to process action, process action to any
 * player turn or game end, and game end back to game start. Any other request, including asking
 * for the state already held, changes nothing and returns not allowed.
 */
package com.QuadeLin.AndroidBig2;

import com.QuadeLin.KSUtilities.KSDiagnostics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Big2FSM
{
	/**
	 * Returned by transitionState and logged by ordinal, so SUCCESS logs as 0 and NOT_ALLOWED as
	 * 1; reordering the constants changes what the log shows.
	 */
	public enum FsmError
	{
		FSM_ERROR_SUCCESS,					// transition was OK, finished processing on said transition
		FSM_ERROR_NOT_ALLOWED,				// transition was NOT allowed, your request will be ignored
	}
	
	/**
	 * The same values name both the stored state and the requested target. Log lines print
	 * ordinals, for example GAME_START as 0 and PLAYER_1_TURN as 3.
	 */
	public enum FsmState
	{
		// States
		BIG2_STATE_GAME_START,				// a new game has been started
		BIG2_STATE_GAME_END,				// game has ended
		BIG2_STATE_PROCESS_ACTION,			// process a hand
		BIG2_STATE_PLAYER_1_TURN,
		BIG2_STATE_PLAYER_2_TURN,
		BIG2_STATE_PLAYER_3_TURN,
		BIG2_STATE_PLAYER_4_TURN,
	}
	
	private final String DIAG_FSM = "Big2 FSM";	
	
	/**
	 * Written only by the in_ methods, which run only inside transitionState while both the
	 * monitor and m_FsmLock are held.
	 */
	private FsmState					m_eCurrentState;			// Current state
	private final Lock					m_FsmLock = new ReentrantLock();
		
	public Big2FSM()
	{		
		m_eCurrentState = FsmState.BIG2_STATE_GAME_START;
	}
	
	/**
	 * Takes the object monitor and then m_FsmLock, so a read never lands midway between a
	 * transition's out_ and in_ calls.
	 */
	public synchronized FsmState getCurrentState()
	{
		m_FsmLock.lock();
		final FsmState state = m_eCurrentState;
		m_FsmLock.unlock();
		return state;
	}
	
	//
	// Transition to the given state
	// returns FSM_ERROR_SUCCESS if allowed
	//
	public synchronized FsmError transitionState(FsmState action)
	{
		m_FsmLock.lock();
		// Only a branch whose current-state check matches sets success. For example, from
		// GAME_START a request for PROCESS_ACTION matches none of the four turn checks, so the
		// state stays put and NOT_ALLOWED is returned.
		FsmError eError = FsmError.FSM_ERROR_NOT_ALLOWED;				// initial state
		
		// Log
		String sMessage = "Transitioning from state=" + m_eCurrentState.ordinal() + " to state=" + action.ordinal();
		// Logged before the decision, so a refused request still appears, paired with the result
		// line logged below.
		KSDiagnostics.log(DIAG_FSM, sMessage);
        
        switch(action)
        {
        // Only a finished game may restart; the constructor sets the first GAME_START directly
        // instead of coming through here.
        case BIG2_STATE_GAME_START:
        	if(m_eCurrentState == FsmState.BIG2_STATE_GAME_END)
        	{
        		out_GameEnd();
        		in_GameStart();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	break;
        case BIG2_STATE_GAME_END:
        	if(m_eCurrentState == FsmState.BIG2_STATE_PROCESS_ACTION)
        	{
        		out_ProcessAction();
        		in_GameEnd();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	break;
        // Whichever of the four player turns is current hands off to processing, and its own out_
        // handler runs first.
        case BIG2_STATE_PROCESS_ACTION:
	    	if(m_eCurrentState == FsmState.BIG2_STATE_PLAYER_1_TURN)
	    	{
	    		out_Player1Turn();
	    		in_ProcessAction();
	    		eError = FsmError.FSM_ERROR_SUCCESS;
	    	}
	    	else if(m_eCurrentState == FsmState.BIG2_STATE_PLAYER_2_TURN)
	    	{
	    		out_Player2Turn();
	    		in_ProcessAction();
	    		eError = FsmError.FSM_ERROR_SUCCESS;
	    	}
	    	else if(m_eCurrentState == FsmState.BIG2_STATE_PLAYER_3_TURN)
	    	{
	    		out_Player3Turn();
	    		in_ProcessAction();
	    		eError = FsmError.FSM_ERROR_SUCCESS;
	    	}
	    	else if(m_eCurrentState == FsmState.BIG2_STATE_PLAYER_4_TURN)
	    	{
	    		out_Player4Turn();
	    		in_ProcessAction();
	    		eError = FsmError.FSM_ERROR_SUCCESS;
	    	}
	    	break;
        // A turn can start fresh from game start or follow processing; the branches for players 2
        // to 4 repeat this shape.
        case BIG2_STATE_PLAYER_1_TURN:
        	if(m_eCurrentState == FsmState.BIG2_STATE_GAME_START)
        	{
        		out_GameStart();
        		in_Player1Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	else if(m_eCurrentState == FsmState.BIG2_STATE_PROCESS_ACTION)
        	{
        		out_ProcessAction();
        		in_Player1Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	break;
        case BIG2_STATE_PLAYER_2_TURN:
        	if(m_eCurrentState == FsmState.BIG2_STATE_GAME_START)
        	{
        		out_GameStart();
        		in_Player2Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	else if(m_eCurrentState == FsmState.BIG2_STATE_PROCESS_ACTION)
        	{
        		out_ProcessAction();
        		in_Player2Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	break;
        case BIG2_STATE_PLAYER_3_TURN:
        	if(m_eCurrentState == FsmState.BIG2_STATE_GAME_START)
        	{
        		out_GameStart();
        		in_Player3Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	else if(m_eCurrentState == FsmState.BIG2_STATE_PROCESS_ACTION)
        	{
        		out_ProcessAction();
        		in_Player3Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	break;
        case BIG2_STATE_PLAYER_4_TURN:
        	if(m_eCurrentState == FsmState.BIG2_STATE_GAME_START)
        	{
        		out_GameStart();
        		in_Player4Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	else if(m_eCurrentState == FsmState.BIG2_STATE_PROCESS_ACTION)
        	{
        		out_ProcessAction();
        		in_Player4Turn();
        		eError = FsmError.FSM_ERROR_SUCCESS;
        	}
        	break;
        }      
        
        // Released before the result is logged, so the log call runs outside the lock.
        m_FsmLock.unlock();
        
        // Log
        sMessage = "transitionState(): FsmError=" + eError.ordinal();
		KSDiagnostics.log(DIAG_FSM, sMessage);
		
		return eError;
	}
	
	//
    // in_X - called when entering a state, sets the current state to the given state
    // out_X - called when leaving a state
    //
    private void in_GameStart()
    {
    	// Each in_ method only stores its state, and each out_ method is empty. Every transition
    	// calls out_ first and in_ second, so any leave-step sees the old state before the new one
    	// is written.
    	m_eCurrentState = FsmState.BIG2_STATE_GAME_START;
    }
    private void out_GameStart()
    {}
    
    private void in_ProcessAction()
    {
    	m_eCurrentState = FsmState.BIG2_STATE_PROCESS_ACTION;
    }
    private void out_ProcessAction()
    {}
    
    private void in_Player1Turn()
    {
    	m_eCurrentState = FsmState.BIG2_STATE_PLAYER_1_TURN;
    }
    private void out_Player1Turn()
    {}
    
    private void in_Player2Turn()
    {
    	m_eCurrentState = FsmState.BIG2_STATE_PLAYER_2_TURN;
    }
    private void out_Player2Turn()
    {}
    
    private void in_Player3Turn()
    {
    	m_eCurrentState = FsmState.BIG2_STATE_PLAYER_3_TURN;
    }
    private void out_Player3Turn()
    {}
    
    private void in_Player4Turn()
    {
    	m_eCurrentState = FsmState.BIG2_STATE_PLAYER_4_TURN;
    }
    private void out_Player4Turn()
    {}
    
    private void in_GameEnd()
    {
    	m_eCurrentState = FsmState.BIG2_STATE_GAME_END;
    }
    private void out_GameEnd()
    {}
}
