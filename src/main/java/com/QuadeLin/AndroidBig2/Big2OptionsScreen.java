/*
 * Options screen for sound-effect and music volume. Both sliders start at the stored settings
 * values. Each slider updates its field only when the finger is lifted. At that point it also
 * applies the value to the sound manager right away, as a preview, and shows a toast. The Save
 * button writes both fields into the settings singleton, saves them to file, reapplies them to the
 * sound manager and closes the screen. Leaving another way does not touch the settings, but the
 * previewed volumes stay applied to the sound manager.
 */
package com.QuadeLin.AndroidBig2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Toast;

import com.QuadeLin.KSUtilities.KSSoundManager;

public class Big2OptionsScreen extends Activity 
{
	// Master Volume variables
	private SeekBar		m_SoundFxVolume 	= null;
	private SeekBar		m_MusicVolume		= null;	
	private Button		m_SaveButton 		= null;
	/**
	 * These hold the last released slider positions. They are seeded from settings, so pressing
	 * Save without moving a slider keeps the stored values.
	 */
	private int			m_nSoundFxValue 	= 0;
	private int			m_nMusicValue 		= 0;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{			
        super.onCreate( savedInstanceState );
        
        // Hide the window title
        Window window = getWindow();
        window.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        				 WindowManager.LayoutParams.FLAG_FULLSCREEN );
        
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        
        setContentView( R.layout.options );
                        
        Big2SettingsManager Settings = Big2SettingsManager.getInstance();
        
        // Sound Slider - Get the current settings from the game
        m_SoundFxVolume = (SeekBar)findViewById( R.id.sound_fx_slider );
        
        m_nSoundFxValue = Settings.getSoundFxVolume();
        // Progress is set before the listener is attached, so this initial value triggers no
        // listener callback.
        m_SoundFxVolume.setProgress( m_nSoundFxValue );
        
		m_SoundFxVolume.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() 
		{
						
			// Intermediate drag positions are ignored, and the value is read only in
			// onStopTrackingTouch.
			@Override
			public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) 
			{
			}
					
			@Override
			public void onStartTrackingTouch( SeekBar seekBar ) 
			{

			}
				
			@Override
			public void onStopTrackingTouch( SeekBar seekBar ) 
			{
				// Play the sound clip and notify the user
				m_nSoundFxValue = seekBar.getProgress();
				
				KSSoundManager SoundManager = KSSoundManager.getInstance();
				SoundManager.setSoundVolume( m_nSoundFxValue );
				// The card-flip sound is played at the new volume so the user can hear the level
				// just chosen.
				SoundManager.playSound( ResourceLoader.SoundResources.SOUND_CARD_FLIP.SoundIndex );
				
				Toast notifier = Toast.makeText( Big2OptionsScreen.this, "Sound FX Volume: " + m_nSoundFxValue, Toast.LENGTH_SHORT );
				notifier.show();								
			}			
		} );
		
        // Music Slider - Get the current settings from the game
        m_MusicVolume = (SeekBar)findViewById( R.id.music_slider );
        
        m_nMusicValue = Settings.getMusicVolume();
        m_MusicVolume.setProgress( m_nMusicValue );
        
		m_MusicVolume.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() 
		{
						
			@Override
			public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser ) 
			{
			}
					
			@Override
			public void onStartTrackingTouch( SeekBar seekBar ) 
			{

			}
				
			@Override
			public void onStopTrackingTouch( SeekBar seekBar ) 
			{
				// Apply the music volume and notify the user
				m_nMusicValue = seekBar.getProgress();
				
				KSSoundManager SoundManager = KSSoundManager.getInstance();
				// Only the volume changes here, and no sample is played.
				SoundManager.setMusicVolume( m_nMusicValue );
								
				Toast notifier = Toast.makeText( Big2OptionsScreen.this, "Music Volume: " + m_nMusicValue, Toast.LENGTH_SHORT );
				notifier.show();				
			}			
		} );
		
		// Set the button
		m_SaveButton = (Button)findViewById( R.id.SaveOptionsButton );
		m_SaveButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v ) 
			{
				// Save new data
				Big2SettingsManager settings = Big2SettingsManager.getInstance();
				// The values go into the singleton before saveSettingsToFile so the file gets the
				// new volumes.
				settings.setSoundFxVolume( m_nSoundFxValue );
				settings.setMusicVolume( m_nMusicValue );
				settings.saveSettingsToFile();
				
				KSSoundManager SoundManager = KSSoundManager.getInstance();
				SoundManager.setSoundVolume( m_nSoundFxValue );
				SoundManager.setMusicVolume( m_nMusicValue );
			
				finish();		
			}						
		} );
	}
}
