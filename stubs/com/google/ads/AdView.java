// Stand-in for the banner ad SDK's AdView, which no registry here serves. It shows no ad: it is
// an empty view, so the game board can hold it where the banner would be.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
	public AdView(Activity activity, AdSize adSize, String sPublisherID)
	{
		super(activity);
	}
	
	public void loadAd(AdRequest adRequest)
	{
	}
}
