package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.ResourceLoader;
import com.QuadeLin.KSUtilities.KSSprite2D;

/**
 * Player profile frame that shows frame 0 when normal and frame 1 when highlighted; it starts
 * normal.
 */
public class PortraitTemplateSprite extends KSSprite2D
{
    // Constructor
    public PortraitTemplateSprite(int nSpriteID,
                                  int nXCoord,
                                  int nYCoord,
                                  int nHeight,
                                  int nWidth)
    {
        // Invoke KSSprite2D constructor
        super(0, nXCoord, nYCoord, 2, nHeight, nWidth, true);

        // Set the image used
        setImageID(ResourceLoader.GraphicResources.GRAPHIC_PLAYER_PROFILE.ResourceID);

        // This sprite system uses a horizontal layout
        // of images
        setVerticalSpriteSheetLayout(false);

        // Set a sprite ID
        setSpriteID(nSpriteID);

        // Set the default frame
        setStateHighlighted(false);
    }

    /**
     * Highlighted shows frame 1, anything else frame 0; each call sets a one-frame range.
     */
    public void setStateHighlighted(boolean bHighlighted)
    {
        if (bHighlighted == true)
            setAnimationRange(1, 1);
        else
            setAnimationRange(0, 0);
    }
}
