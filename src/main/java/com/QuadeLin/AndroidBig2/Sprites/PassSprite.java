package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.GameDefinitions;
import com.QuadeLin.AndroidBig2.ResourceLoader;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Single-frame pass image with fixed sprite ID SPRITE_ID_PASS, drawn at frame 0 at the given
 * position and size.
 */
public class PassSprite extends KSSprite2D
{
    // Constructor
    public PassSprite(int nXCoord, int nYCoord, int nHeight, int nWidth)
    {
        // Invoke KSSprite2D constructor
        super(0, nXCoord, nYCoord, 1, nHeight, nWidth, true);

        // Set the image used
        setImageID(ResourceLoader.GraphicResources.GRAPHIC_PASS.ResourceID);

        // Set a sprite ID
        setSpriteID(GameDefinitions.SPRITE_ID_PASS);

        // This sprite system uses a horizontal layout
        // of images
        setVerticalSpriteSheetLayout(false);

        // Set the default frame
        setAnimationRange(0, 0);
    }
}
