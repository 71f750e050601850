// Stand-in for the Belmetix ad SDK's factory, which no registry here serves. The manager it
// hands out serves no ads.
package com.belmetix.mobile.sdk;

import android.app.Application;

public class AdManagerFactory
{
	public static IAdManager createInstance(Application application)
	{
		return new IAdManager() {};
	}
}
