package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.QuadeLin.AndroidBig2.AI.AbstractAI;
import com.QuadeLin.AndroidBig2.Sprites.CardSprite;
import com.QuadeLin.KSUtilities.KSSoundManager;
import com.QuadeLin.KSUtilities.KSSurfaceViewData;
import com.belmetix.mobile.sdk.IAdManager;

public class GameApp extends Activity implements IArbitratorCallback  {
	private static final int MSG_BASE = 70;					// Use to make sure the numbers are unique, change this to something easier to remember if you want
	private static final int MSG_GAME_OVER = MSG_BASE + 1;	// End of the game
	private Big2GameUI m_UI = null;
	private Button m_PlayButton = null;
	private Button m_PassButton = null;
	private Handler m_Handler = null;
	/**
	 * Inside the anonymous listeners, "this" is the listener, so dialogs are built with this
	 * reference instead.
	 */
	private GameApp m_GameApp = this;
	private CardSprite m_TempCardClicked = null;
	private final boolean BELMETIX_AD_SUPPORT = false;
	private IAdManager m_AdManager = null;
	private int m_nTotalGamesPlayed = 0;
	private int m_nBelmetixAdInterval = 3;
	private final boolean AD_MOB_SUPPORT = true;
	
	@Override	// From base class
	public Object onRetainNonConfigurationInstance() {
		// This is handed back through getLastNonConfigurationInstance in onCreate, so the game
		// survives a configuration change.
		return m_UI.getSurfaceViewData();	// Return the UI data so we can save the game
	}
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		/// Hide the notification bar //////////////////////////////////////////////////////////////////
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		///////////////////////////////////////////////////////////////////////////////////////////////

		m_Handler = new Handler(new GameAppHandlerCallback());
		
		setContentView(R.layout.gameboard);
		
		if (AD_MOB_SUPPORT) {
			// Create the adView
		    com.google.ads.AdView adView = new com.google.ads.AdView(this, com.google.ads.AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		    // Lookup your LinearLayout assuming it's been given 
		    // the attribute android:id="@+id/ad_layout"
		    LinearLayout layout = (LinearLayout) findViewById(R.id.ad_layout);
		    // Add the adView to it
		    layout.addView(adView);
		    // Initiate a generic request to load it with an ad
		    com.google.ads.AdRequest adRequest = new com.google.ads.AdRequest();
		    adRequest.setTesting(false);
		    adView.loadAd(adRequest);
		    // Set the ad view in front of the UI view
		    adView.bringToFront();
		    layout.bringToFront();
		}
		
		m_UI = (Big2GameUI)findViewById(R.id.game_ui);
		m_PlayButton = (Button)findViewById(R.id.btnPlay);
		m_PassButton = (Button)findViewById(R.id.btnPass);
		
		m_UI.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				boolean bEventConsumed = false;
				KSSurfaceViewData uiData = m_UI.getSurfaceViewData();
				float fScreenHeightScale = uiData.getScreenHeightScale();
				float fScreenWidthScale = uiData.getScreenWidthScale();
				
				// Check if we are "touching" a card.
				// ACTION_DOWN is just when we press down.
				// ACTION_MOVE is there because if we touch card, then without lifting, we swipe over to a new card, ACTION_DOWN will not get triggered, so ACTION_MOVE will be triggered instead.
				if (event.getAction() == MotionEvent.ACTION_DOWN || (event.getAction() == MotionEvent.ACTION_MOVE && m_TempCardClicked == null)) {
					float x = event.getX();
					float y = event.getY();
					// Player 1's 13 card sprites are assumed to sit in a contiguous run starting
					// at this index; every index in that run must hold a CardSprite or the cast
					// fails.
					int nPlayer1SpriteStart = m_UI.getPlayer1CardsSpriteIndex();
					for (int i = nPlayer1SpriteStart; i < nPlayer1SpriteStart + 13; i++) {
						CardSprite card = (CardSprite)uiData.getSprite(i);
						if (card.isVisible()) {	// Only if the sprite is a visible card, either selectable, or ready to play.
							int nCardX = card.getXCoordinates();
							int nCardY = card.getYCoordinates();
							// Only the leftmost 32 scaled units of each card react, so overlapping
							// cards each keep their own strip. For example, a width scale of 1.5
							// gives a 48 px wide strip over the full card height.
							Rect rect = new Rect(nCardX, nCardY, ((int)(GameDefinitions.HORIZONTAL_CARD_SPACING * fScreenWidthScale)) + nCardX, card.getHeight() + nCardY);	// Represents the area of the card we want the user to click.
							if (rect.contains((int)x, (int)y)) {	// Player1's card is selected!
								m_TempCardClicked = card;
								// Unhighlight or highlight it. A press, like a swipe, only flips
								// the sprite; the selected-hand data follows on ACTION_UP.
								m_UI.selectUnselectCard(i);
								m_UI.draw();
								bEventConsumed = false;		// return false because we still allow the swiping action to continue
								break;
							}
						}
					}								
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					float x = event.getX();
					float y = event.getY();
					int nCardX = m_TempCardClicked.getXCoordinates();
					int nCardY = m_TempCardClicked.getYCoordinates();
					Rect rect = new Rect(nCardX, nCardY, ((int)(GameDefinitions.HORIZONTAL_CARD_SPACING * fScreenWidthScale)) + nCardX, m_TempCardClicked.getHeight() + nCardY);	// Represents the area of the card we want the user to interact with.
					if (!rect.contains((int)x, (int)y)) {	// new card touched!
						Big2DataManager big2Data = Big2DataManager.getInstance();
						for (int i = 0; i < uiData.getSpriteCount(); i++) {
							// Only sprites with ID SPRITE_ID_CARDS_P1 are cast to CardSprite, and only
							// cards already in player 1's selected hand are tested as swipe targets.
							if (uiData.getSprite(i).getSpriteID() == GameDefinitions.SPRITE_ID_CARDS_P1) {
								CardSprite card = (CardSprite)uiData.getSprite(i);
								CardHand selectedHand = big2Data.getPlayer1CardsSelected();
								if (selectedHand.cardExists(card.getCard())) {
									nCardX = card.getXCoordinates();
									nCardY = card.getYCoordinates();
									rect = new Rect(nCardX, nCardY, ((int)(GameDefinitions.HORIZONTAL_CARD_SPACING * fScreenWidthScale)) + nCardX, card.getHeight() + nCardY);
									if (rect.contains((int)x, (int)y)) {	// New card touched
										// Toggle the newly touched card
										if (card.isSelected()) {
											card.setSelected(false);
											// A selected card is raised by 20 scaled units and
											// lowered by the same amount when unselected. For
											// example, a height scale of 2 moves it 40 px.
											card.setYCoordinates(nCardY + (int)(GameDefinitions.CARD_SELECTED_SPACING * fScreenHeightScale));
										} else {
											card.setSelected(true);
											card.setYCoordinates(nCardY - (int)(GameDefinitions.CARD_SELECTED_SPACING * fScreenHeightScale));	
										}
										// Toggle the previously touched card back, the selection is only committed once the user lifts the finger from the screen.
										nCardY = m_TempCardClicked.getYCoordinates();
										if (m_TempCardClicked.isSelected()) {
											m_TempCardClicked.setSelected(false);
											m_TempCardClicked.setYCoordinates(nCardY + (int)(GameDefinitions.CARD_SELECTED_SPACING * fScreenHeightScale));
										} else {
											m_TempCardClicked.setSelected(true);
											m_TempCardClicked.setYCoordinates(nCardY - (int)(GameDefinitions.CARD_SELECTED_SPACING * fScreenHeightScale));	
										}										
										m_TempCardClicked = card;
										bEventConsumed = true;
										break;
									}
								}
							}
						}
						if (!bEventConsumed && m_TempCardClicked != null) {	// If the user moves his/her finger outside the touchable area, then we have no sprite to unhighlight, so we need to unhighlight the current one if it is highlighted
							nCardY = m_TempCardClicked.getYCoordinates();
							if (m_TempCardClicked.isSelected()) {
								m_TempCardClicked.setSelected(false);
								m_TempCardClicked.setYCoordinates(nCardY + (int)(GameDefinitions.CARD_SELECTED_SPACING * fScreenHeightScale));
							} else {
								m_TempCardClicked.setSelected(true);
								m_TempCardClicked.setYCoordinates(nCardY - (int)(GameDefinitions.CARD_SELECTED_SPACING * fScreenHeightScale));	
							}	
							// Clearing it sends the next ACTION_MOVE back through the press-style
							// hit test of the first branch.
							m_TempCardClicked = null;
						}
						m_UI.draw();
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// This is when the users finger is lifted off the screen
					// This is important, we need to take out the "highlighting" filter every time the user lifts it off the screen
					if (m_TempCardClicked != null) {
						Big2DataManager big2Data = Big2DataManager.getInstance();
						// The sprite's final state decides whether the card is added to or removed
						// from the data.
						if (m_TempCardClicked.isSelected()) {
							big2Data.addSelectedCardInPlayer1Hand(m_TempCardClicked.getCard());
						} else {
							big2Data.removeSelectedCardInPlayer1Hand(m_TempCardClicked.getCard());
						}
						m_UI.draw();
						m_TempCardClicked = null;
					}
				}	
				return false;	// Never consume the event so swiping can continue
			}
		});
		GameArbitrator arbitrator = GameArbitrator.getInstance();
		KSSurfaceViewData data = (KSSurfaceViewData)getLastNonConfigurationInstance();	
		// Null means a fresh launch: initialise everything and post the start event. Otherwise the
		// saved surface data is restored and the surviving arbitrator is pointed at this new
		// activity instance.
		if (data == null) {
			m_UI.initialize(this);
			arbitrator.initialize(this);
			startGame();
		} else {
			m_UI.setSurfaceViewData(data);
			arbitrator.setOwner(this);
		}
		m_UI.draw();
	}
	
	public synchronized void showNotification(String sMessage) {
		Toast notifier = Toast.makeText(this, sMessage, Toast.LENGTH_LONG);
		notifier.show();
	}
	
	public void startGame() {
		EventData eventData = new EventData(EventData.GameEvent.EVENT_START_GAME, 0);
		GameArbitrator arbitrator = GameArbitrator.getInstance();
		arbitrator.postEvent(eventData);	
	}
	
	public void exitGame() {
		Big2DataManager.getInstance().clearData();
		// The data manager and arbitrator are singletons that outlive the activity, so they are
		// reset before finishing to make the next game start empty.
		GameArbitrator.deleteInstance();
		finish();	// Actually quit the screen
	}
	
	@Override
	public void onBackPressed() {
		DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:		
					Big2SettingsManager settings = Big2SettingsManager.getInstance();
					// Quitting mid-game is recorded as a loss before the music resumes and the
					// screen closes.
					settings.addLoss();
					KSSoundManager soundManager = KSSoundManager.getInstance();
					soundManager.resumeMusic();
					exitGame();
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
				default:
					break;
				}
			}
		};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(m_GameApp);
		builder.setMessage("Do you want to quit the game?\nAll progress will be lost and this will count as a loss!");
		builder.setPositiveButton("Yes", dialogListener);
		builder.setNegativeButton("No", dialogListener);
		builder.show();
	}
	
	public void enablePlayerControls(boolean bEnable) {
		m_PlayButton.setEnabled(bEnable);
		m_PassButton.setEnabled(bEnable);
	}
	
	public void pass(View view) {
		Big2DataManager big2DataManager = Big2DataManager.getInstance();
		// Player ID 1 is the human player throughout this class.
		if (big2DataManager.getCurrentTurnPlayerID() != 1) {
			showNotification("It's not your turn yet, please wait.");
		} else if (big2DataManager.getCurrentControlPlayerID() == 1) {
			// The player in control must lead a hand, so passing is refused.
			showNotification("Player cannot pass if they are in control");
		} else {
			// A pass is sent as an empty hand typed HAND_PASS, posted like any other action.
			CardHand hand = new CardHand(0);
			hand.setHandType(Big2Definitions.HandType.HAND_PASS);
			big2DataManager.setPlayerHandPlayed(1, hand);
			EventData eventData = new EventData(EventData.GameEvent.EVENT_ACTION, 1);
			GameArbitrator arbitrator = GameArbitrator.getInstance();
			arbitrator.postEvent(eventData);
		}
	}
	
	public void play(View view) {
		Big2DataManager big2DataManager = Big2DataManager.getInstance();
		if (big2DataManager.getCurrentTurnPlayerID() != 1) {
			showNotification("It's not your turn yet, please wait.");
		} else {
			CardHand player1HandSelected = big2DataManager.getPlayer1CardsSelected();
			CardHand latestHandOnTable = big2DataManager.getLatestHandOnTable();
			if (player1HandSelected.getSize() == 0) {
				showNotification("Play something");
			} else {
				// The hand type is stored on the selection before it is judged, so a hand passed
				// on carries its type.
				player1HandSelected.setHandType(Big2LogicHelper.getHandType(player1HandSelected));
				if (Big2LogicHelper.getHandType(player1HandSelected) == Big2Definitions.HandType.HAND_BAD) {
					showNotification("Please select a valid hand");
				} else if (big2DataManager.getLatestHandOnTable().getSize() == 0 ) {	// Starting a new hand
					// If the player is starting the first hand of the game, the player MUST start with the diamond 3
					if (player1HandSelected.cardExists(CardDefinitions.Card.DIAMOND_3)) {
						// Whenever the table's latest hand is empty, the selection must contain
						// the Diamond 3. The hand is stored before the event is posted so it is in
						// place when the event is handled.
						big2DataManager.setPlayerHandPlayed(1, player1HandSelected);	// Set the selected card hand in the player's hand
						big2DataManager.clearSelectedCardsInPlayer1Hand();	// Clear the selected cards
						m_UI.unselectPlayer1Cards();
						EventData eventData = new EventData(EventData.GameEvent.EVENT_ACTION, 1);
						GameArbitrator arbitrator = GameArbitrator.getInstance();
						arbitrator.postEvent(eventData);
						updateUI();
						KSSoundManager soundManager = KSSoundManager.getInstance();
						soundManager.playSound(ResourceLoader.SoundResources.SOUND_CARD_FLIP.SoundIndex);
					} else {
						showNotification("You must play the Diamond 3");
					}
				} else if (big2DataManager.getCurrentControlPlayerID() == 1) {	// If the player is in control, any valid hand will do, as long as it isn't "BAD" (we check above)
					EventData eventData = new EventData(EventData.GameEvent.EVENT_ACTION, 1);
					big2DataManager.setPlayerHandPlayed(1, player1HandSelected);	// Set the selected card hand in the player's hand
					big2DataManager.clearSelectedCardsInPlayer1Hand();	// Clear the selected cards
					m_UI.unselectPlayer1Cards();
					GameArbitrator arbitrator = GameArbitrator.getInstance();
					arbitrator.postEvent(eventData);
					updateUI();
					KSSoundManager soundManager = KSSoundManager.getInstance();
					soundManager.playSound(ResourceLoader.SoundResources.SOUND_CARD_FLIP.SoundIndex);
				} else {	// We need to compare it with the hand that was lastly placed on the table
					// Otherwise the selection must beat the latest hand on the table.
					if (Big2LogicHelper.validHand(latestHandOnTable, player1HandSelected)) {
						big2DataManager.setPlayerHandPlayed(1, player1HandSelected);	// Set the selected card hand in the player's hand
						big2DataManager.clearSelectedCardsInPlayer1Hand();	// Clear the selected cards
						m_UI.unselectPlayer1Cards();
						EventData eventData = new EventData(EventData.GameEvent.EVENT_ACTION, 1);
						GameArbitrator arbitrator = GameArbitrator.getInstance();
						arbitrator.postEvent(eventData);
						updateUI();
						KSSoundManager soundManager = KSSoundManager.getInstance();
						soundManager.playSound(ResourceLoader.SoundResources.SOUND_CARD_FLIP.SoundIndex);
					} else {
						showNotification("Your hand is invalid");
					}
				}
			}
		}
	}
	
	private void updateUI() {
		m_UI.updateSprites();
		m_UI.draw();
	}
	
	public void selectValidHand() {
		showNotification("Please select a valid hand");
	}
		
	private class GameAppHandlerCallback implements Handler.Callback {
		
		public boolean handleMessage(Message msg) { 
			switch (msg.what) {
				case MSG_GAME_OVER:
		        {
		        	DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
		            	public void onClick(DialogInterface dialog, int which) {
		            		switch (which) {
		                        case DialogInterface.BUTTON_POSITIVE:
		                        	startGame();
		                        	break;
		                        case DialogInterface.BUTTON_NEGATIVE:
		                        	KSSoundManager soundManager = KSSoundManager.getInstance();
		            				soundManager.resumeMusic();
		                        	exitGame();
		                            break;
		                        default:
	                        	break;
		            		}
		            	}
		        	};
		            
		        	// This counts every finished game, win or loss.
		        	m_nTotalGamesPlayed++;
		        	
		    		AlertDialog.Builder builder = new AlertDialog.Builder(m_GameApp);
		    		String sMessage = "";
		        	Big2SettingsManager settings = Big2SettingsManager.getInstance();
		        	if (msg.arg1 == 1) {	// Player has won !
		        		sMessage = "Game over. You win!\n\nDo you want to play again?";
		            	settings.addWin();		// increment the wins
		        	} else {	// A.I. has won
		        		Big2DataManager dataManager = Big2DataManager.getInstance();
		        		Player winner = dataManager.getPlayer(msg.arg1);
		        		sMessage = "Game over. " + winner.getPlayerName() + " wins!\n\nDo you want to play again?";
		            	settings.addLoss();		// increment the losses
		        	}
		    		builder.setMessage(sMessage);
		        	builder.setPositiveButton("Yes", dialogListener);
		        	builder.setNegativeButton("No", dialogListener);
		        	builder.show();      
		        }
		    }
			
			// Returning false lets the Handler also run its own handleMessage.
			return false;
		}		
	}
	
	// Called from the arbitrator after an event has been handled
	public void callback(CallbackData data) {
		updateUI();
		if (data.m_bGameOver) {
			// The game-over dialog is built in the handler, which runs on the UI thread because it
			// was created in onCreate.
			Message msg = new Message();
			msg.what = MSG_GAME_OVER;
			// arg1 carries the winner's player ID. The value 1 means the human won.
			msg.arg1 = data.m_nPlayerID;
			m_Handler.sendMessage(msg);
		} else {
			// See if the player is a computer player.
			// If so, let the AI choose a hand, then post a new EventData filled with the player ID to the arbitrator.
			Big2DataManager dataManager = Big2DataManager.getInstance();
			Player player = dataManager.getPlayer(data.m_nPlayerID);
			// The next player's portrait stays highlighted for a human. For a computer player it
			// is turned off once its hand is chosen.
			m_UI.setHighlightPlayerPortrait(data.m_nPlayerID, true);
			if (player.getPlayerType() != Big2Definitions.PlayerType.PLAYER_TYPE_HUMAN) {
				try {
					// Sleeping for half a second delays the computer's move, and it blocks
					// whichever thread is calling back.
					Thread.sleep(500);
				} catch (InterruptedException e) {}
				if (isFinishing())
					return;	// The game was left while this turn waited; its data is cleared.
				// Every non-human player is cast to AbstractAI, so any new player type must extend
				// it.
				AbstractAI playerAI = (AbstractAI)player;
				CardHand hand = playerAI.aiPlayCards();
				m_UI.setHighlightPlayerPortrait(data.m_nPlayerID, false);	// Turn off highlight right after deciding which card to play
				dataManager.setPlayerHandPlayed(data.m_nPlayerID, hand);
				// A pass plays no card-flip sound, while every other computer hand does.
				if (hand.getHandType() != Big2Definitions.HandType.HAND_PASS) {	// Don't play sound for PASS !
					KSSoundManager soundManager = KSSoundManager.getInstance();
					soundManager.playSound(ResourceLoader.SoundResources.SOUND_CARD_FLIP.SoundIndex);
				}
				// Posting the computer's action keeps the loop going: each handled event calls
				// back here for the next player.
				EventData eventData = new EventData(EventData.GameEvent.EVENT_ACTION, data.m_nPlayerID);
				GameArbitrator arbitrator = GameArbitrator.getInstance();
				arbitrator.postEvent(eventData);
			}
		}
	}

}
