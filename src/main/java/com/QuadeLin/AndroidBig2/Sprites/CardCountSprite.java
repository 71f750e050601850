package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.GameDefinitions;
import com.QuadeLin.AndroidBig2.ResourceLoader;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Shows a card count as one frame of the card count image, starting at frame 0.
 */
public class CardCountSprite extends KSSprite2D
{
    private int m_nCount;

    // Constructor
    public CardCountSprite(int nXCoord, int nYCoord, int nHeight, int nWidth)
    {
        // Invoke KSSprite2D constructor
        super(0, nXCoord, nYCoord, 14, nHeight, nWidth, true);

        // Initialize member vars
        m_nCount = 0;

        // Set the image used
        setImageID(ResourceLoader.GraphicResources.GRAPHIC_CARD_COUNT.ResourceID);

        // Set a sprite ID
        setSpriteID(GameDefinitions.SPRITE_ID_CARD_COUNT_TEXT);

        // This sprite system uses a horizontal layout
        // of images
        setVerticalSpriteSheetLayout(false);

        // Set the default frame
        setAnimationRange(0, 0);
    }

    /**
     * The count is used directly as the frame index, so setCount(5) shows frame 5 of the
     * horizontal strip; no bounds check is made here.
     */
    public void setCount(int nCount)
    {
        m_nCount = nCount;

        setAnimationRange(m_nCount, m_nCount);
    }
}
