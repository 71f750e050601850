package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.CardDefinitions;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;
import com.QuadeLin.AndroidBig2.ResourceLoader;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Small card whose size comes from the caller; the suit picks the mini image and the value picks
 * the frame.
 */
public class MiniCardSprite extends KSSprite2D
{
    private CardDefinitions.Card m_eCard;

    // Constructor
    public MiniCardSprite(CardDefinitions.Card eCard,
            int nXCoord,
            int nYCoord,
            int nCardHeight,
            int nCardWidth,
            int nSpriteID)
    {
        // Invoke super sprite constructor
        super(0, nXCoord, nYCoord, 13, nCardHeight, nCardWidth, true);

        // Initialize member vars
        m_eCard = null;

        // Invoke private method to setup for the specified card
        create(eCard, nSpriteID);
    }

    /**
     * The card is stored first so getCard matches what is drawn after each call.
     */
    private void create(CardDefinitions.Card eCard, int nCardID)
    {
        // Initialize card
        m_eCard = eCard;

        // Set a sprite ID
        setSpriteID(nCardID);

        // Get the suit and value of the card
        CardDefinitions.CardSuit eSuit = PlayingCardHelper.getSuit(eCard);
        // Frame is the value minus 1, so value 1 shows frame 0 and value 13 shows frame 12.
        int nValue = PlayingCardHelper.getValue(eCard);

        // Left at 0 when no suit case matches, giving image ID 0.
        int nImageID = 0;

        // Set the appropriate image depending on the card suit
        switch (eSuit)
        {
            case SUIT_SPADES:
                nImageID = ResourceLoader.GraphicResources.GRAPHIC_SPADE_MINI.ResourceID;
                break;

            case SUIT_HEARTS:
                nImageID = ResourceLoader.GraphicResources.GRAPHIC_HEART_MINI.ResourceID;
                break;

            case SUIT_CLUBS:
                nImageID = ResourceLoader.GraphicResources.GRAPHIC_CLUB_MINI.ResourceID;
                break;

            case SUIT_DIAMONDS:
                nImageID = ResourceLoader.GraphicResources.GRAPHIC_DIAMOND_MINI.ResourceID;
                break;

            default:
                break;
        }

        // Set the image to draw
        setImageID(nImageID);

        // This sprite system uses a horizontal layout
        // of images
        setVerticalSpriteSheetLayout(false);

        // The frame range to animate over
        setAnimationRange(nValue - 1, nValue - 1);
    }

    /**
     * Reuses the current sprite ID so only the shown card changes.
     */
    public void changeCard(CardDefinitions.Card eCard)
    {
        // Reinitialize the card using the given parameters
        // and the existing sprite ID
        create(eCard, m_nSpriteID);
    }

    public CardDefinitions.Card getCard()
    {
        return m_eCard;
    }
}
