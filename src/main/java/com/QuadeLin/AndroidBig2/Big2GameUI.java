/*
 * Builds and refreshes the on-screen card table for a four-player game on a KSSurfaceView.
 * initialize decodes every GraphicResources bitmap, generateResizedSprites scales each one to the
 * screen, and positionSprites rebuilds the sprite list in a fixed order: player 1's hand, pass
 * markers, table cards, portraits, counts, names and mini cards. updateSprites then reads
 * Big2DataManager and changes card faces and visibility on those sprites, mostly by finding the
 * first sprite with a given ID and stepping forward by an offset, so it depends on the order in
 * which the add methods append sprites. The synchronized methods share the inherited
 * m_SurfaceViewData, which holds the resources, the screen size and the sprites.
 */
package com.QuadeLin.AndroidBig2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;

import com.QuadeLin.AndroidBig2.CardDefinitions.Card;
import com.QuadeLin.AndroidBig2.ResourceLoader.GraphicResources;
import com.QuadeLin.AndroidBig2.Sprites.BackgroundSprite;
import com.QuadeLin.AndroidBig2.Sprites.CardCountSprite;
import com.QuadeLin.AndroidBig2.Sprites.CardPlayedSprite;
import com.QuadeLin.AndroidBig2.Sprites.CardSprite;
import com.QuadeLin.AndroidBig2.Sprites.DebugMiniCardSprite;
import com.QuadeLin.AndroidBig2.Sprites.MiniCardSprite;
import com.QuadeLin.AndroidBig2.Sprites.NameSprite;
import com.QuadeLin.AndroidBig2.Sprites.PassSprite;
import com.QuadeLin.AndroidBig2.Sprites.PlayerPortrait;
import com.QuadeLin.AndroidBig2.Sprites.PortraitTemplateSprite;
import com.QuadeLin.KSUtilities.ImageResource;
import com.QuadeLin.KSUtilities.KSDiagnostics;
import com.QuadeLin.KSUtilities.KSSprite2D;
import com.QuadeLin.KSUtilities.KSSurfaceView;
import com.QuadeLin.KSUtilities.KSText2D;

import static com.QuadeLin.AndroidBig2.GameDefinitions.*;

/**
 * A surface view that owns the game table's sprites; call initialize before any other method,
 * because until positionSprites has run there are no sprites for updateSprites or the selection
 * methods to look up.
 */
public class Big2GameUI extends KSSurfaceView
{
	/**
	 * Size of the player 1 card block. addPlayer1Hand creates this many sprites, and updateSprites
	 * and unselectPlayer1Cards walk exactly this many from the block start, so cards past the
	 * thirteenth in a hand are never shown.
	 */
	private static final int MAX_PLAYER_HAND_COUNT = 13;
	/**
	 * Slot count for the table row and for each of the three mini-card rows; cards past the fifth
	 * in a played hand are not drawn.
	 */
	private static final int MAX_CARDS_PLAYED = 5;
	/**
	 * Android ARGB colour int with full alpha and only the red channel set; addPlayerNames also
	 * uses it for name texts.
	 */
	private static final int CARD_COUNT_TEXT_COLOR = 0xFFFF0000;
	
	/**
	 * Tag passed to KSDiagnostics.log for this view's messages.
	 */
	private static final String DIAG_GAME_UI = "GAME UI";
	
	// set flags here
	private final boolean DEBUG_MODE = false;
	/**
	 * positionSprites uses this to choose between bitmap sprites and KSText2D texts for counts and
	 * names, and updateSprites only sets counts and names when it is true.
	 */
	private final boolean USE_TEXT_IMAGES = true;
	
	private Big2GameUI(Context context)
	{		
		super(context);
	}
	
	/**
	 * Constructor used when the view is inflated from a layout; the view has no sprites until
	 * initialize is called.
	 */
	public Big2GameUI(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	 * Sets the screen size, decodes the raw bitmaps, then resizes them and lays out the sprites;
	 * each step needs the data the step before it stores in m_SurfaceViewData.
	 */
	public void initialize(GameApp app)
	{
		Display display = app.getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		app.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Stored first because generateResizedSprites and positionSprites read the screen size and
		// scale factors from m_SurfaceViewData.
		m_SurfaceViewData.setScreenDimensions(display.getWidth(), display.getHeight()); // current screen dimensions
		
		// create resource bitmaps
		Bitmap bitmap = null;
		// Each resource is decoded at its packaged size; a null decode result is simply not
		// stored.
		for (GraphicResources eResource : GraphicResources.values())
		{
			bitmap = BitmapFactory.decodeResource(app.getResources(), eResource.ResourceID);
			if (bitmap != null)
			{
				m_SurfaceViewData.addRawResource(eResource.ResourceID, bitmap);
			}
		}
		
		// Resizing reads the raw bitmaps just stored, and positionSprites then builds the sprite
		// list from scratch.
		generateResizedSprites();
		positionSprites();
	}
	
	/**
	 * For each resource, picks a target size by category from the GameDefinitions design sizes
	 * times the screen scales, scales the raw bitmap to it and stores it as a resized resource
	 * under the same resource ID.
	 */
	public synchronized void generateResizedSprites()
	{
		float fScreenWidthScale = m_SurfaceViewData.getScreenWidthScale();
		float fScreenHeightScale = m_SurfaceViewData.getScreenHeightScale();
		
		for (GraphicResources eResource : GraphicResources.values())
		{
			Bitmap bitmap = m_SurfaceViewData.getResource(eResource.ResourceID);
			
			ImageResource resource = null;
			Bitmap resizedBitmap = null;
			int nHeight = 0;
			int nWidth = 0;
			int nTmpWidth = 0;
			int nRemainder = 0;
			
			switch (eResource)
			{
			// The table fills the whole screen, so it takes the screen size directly instead of a
			// scaled design size.
			case GRAPHIC_TABLE:
				nHeight = m_SurfaceViewData.getScreenHeight();
				nWidth = m_SurfaceViewData.getScreenWidth();
				break;
			case GRAPHIC_PLAYER_PROFILE:
				// The profile sheet holds two frames side by side, so its width is forced to an
				// even number. For example, a scaled width of 147.5 gives 295, minus 295 % 2 = 1
				// leaves 294, two frames of 147.
				nTmpWidth = (int)((PORTRAIT_WIDTH * fScreenWidthScale) * 2);
				nRemainder = nTmpWidth % 2;
				nHeight = (int)(PORTRAIT_HEIGHT * fScreenHeightScale);
				nWidth = nTmpWidth - nRemainder;
				break;
			case GRAPHIC_PLAYER_COOL:
			case GRAPHIC_PLAYER_HAT:
			case GRAPHIC_PLAYER_CHICK:
				nWidth = (int)(PORTRAIT_PIC_WIDTH * fScreenWidthScale);
				nHeight = (int)(PORTRAIT_PIC_HEIGHT * fScreenHeightScale);
				break;
			case GRAPHIC_CHRIS_NAME:
			case GRAPHIC_ERIC_NAME:
			case GRAPHIC_KYLE_NAME:
				nHeight = (int)(NAME_IMAGE_HEIGHT * fScreenHeightScale);
				nWidth = (int)(NAME_IMAGE_WIDTH * fScreenWidthScale);
				break;
			case GRAPHIC_SPADE_CARDS:
			case GRAPHIC_CLUB_CARDS:
			case GRAPHIC_HEART_CARDS:
			case GRAPHIC_DIAMOND_CARDS:
				// Each suit sheet holds 13 card frames in a row, so the width is cut down to a
				// multiple of 13 to keep every frame the same whole number of pixels. A scaled
				// card width of 73.5 gives 955, minus 955 % 13 = 6 leaves 949, which is 13 frames
				// of 73.
				nTmpWidth = (int)((CARD_WIDTH * fScreenWidthScale) * 13);
				nRemainder = nTmpWidth % 13;
				nHeight = (int)(CARD_HEIGHT * fScreenHeightScale);
				nWidth = nTmpWidth - nRemainder;
				break;
			case GRAPHIC_SPADE_MINI:
			case GRAPHIC_CLUB_MINI:
			case GRAPHIC_HEART_MINI:
			case GRAPHIC_DIAMOND_MINI:
				// Same multiple-of-13 rounding as the full-size suit sheets, applied to the mini
				// card width.
				nTmpWidth = (int)((MINI_CARD_WIDTH * fScreenWidthScale) * 13);
				nRemainder = nTmpWidth % 13;
				nHeight = (int)(MINI_CARD_HEIGHT * fScreenHeightScale);
				nWidth = nTmpWidth - nRemainder;
				break;
			case GRAPHIC_CARD_COUNT:
				nHeight = (int)(CARD_COUNT_HEIGHT * fScreenHeightScale);
				// This sheet is split into 14 equal frames, so its width is rounded down to a
				// multiple of 14 in the same way.
				nTmpWidth = (int)((CARD_COUNT_WIDTH * fScreenWidthScale) * 14);
				nRemainder = nTmpWidth % 14;
				nWidth = nTmpWidth - nRemainder;
				break;
			case GRAPHIC_PASS:
				nHeight = (int)(PASS_HEIGHT * fScreenHeightScale);
				nWidth = (int)(PASS_WIDTH * fScreenWidthScale);
				break;
			}
			
			// Resources not listed in the switch keep both sizes at 0 and are not resized, as is
			// any resource whose scaled size truncates to 0.
			if (nHeight != 0 && nWidth != 0)
			{
				// Passing false turns off bilinear filtering, so pixels are sampled by nearest
				// neighbour when scaling.
				resizedBitmap = Bitmap.createScaledBitmap(bitmap, nWidth, nHeight, false);
				if (resizedBitmap != null)
				{
					resource = new ImageResource(eResource.ResourceID, resizedBitmap);
					m_SurfaceViewData.addResizedResource(resource);
				}
			}
		}
	}

	/**
	 * Rebuilds every sprite from the current screen size and scales. Sprites are created hidden
	 * where they depend on game state, and updateSprites later fills and shows them.
	 */
	public synchronized void positionSprites()
	{
		int nScreenHeight = m_SurfaceViewData.getScreenHeight();
		int nScreenWidth = m_SurfaceViewData.getScreenWidth();
		float fScreenWidthScale = m_SurfaceViewData.getScreenWidthScale();
		float fScreenHeightScale = m_SurfaceViewData.getScreenHeightScale();
		
		// If the screen size has not been set, this only logs a message and leaves any existing
		// sprites as they are.
		if (nScreenHeight != 0 && nScreenWidth != 0)
		{
			// Clearing first stops repeated calls from adding a second set of sprites, which would
			// leave the ID-plus-offset lookups pointing into the old set.
			m_SurfaceViewData.clearData(); // clears sprites and surface data
			
			// position all sprites (origin at top left of screen)
			addBackground(nScreenHeight, nScreenWidth);
			// The order of these calls fixes the order of the sprite list, and updateSprites
			// relies on each group's sprites being contiguous.
			addPlayer1Hand(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
			addPassSprites(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
			addPlayedCards(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
			addPlayerInfoTemplate(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
			if (USE_TEXT_IMAGES)
			{
				addCardCountImages(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
				addPlayerNameSprites(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
			}
			else
			{
				addPlayerNames(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
				addCardCount(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
			}
			// Mini cards are added last in both branches.
			addPlayerMiniCards(nScreenHeight, nScreenWidth, fScreenHeightScale, fScreenWidthScale);
		}
		else
		{
			KSDiagnostics.log(DIAG_GAME_UI, "positionSprites(): Screen dimensions not initialized!");
		}
	}
	
	
	
	/**
	 * Copies the current game state into the sprites. It gives player 1's card slots their cards,
	 * fills the table row and each opponent's played row, shows or hides pass markers, and turns
	 * on the opponent panels. Every lookup is the first sprite with an ID plus an offset.
	 */
	public synchronized void updateSprites()
	{
		Big2DataManager manager = Big2DataManager.getInstance();
		
		// Player 1 hand
		CardHand cards = manager.getPlayer(1).getCurrentHand();
		// With 10 cards in hand, slots 0 to 9 get cards and are shown, and slots 10 to 12 are
		// hidden.
		for (int i = 0; i < MAX_PLAYER_HAND_COUNT; i++)
		{
			// The player 1 cards are reached as offsets from the first sprite with ID
			// SPRITE_ID_CARDS_P1, so this relies on addPlayer1Hand adding all
			// MAX_PLAYER_HAND_COUNT of them back to back.
			CardSprite sprite = (CardSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_P1) + i);
			if (i < cards.getSize())
			{
				sprite.changeCard(cards.getCard(i));
				sprite.setVisible(true);
			}
			else
			{
				sprite.setVisible(false);
			}
		}
		
		// Latest hand on table
		cards = manager.getLatestHandOnTable();
		// The table row works the same way as the hand: the first cards of the latest hand fill
		// slots in order, and the rest of the five slots are hidden.
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			CardPlayedSprite sprite = (CardPlayedSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_PLAYED_P1) + i);
			if (i < cards.getSize())
			{
				sprite.changeCard(cards.getCard(i));
				sprite.setVisible(true);
			}
			else
			{
				sprite.setVisible(false);
			}
		}

		// Player 2 hand played
		cards = manager.getPlayerHandPlayed(2);
		// Player 2 has three cases. A null hand hides the row and the pass marker. An empty hand
		// shows only the pass marker. A non-empty hand hides the marker and shows one slot per
		// card.
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			MiniCardSprite sprite = (MiniCardSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_PLAYED_P2) + i);
			if (cards != null)
			{
				// Pass sprites are reached as the SPRITE_ID_PASS sprite plus 0, 1 or 2. That holds
				// only while addPassSprites adds them for players 2, 3 and 4 in that order, with
				// nothing in between.
				PassSprite passSprite = (PassSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PASS));
				// The marker's visibility is set again on every pass of the loop, always to the
				// same value for a given hand.
				if (cards.getSize() > 0)
				{
					passSprite.setVisible(false);
				}
				else
				{
					passSprite.setVisible(true);
				}
				
				if (i < cards.getSize())
				{
					sprite.changeCard(cards.getCard(i));
					sprite.setVisible(true);
				}
				else
				{
					sprite.setVisible(false);
				}
			}
			else
			{
				// When the hand is null, the marker is hidden as well as each slot.
				sprite.setVisible(false);
				PassSprite passSprite = (PassSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PASS));
				passSprite.setVisible(false);
			}
		}		
		
		// Player 3 hand played
		cards = manager.getPlayerHandPlayed(3);
		// Player 3 follows the same rules as player 2, with its pass marker at offset 1 from the
		// first pass sprite.
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			MiniCardSprite sprite = (MiniCardSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_PLAYED_P3) + i);
			if (cards != null)
			{
				PassSprite passSprite = (PassSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PASS) + 1);
				if (cards.getSize() > 0)
				{
					passSprite.setVisible(false);
				}
				else
				{
					passSprite.setVisible(true);
				}
				
				if (i < cards.getSize())
				{
					sprite.changeCard(cards.getCard(i));
					sprite.setVisible(true);
				}
				else
				{
					sprite.setVisible(false);
				}
			}
			else
			{
				sprite.setVisible(false);
				PassSprite passSprite = (PassSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PASS) + 1);
				passSprite.setVisible(false);
			}
		}
		
		// Player 4 hand played
		cards = manager.getPlayerHandPlayed(4);
		// Player 4 follows the same rules again, with its pass marker at offset 2.
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			MiniCardSprite sprite = (MiniCardSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_PLAYED_P4) + i);
			if (cards != null)
			{
				PassSprite passSprite = (PassSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PASS) + 2);
				if (cards.getSize() > 0)
				{
					passSprite.setVisible(false);
				}
				else
				{
					passSprite.setVisible(true);
				}
				
				if (i < cards.getSize())
				{
					sprite.changeCard(cards.getCard(i));
					sprite.setVisible(true);
				}
				else
				{
					sprite.setVisible(false);
				}
			}
			else
			{
				sprite.setVisible(false);
				PassSprite passSprite = (PassSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PASS) + 2);
				passSprite.setVisible(false);
			}
		}
		
		
		// Update whether or not each player panel is enabled.
		
		int nPortraitTemplateIndex = m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PORTRAIT_TEMPLATE_P2);
		
		// Templates are shown on every update. Offsets 1 and 2 reach players 3 and 4 because
		// addPlayerInfoTemplate appends the three templates back to back in player order.
		m_SurfaceViewData.getSprite(nPortraitTemplateIndex).setVisible(true);
		m_SurfaceViewData.getSprite(nPortraitTemplateIndex + 1).setVisible(true);
		m_SurfaceViewData.getSprite(nPortraitTemplateIndex + 2).setVisible(true);
		
		// Only the image mode gets counts and names here; in text mode the texts made by
		// addCardCount and addPlayerNames stay hidden as created.
		if (USE_TEXT_IMAGES)
		{
			// Offsets 1 and 2 for players 3 and 4 rely on addCardCountImages appending its three
			// sprites back to back in player order.
			CardCountSprite player2CountSprite = (CardCountSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARD_COUNT_TEXT));
			player2CountSprite.setCount(manager.getPlayer(2).getCardCount());
			player2CountSprite.setVisible(true);
			
			CardCountSprite player3CountSprite = (CardCountSprite)m_SurfaceViewData.getSprite((m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARD_COUNT_TEXT) + 1));
			player3CountSprite.setCount(manager.getPlayer(3).getCardCount());
			player3CountSprite.setVisible(true);
			
			CardCountSprite player4CountSprite = (CardCountSprite)m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARD_COUNT_TEXT) + 2);
			player4CountSprite.setCount(manager.getPlayer(4).getCardCount());
			player4CountSprite.setVisible(true);
			
			// The three name sprites are reached by the same offset rule, following the order in
			// which addPlayerNameSprites appends them.
			m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PLAYER_NAME_TEXT)).setVisible(true);
			m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PLAYER_NAME_TEXT) + 1).setVisible(true);
			m_SurfaceViewData.getSprite(m_SurfaceViewData.getSpriteIndex(SPRITE_ID_PLAYER_NAME_TEXT) + 2).setVisible(true);
		}
	}
	
	/**
	 * Removes all sprites and surface data; positionSprites has to run again before updateSprites
	 * or the selection methods can find anything.
	 */
	public synchronized void clearSprites()
	{
		m_SurfaceViewData.clearData();
	}
	
	/**
	 * Turns the highlight on a player's portrait template on or off, looked up by ID instead of by
	 * offset.
	 */
	public synchronized void setHighlightPlayerPortrait(int nPlayerNumber, boolean bHighlight)
	{
		int nSpriteID = 0;
		
		// Players 1 to 4 map to the SPRITE_ID_PORTRAIT_TEMPLATE_P1 to P4 IDs; those of players 2 to
		// 4 are the ones given to the portrait templates in addPlayerInfoTemplate.
		switch (nPlayerNumber)
		{
		case 1: nSpriteID = SPRITE_ID_PORTRAIT_TEMPLATE_P1; break;
		case 2: nSpriteID = SPRITE_ID_PORTRAIT_TEMPLATE_P2; break;
		case 3: nSpriteID = SPRITE_ID_PORTRAIT_TEMPLATE_P3; break;
		case 4: nSpriteID = SPRITE_ID_PORTRAIT_TEMPLATE_P4; break;
		// The assert only fires when assertions are enabled; otherwise the ID stays 0 and a sprite
		// with ID 0 is looked up.
		default: assert false; break;
		}
		
		KSSprite2D sprite = m_SurfaceViewData.getSpriteByID(nSpriteID);
		// If no sprite carries the ID, the call does nothing.
		if (sprite != null)
		{
			PortraitTemplateSprite portraitSprite = (PortraitTemplateSprite)sprite;
			portraitSprite.setStateHighlighted(bHighlight);
		}
	}	
	
	/**
	 * nIndex is an absolute sprite index, normally getPlayer1CardsSpriteIndex() plus the card's
	 * slot. Each call toggles the card between its row and a raised position. Y grows downward, so
	 * raising means subtracting.
	 */
	public synchronized void selectUnselectCard(int nIndex)
	{
		CardSprite card = (CardSprite)m_SurfaceViewData.getSprite(nIndex);
		int nCardY = card.getYCoordinates();
		
		if (card.isSelected())
		{
			card.setSelected(false);
			// Moving down by the same scaled spacing undoes the raise. With a height scale of 1.5
			// and a spacing of 10, the card moves 15 pixels: from 369 up to 354 when selected, and
			// back to 369 here.
			card.setYCoordinates((int)(m_SurfaceViewData.getScreenHeightScale() * CARD_SELECTED_SPACING) + nCardY);
		}
		else
		{
			card.setSelected(true);
			card.setYCoordinates(nCardY - (int)(m_SurfaceViewData.getScreenHeightScale() * CARD_SELECTED_SPACING));
		}
	}
	
	/**
	 * Lowers every selected card in player 1's block by the same scaled spacing that
	 * selectUnselectCard used to raise it.
	 */
	public synchronized void unselectPlayer1Cards()
	{
		int nPlayer1SpriteIndex = m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_P1);
		// Walks the same block that starts at ID SPRITE_ID_CARDS_P1 and moves only the selected cards
		// back down to their row.
		for (int i = nPlayer1SpriteIndex; i < nPlayer1SpriteIndex + MAX_PLAYER_HAND_COUNT; i++)
		{
			CardSprite card = (CardSprite)m_SurfaceViewData.getSprite(i);
			int nCardY = card.getYCoordinates();
			// Unselected cards are left alone, so none drop below the row.
			if (card.isSelected())
			{
				card.setSelected(false);
				card.setYCoordinates((int)(CARD_SELECTED_SPACING * m_SurfaceViewData.getScreenHeightScale()) + nCardY);
			}
		}
	}
	
	public synchronized void draw()
	{
		// A SurfaceView does not redraw itself on invalidate, so the animation thread takes the
		// frame: it locks the surface, updates the sprites and calls onDraw. It may be called
		// from any thread.
		m_AnimationThread.draw();
	}
	
	/**
	 * Index of the first player 1 card sprite; slot k of the hand is at this index plus k, which
	 * is the index selectUnselectCard expects.
	 */
	public synchronized int getPlayer1CardsSpriteIndex()
	{
		return m_SurfaceViewData.getSpriteIndex(SPRITE_ID_CARDS_P1);
	}
	
	/**
	 * The background is stored apart from the sprite list, so it does not shift the indices of the
	 * other sprites.
	 */
	private void addBackground(int nScreenHeight, int nScreenWidth)
	{
		// Background/Table Graphic
		BackgroundSprite background = new BackgroundSprite(nScreenHeight, nScreenWidth);
		m_SurfaceViewData.setBackgroundSprite(background);
	}
	
	/**
	 * Lays out 13 full-size card slots in a row along the bottom of the screen, starting at the
	 * left edge, each one scaled spacing to the right of the last.
	 */
	private void addPlayer1Hand(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		// Player 1's Hand (Cards)
		// Card Height = 67 pixels
		// Card Width = 49 pixels

		int nCardSpriteHeight = (int)(CARD_HEIGHT * fScreenHeightScale);
		int nCardSpriteWidth = (int)(CARD_WIDTH * fScreenWidthScale);
		
		int nPlayer1X = (int)(0.0 * (float)nScreenWidth);
		// The row starts at 77% of the screen height; on a 480-pixel-high screen that is
		// (int)369.6 = 369.
		int nPlayer1Y = (int)(0.77 * (float)nScreenHeight);
		
		int nCurrentSpacingX = nPlayer1X;
		int nCurrentSpacingY = nPlayer1Y;
		// Spacing is scaled by the width scale, just as the card width is.
		int nCardSpacing = (int)(HORIZONTAL_CARD_SPACING * fScreenWidthScale);
		for (int i = 0; i < MAX_PLAYER_HAND_COUNT; i++)
		{
			// SPRITE_ID_CARDS_P1 is the key getSpriteIndex uses to find this block.
			CardSprite sprite = new CardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nCurrentSpacingY, nCardSpriteHeight, nCardSpriteWidth, SPRITE_ID_CARDS_P1);
			// Slots start hidden with a placeholder card, and updateSprites assigns the real
			// cards.
			sprite.setVisible(false);
			// Player 1 cards will always be at a certain index point.
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += nCardSpacing;
		}
	}
	
	/**
	 * Adds one hidden pass marker each for players 2, 3 and 4, in that order, near each opponent's
	 * played cards.
	 */
	private void addPassSprites(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		// Pass Sprites
		int nPassHeight = (int)(PASS_HEIGHT * fScreenHeightScale);				// height = 15
		int nPassWidth = (int)(PASS_WIDTH * fScreenWidthScale);					// width =  63
		
		// Positions are fractions of the screen; on an 800 by 480 screen, player 2's marker sits
		// at x 88 and y 168.
		int nPlayer2X = (int)(0.11 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.35 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.45 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.31 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.77 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.35 * (float)nScreenHeight);
		
		// Pass Sprites
		PassSprite player2PassSprite = new PassSprite(nPlayer2X, nPlayer2Y, nPassHeight, nPassWidth);
		player2PassSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player2PassSprite);
		
		PassSprite player3PassSprite = new PassSprite(nPlayer3X, nPlayer3Y, nPassHeight, nPassWidth);
		player3PassSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player3PassSprite);
		
		PassSprite player4PassSprite = new PassSprite(nPlayer4X, nPlayer4Y, nPassHeight, nPassWidth);
		player4PassSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player4PassSprite);
	}
	
	/**
	 * Lays out five hidden full-size slots in the middle of the table for the latest hand played.
	 */
	private void addPlayedCards(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		int nCardSpriteHeight = (int)(CARD_HEIGHT * fScreenHeightScale);
		int nCardSpriteWidth = (int)(CARD_WIDTH * fScreenWidthScale);
		
		// On an 800 by 480 screen the row starts at x 200 and y (int)225.6 = 225.
		int nCardsX = (int)(0.25 * (float)nScreenWidth);
		int nCardsY = (int)(0.47 * (float)nScreenHeight);
		
		int nCardsPlayedSpacing = (int)(CARDS_PLAYED_HORIZONTAL_SPACING * fScreenWidthScale);
		int nCurrentSpacingX = nCardsX;
		
		// updateSprites walks MAX_CARDS_PLAYED sprites from the one with ID
		// SPRITE_ID_CARDS_PLAYED_P1, so both use that count.
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			CardPlayedSprite sprite = new CardPlayedSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nCardsY, nCardSpriteHeight, nCardSpriteWidth);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += nCardsPlayedSpacing;
		}
	}
	
	/**
	 * Adds a picture for each opponent, then a panel template under it. The template origins set
	 * here are repeated in addCardCountImages, addCardCount, addPlayerNames and
	 * addPlayerNameSprites, so a change to them must be made in all five.
	 */
	private void addPlayerInfoTemplate(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		// Player Portraits
		int nPlayer2X = (int)(0.045 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.38 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.20 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.71 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPortraitHeight = (int)(PORTRAIT_HEIGHT * fScreenHeightScale);		// height = 45
		int nPortraitWidth = (int)(PORTRAIT_WIDTH * fScreenWidthScale);		// width =  118
		
		int nPortraitPicHeight = (int)(PORTRAIT_PIC_HEIGHT * fScreenHeightScale);	// height = 87
		int nPortraitPicWidth = (int)(PORTRAIT_PIC_WIDTH * fScreenWidthScale);	// width =  75
		
		// Centres the picture on the template: half the template width plus the template x, minus
		// half the picture width, with integer division. A template at x 36 with width 118 and a
		// picture width of 75 gives 59 + 36 - 37 = 58.
		int nPlayerPortrait2X = nPortraitWidth / 2 + nPlayer2X - nPortraitPicWidth / 2;
		// The picture's bottom edge sits 1/2.25 of the template height below the template's top. A
		// template at y 115 with height 45 and a picture height of 87 gives 115 + 20 - 87 = 48.
		int nPlayerPortrait2Y = (int)(nPlayer2Y + nPortraitHeight / 2.25 - nPortraitPicHeight);
		
		int nPlayerPortrait3X = nPortraitWidth / 2 + nPlayer3X - nPortraitPicWidth / 2;
		int nPlayerPortrait3Y = (int)(nPlayer3Y + nPortraitHeight / 2.25 - nPortraitPicHeight);
		
		int nPlayerPortrait4X = nPortraitWidth / 2 + nPlayer4X - nPortraitPicWidth / 2;
		int nPlayerPortrait4Y = (int)(nPlayer4Y + nPortraitHeight / 2.25 - nPortraitPicHeight);
		
		
		PlayerPortrait player2Portrait = new PlayerPortrait(GraphicResources.GRAPHIC_PLAYER_COOL.ResourceID, nPlayerPortrait2X, nPlayerPortrait2Y, nPortraitPicHeight, nPortraitPicWidth);
		m_SurfaceViewData.addSprite(player2Portrait);
		
		PlayerPortrait player3Portrait = new PlayerPortrait(GraphicResources.GRAPHIC_PLAYER_HAT.ResourceID, nPlayerPortrait3X, nPlayerPortrait3Y, nPortraitPicHeight, nPortraitPicWidth);
		m_SurfaceViewData.addSprite(player3Portrait);
		
		PlayerPortrait player4Portrait = new PlayerPortrait(GraphicResources.GRAPHIC_PLAYER_CHICK.ResourceID, nPlayerPortrait4X, nPlayerPortrait4Y, nPortraitPicHeight, nPortraitPicWidth);
		m_SurfaceViewData.addSprite(player4Portrait);
		
		
		// These IDs are the ones setHighlightPlayerPortrait and updateSprites look up. The
		// templates start hidden until updateSprites shows them.
		PortraitTemplateSprite player2Template = new PortraitTemplateSprite(SPRITE_ID_PORTRAIT_TEMPLATE_P2, nPlayer2X, nPlayer2Y, nPortraitHeight, nPortraitWidth);
		player2Template.setVisible(false);
		m_SurfaceViewData.addSprite(player2Template);
		
		PortraitTemplateSprite player3Template = new PortraitTemplateSprite(SPRITE_ID_PORTRAIT_TEMPLATE_P3, nPlayer3X, nPlayer3Y, nPortraitHeight, nPortraitWidth);
		player3Template.setVisible(false);
		m_SurfaceViewData.addSprite(player3Template);
		
		PortraitTemplateSprite player4Template = new PortraitTemplateSprite(SPRITE_ID_PORTRAIT_TEMPLATE_P4, nPlayer4X, nPlayer4Y, nPortraitHeight, nPortraitWidth);
		player4Template.setVisible(false);
		m_SurfaceViewData.addSprite(player4Template);
	}
	
	/**
	 * Adds hidden count images for players 2 to 4. Each sits 78% across and 33% down its panel
	 * template, so it moves with the template origins.
	 */
	private void addCardCountImages(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		int nPlayer2X = (int)(0.045 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.38 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.20 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.71 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPortraitHeight = (int)(PORTRAIT_HEIGHT * fScreenHeightScale);		// height = 45
		int nPortraitWidth = (int)(PORTRAIT_WIDTH * fScreenWidthScale);		// width  = 118
		
		// Player 1 lives on the table so he doesn't need a card count.
		int nCardCountHeight = (int)(CARD_COUNT_HEIGHT * fScreenHeightScale);		// height = 16
		int nCardCountWidth = (int)(CARD_COUNT_WIDTH * fScreenWidthScale);		// width  = 25
		
		// With a template width of 118, the offset is (int)92.04 = 92 pixels right of the
		// template's left edge.
		int nXCoord = nPlayer2X + (int)(nPortraitWidth * .78f);
		int nYCoord = nPlayer2Y + (int)(nPortraitHeight * .33f);
		CardCountSprite player2CountSprite = new CardCountSprite(nXCoord, nYCoord, nCardCountHeight, nCardCountWidth);
		player2CountSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player2CountSprite);
		
		nXCoord = nPlayer3X + (int)(nPortraitWidth * .78f);
		nYCoord = nPlayer3Y + (int)(nPortraitHeight * .33f);
		CardCountSprite player3CountSprite = new CardCountSprite(nXCoord, nYCoord, nCardCountHeight, nCardCountWidth);
		player3CountSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player3CountSprite);
		
		nXCoord = nPlayer4X + (int)(nPortraitWidth * .78f);
		nYCoord = nPlayer4Y + (int)(nPortraitHeight * .33f);
		CardCountSprite player4CountSprite = new CardCountSprite(nXCoord, nYCoord, nCardCountHeight, nCardCountWidth);
		player4CountSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player4CountSprite);
	}
	
	/**
	 * Text version of the card counts, used when USE_TEXT_IMAGES is false. It adds three empty,
	 * hidden KSText2D items at 80% across and 64% down each template.
	 */
	private void addCardCount(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		int nPlayer2X = (int)(0.045 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.38 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.20 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.71 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPortraitHeight = (int)(PORTRAIT_HEIGHT * fScreenHeightScale);		// height = 45
		int nPortraitWidth = (int)(PORTRAIT_WIDTH * fScreenWidthScale);		// width  = 118
		
		String sText = "";
		
		// Text positions stay as floats, without truncating to whole pixels as the sprite
		// positions do.
		float fXCoord = nPlayer2X + nPortraitWidth * .8f;
		float fYCoord = nPlayer2Y + nPortraitHeight * .64f;
		
		// All three texts share ID SPRITE_ID_CARD_COUNT_TEXT. Their size is not scaled with the screen.
		KSText2D player2Text = new KSText2D(SPRITE_ID_CARD_COUNT_TEXT, sText, fXCoord, fYCoord, CARD_COUNT_TEXT_SIZE, CARD_COUNT_TEXT_COLOR, true);
		player2Text.setVisible(false);
		
		m_SurfaceViewData.addText(player2Text);
		
		fXCoord = nPlayer3X + nPortraitWidth * .8f;
		fYCoord = nPlayer3Y + nPortraitHeight * .64f;
		KSText2D player3Text = new KSText2D(SPRITE_ID_CARD_COUNT_TEXT, sText, fXCoord, fYCoord, CARD_COUNT_TEXT_SIZE, CARD_COUNT_TEXT_COLOR, true);
		player3Text.setVisible(false);
		
		m_SurfaceViewData.addText(player3Text);
		
		fXCoord = nPlayer4X + nPortraitWidth * .8f;
		fYCoord = nPlayer4Y + nPortraitHeight * .64f;
		KSText2D player4Text = new KSText2D(SPRITE_ID_CARD_COUNT_TEXT, sText, fXCoord, fYCoord, CARD_COUNT_TEXT_SIZE, CARD_COUNT_TEXT_COLOR, true);
		player4Text.setVisible(false);
		
		m_SurfaceViewData.addText(player4Text);
	}

	/**
	 * Text version of the player names: three empty, hidden texts at 15% across each template, on
	 * the same 64% row as the count texts.
	 */
	private void addPlayerNames(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		int nPlayer2X = (int)(0.045 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.38 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.20 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.71 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPortraitHeight = (int)(PORTRAIT_HEIGHT * fScreenHeightScale);		// height = 45
		int nPortraitWidth = (int)(PORTRAIT_WIDTH * fScreenWidthScale);		// width  = 118
		
		float fXCoord = nPlayer2X + nPortraitWidth * .15f;
		float fYCoord = nPlayer2Y + nPortraitHeight * .64f;
		KSText2D player2Text = new KSText2D(SPRITE_ID_PLAYER_NAME_TEXT, "", fXCoord, fYCoord, PLAYER_NAME_TEXT_SIZE, CARD_COUNT_TEXT_COLOR, true);
		player2Text.setVisible(false);
		
		m_SurfaceViewData.addText(player2Text);
		
		fXCoord = nPlayer3X + nPortraitWidth * .15f;
		fYCoord = nPlayer3Y + nPortraitHeight * .64f;
		KSText2D player3Text = new KSText2D(SPRITE_ID_PLAYER_NAME_TEXT, "", fXCoord, fYCoord, PLAYER_NAME_TEXT_SIZE, CARD_COUNT_TEXT_COLOR, true);
		player3Text.setVisible(false);
		
		m_SurfaceViewData.addText(player3Text);
		
		fXCoord = nPlayer4X + nPortraitWidth * .15f;
		fYCoord = nPlayer4Y + nPortraitHeight * .64f;
		KSText2D player4Text = new KSText2D(SPRITE_ID_PLAYER_NAME_TEXT, "", fXCoord, fYCoord, PLAYER_NAME_TEXT_SIZE, CARD_COUNT_TEXT_COLOR, true);
		player4Text.setVisible(false);
		
		m_SurfaceViewData.addText(player4Text);
	}

	/**
	 * Adds a hidden name image for each of players 2, 3 and 4, each from its own name resource.
	 * They are appended in player order, which updateSprites relies on.
	 */
	private void addPlayerNameSprites(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		int nPlayer2X = (int)(0.045 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.38 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.20 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.71 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.24 * (float)nScreenHeight);
		
		int nPortraitHeight = (int)(PORTRAIT_HEIGHT * fScreenHeightScale);		// height = 45
		int nPortraitWidth = (int)(PORTRAIT_WIDTH * fScreenWidthScale);		// width  = 118
		
		int nNameWidth = (int)(NAME_IMAGE_WIDTH * fScreenWidthScale);		// width = 48
		int nNameHeight = (int)(NAME_IMAGE_HEIGHT * fScreenHeightScale);		// height  = 20
		
		// The name sits 8% across and 30% down the template, to the left of the count image at
		// 78%.
		int nXCoord = nPlayer2X + (int)(nPortraitWidth * .08f);
		int nYCoord = nPlayer2Y + (int)(nPortraitHeight * .30f);
		NameSprite player2NameSprite = new NameSprite(GraphicResources.GRAPHIC_KYLE_NAME.ResourceID, nXCoord, nYCoord, nNameHeight, nNameWidth);
		player2NameSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player2NameSprite);
		
		nXCoord = nPlayer3X + (int)(nPortraitWidth * .08f);
		nYCoord = nPlayer3Y + (int)(nPortraitHeight * .30f);
		NameSprite player3NameSprite = new NameSprite(GraphicResources.GRAPHIC_ERIC_NAME.ResourceID, nXCoord, nYCoord, nNameHeight, nNameWidth);
		player3NameSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player3NameSprite);
		
		nXCoord = nPlayer4X + (int)(nPortraitWidth * .08f);
		nYCoord = nPlayer4Y + (int)(nPortraitHeight * .30f);
		NameSprite player4NameSprite = new NameSprite(GraphicResources.GRAPHIC_CHRIS_NAME.ResourceID, nXCoord, nYCoord, nNameHeight, nNameWidth);
		player4NameSprite.setVisible(false);
		m_SurfaceViewData.addSprite(player4NameSprite);
	}	
	
	/**
	 * Adds three rows of five hidden mini-card slots, one row for each of players 2, 3 and 4, each
	 * row tagged with its own ID.
	 */
	private void addPlayerMiniCards(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		// Player Cards Played
		int nPlayer2X = (int)(0.07 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.34 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.39 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.30 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.72 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.34 * (float)nScreenHeight);
		
		int nMiniCardHeight = (int)(MINI_CARD_HEIGHT * fScreenHeightScale);		// height = 40
		int nMiniCardWidth = (int)(MINI_CARD_WIDTH * fScreenWidthScale);			// width  = 24
		
		int nMiniCardSpacing = (int)(HORIZONTAL_MINI_CARD_SPACING * fScreenWidthScale);
		// The running x is reset to each row's start before that row's loop.
		int nCurrentSpacingX = nPlayer2X;
		
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			// SPRITE_ID_CARDS_PLAYED_P2, P3 and P4 mark the rows for players 2, 3 and 4 and match
			// the lookups in updateSprites.
			MiniCardSprite sprite = new MiniCardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nPlayer2Y, nMiniCardHeight, nMiniCardWidth, SPRITE_ID_CARDS_PLAYED_P2);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += nMiniCardSpacing;
		}
		
		// Player 3's row starts at 39% of the screen width and 30% of its height.
		nCurrentSpacingX = nPlayer3X;
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			MiniCardSprite sprite = new MiniCardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nPlayer3Y, nMiniCardHeight, nMiniCardWidth, SPRITE_ID_CARDS_PLAYED_P3);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += nMiniCardSpacing;
		}
		
		// Player 4's row starts at 72% of the width, on the same 34% row as player 2.
		nCurrentSpacingX = nPlayer4X;
		for (int i = 0; i < MAX_CARDS_PLAYED; i++)
		{
			MiniCardSprite sprite = new MiniCardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nPlayer4Y, nMiniCardHeight, nMiniCardWidth, SPRITE_ID_CARDS_PLAYED_P4);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += nMiniCardSpacing;
		}
	}
	
	private void addDebugCardHands(int nScreenHeight, int nScreenWidth, float fScreenHeightScale, float fScreenWidthScale)
	{
		// Player Debug Cards
		int nPlayer2X = (int)(0.0 * (float)nScreenWidth);
		int nPlayer2Y = (int)(0.01 * (float)nScreenHeight);
		
		int nPlayer3X = (int)(0.35 * (float)nScreenWidth);
		int nPlayer3Y = (int)(0.01 * (float)nScreenHeight);
		
		int nPlayer4X = (int)(0.66 * (float)nScreenWidth);
		int nPlayer4Y = (int)(0.01 * (float)nScreenHeight);
		
		int nCurrentSpacingX = nPlayer2X;
		for (int i = 0; i < MAX_PLAYER_HAND_COUNT; i++)
		{
			DebugMiniCardSprite sprite = new DebugMiniCardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nPlayer2Y, SPRITE_ID_CARDS_P2);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += HORIZONTAL_DEBUG_MINI_CARD_SPACING;
		}
		

		nCurrentSpacingX = nPlayer3X;
		for (int i = 0; i < MAX_PLAYER_HAND_COUNT; i++)
		{
			DebugMiniCardSprite sprite = new DebugMiniCardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nPlayer3Y, SPRITE_ID_CARDS_P3);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += HORIZONTAL_DEBUG_MINI_CARD_SPACING;
		}
		
		nCurrentSpacingX = nPlayer4X;
		for (int i = 0; i < MAX_PLAYER_HAND_COUNT; i++)
		{
			DebugMiniCardSprite sprite = new DebugMiniCardSprite(Card.CARD_UNKNOWN, nCurrentSpacingX, nPlayer4Y, SPRITE_ID_CARDS_P4);
			sprite.setVisible(false);
			m_SurfaceViewData.addSprite(sprite);
			nCurrentSpacingX += HORIZONTAL_DEBUG_MINI_CARD_SPACING;
		}
		
	}
}
