package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.QuadeLin.KSUtilities.KSSoundManager;

//
// This is the startup activity and shows the "splash screen", then launches the
// main menu on completion.
// This activity will prepare resources before jumping into the menu system.
//
public class AndroidBig2 extends Activity
{
	/**
	 * Volatile so the launcher thread sees the init thread's final write of false without any
	 * other synchronization.
	 */
	private volatile boolean 	m_bIsLoading = false;					// mutex-like variable
	private final int 			SPLASH_DURATION = 1000;					// 1000ms
	private Context				m_Context = null;						// just caching it for sound system use

	// Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	// Let parent class initialize
        super.onCreate(savedInstanceState);
    
        // Prepare window + context
        Window	window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature before setContentView, so this must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	m_Context = this;
    	    	
    	// Set UI resource
        setContentView(R.layout.splash);
                    
        // Prepare thread to load things in background
        m_bIsLoading = true;
        // Loading runs off the UI thread so the splash can draw while sounds are registered.
        Thread 	initThread = new Thread()
        {
        	public void run()
        	{
        		final KSSoundManager	soundManager = KSSoundManager.getInstance();
        		
        		// Service initialization
        		soundManager.initialize(m_Context);
        		
        		// Register all sounds
        		ResourceLoader.loadSoundResources();
        		        		
        		// Prime the theme song so it is ready for the menu
        		soundManager.prepareMusic(ResourceLoader.MusicResources.MUSIC_THEME_SONG.ResourceID);
        		
        		// Flag completion
        		m_bIsLoading = false;        		
        	}
        };
        // Polls the loading flag once per sleep instead of joining, so the splash stays up for a
        // minimum time even if loading finishes at once.
        Thread launcherThread = new Thread()
        {
        	public void run()
        	{
        		int				nWaitTime = 0;
        		boolean			bFinished = false;
        	
        		// Wait until initialization thread is finished 
        		while(!bFinished)
        		{        			
        			//
        			// Construct a delay so the splash won't flash too fast.  The wait time
        			// must exceed one sleep duration, so the splash shows for at least 2s.
        			//
        			try 
        			{
        				Thread.sleep(SPLASH_DURATION);
        				nWaitTime += SPLASH_DURATION;
					} 
        			catch (InterruptedException ignore) {}
        			// An interrupted sleep adds no time. A fast load still exits only on the
        			// second pass, at 2000ms.
        			if(!m_bIsLoading && nWaitTime > SPLASH_DURATION)
        				bFinished = true;
        		}
        		
        		// Finished with initialization, switch to menu
        		final Intent launchIntent = new Intent("com.QuadeLin.AndroidBig2.Big2MainMenu");
        		startActivity(launchIntent);
	            // Closing the splash keeps it out of the back stack behind the menu.
	            finish();
        	}
        };
        initThread.start();
        launcherThread.start();
    }           
}
