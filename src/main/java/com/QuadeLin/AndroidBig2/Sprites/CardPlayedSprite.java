package com.QuadeLin.AndroidBig2.Sprites;

import com.QuadeLin.AndroidBig2.CardDefinitions;
import com.QuadeLin.AndroidBig2.GameDefinitions;

/**
 * Card sprite that always uses sprite ID SPRITE_ID_CARDS_PLAYED_P1; otherwise it draws the card
 * face just like CardSprite.
 */
public class CardPlayedSprite extends CardSprite
{
    // Constructor
    public CardPlayedSprite(CardDefinitions.Card eCard,
                            int nXCoord,
                            int nYCoord,
                            int nHeight,
                            int nWidth)
    {
        // Invoke superclass constructor
        super(eCard, nXCoord, nYCoord, nHeight, nWidth, GameDefinitions.SPRITE_ID_CARDS_PLAYED_P1);
    }
}
