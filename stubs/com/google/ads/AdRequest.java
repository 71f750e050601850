// Stand-in for the banner ad SDK's AdRequest, which no registry here serves. No request is sent.
package com.google.ads;

public class AdRequest
{
	public void setTesting(boolean bTesting)
	{
	}
}
