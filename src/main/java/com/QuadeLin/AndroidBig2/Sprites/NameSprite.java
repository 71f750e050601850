package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.GameDefinitions;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Single-frame name image with fixed sprite ID SPRITE_ID_PLAYER_NAME_TEXT; the image itself comes
 * from the caller.
 */
public class NameSprite extends KSSprite2D
{
    // Constructor
    public NameSprite(int nImageID,
                      int nXCoord,
                      int nYCoord,
                      int nHeight,
                      int nWidth)
    {
        // Invoke KSSprite2D constructor
        super(0, nXCoord, nYCoord, 1, nHeight, nWidth, true);

        // Set the image used
        setImageID(nImageID);

        // Set a sprite ID
        setSpriteID(GameDefinitions.SPRITE_ID_PLAYER_NAME_TEXT);

        // This sprite system uses a horizontal layout
        // of images
        setVerticalSpriteSheetLayout(false);

        // Set the default frame
        setAnimationRange(0, 0);
    }

    /**
     * Swaps only the image; the frame, position and sprite ID stay as they are.
     */
    public void setNameSprite(int nImageID)
    {
        setImageID(nImageID);
    }
}
