package com.QuadeLin.KSUtilities;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * KSSurfaceViewData.java: Data structure that contains data to be displayed by
 * a KSSurfaceView.
 */
public class KSSurfaceViewData
{
	/*-------------------------------------------------------------------------
	 * MEMBER VARIABLES
	/*-----------------------------------------------------------------------*/

	// Screen dimensions
	private int m_nScreenHeight = 0;
	/**
	 * These stay 0, and so do the scales, until setScreenDimensions() is called.
	 */
	private int m_nScreenWidth = 0;

	// Height and width scaling factors (based off a 480x320 screen)
	private float m_fScreenHeightScale = 0;
	/**
	 * A scale is the ratio to a 480x320 reference screen. A value of 1.0 means reference size.
	 */
	private float m_fScreenWidthScale = 0;

	// Background for game
	private KSSprite2D m_Background = null;

	// Structure to contain all the player sprites
	private ArrayList<KSSprite2D> m_aSprites = null;

	// Structure to contain all the text
	private ArrayList<KSText2D> m_aTexts = null;

	// Structure containing the bitmaps for the sprites
	private ArrayList<ImageResource> m_aRawImageResources = null;

	// Structure containing the bitmaps for the sprites
	private ArrayList<ImageResource> m_aResizedImageResources = null;

	/*-------------------------------------------------------------------------
	 * Method: KSSurfaceViewData() Default constructor
	/*-----------------------------------------------------------------------*/
	public KSSurfaceViewData()
	{
		// Initialize data structures
		m_aSprites = new ArrayList<KSSprite2D>();
		// All lists start empty and are never set to null, so the getters can use them without
		// checks.
		m_aTexts = new ArrayList<KSText2D>();
		m_aRawImageResources = new ArrayList<ImageResource>();
		m_aResizedImageResources = new ArrayList<ImageResource>();
	}

	/*-------------------------------------------------------------------------
	 * Method: clearData()
	/*-----------------------------------------------------------------------*/
	public synchronized void clearData()
	{
		// Image resources are kept, so bitmaps loaded once survive a scene reset.
		m_aSprites.clear();
		m_aTexts.clear();
		m_Background = null;
	}

	/*-------------------------------------------------------------------------
	 * Method: setScreenDimensions()
	/*-----------------------------------------------------------------------*/
	public synchronized void setScreenDimensions(int nWidth, int nHeight)
	{
		// Set the dimensions of the screen
		m_nScreenWidth = nWidth;
		m_nScreenHeight = nHeight;

		// Calculate the scaling factors (based off a 480x320 screen)
		m_fScreenHeightScale = m_nScreenHeight / 320.0f;
		// For example, an 800x480 screen gives a width scale of 800 / 480 = 1.667 and a height
		// scale of 480 / 320 = 1.5.
		m_fScreenWidthScale = m_nScreenWidth / 480.0f;
	}

	/*-------------------------------------------------------------------------
	 * Method: getScreenWidth()
	/*-----------------------------------------------------------------------*/
	public synchronized int getScreenWidth()
	{
		return m_nScreenWidth;
	}

	/*-------------------------------------------------------------------------
	 * Method: getScreenHeight()
	/*-----------------------------------------------------------------------*/
	public synchronized int getScreenHeight()
	{
		return m_nScreenHeight;
	}

	/*-------------------------------------------------------------------------
	 * Method: getScreenWidthScale()
	/*-----------------------------------------------------------------------*/
	public synchronized float getScreenWidthScale()
	{
		return m_fScreenWidthScale;
	}

	/*-------------------------------------------------------------------------
	 * Method: getScreenHeightScale()
	/*-----------------------------------------------------------------------*/
	public synchronized float getScreenHeightScale()
	{
		return m_fScreenHeightScale;
	}

	/*-------------------------------------------------------------------------
	 * Method: clearText()
	/*-----------------------------------------------------------------------*/
	public synchronized void clearText()
	{
		m_aTexts.clear();
	}

	/*-------------------------------------------------------------------------
	 * Method: getSpriteIndex()
	/*-----------------------------------------------------------------------*/
	public synchronized int getSpriteIndex(int nSpriteID)
	{
		// Returns the first sprite with that ID, or -1. IDs are not unique, because addSprite()
		// never checks them.
		int nReturn = -1;

		for (int i = 0; i < m_aSprites.size(); i++)
		{
			KSSprite2D sprite = m_aSprites.get(i);
			
			if (sprite.getSpriteID() == nSpriteID)
			{
				nReturn = i;
				break;
			}
		}
		
		return nReturn;
	}
	
	/*-------------------------------------------------------------------------
	 * Method: getTextIndex()
	/*-----------------------------------------------------------------------*/
	public synchronized int getTextIndex(int nTextID)
	{
		int nReturn = -1;

		for (int i = 0; i < m_aTexts.size(); i++)
		{
			KSText2D text = m_aTexts.get(i);
			
			if (text.getTextID() == nTextID)
			{
				nReturn = i;
				break;
			}
		}
		
		return nReturn;
	}
	
	/*-------------------------------------------------------------------------
	 * Method: setBackgroundSprite()
	/*-----------------------------------------------------------------------*/
	public synchronized void setBackgroundSprite(KSSprite2D background)
	{
		m_Background = background;
	}

	/*-------------------------------------------------------------------------
	 * Method: getBackgroundSprite()
	/*-----------------------------------------------------------------------*/
	public synchronized KSSprite2D getBackgroundSprite()
	{
		return m_Background;
	}

	/*-------------------------------------------------------------------------
	 * Method: addSprite()
	/*-----------------------------------------------------------------------*/
	public synchronized void addSprite(KSSprite2D sprite)
	{
		// Duplicates are allowed. List order is draw order, so sprites added later are painted
		// over earlier ones.
		m_aSprites.add(sprite);
	}

	/*-------------------------------------------------------------------------
	 * Method: getSpriteCount()
	/*-----------------------------------------------------------------------*/
	public synchronized int getSpriteCount()
	{
		return m_aSprites.size();
	}

	/*-------------------------------------------------------------------------
	 * Method: addText()
	/*-----------------------------------------------------------------------*/
	public synchronized void addText(KSText2D text)
	{
		m_aTexts.add(text);
	}

	/*-------------------------------------------------------------------------
	 * Method: getTextCount()
	/*-----------------------------------------------------------------------*/
	public synchronized int getTextCount()
	{
		return m_aTexts.size();
	}

	/*-------------------------------------------------------------------------
	 * Method: getText()
	/*-----------------------------------------------------------------------*/
	public synchronized KSText2D getText(int nIndex)
	{
		return m_aTexts.get(nIndex);
	}
	
	/*-------------------------------------------------------------------------
	 * Method: getSprite()
	/*-----------------------------------------------------------------------*/
	public synchronized KSSprite2D getSprite(int nIndex)
	{
		// An index outside 0 to count - 1 throws IndexOutOfBoundsException.
		return m_aSprites.get(nIndex);
	}

	/*-------------------------------------------------------------------------
	 * Method: getSpriteByID()
	/*-----------------------------------------------------------------------*/
	public synchronized KSSprite2D getSpriteByID(int nSpriteID)
	{
		KSSprite2D sprite = null;

		for (int i = 0; i < m_aSprites.size(); i++)
		{
			// Returns the first match only, or null when no sprite has the ID.
			if (m_aSprites.get(i).getSpriteID() == nSpriteID)
			{
				sprite = m_aSprites.get(i);
				break;
			}
		}
		
		return sprite;
	}

	/*-------------------------------------------------------------------------
	 * Method: deleteAllSpritesByID()
	 * 
	 * Desc: Searches through the sprites and if any of the sprites have the
	 * passed nSpriteID, then they will all be deleted.
	 * 
	 * @params nSpriteID: User defined ID assigned to the sprites which are to
	 * be deleted.
	/*-----------------------------------------------------------------------*/
	public synchronized void deleteAllSpritesByID(int nSpriteID)
	{
		// Loop through all sprites
		int nCount = 0;
		// The index moves on only when nothing was removed, because remove() shifts later elements
		// down. For example, IDs [5, 5, 7] with ID 5 remove index 0 twice and keep 7.
		while (nCount < m_aSprites.size())
		{
			if (m_aSprites.get(nCount).getSpriteID() == nSpriteID)
			{
				m_aSprites.remove(nCount);
			}
			else
			{
				nCount++;
			}
		}
	}

	/*-------------------------------------------------------------------------
	 * Method: addRawResource()
	/*-----------------------------------------------------------------------*/
	public synchronized void addRawResource(int nResourceID, Bitmap bitmap)
	{
		ImageResource image = new ImageResource(nResourceID, bitmap);

		// Entries with the same ID may pile up. getResource() returns the earliest one added.
		m_aRawImageResources.add(image);
	}
	
	/*-------------------------------------------------------------------------
	 * Method: addResizedResource()
	/*-----------------------------------------------------------------------*/
	public synchronized void addResizedResource(ImageResource image)
	{
		m_aResizedImageResources.add(image);
	}

	/*-------------------------------------------------------------------------
	 * Method: getResource()
	/*-----------------------------------------------------------------------*/
	public synchronized Bitmap getResource(int nResourceID)
	{
		Bitmap bitmap = null;
		boolean bFound = false;

		// First, check to see if there is a resized image for the resource
		for (int i = 0; i < m_aResizedImageResources.size(); i++)
		{
			ImageResource image = m_aResizedImageResources.get(i);

			if (image.getResourceID() == nResourceID)
			{
				bitmap = image.getBitmap();
				// Any resized entry with a matching ID ends the search, even if its bitmap is
				// null. The raw list is then not consulted.
				bFound = true;
				break;
			}
		}

		// If the resource wasn't found then search the raw image resource
		if (!bFound)
		{
			for (int i = 0; i < m_aRawImageResources.size(); i++)
			{
				ImageResource image = m_aRawImageResources.get(i);

				if (image.getResourceID() == nResourceID)
				{
					bitmap = image.getBitmap();
					break;
				}
			}
		}

		// Null means no list holds the ID.
		return bitmap;
	}

} // end KSSurfaceViewData.java
