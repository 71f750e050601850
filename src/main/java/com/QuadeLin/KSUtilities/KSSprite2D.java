package com.QuadeLin.KSUtilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * KSSprite2D.java: Provides a easy way to create, modify, and draw a
 * sprite.
 */
public class KSSprite2D
{
	/*-------------------------------------------------------------------------
	 * MEMBER VARIABLES
	/*-----------------------------------------------------------------------*/

	// Diagnostics
	private final String DIAG_SPRITE = "SPRITE";

	// Image ID of the image being painted
	protected int m_nImageID = -1;

	// User defined ID for sprite
	protected int m_nSpriteID = -1;

	// Sprite X coordinate in pixels
	protected int m_nSpriteXCoord = 0;

	// Sprite Y coordiante in pixels
	protected int m_nSpriteYCoord = 0;

	// Represents where the Sprite belongs in the Z order.
	protected int m_nZOrder = 0;

	// Number of frames in sprite
	protected int m_nNumberOfFrames = 0;

	// Frame in the sprite that we are using
	protected int m_nCurrentFrame = 0;

	// Rect definition for the current frame
	protected Rect m_SpriteRect = null;

	// Animation frame interval in milliseconds: the default of 6 frames a second gives
	// 1000 / 6 = 166 ms, using integer division
	protected int m_nFrameInterval = (1000 / 6);

	// The lower bound for the animation
	protected int m_nFrameAnimationLowerBound = 0;

	// The upper bound for the animation
	protected int m_nFrameAnimationUpperBound = 0;

	// Time of last frame update
	protected long m_lFrameTimer = 0;

	// Sprite frame height
	protected int m_nFrameHeight = 0;

	// Sprite frame width
	protected int m_nFrameWidth = 0;

	// Flags whether the animation is only played once
	protected boolean m_bPlayOnce = false;

	// Flags whether or not to enable animations for this sprite
	protected boolean m_bAnimationEnabled = true;

	// Flags whether this sprite is visible.
	protected boolean m_bIsVisible = true;

	// Flags whether the image is drawn top to bottom or lef to right.
	protected boolean m_bVerticalSpriteSheetLayout = true;

	/*-------------------------------------------------------------------------
	 * Method: KSSprite2D() Default constructor
	/*-----------------------------------------------------------------------*/
	public KSSprite2D(int nImageID, int nXCoord, int nYCoord,
			int nNumberOfFrames, int nFrameHeight, int nFrameWidth,
			int nLowerBound, int nUpperBound, boolean bPlayOnce)
	{
		// Takes an explicit frame range. nUpperBound is the last frame shown before update() wraps
		// or, when playing once, the frame it stops on.
		initialize(nImageID, nXCoord, nYCoord, nNumberOfFrames, nFrameHeight,
				nFrameWidth, nLowerBound, nUpperBound, bPlayOnce);
	}

	/*-------------------------------------------------------------------------
	 * Method: KSSprite2D() Default constructor
	/*-----------------------------------------------------------------------*/
	public KSSprite2D(int nImageID, int nXCoord, int nYCoord,
			int nNumberOfFrames, int nFrameHeight, int nFrameWidth,
			boolean bPlayOnce)
	{
		// The range defaults to the whole sheet. For example, 4 frames gives bounds 0 to 3.
		initialize(nImageID, nXCoord, nYCoord, nNumberOfFrames, nFrameHeight,
				nFrameWidth, 0, nNumberOfFrames - 1, bPlayOnce);
	}

	/*-------------------------------------------------------------------------
	 * Method: setFrameCoordinates()
	/*-----------------------------------------------------------------------*/
	public void setFrameCoordinates(int nX, int nY)
	{
		// Replaces the source rectangle outright, one frame in size. The next update() or
		// setAnimationRange() moves its edges again along the layout axis.
		m_SpriteRect = new Rect(nX, nY, nX + m_nFrameWidth, nY + m_nFrameHeight);
	}

	/*-------------------------------------------------------------------------
	 * Method: initialize()
	/*-----------------------------------------------------------------------*/
	public void initialize(int nImageID, int nXCoord, int nYCoord,
			int nNumberOfFrames, int nFrameHeight, int nFrameWidth,
			int nLowerBound, int nUpperBound, boolean bPlayOnce)
	{
		// Initialize member variables
		m_nImageID = nImageID;
		m_nSpriteXCoord = nXCoord;
		m_nSpriteYCoord = nYCoord;
		m_nNumberOfFrames = nNumberOfFrames;
		m_nFrameHeight = nFrameHeight;
		m_nFrameWidth = nFrameWidth;
		m_bPlayOnce = bPlayOnce;
		m_nFrameAnimationLowerBound = nLowerBound;
		// Only the frame bounds are set here. m_nCurrentFrame keeps its value, which is 0 for a
		// new sprite.
		m_nFrameAnimationUpperBound = nUpperBound;

		// Initialzie Rect
		m_SpriteRect = new Rect(0, 0, nFrameWidth, nFrameHeight);
	}

	/*-------------------------------------------------------------------------
	 * Method: setNumberOfFrames()
	/*-----------------------------------------------------------------------*/
	public void setNumberOfFrames(int nNumberOfFrames)
	{
		// Only the stored count changes. The animation bounds and the source rectangle stay as
		// they are.
		m_nNumberOfFrames = nNumberOfFrames;
	}

	/*-------------------------------------------------------------------------
	 * Method: SetImageID() Set the image ID that the sprite will be using to be
	 * created.
	/*-----------------------------------------------------------------------*/
	public void setImageID(int nImageID)
	{
		m_nImageID = nImageID;
	}

	/*-------------------------------------------------------------------------
	 * Method: getImageID()
	/*-----------------------------------------------------------------------*/
	public int getImageID()
	{
		return m_nImageID;
	}
	
	/*-------------------------------------------------------------------------
	 * Method: setSpriteID()
	/*-----------------------------------------------------------------------*/
	public void setSpriteID(int nSpriteID)
	{
		m_nSpriteID = nSpriteID;
	}

	/*-------------------------------------------------------------------------
	 * Method: getSpriteID()
	/*-----------------------------------------------------------------------*/
	public int getSpriteID()
	{
		return m_nSpriteID;
	}

	/*-------------------------------------------------------------------------
	 * Method: getWidth()
	/*-----------------------------------------------------------------------*/
	public int getWidth()
	{
		// This is the size of the source rectangle, not of the image. initialize() makes it one
		// frame wide and high.
		return m_SpriteRect.width();
	}

	/*-------------------------------------------------------------------------
	 * Method: getHeight()
	/*-----------------------------------------------------------------------*/
	public int getHeight()
	{
		return m_SpriteRect.height();
	}

	/*-------------------------------------------------------------------------
	 * Method: enableAnimation()
	/*-----------------------------------------------------------------------*/
	public void enableAnimation(boolean bEnable)
	{
		m_bAnimationEnabled = bEnable;
	}

	/*-------------------------------------------------------------------------
	 * Method: isAnimationEnabled()
	/*-----------------------------------------------------------------------*/
	public boolean isAnimationEnabled()
	{
		return m_bAnimationEnabled;
	}

	/*-------------------------------------------------------------------------
	 * Method: playOnce()
	/*-----------------------------------------------------------------------*/
	public void playOnce(boolean bPlayOnce)
	{
		m_bPlayOnce = bPlayOnce;
	}

	/*-------------------------------------------------------------------------
	 * Method: setAnimationRange()
	/*-----------------------------------------------------------------------*/
	public void setAnimationRange(int nLowerBound, int nUpperBound)
	{
		m_nFrameAnimationLowerBound = nLowerBound;
		m_nFrameAnimationUpperBound = nUpperBound;
		// Restarts at the lower bound. The source rectangle is moved straight away, so the new
		// range shows on the next draw even before update() runs.
		m_nCurrentFrame = m_nFrameAnimationLowerBound;

		// Update the position of the sprite rect
		if (m_bVerticalSpriteSheetLayout)
		{
			// Vertical sheets stack frames top to bottom. For example, frame 3 with a 32 px frame
			// height spans rows 96 to 128.
			m_SpriteRect.top = (m_nCurrentFrame * m_nFrameHeight);
			m_SpriteRect.bottom = m_SpriteRect.top + m_nFrameHeight;
		} else
		{
			m_SpriteRect.left = (m_nCurrentFrame * m_nFrameWidth);
			m_SpriteRect.right = m_SpriteRect.left + m_nFrameWidth;
		}
	}

	/*-------------------------------------------------------------------------
	 * Method: setVerticalSpriteSheetLayout()
	/*-----------------------------------------------------------------------*/
	public void setVerticalSpriteSheetLayout(boolean bVal)
	{
		m_bVerticalSpriteSheetLayout = bVal;
	}

	/*-------------------------------------------------------------------------
	 * Method: setFPS()
	/*-----------------------------------------------------------------------*/
	public void setFPS(int nFPS)
	{
		// nFPS must not be 0, or the integer division throws ArithmeticException. For example, 30
		// gives a 33 ms interval.
		m_nFrameInterval = (1000 / nFPS);
	}

	/*-------------------------------------------------------------------------
	 * Method: setCoordinates()
	/*-----------------------------------------------------------------------*/
	public void setCoordinates(int nXCoord, int nYCoord)
	{
		m_nSpriteXCoord = nXCoord;
		m_nSpriteYCoord = nYCoord;
	}

	/*-------------------------------------------------------------------------
	 * Method: setXCoordinates()
	/*-----------------------------------------------------------------------*/
	public void setXCoordinates(int nXCoord)
	{
		m_nSpriteXCoord = nXCoord;
	}

	/*-------------------------------------------------------------------------
	 * Method: setYCoordinates()
	/*-----------------------------------------------------------------------*/
	public void setYCoordinates(int nYCoord)
	{
		m_nSpriteYCoord = nYCoord;
	}

	/*-------------------------------------------------------------------------
	 * Method: getXCoordinates()
	/*-----------------------------------------------------------------------*/
	public int getXCoordinates()
	{
		return m_nSpriteXCoord;
	}

	/*-------------------------------------------------------------------------
	 * Method: getYCoordinates()
	/*-----------------------------------------------------------------------*/
	public int getYCoordinates()
	{
		return m_nSpriteYCoord;
	}

	/*-------------------------------------------------------------------------
	 * Method: update()
	 * 
	 * Description: Updates the controls animation (if applicable). To get the
	 * sprite to extract the next frame, the update() method must be called.
	 * 
	 * @param lTime: Current system clock time
	/*-----------------------------------------------------------------------*/
	public void update(long lTime)
	{
		// Only update the animation if it's enabled
		if (m_bAnimationEnabled)
		{
			// If the sprite is ready to have its frame updated and animations
			// are enabled for this sprite then update it
			if (lTime > (m_lFrameTimer + m_nFrameInterval))
			{
				// Update frame timer
				m_lFrameTimer = lTime;

				// Add current frame
				m_nCurrentFrame++;

				// If the current frame is invalid then set it to the first
				// frame in the loop
				if (m_nCurrentFrame < m_nFrameAnimationLowerBound)
					m_nCurrentFrame = m_nFrameAnimationLowerBound;

				// If we've gone past the end of the loop then start over or stop
				// if we are suppose to be playing once
				if (m_nCurrentFrame > m_nFrameAnimationUpperBound)
				{
					// If the sprite is suppose to be playing once then don't
					// enable animations and set the last frame as the current
					// frame
					if (m_bPlayOnce)
					{
						// Holds the last frame and disables animation. The flag was already
						// checked on entry, so the rectangle below still moves to this frame in
						// the same call; later calls leave it alone.
						m_nCurrentFrame = m_nFrameAnimationUpperBound;
						m_bAnimationEnabled = false;
					}
					// Otherwise, continue to play
					else
						m_nCurrentFrame = m_nFrameAnimationLowerBound;
				}
			}

			// Do now update the position of the sprite rect
			if (m_bVerticalSpriteSheetLayout)
			{
				// The rectangle is set on every enabled call, even when no frame step happened, so
				// it always matches m_nCurrentFrame.
				m_SpriteRect.top = (m_nCurrentFrame * m_nFrameHeight);
				m_SpriteRect.bottom = m_SpriteRect.top + m_nFrameHeight;
			} else
			{
				m_SpriteRect.left = (m_nCurrentFrame * m_nFrameWidth);
				m_SpriteRect.right = m_SpriteRect.left + m_nFrameWidth;
			}
		} // end if
	}

	/*-------------------------------------------------------------------------
	 * Method: setVisible()
	/*-----------------------------------------------------------------------*/
	public void setVisible(boolean bVisible)
	{
		m_bIsVisible = bVisible;
	}

	/*-------------------------------------------------------------------------
	 * Method: isVisible()
	/*-----------------------------------------------------------------------*/
	public boolean isVisible()
	{
		return m_bIsVisible;
	}

	/*-------------------------------------------------------------------------
	 * Method: draw()
	 * 
	 * Description: Draws the sprite at its current position on the passed
	 * canvasr.
	 * 
	 * @param canvas: Reference to the Canvas upon which the control will be
	 * painted
	 * @param bitmap: bitmap that the sprite is being painted from
	/*-----------------------------------------------------------------------*/
	public void draw(Canvas canvas, Bitmap bitmap)
	{
		// If this sprite isn't visible then don't do anything
		if (m_bIsVisible)
		{
			// Initialize the destination rectangle which tells where on the
			// canvas this sprite is going to be drawn
			Rect destinationRect = new Rect(m_nSpriteXCoord, m_nSpriteYCoord,
					(m_nSpriteXCoord + m_nFrameWidth),
					(m_nSpriteYCoord + m_nFrameHeight));

			// A null bitmap is logged rather than thrown. The Canvas is still scaled from the
			// source rectangle into a frame-sized destination, so it draws 1:1 while the rectangle
			// is frame-sized.
			if (bitmap != null)
				canvas.drawBitmap(bitmap, m_SpriteRect, destinationRect, null);
			else
				KSDiagnostics.log(DIAG_SPRITE, "draw(): bitmap is null!");
		}
	}

} // end KSSprite2D.java
