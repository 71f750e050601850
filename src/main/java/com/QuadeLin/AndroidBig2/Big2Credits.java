/*
 * Shows the credits layout as a full-screen activity without a title bar; it keeps no state and
 * only sets up its window on creation.
 */
package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows the game's credits.
 */
public class Big2Credits extends Activity
{
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
        super.onCreate( savedInstanceState );
        
        // Hide the window title
        Window window = getWindow();
        window.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        				 WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay above the next line.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.credits );
	}
}
