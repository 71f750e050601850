package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * The portrait type is passed straight through as the image ID, and unlike most sprites here no
 * sprite ID is set.
 */
public class PlayerPortrait extends KSSprite2D
{
    // Constructor
    public PlayerPortrait(int nPortraitType,
                         int nXCoord,
                         int nYCoord,
                         int nHeight,
                         int nWidth)
    {
        // Invoke KSSprite2D constructor
        super(0, nXCoord, nYCoord, 1, nHeight, nWidth, true);

        // Set the image used
        setImageID(nPortraitType);

        // This sprite system uses a horizontal layout
        // of images
        setVerticalSpriteSheetLayout(false);

        // Set the default frame
        setAnimationRange(0, 0);
    }
}
