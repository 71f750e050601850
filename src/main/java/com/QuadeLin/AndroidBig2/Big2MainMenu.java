/*
 * Main menu screen. On creation it goes fullscreen with no title bar, has the shared settings
 * singleton load its file, and keeps the saved app start counter. It then shows the menu layout
 * and starts music on a background thread at the saved volumes. The public methods that take a
 * View open other screens by intent action string. A confirmed back press saves the incremented
 * counter, stops the music, deletes the sound, arbitrator and settings singletons, and closes the
 * activity.
 */
package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.QuadeLin.KSUtilities.KSSoundManager;
import com.belmetix.mobile.sdk.IAdManager;

public class Big2MainMenu extends Activity 
{
	// Members
	private final boolean	BELMETIX_AD_SUPPORT = false;
	private final int		REGISTRATION_SHOW_INTERVAL = 2;
	/**
	 * Read from settings in onCreate and written back one higher only when quitting through the
	 * back-press dialog.
	 */
	private int				m_nAppStartCounter = 0;
	private IAdManager 		m_AdManager = null;
		
    /** Called when the activity is first created. */      
    @Override
    public void onCreate( Bundle savedInstanceState ) 
    {        
        super.onCreate( savedInstanceState );
        
        // Hide the window title
        Window window = getWindow();
        // The window flags and requestWindowFeature must run before setContentView, because
        // Android rejects window features requested after content has been added.
        window.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        				 WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        
        // Read the launch details
        Big2SettingsManager.getInstance().initializeContext( this );
        // The context is handed over first, then the file is loaded, so the counter read next and
        // the volumes read by the music thread come from saved settings.
        Big2SettingsManager.getInstance().loadSettingsFromFile();
        m_nAppStartCounter = Big2SettingsManager.getInstance().getAppStartCounter();
        
        // Set the main menu
        setContentView( R.layout.main );
        
        // Play the music
        Thread PlayMusicThread = new Thread()
        {
        	public void run()
        	{        		
                // Both volumes are applied before playMusic so the music starts at the saved level
                // rather than the sound manager's current one.
                KSSoundManager.getInstance().setSoundVolume( Big2SettingsManager.getInstance().getSoundFxVolume() );
                KSSoundManager.getInstance().setMusicVolume( Big2SettingsManager.getInstance().getMusicVolume() );
                
                KSSoundManager.getInstance().playMusic();
        	}
        };
                
        PlayMusicThread.start();
    }
    
    @Override
    public void onBackPressed()
    {                
		// Only the positive button is handled, so "No" falls through the switch and just closes
		// the dialog.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		{
		    @Override
		    public void onClick( DialogInterface dialog, int which )
		    {
		        switch ( which )
		        {
		            case DialogInterface.BUTTON_POSITIVE:
		            {
		            	// Example: a stored counter of 3 is saved as 4. The file is saved here,
		            	// before the settings singleton is deleted below.
		            	Big2SettingsManager.getInstance().setAppStartCounter( m_nAppStartCounter+1 );        	
		            	Big2SettingsManager.getInstance().saveSettingsToFile();
		            	
		            	KSSoundManager.getInstance().stopMusic();
		            	// The singletons are deleted only after their last use here, since the
		            	// settings are saved on the line above.
		            	KSSoundManager.deleteInstance();
		            	GameArbitrator.deleteInstance();
		            	Big2SettingsManager.deleteInstance();
		            	
		            	finish();
		            	
		                break;
		            }
		        }
		    }
		};		
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( this );
		dialogBuilder.setMessage( "Do you want to quit the game?" );
		dialogBuilder.setPositiveButton( "Yes", dialogClickListener );
		dialogBuilder.setNegativeButton( "No", dialogClickListener );
		dialogBuilder.show();
    }      
        
    public void startGame( View v )
    {
        Thread StartGameThread = new Thread()
        {
        	@Override
        	public void run()
        	{
        		// The target screen is found through its action string, not its class.
        		startActivity( new Intent( "com.QuadeLin.AndroidBig2.Big2DifficultyScreen" ) );
        	}
        };
        
        StartGameThread.start();
    }
    
    public void exitGame( View v )
    {
  		// Unlike the back-press path, this stops the music and closes the screen but does not save
  		// the counter or delete any singleton.
  		KSSoundManager.getInstance().stopMusic();

	    finish();
    }
    
    public void notImplementedYet( String sItemClicked )
    {
    	// Shows a cancelable message with no buttons, so the back key is the way to dismiss it.
    	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( this );
    	dialogBuilder.setMessage( sItemClicked + ", it's currently not implemented yet" );

    	dialogBuilder.setCancelable( true );
    	dialogBuilder.create().show(); 	
    }
    
    public void options( View v )
    {       
    	startActivity( new Intent( "com.QuadeLin.AndroidBig2.Big2OptionsScreen" ) );
    }
    
    public void help( View v )
    {
    	startActivity( new Intent( "com.QuadeLin.AndroidBig2.Big2HelpScreen" ) );
    }
    
    public void showCredits( View v )
    {
    	startActivity( new Intent( "com.QuadeLin.AndroidBig2.Big2Credits" ) );
    }

    public void showHighScore( View v )
    {
    	startActivity( new Intent( "com.QuadeLin.AndroidBig2.Big2Score" ) );
    }
}
