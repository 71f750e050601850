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

/**
 * Shows streaks and totals for the easy, medium and hard modes. Reset asks for confirmation first.
 */
public class Big2Score extends Activity
{
	private Button	m_ResetScoreButton 	= null;
	/**
	 * Inside the anonymous listener, "this" is the listener, so this field supplies the activity
	 * the dialog builder needs.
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
        
        // Must come before setContentView, as on the other screens.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.score );
        
        // Set easy mode values
        Big2SettingsManager Settings = Big2SettingsManager.getInstance();
        
        // Every id used here must exist in the score layout, or findViewById returns null and
        // setText throws.
        TextView nEasyStatView = (TextView)findViewById( R.id.score_screen_easy_value_current_streak );        
        // The easy-mode getters all receive 41. The medium and hard blocks pass 42 and 43 the same
        // way, so each block must keep its own code.
        nEasyStatView.setText( Integer.toString( Settings.getCurrentWinStreak( 41 ) ) );
        
        nEasyStatView = (TextView)findViewById( R.id.score_screen_easy_value_lose_streak );        
        nEasyStatView.setText( Integer.toString( Settings.getCurrentLoseStreak( 41 ) ) );

        nEasyStatView = (TextView)findViewById( R.id.score_screen_easy_value_win_streak );        
        nEasyStatView.setText( Integer.toString( Settings.getLongestWinStreak( 41 ) ) );
        
        nEasyStatView = (TextView)findViewById( R.id.score_screen_easy_value_total_losses );        
        nEasyStatView.setText( Integer.toString( Settings.getLoseTotal( 41 ) ) );                
        
        nEasyStatView = (TextView)findViewById( R.id.score_screen_easy_value_total_wins );        
        nEasyStatView.setText( Integer.toString( Settings.getWinTotal( 41 ) ) );
        
        // Set medium mode values
        Settings = Big2SettingsManager.getInstance();
        
        TextView nMediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_current_streak );        
        nMediumStatView.setText( Integer.toString( Settings.getCurrentWinStreak( 42 ) ) );
        
        nMediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_lose_streak );        
        nMediumStatView.setText( Integer.toString( Settings.getCurrentLoseStreak( 42 ) ) );

        nMediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_win_streak );        
        nMediumStatView.setText( Integer.toString( Settings.getLongestWinStreak( 42 ) ) );
        
        nMediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_total_losses );        
        nMediumStatView.setText( Integer.toString( Settings.getLoseTotal( 42 ) ) );                
        
        nMediumStatView = (TextView)findViewById( R.id.score_screen_medium_value_total_wins );        
        nMediumStatView.setText( Integer.toString( Settings.getWinTotal( 42 ) ) );
        
        // Set hard mode values
        Settings = Big2SettingsManager.getInstance();
        
        TextView nHardStatView = (TextView)findViewById( R.id.score_screen_hard_value_current_streak );        
        nHardStatView.setText( Integer.toString( Settings.getCurrentWinStreak( 43 ) ) );
        
        nHardStatView = (TextView)findViewById( R.id.score_screen_hard_value_lose_streak );        
        nHardStatView.setText( Integer.toString( Settings.getCurrentLoseStreak( 43 ) ) );

        nHardStatView = (TextView)findViewById( R.id.score_screen_hard_value_win_streak );        
        nHardStatView.setText( Integer.toString( Settings.getLongestWinStreak( 43 ) ) );
        
        nHardStatView = (TextView)findViewById( R.id.score_screen_hard_value_total_losses );        
        nHardStatView.setText( Integer.toString( Settings.getLoseTotal( 43 ) ) );                
        
        nHardStatView = (TextView)findViewById( R.id.score_screen_hard_value_total_wins );        
        nHardStatView.setText( Integer.toString( Settings.getWinTotal( 43 ) ) );
        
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
				        switch ( which )
				        {
				            // Only "Yes" resets. "No" falls through and just closes the dialog.
				            case DialogInterface.BUTTON_POSITIVE:
				            {
				            	Big2SettingsManager settings = Big2SettingsManager.getInstance();
				            	settings.resetScore();
				            	// Saved right away so the cleared scores persist. finish closes
				            	// the screen, whose labels are never refreshed after the reset.
				            	settings.saveSettingsToFile();
					                				            					            	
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
