/*
 * Holds an integer resource ID together with a Bitmap; both can be replaced through setters, and
 * nothing checks that the two stay matched.
 */
package com.QuadeLin.KSUtilities;

import android.graphics.Bitmap;

public class ImageResource
{
	private int m_nResourceID = -1;
	private Bitmap m_Bitmap = null;
	
	public ImageResource(int nResourceID, Bitmap bitmap)
	{
		m_nResourceID = nResourceID;
		m_Bitmap = bitmap;
	}
	
	public Bitmap getBitmap()
	{
		return m_Bitmap;
	}
	
	public int getResourceID()
	{
		return m_nResourceID;
	}
	
	public void setBitmap(Bitmap bitmap)
	{
		m_Bitmap = bitmap;
	}
	
	public void setResourceID(int nResourceID)
	{
		m_nResourceID = nResourceID;
	}
}
