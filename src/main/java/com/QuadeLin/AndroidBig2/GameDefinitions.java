/*
 * Holds fixed values for drawing the game: X/Y position pairs for each player's screen elements,
 * sprite IDs, and widths, heights, spacings and text sizes. All are compile-time constants, so
 * Java copies them into every class that uses them, and a changed value takes effect only when
 * those classes are recompiled.
 */
package com.QuadeLin.AndroidBig2;

public class GameDefinitions
{
	/**
	 * Portrait template positions for players 1 to 4; these positions are floats, unlike the
	 * integer sizes and sprite IDs below.
	 */
	static public final float PLAYER_1_PORTRAIT_TEMPLATE_RELATIVE_X = 4;
	static public final float PLAYER_1_PORTRAIT_TEMPLATE_RELATIVE_Y = 85;
	static public final float PLAYER_2_PORTRAIT_TEMPLATE_RELATIVE_X = 4.5f;
	static public final float PLAYER_2_PORTRAIT_TEMPLATE_RELATIVE_Y = 24;
	static public final float PLAYER_3_PORTRAIT_TEMPLATE_RELATIVE_X = 38;
	static public final float PLAYER_3_PORTRAIT_TEMPLATE_RELATIVE_Y = 20;
	static public final float PLAYER_4_PORTRAIT_TEMPLATE_RELATIVE_X = 71;
	static public final float PLAYER_4_PORTRAIT_TEMPLATE_RELATIVE_Y = 24;
	
	static public final float PLAYER_1_CARD_RELATIVE_X = 0;
	static public final float PLAYER_1_CARD_RELATIVE_Y = 77;
	static public final float PLAYER_2_CARD_RELATIVE_X = 0;
	static public final float PLAYER_2_CARD_RELATIVE_Y = 20;
	static public final float PLAYER_3_CARD_RELATIVE_X = 4;
	static public final float PLAYER_3_CARD_RELATIVE_Y = 5;
	static public final float PLAYER_4_CARD_RELATIVE_X = 90;
	static public final float PLAYER_4_CARD_RELATIVE_Y = 4;
	
	/**
	 * Mini cards, pass marks and debug mini cards have positions for players 2 to 4 only; player 1
	 * has none of these.
	 */
	static public final float P2_MINI_CARDS_RELATIVE_X = 7;
	static public final float P2_MINI_CARDS_RELATIVE_Y = 34;
	
	static public final float P3_MINI_CARDS_RELATIVE_X = 39;
	static public final float P3_MINI_CARDS_RELATIVE_Y = 30;
	
	static public final float P4_MINI_CARDS_RELATIVE_X = 72;
	static public final float P4_MINI_CARDS_RELATIVE_Y = 34;
	
	/**
	 * Each pass position is 4 to 6 more in X and 1 more in Y than that player's mini-card
	 * position; for example, player 2 is at 11,35 against 7,34.
	 */
	static public final float P2_PASS_RELATIVE_X = 11;
	static public final float P2_PASS_RELATIVE_Y = 35;
	
	static public final float P3_PASS_RELATIVE_X = 45;
	static public final float P3_PASS_RELATIVE_Y = 31;
	
	static public final float P4_PASS_RELATIVE_X = 77;
	static public final float P4_PASS_RELATIVE_Y = 35;
	
	static public final float CARDS_PLAYED_RELATIVE_X = 25;
	static public final float CARDS_PLAYED_RELATIVE_Y = 47;
	
	static public final float P2_DEBUG_MINI_CARDS_RELATIVE_X = 0;
	static public final float P2_DEBUG_MINI_CARDS_RELATIVE_Y = 1;
	
	static public final float P3_DEBUG_MINI_CARDS_RELATIVE_X = 35;
	static public final float P3_DEBUG_MINI_CARDS_RELATIVE_Y = 1;
	
	static public final float P4_DEBUG_MINI_CARDS_RELATIVE_X = 66;
	static public final float P4_DEBUG_MINI_CARDS_RELATIVE_Y = 1;
	
	/**
	 * Player name and card count each have a text position and an image position.
	 */
	static public final float PLAYER_NAME_RELATIVE_X = 15;
	static public final float PLAYER_NAME_RELATIVE_Y = 64;
	
	static public final float PLAYER_NAME_IMAGE_RELATIVE_X = 8;
	static public final float PLAYER_NAME_IMAGE_RELATIVE_Y = 30;
	
	static public final float CARD_COUNT_RELATIVE_X = 80;
	static public final float CARD_COUNT_RELATIVE_Y = 64;
	
	static public final float CARD_COUNT_IMAGE_RELATIVE_X = 78;
	static public final float CARD_COUNT_IMAGE_RELATIVE_Y = 33;
	
	/**
	 * Sprite IDs are offsets from SPRITE_ID_BASE, each one distinct, running from 12 to 29;
	 * changing the base moves them all together.
	 */
	static public final int SPRITE_ID_BASE = 10;
	static public final int SPRITE_ID_PORTRAIT_TEMPLATE_P1 = SPRITE_ID_BASE + 2;
	static public final int SPRITE_ID_PORTRAIT_TEMPLATE_P2 = SPRITE_ID_BASE + 3;
	static public final int SPRITE_ID_PORTRAIT_TEMPLATE_P3 = SPRITE_ID_BASE + 4;
	static public final int SPRITE_ID_PORTRAIT_TEMPLATE_P4 = SPRITE_ID_BASE + 5;
	static public final int SPRITE_ID_CARDS_PLAYED_P1 = SPRITE_ID_BASE + 6;
	static public final int SPRITE_ID_CARDS_PLAYED_P2 = SPRITE_ID_BASE + 7;
	static public final int SPRITE_ID_CARDS_PLAYED_P3 = SPRITE_ID_BASE + 8;
	static public final int SPRITE_ID_CARDS_PLAYED_P4 = SPRITE_ID_BASE + 9;
	static public final int SPRITE_ID_CARDS_P1 = SPRITE_ID_BASE + 10;
	static public final int SPRITE_ID_CARDS_P2 = SPRITE_ID_BASE + 11;
	static public final int SPRITE_ID_CARDS_P3 = SPRITE_ID_BASE + 12;
	static public final int SPRITE_ID_CARDS_P4 = SPRITE_ID_BASE + 13;
	/**
	 * Portrait sprites have IDs for players 2 to 4 only, while portrait templates, played cards
	 * and cards have one ID for each of players 1 to 4.
	 */
	static public final int SPRITE_ID_PORTRAIT_P2 = SPRITE_ID_BASE + 14;
	static public final int SPRITE_ID_PORTRAIT_P3 = SPRITE_ID_BASE + 15;
	static public final int SPRITE_ID_PORTRAIT_P4 = SPRITE_ID_BASE + 16;
	/**
	 * A single pass sprite ID serves every player, unlike the per-player pass positions above.
	 */
	static public final int SPRITE_ID_PASS = SPRITE_ID_BASE + 17;
	static public final int SPRITE_ID_CARD_COUNT_TEXT = SPRITE_ID_BASE + 18;
	static public final int SPRITE_ID_PLAYER_NAME_TEXT = SPRITE_ID_BASE + 19;
	
	static public final int CARD_WIDTH = 49;
	static public final int CARD_HEIGHT = 67;
	static public final int HORIZONTAL_CARD_SPACING = 32;
	static public final int VERTICAL_CARD_SPACING = 15;
	/**
	 * The mini-card spacing of 20 is below the mini-card width of 24, while the debug mini-card
	 * spacing, also 20, is above its width of 12.
	 */
	static public final int MINI_CARD_WIDTH = 24;
	static public final int MINI_CARD_HEIGHT = 40;
	static public final int HORIZONTAL_MINI_CARD_SPACING = 20;
	
	static public final int DEBUG_MINI_CARD_WIDTH = 12;
	static public final int DEBUG_MINI_CARD_HEIGHT = 20;
	static public final int HORIZONTAL_DEBUG_MINI_CARD_SPACING = 20;
	
	static public final int CARD_SELECTED_SPACING = 20;
	
	/**
	 * Equals CARD_WIDTH, 49, whereas the spacing for cards in hand is 32.
	 */
	static public final int CARDS_PLAYED_HORIZONTAL_SPACING = 49;
	
	static public final int PORTRAIT_WIDTH = 118;
	static public final int PORTRAIT_HEIGHT = 45;
	static public final int PORTRAIT_PIC_WIDTH = 75;
	static public final int PORTRAIT_PIC_HEIGHT = 87;
	
	static public final int NAME_IMAGE_WIDTH = 48;
	static public final int NAME_IMAGE_HEIGHT = 20;
	
	static public final int PASS_WIDTH = 63;
	static public final int PASS_HEIGHT = 15;
	
	static public final int CARD_COUNT_WIDTH = 25;
	static public final int CARD_COUNT_HEIGHT = 16;
	
	/**
	 * Card count text and player name text share the size 23.
	 */
	static public final float CARD_COUNT_TEXT_SIZE = 23;
	static public final float PLAYER_NAME_TEXT_SIZE = 23;
}
