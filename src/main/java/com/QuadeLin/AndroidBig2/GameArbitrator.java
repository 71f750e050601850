/*
 * Drives a Big 2 game through a Big2FSM on one worker thread that empties a FIFO event queue and
 * handles each event while holding m_EventLock. postEvent appends an event and wakes the worker
 * through the thread object's monitor. A start event resets Big2DataManager, builds one human and
 * three AI players, deals, and gives the first turn to whoever holds the three of diamonds. An
 * action event applies the acting player's hand, then either ends the game or passes the turn on.
 * Notifications to the owner go out on new threads.
 */
package com.QuadeLin.AndroidBig2;

import com.QuadeLin.AndroidBig2.AI.AbstractAI;
import com.QuadeLin.AndroidBig2.AI.HardAI;
import com.QuadeLin.AndroidBig2.AI.ModerateAI;
import com.QuadeLin.AndroidBig2.AI.SimpleAI;
import com.QuadeLin.AndroidBig2.Big2Definitions.HandType;
import com.QuadeLin.AndroidBig2.Big2FSM.FsmState;
import com.QuadeLin.KSUtilities.KSDiagnostics;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GameArbitrator
{
	private final String DIAG_ARBITRATOR = "Arbitrator";
	
	/**
	 * Held by the worker for the whole of one event and by postEvent while it enqueues, so a post
	 * waits until the event in progress has been handled.
	 */
	private final Lock m_EventLock = new ReentrantLock();
	/**
	 * Loop flag for the worker: set before the thread starts so the first check passes, and
	 * cleared only by shutdown.
	 */
	private boolean m_bRun = false;
	private Thread m_EventProcessorThread = null;
	
	static private GameArbitrator m_Instance = null;
	/**
	 * Lets initialize store an owner only once per instance; setOwner replaces the owner
	 * regardless of this flag.
	 */
	private boolean m_bInitialized = false;
	
	private Big2FSM m_FSM = null;
	private IArbitratorCallback m_Owner = null;
	private ConcurrentLinkedDeque<EventData> m_EventQueue = null;
	
	/**
	 * Private so that instances come only from getInstance; building one starts the worker thread,
	 * which runs until shutdown clears m_bRun.
	 */
	private GameArbitrator()
	{
		m_FSM = new Big2FSM();
		m_EventQueue = new ConcurrentLinkedDeque<EventData>();
		
		m_EventProcessorThread = new Thread() {
			public void run() {
				while (m_bRun)
				{
					// The queue and m_bRun are checked under the monitor that postEvent and shutdown
					// notify on, so a post or shutdown between the check and the wait still wakes
					// the worker.
					synchronized (m_EventProcessorThread) {
						if (m_EventQueue.isEmpty() && m_bRun)
						{
							try {
								m_EventProcessorThread.wait();								
							}
							catch (InterruptedException e) {}
						}
					}
					
					// A wakeup can find the queue empty, after shutdown has cleared it or on a
					// spurious wakeup, so the queue is checked again before polling.
					if (!m_EventQueue.isEmpty())
					{
						EventData evtData = m_EventQueue.pollFirst();
						if (evtData != null)
						{
							m_EventLock.lock();
							switch (evtData.m_Event)
							{
							case EVENT_START_GAME:
								processEventStartGame();
								break;
							case EVENT_ACTION:
								processEventAction(evtData);
								break;
							case EVENT_END_GAME:
								break;
							default:
								String sMessage = "Unknown event encountered, " + evtData.m_Event.ordinal();
								KSDiagnostics.log(DIAG_ARBITRATOR, sMessage);
								break;
							}
							m_EventLock.unlock();
						}
					}
				}
			}
		};
		
		// Set before start so that the write is visible to the new thread when it first tests the
		// loop condition.
		m_bRun = true;
		m_EventProcessorThread.start();
	}
	
	static public GameArbitrator getInstance()
	{
		if (m_Instance == null)
		{
			m_Instance = new GameArbitrator();
		}
		
		return m_Instance;
	}
	
	/**
	 * Stops the worker and drops the instance, so the next getInstance builds a fresh state
	 * machine, queue and thread.
	 */
	static public void deleteInstance()
	{
		if (m_Instance != null)
		{
			m_Instance.shutdown();
			m_Instance = null;
		}
	}

	public boolean isInitialized() { return m_bInitialized; }
	public synchronized void initialize(IArbitratorCallback owner)
	{
		if (m_bInitialized == false)
		{
			m_Owner = owner;
			m_bInitialized = true;
		}
	}
	public synchronized void setOwner(IArbitratorCallback owner) { m_Owner = owner; }	
	/**
	 * Drops any events still queued. An event already being handled finishes first, because the
	 * worker re-tests m_bRun only at the top of its loop. The notify wakes a waiting worker so it
	 * sees m_bRun false and exits.
	 */
	private synchronized void shutdown()
	{
		m_bRun = false;
		m_EventQueue.clear();
		
		synchronized (m_EventProcessorThread) {
			m_EventProcessorThread.notifyAll();
		}
	}
	public synchronized FsmState getCurrentState() { return m_FSM.getCurrentState(); }
	/**
	 * Appends to the tail of the queue, so events are handled in the order they were posted, then
	 * wakes the worker.
	 */
	public synchronized void postEvent(EventData evtData)
	{
		m_EventLock.lock();
		m_EventQueue.add(evtData);
		m_EventLock.unlock();
		
		synchronized (m_EventProcessorThread) {
			m_EventProcessorThread.notifyAll();
		}
	}

	/**
	 * Runs on the worker thread. The human is player 1 and the AIs are players 2 to 4, with their
	 * class chosen by the difficulty setting and ModerateAI used for any other value.
	 */
	private void processEventStartGame()
	{
		// Clear data
		Big2DataManager dataManager = Big2DataManager.getInstance();
		dataManager.clearData();
		
		m_FSM.transitionState(FsmState.BIG2_STATE_GAME_START);

		// Get Players
		ArrayList<Player> aPlayers = new ArrayList<Player>();
		Player playerHuman = new Player(1);
		playerHuman.setPlayerName("Alex");
		aPlayers.add(playerHuman);
		// Stays -1 if no dealt hand holds the three of diamonds; the switch below then leaves the
		// state at game start and the turn notice carries -1.
		int nCurrentPlayerTurn = -1;
		
		Big2SettingsManager ssm = Big2SettingsManager.getInstance();
		for (int nID = 2; nID <= 4; nID++)
		{
			AbstractAI playerAI = null;
			switch (ssm.getAIDifficulty())
			{
			case AI_SIMPLE:
				playerAI = new SimpleAI(nID);
				break;
			case AI_MODERATE:
				playerAI = new ModerateAI(nID);
				break;
			case AI_HARD:
				playerAI = new HardAI(nID);
				break;
			default:
				playerAI = new ModerateAI(nID);
				break;
			}
			
			switch (nID)
			{
			case 2:
				playerAI.setPlayerName("Sam");
				break;
			case 3:
				playerAI.setPlayerName("Jordan");
				break;
			case 4:
				playerAI.setPlayerName("Alex");
				break;
			default:
				assert(false);
				break;
			}
			
			aPlayers.add(playerAI);
		}
		
		PlayingCardHelper.dealCards(aPlayers);
		
		// A player's ID is its list index plus one: if the player at index 2 holds the three of
		// diamonds, player 3 gets both the turn and control.
		for (int nIndex = 0; nIndex < aPlayers.size(); nIndex++)
		{
			CardHand hand = aPlayers.get(nIndex).getCurrentHand();
			Big2Definitions.sortByValue(hand, Big2Definitions.PlayStyle.STYLE_CHINESE, true, true);
			if (hand.cardExists(CardDefinitions.Card.DIAMOND_3))
			{
				nCurrentPlayerTurn = nIndex + 1;
				dataManager.setCurrentTurnPlayerID(nCurrentPlayerTurn);
				dataManager.setCurrentControlPlayerID(nCurrentPlayerTurn); 
			}
		}
		
		dataManager.setPlayerArray(aPlayers);
		switch (nCurrentPlayerTurn)
		{
		case 1:
			m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_1_TURN);
			break;
		case 2:
			m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_2_TURN);
			break;
		case 3:
			m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_3_TURN);
			break;
		case 4:
			m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_4_TURN);
			break;
		default:
			break;			
		}
		
		notifyPlayerTurn(nCurrentPlayerTurn);
	}
	
	/**
	 * Events from a player whose turn it isn't are ignored. In state PLAYER_2_TURN, an event from
	 * player 3 makes every clause true, so the method returns with nothing changed.
	 */
	private void processEventAction(EventData evtData)
	{
		Big2DataManager dataManager = Big2DataManager.getInstance();
		
		// Verify that this is the correct action for this state
		FsmState eCurrentFsmState = m_FSM.getCurrentState();
		int nPlayerID = evtData.m_nPlayerID;
		if (!(eCurrentFsmState == FsmState.BIG2_STATE_PLAYER_1_TURN && nPlayerID == 1) &&
			!(eCurrentFsmState == FsmState.BIG2_STATE_PLAYER_2_TURN && nPlayerID == 2) &&
			!(eCurrentFsmState == FsmState.BIG2_STATE_PLAYER_3_TURN && nPlayerID == 3) &&
			!(eCurrentFsmState == FsmState.BIG2_STATE_PLAYER_4_TURN && nPlayerID == 4))
		{
			return;
		}
		
		m_FSM.transitionState(FsmState.BIG2_STATE_PROCESS_ACTION);
		Player cPlayer = dataManager.getPlayer(nPlayerID);
		CardHand cHandPlayed = dataManager.getPlayerHandPlayed(nPlayerID);
		CardHand tableHand = dataManager.getLatestHandOnTable();
		
		// A pass or a bad hand leaves the cards, the table and control unchanged, but the turn
		// still moves on below.
		if (cHandPlayed.getHandType() != HandType.HAND_PASS &&
			cHandPlayed.getHandType() != HandType.HAND_BAD)
		{
			assert(tableHand.getSize() == cHandPlayed.getSize());
			cPlayer.playCards(cHandPlayed);
			dataManager.setLatestHandOnTable(cHandPlayed);
			dataManager.setCurrentControlPlayerID(nPlayerID);
		}
		
		// Determine next state
		if (isGameOver())
		{
			// The game-over notice carries the ID of the player who just acted.
			m_FSM.transitionState(FsmState.BIG2_STATE_GAME_END);
			notifyGameOver(nPlayerID);
		}
		else
		{
			// Turns rotate from 1 to 2 to 3 to 4 and back to 1.
			switch (nPlayerID)
			{
			case 1:
				m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_2_TURN);
				dataManager.setCurrentTurnPlayerID(2);
				notifyPlayerTurn(2);
				break;
			case 2:
				m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_3_TURN);
				dataManager.setCurrentTurnPlayerID(3);
				notifyPlayerTurn(3);
				break;
			case 3:
				m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_4_TURN);
				dataManager.setCurrentTurnPlayerID(4);
				notifyPlayerTurn(4);
				break;
			case 4:
				m_FSM.transitionState(FsmState.BIG2_STATE_PLAYER_1_TURN);
				dataManager.setCurrentTurnPlayerID(1);
				notifyPlayerTurn(1);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * True as soon as any player has no cards left; an empty player list gives false.
	 */
	private boolean isGameOver()
	{
		Big2DataManager dataManager = Big2DataManager.getInstance();
		ArrayList<Player> aPlayers = dataManager.getPlayerArray();
		boolean bGameOver = false;
		for (int i = 0; i < aPlayers.size(); i++)
		{
			if (aPlayers.get(i).getCardCount() == 0)
			{
				bGameOver = true;
				break;
			}
		}
		
		return bGameOver;
	}

	private void notifyGameOver(int nPlayerID)
	{
		if (m_Owner != null)
		{
			IArbitratorCallback.CallbackData cD = 
					new IArbitratorCallback.CallbackData(nPlayerID, true);
			AsyncCallback asyncCallback = new AsyncCallback(m_Owner, cD);
			asyncCallback.run();
		}
	}
	
	private void notifyPlayerTurn(int nPlayerID)
	{
		if (m_Owner != null)
		{
			IArbitratorCallback.CallbackData cD = 
					new IArbitratorCallback.CallbackData(nPlayerID, false);
			AsyncCallback asyncCallback = new AsyncCallback(m_Owner, cD);
			asyncCallback.run();
		}
	}

	/**
	 * Delivers one notification on a new thread, so the worker goes on without waiting for the
	 * owner's code; notifications started this way may run at the same time and finish in any
	 * order.
	 */
	private class AsyncCallback
	{
		private IArbitratorCallback.CallbackData m_Data;
		private IArbitratorCallback m_GameApp;
		
		public AsyncCallback(IArbitratorCallback gameApp, IArbitratorCallback.CallbackData data)
		{
			m_Data = data;
			m_GameApp = gameApp;
		}
		
		public void run()
		{
			Thread notifyThread = new Thread() {
				public void run() {
					m_GameApp.callback(m_Data);
				}
			};
			
			notifyThread.start();
		}
	}
}
