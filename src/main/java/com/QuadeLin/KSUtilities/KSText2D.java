package com.QuadeLin.KSUtilities;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * KSText2D.java: Text that can be positioned, styled and drawn on a canvas.
 */
public class KSText2D
{
	/*-------------------------------------------------------------------------
	 *  MEMBER VARIABLES
	/*-----------------------------------------------------------------------*/
	
	// Text this class holds
	private String m_sText = "";
	
	// Paint class for drawing text
	private Paint m_Paint = null;
	
	// Position values
	private float m_fXCoord = 0.0f;
	/**
	 * As in Canvas.drawText(), the Y coordinate is the text baseline, not the top.
	 */
	private float m_fYCoord = 0.0f;
	
	// Flags whether the text is visible
	private boolean m_bVisible = true;
	
	// This classes ID
	private int m_nSpriteID = -1;
	
	/*-------------------------------------------------------------------------
	 *  Method: KSText2D()
	 *  
	 *  Description: Creates black text of size 1 with a shadow.
	/*-----------------------------------------------------------------------*/
	public KSText2D(int nSpriteID, String sText, float fXCoord, float fYCoord)
	{
		// Initialize
		initialize(nSpriteID, sText, fXCoord, fYCoord, 1.0f, Color.BLACK, true);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: KSText2D()
	 *  
	 *  Description: Creates text with the given size, color and shadow flag.
	/*-----------------------------------------------------------------------*/
	public KSText2D(int nSpriteID, String sText, float fXCoord, float fYCoord, 
			float fSize, int nColor, boolean bDrawShadow)
	{
		// Initialize
		initialize(nSpriteID, sText, fXCoord, fYCoord, fSize, nColor, bDrawShadow);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: KSText2D()
	 *  
	 *  Description: Creates text of size 1 with the given color and a shadow.
	/*-----------------------------------------------------------------------*/
	public KSText2D(int nSpriteID, String sText, float fXCoord, float fYCoord, int nColor)
	{
		// Initialize
		initialize(nSpriteID, sText, fXCoord, fYCoord, 1.0f, nColor, true);
	}

	/*-------------------------------------------------------------------------
	 *  Method: initialize()
	 *  
	 *  Description: Initializes this classes member variables
	/*-----------------------------------------------------------------------*/
	private void initialize(int nSpriteID, String sText, float fXCoord,
			float fYCoord, float fSize, int nColor, boolean bDrawShadow)
	{
		// Initialzie
		m_nSpriteID = nSpriteID;
		// sText must not be null, because draw() calls length() on it.
		m_sText = sText;
		m_fXCoord = fXCoord;
		m_fYCoord = fYCoord;
		
		// Initialize and set the Paint object
		m_Paint = new Paint();
		m_Paint.setColor(nColor);
		// The size is in pixels as Paint takes it. The default constructors pass 1.
		m_Paint.setTextSize(fSize);
		
		if (bDrawShadow)
		{
			// Figure out an appropriate offset for the shadow taking into
			// account the text size
			float fShadowOffset = (m_Paint.getTextSize() / 50.0f);
			
			// The shadow offset grows with the text size. For example, size 25 gives 25 / 50 = 0.5
			// px down and right, with a 1 px blur and a black shadow.
			m_Paint.setShadowLayer(1.0f, fShadowOffset, fShadowOffset, Color.BLACK);
		}
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: draw()
	 *  
	 *  Description: Draws this text to the screen.
	 *  
	 *  @params canvas: Canvas upon which the text will be drawn
	/*-----------------------------------------------------------------------*/
	public void draw(Canvas canvas)
	{
		// If the class is visible and has text to be drawn then draw it
		if (m_bVisible	&& m_sText.length() > 0)
		{
			// Draw the text to the screen
			canvas.drawText(m_sText, m_fXCoord, m_fYCoord, m_Paint);
		}
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: getTextID()
	/*-----------------------------------------------------------------------*/
	public int getTextID()
	{
		// Returns the ID passed to the constructor as nSpriteID.
		return m_nSpriteID;
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: setText()
	 *  
	 *  Description: Sets the text to be drawn to the screen
	/*-----------------------------------------------------------------------*/
	public void setText(String sText)
	{
		m_sText = sText;
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: setSize()
	 *  
	 *  Description: Set size of the text being drawn
	/*-----------------------------------------------------------------------*/
	public void setSize(float fSize)
	{
		// The shadow offset worked out at construction stays as it was when the size changes here.
		m_Paint.setTextSize(fSize);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: setColor()
	 *  
	 *  Description: Set color of the text being drawn
	/*-----------------------------------------------------------------------*/
	public void setColor(int nColor)
	{
		m_Paint.setColor(nColor);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: setUnderline()
	 *  
	 *  Description: Determines whether text will be drawn underlined
	/*-----------------------------------------------------------------------*/
	public void setUnderline(boolean bUnderline)
	{
		m_Paint.setUnderlineText(bUnderline);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: setStrikeThrough()
	 *  
	 *  Description: Determines whether text will be drawn strikethrough
	/*-----------------------------------------------------------------------*/
	public void setStrikeThrough(boolean bStrikeThrough)
	{
		m_Paint.setStrikeThruText(bStrikeThrough);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: getWidth()
	 *  
	 *  Description: Determines the exact width of the text in pixels
	/*-----------------------------------------------------------------------*/
	public float getWidth()
	{
		// Measured with the current paint, so the result follows the latest setSize().
		return m_Paint.measureText(m_sText);
	}
	
	/*-------------------------------------------------------------------------
	 *  Method: setVisible()
	 *  
	 *  Description: Determines whether the class is visible
	/*-----------------------------------------------------------------------*/
	public void setVisible(boolean bVisible)
	{
		m_bVisible = bVisible;
	}
	
} // end KSText2D.java
