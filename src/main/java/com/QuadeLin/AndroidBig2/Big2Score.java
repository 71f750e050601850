/*
 * Score screen. At creation it fills fifteen text views, five per difficulty (easy, medium and
 * hard). Each group shows the current win streak, current lose streak, longest win streak, total
 * losses and total wins, all read from the settings singleton. The values are read once and not
 * refreshed while the screen is open. The reset button asks for confirmation. On "Yes" it clears
 * the scores, saves the settings file and closes the screen, so the cleared values appear the next
 * time this screen opens.
 */
package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Big2Score extends Activity
{
	private Button	m_ResetScoreButton 	= null;
	/**
	 * Holds the activity itself so the anonymous click listener can pass it to
	 * AlertDialog.Builder, where a bare this would mean the listener.
	 */
	private Big2Score m_Big2Score		= this;
	
	@Override
    protected void onCreate( Bundle savedInstanceState ) 
	{
        super.onCreate( savedInstanceState );
        
        // Hide the window title
        Window window = getWindow();
        window.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        				 WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        // This must come before setContentView, or Android rejects the feature request.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.score );
        
        // Set easy mode values
        Big2SettingsManager Settings = Big2SettingsManager.getInstance();
        
        // The view ids do not match the getter names one to one. The "current_streak" view gets
        // the current win streak, and the "win_streak" view gets the longest win streak. An edit
        // must keep both sides in step.
        TextView easyStatView = (TextView)findViewById( R.id.score_screen_easy_value_current_streak );        
        // The easy-mode getters all receive AI_TYPE_EASY. The medium and hard blocks pass
        // AI_TYPE_MEDIUM and AI_TYPE_HARD the same way, so each block must keep its own code.
        easyStatView.setText( Integer.toString( Settings.getCurrentWinStreak( Big2SettingsManager.AI_TYPE_EASY ) ) );
        
        easyStatView = (TextView)findViewById( R.id.score_screen_easy_value_lose_streak );        
        easyStatView.setText( Integer.toString( Settings.getCurrentLoseStreak( Big2SettingsManager.AI_TYPE_EASY ) ) );

        easyStatView = (TextView)findViewById( R.id.score_screen_easy_value_win_streak );        
        easyStatView.setText( Integer.toString( Settings.getLongestWinStreak( Big2SettingsManager.AI_TYPE_EASY ) ) );
        
        easyStatView = (TextView)findViewById( R.id.score_screen_easy_value_total_losses );        
        easyStatView.setText( Integer.toString( Settings.getLoseTotal( Big2SettingsManager.AI_TYPE_EASY ) ) );                
        
        easyStatView = (TextView)findViewById( R.id.score_screen_easy_value_total_wins );        
        easyStatView.setText( Integer.toString( Settings.getWinTotal( Big2SettingsManager.AI_TYPE_EASY ) ) );
        
        // Set medium mode values
        TextView mediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_current_streak );        
        mediumStatView.setText( Integer.toString( Settings.getCurrentWinStreak( Big2SettingsManager.AI_TYPE_MEDIUM ) ) );
        
        mediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_lose_streak );        
        mediumStatView.setText( Integer.toString( Settings.getCurrentLoseStreak( Big2SettingsManager.AI_TYPE_MEDIUM ) ) );

        mediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_win_streak );        
        mediumStatView.setText( Integer.toString( Settings.getLongestWinStreak( Big2SettingsManager.AI_TYPE_MEDIUM ) ) );
        
        mediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_total_losses );        
        mediumStatView.setText( Integer.toString( Settings.getLoseTotal( Big2SettingsManager.AI_TYPE_MEDIUM ) ) );                
        
        mediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_total_wins );        
        mediumStatView.setText( Integer.toString( Settings.getWinTotal( Big2SettingsManager.AI_TYPE_MEDIUM ) ) );
        
        // Set hard mode values
        TextView hardStatView = (TextView)findViewById( R.id.score_screen_hard_value_current_streak );        
        hardStatView.setText( Integer.toString( Settings.getCurrentWinStreak( Big2SettingsManager.AI_TYPE_HARD ) ) );
        
        hardStatView = (TextView)findViewById( R.id.score_screen_hard_value_lose_streak );        
        hardStatView.setText( Integer.toString( Settings.getCurrentLoseStreak( Big2SettingsManager.AI_TYPE_HARD ) ) );

        hardStatView = (TextView)findViewById( R.id.score_screen_hard_value_win_streak );        
        hardStatView.setText( Integer.toString( Settings.getLongestWinStreak( Big2SettingsManager.AI_TYPE_HARD ) ) );
        
        hardStatView = (TextView)findViewById( R.id.score_screen_hard_value_total_losses );        
        hardStatView.setText( Integer.toString( Settings.getLoseTotal( Big2SettingsManager.AI_TYPE_HARD ) ) );                
        
        hardStatView = (TextView)findViewById( R.id.score_screen_hard_value_total_wins );        
        hardStatView.setText( Integer.toString( Settings.getWinTotal( Big2SettingsManager.AI_TYPE_HARD ) ) );
        
		// Set the button
		m_ResetScoreButton = (Button)findViewById( R.id.ResetScoreButton );
		m_ResetScoreButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v ) 
			{	
				// Verify if the user wants to really reset or not
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
				{
				    @Override
				    public void onClick( DialogInterface dialog, int which )
				    {
				        // Only the positive button acts, and "No" simply dismisses the dialog.
				        switch ( which )
				        {
				            case DialogInterface.BUTTON_POSITIVE:
				            {
				            	Big2SettingsManager settings = Big2SettingsManager.getInstance();
				            	// The reset only changes the values in memory. The save that
				            	// follows persists it, and without it the old scores would come
				            	// back on the next load from file.
				            	settings.resetScore();
				            	settings.saveSettingsToFile();
					                				            					            	
				            	// Closing the screen avoids showing the stale numbers that were
				            	// filled in at creation.
				            	finish();
				            	
				                break;
				            }
				        }
				    }
				};
				
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( m_Big2Score );
				
				String sMessage = "Are you sure? ";
				
				dialogBuilder.setMessage( sMessage );
				dialogBuilder.setPositiveButton( "Yes", dialogClickListener );
				dialogBuilder.setNegativeButton( "No", dialogClickListener );
				dialogBuilder.show();
			}						
		} );
	}
}
