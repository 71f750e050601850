/*
 * Static logging helper: log(component, message) puts the current date in front of the text, makes
 * sure it holds a newline, and sends it to the Android verbose log under the component tag.
 * initialize creates the single instance only on its first call; later calls keep the first file
 * name.
 */
package com.QuadeLin.KSUtilities;

import android.util.Log;

import java.util.Date;

public class KSDiagnostics
{
	public static final int D_LEVEL1 = 1;
	public static final int D_LEVEL2 = 2;
	public static final int D_LEVEL3 = 3;
	public static final int D_LEVEL4 = 4;
	public static final int D_LEVEL5 = 5;
	
	public static final boolean LOG_ENABLED = true;
	
	private static KSDiagnostics m_Instance = null;
	
	private int m_nLoggingLevel = 3;
	private String m_sFileName = "";
	
	private KSDiagnostics(String sFileName)
	{
		m_sFileName = sFileName;
	}
	
	public static void initialize(String sFileName)
	{
		if (m_Instance == null)
		{
			m_Instance = new KSDiagnostics(sFileName);
		}
	}
	
	public static void log(String sComponent, String sMessage)
	{
		// A message with a newline anywhere in it is left as is; any other gets one appended, so
		// "ready" becomes "ready\n".
		if (!sMessage.contains("\n"))
		{
			sMessage += "\n";
		}
		
		sMessage = new Date() + sMessage;
		
		if (LOG_ENABLED)
		{
			Log.v(sComponent, sMessage);
		}
	}
	
	public static void log(int nLevel, String sComponent, String sMessage)
	{
		if (m_Instance == null)
		{
			// Error
		}
	}
	
	public static void loadSettings()
	{
	}
}
