/*
 * Receives arbitrator notifications; CallbackData holds a player ID, which is -1 when the
 * one-argument constructor is used, and whether the game ended.
 */
package com.QuadeLin.AndroidBig2;

public interface IArbitratorCallback {
	
	public void callback(CallbackData data);

	public static class CallbackData
	{
		public int m_nPlayerID = -1;
		public boolean m_bGameOver = false;
		
		public CallbackData(int nPlayerID, boolean bGameOver)
		{
			m_nPlayerID = nPlayerID;
			m_bGameOver = bGameOver;
		}
		
		public CallbackData(boolean bGameOver)
		{
			m_bGameOver = bGameOver;
		}
	}
}
