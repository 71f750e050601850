package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.Arrays;

/**
 * Chooses the computer players' difficulty, saves it, then starts the game. It closes itself, so
 * leaving the game returns to the main menu.
 */
public class Big2DifficultyScreen extends Activity
{
	/**
	 * In the order of R.array.difficulty_array: Easy, Medium, Hard.
	 */
	private static final Big2Definitions.PlayerAIDifficulty[] DIFFICULTIES =
	{
		Big2Definitions.PlayerAIDifficulty.AI_SIMPLE,
		Big2Definitions.PlayerAIDifficulty.AI_MODERATE,
		Big2Definitions.PlayerAIDifficulty.AI_HARD
	};
	
	private Spinner		m_DifficultySpinner	= null;
	private Button		m_SaveButton		= null;
	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
        super.onCreate( savedInstanceState );
        
        // Hide the window title
        Window window = getWindow();
        window.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        				 WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.difficulty );
        
        // Fill the choices and show the current difficulty
        m_DifficultySpinner = (Spinner)findViewById( R.id.difficulty_spinner );
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource( this, R.array.difficulty_array, android.R.layout.simple_spinner_item );
        adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );
        m_DifficultySpinner.setAdapter( adapter );
        m_DifficultySpinner.setSelection( Arrays.asList( DIFFICULTIES ).indexOf( Big2SettingsManager.getInstance().getAIDifficulty() ) );
        
		// Set the button
		m_SaveButton = (Button)findViewById( R.id.SaveDifficultyButton );
		m_SaveButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v ) 
			{
				Big2SettingsManager settings = Big2SettingsManager.getInstance();
				settings.setAIDifficulty( DIFFICULTIES[ m_DifficultySpinner.getSelectedItemPosition() ] );
				settings.saveSettingsToFile();
				
				startActivity( new Intent( "com.QuadeLin.AndroidBig2.GameApp" ) );
				finish();
			}
		} );
	}
}
