package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.CardDefinitions;
import com.QuadeLin.AndroidBig2.PlayingCardHelper;
import com.QuadeLin.AndroidBig2.ResourceLoader;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Shows one playing card, either its face from the suit's image strip or the card back, and tracks
 * whether it is selected.
 */
public class CardSprite extends KSSprite2D
{
    private CardDefinitions.Card m_eCard;
    /**
     * Set only through create; the constructor passes false and changeCard keeps the current
     * value.
     */
    private boolean m_bShowCardBack;
    /**
     * Selection is only stored here; changing it does not change the image or frame.
     */
    private boolean m_bIsSelected;

    // Constructor
    public CardSprite(CardDefinitions.Card eCard,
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
        m_bShowCardBack = false;
        m_bIsSelected = false;

        // Invoke private method to setup for the specified card
        create(eCard, false, nSpriteID);
    }

    /**
     * Sets card, sprite ID, image and frame together, so the drawn image always matches m_eCard
     * after each call.
     */
    private void create(CardDefinitions.Card eCard, boolean bCardBack, int nCardID)
    {
        // Initialize member vars
        m_eCard = eCard;
        m_bShowCardBack = bCardBack;

        // Set a sprite ID
        setSpriteID(nCardID);

        // Stays 0 if the suit matches no case below, so an unmatched suit gets image ID 0.
        int nImageID = 0;

        // Check if we need to draw the card back
        if (m_bShowCardBack)
        {
            // Set the image to draw
            setImageID(ResourceLoader.GraphicResources.GRAPHIC_CARD_BACK.ResourceID);

            // This sprite does not use a sprite sheet,
            // it is just an image
            setVerticalSpriteSheetLayout(false);

            // Total images = 1
            setNumberOfFrames(1);

            // The frame range to animate over
            setAnimationRange(0, 0);
        }
        else
        {
            // Get the suit and value of the card
            CardDefinitions.CardSuit eSuit = PlayingCardHelper.getSuit(eCard);
            // Card values count from 1 while frames start at 0, so value 1 shows frame 0 and value
            // 13 shows frame 12.
            int nValue = PlayingCardHelper.getValue(eCard);

            // Set the appropriate image depending on the card suit
            switch (eSuit)
            {
                case SUIT_SPADES:
                    nImageID = ResourceLoader.GraphicResources.GRAPHIC_SPADE_CARDS.ResourceID;
                    break;

                case SUIT_HEARTS:
                    nImageID = ResourceLoader.GraphicResources.GRAPHIC_HEART_CARDS.ResourceID;
                    break;

                case SUIT_CLUBS:
                    nImageID = ResourceLoader.GraphicResources.GRAPHIC_CLUB_CARDS.ResourceID;
                    break;

                case SUIT_DIAMONDS:
                    nImageID = ResourceLoader.GraphicResources.GRAPHIC_DIAMOND_CARDS.ResourceID;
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
    }

    /**
     * Keeps the current sprite ID and card-back setting; only the card, image and frame change.
     */
    public void changeCard(CardDefinitions.Card eCard)
    {
        // Reinitialize the card using the given parameters
        // and the existing sprite ID
        create(eCard, m_bShowCardBack, m_nSpriteID);
    }

    public CardDefinitions.Card getCard()
    {
        return m_eCard;
    }

    public boolean isSelected()
    {
        return m_bIsSelected;
    }

    public void setSelected(boolean bSelected)
    {
        m_bIsSelected = bSelected;
    }

    public boolean isCardBackShown()
    {
        return m_bShowCardBack;
    }
};
