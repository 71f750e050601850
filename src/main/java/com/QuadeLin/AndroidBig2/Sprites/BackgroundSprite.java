package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.ResourceLoader;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Table image drawn at the origin as a single frame; the constructor takes height before width.
 */
public class BackgroundSprite extends KSSprite2D
{
    // Constructor
    public BackgroundSprite(int nHeight, int nWidth)
    {
        // Invoke KSSprite2D constructor
        super(0, 0, 0, 1, nHeight, nWidth, true);

        // Set the image used
        setImageID(ResourceLoader.GraphicResources.GRAPHIC_TABLE.ResourceID);

        // This sprite does not use a sprite sheet,
        // it is just an image
        setVerticalSpriteSheetLayout(false);

        // Total images = 1 (frame 0)
        setAnimationRange(0, 0);
    }
}
