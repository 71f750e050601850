package com.QuadeLin.KSUtilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How a sprite steps through the frames of its sheet, as the table's sprites are updated.
 */
@RunWith(RobolectricTestRunner.class)
public class KSSprite2DTest
{
	/** A looping sheet of four frames, 20 pixels wide and 32 high, stacked top to bottom. */
	private static KSSprite2D sheet()
	{
		return new KSSprite2D(0, 0, 0, 4, 32, 20, false);
	}
	
	@Test
	public void aLoopShowsEachFrameOfItsRangeInTurn()
	{
		KSSprite2D sprite = sheet();
		int[] anFrames = new int[5];
		for (int i = 0; i < anFrames.length; i++)
		{
			sprite.update(200 * (i + 1));
			anFrames[i] = sprite.m_SpriteRect.top / 32;
		}
		assertArrayEquals(new int[] { 1, 2, 3, 0, 1 }, anFrames);
	}
	
	@Test
	public void initializingAgainKeepsTheFrameInterval()
	{
		KSSprite2D sprite = sheet();
		sprite.setFPS(10);
		sprite.initialize(0, 0, 0, 4, 32, 20, 0, 3, false);
		sprite.update(50);
		assertEquals(0, sprite.m_nCurrentFrame);
		sprite.update(101);
		assertEquals(1, sprite.m_nCurrentFrame);
	}
	
	@Test
	public void frameCoordinatesPlaceAFrameSizedRectangle()
	{
		KSSprite2D sprite = sheet();
		sprite.setFrameCoordinates(40, 64);
		assertEquals(new Rect(40, 64, 60, 96), sprite.m_SpriteRect);
	}
}
