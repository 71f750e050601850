/*
 * Activity that builds an ad manager from the application, inflates the game board layout and
 * keeps a handle to its ad view; other code reaches the manager through getAdManager.
 */
package com.belmetix.mobile.sdk.activities;

import android.app.Activity;
import android.os.Bundle;

import com.QuadeLin.AndroidBig2.R;
import com.belmetix.mobile.sdk.AdManagerFactory;
import com.belmetix.mobile.sdk.AdView;
import com.belmetix.mobile.sdk.IAdManager;

public class BelmetixSDKActivity extends Activity {

	private IAdManager iadManager;
	
	private AdView adView;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		iadManager = AdManagerFactory.createInstance(this.getApplication());
				
		setContentView(R.layout.gameboard);	
		
		// find main PAPI views
		setupViews();
	}

	public IAdManager getAdManager() {
		return iadManager;
	}	
	
	private void setupViews() {		
		// Works only after setContentView in onCreate; before that, the lookup finds nothing and
		// returns null.
		adView = (AdView) findViewById(R.id.ad);
	}	
}
