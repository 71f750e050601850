/*
 * Maps the game's sound, music and graphic assets to Android resource IDs through enums, and
 * registers each sound with the shared KSSoundManager instance. Sound and music constants take a
 * one-based index from their declaration order, so reordering constants changes the index they are
 * registered under. loadSoundResources does nothing unless the sound manager is already
 * initialized.
 */
package com.QuadeLin.AndroidBig2;

import com.QuadeLin.KSUtilities.KSApiDefinitions;
import com.QuadeLin.KSUtilities.KSSoundManager;

public class ResourceLoader
{

	public enum SoundResources
	{
		SOUND_CARD_FLIP(R.raw.card_sound);
		
		public final int ResourceID;
		public final int SoundIndex;
		
		private SoundResources(int nResourceID)
		{
			ResourceID = nResourceID;
			// The first constant, SOUND_CARD_FLIP, has ordinal 0 and so gets SoundIndex 1; index 0
			// is never assigned.
			SoundIndex = ordinal() + 1;
		}
	}

	public enum MusicResources
	{
		MUSIC_THEME_SONG(R.raw.theme_song);
		
		public final int ResourceID;
		public final int MusicIndex;
		
		private MusicResources(int nResourceID)
		{
			ResourceID = nResourceID;
			// Same one-based scheme as sounds: MUSIC_THEME_SONG gets MusicIndex 1.
			MusicIndex = ordinal() + 1;
		}		
	}
	
	public enum GraphicResources
	{
		GRAPHIC_TABLE(R.drawable.table),
		GRAPHIC_PLAYER_PROFILE(R.drawable.player_profile),
		GRAPHIC_APP_ICON(R.drawable.icon),
		GRAPHIC_KACKLE_LOGO(R.drawable.kackle_logo),
		
		GRAPHIC_SPADE_CARDS(R.drawable.cardsheet_spades),
		GRAPHIC_CLUB_CARDS(R.drawable.cardsheet_clubs),
		GRAPHIC_HEART_CARDS(R.drawable.cardsheet_hearts),
		GRAPHIC_DIAMOND_CARDS(R.drawable.cardsheet_diamonds),
		
		GRAPHIC_SPADE_MINI(R.drawable.mini_card_spades),
		GRAPHIC_CLUB_MINI(R.drawable.mini_card_clubs),
		GRAPHIC_HEART_MINI(R.drawable.mini_card_hearts),
		GRAPHIC_DIAMOND_MINI(R.drawable.mini_card_diamonds),

		GRAPHIC_DEBUG_SPADE_MINI(R.drawable.debug_mini_card_spades),
		GRAPHIC_DEBUG_CLUB_MINI(R.drawable.debug_mini_card_clubs),
		GRAPHIC_DEBUG_HEART_MINI(R.drawable.debug_mini_card_hearts),
		GRAPHIC_DEBUG_DIAMOND_MINI(R.drawable.debug_mini_card_diamonds),
		
		GRAPHIC_PASS(R.drawable.pass),
		GRAPHIC_GAME_LOGO(R.drawable.ultimatebig2_logo),
		GRAPHIC_CARD_BACK(R.drawable.cardbacking),
		GRAPHIC_PLAYER_COOL(R.drawable.cool_dude),
		GRAPHIC_PLAYER_HAT(R.drawable.hat_dude),
		GRAPHIC_PLAYER_CHICK(R.drawable.hot_chick),
		
		GRAPHIC_CHRIS_NAME(R.drawable.chris),
		GRAPHIC_ERIC_NAME(R.drawable.eric),
		GRAPHIC_KYLE_NAME(R.drawable.kyle),
		GRAPHIC_CARD_COUNT(R.drawable.numbers);
		
		/**
		 * Graphics carry only their resource ID, with no derived index.
		 */
		public final int ResourceID;
		
		private GraphicResources(int nResourceID)
		{
			ResourceID = nResourceID;
		}
	}

	public static boolean loadSoundResources()
	{
		boolean bSuccess = true;
		KSSoundManager soundManager = KSSoundManager.getInstance();
		
		// When the manager is not initialized, no sound is loaded and bSuccess stays true.
		if(soundManager.isInitialized())
		{
			// A failed load is recorded, but the loop continues, so later sounds are still loaded.
			for(SoundResources eResource: SoundResources.values())
			{
				int nRet = soundManager.loadSound(eResource.SoundIndex, eResource.ResourceID);
				// a non-zero result means the sound failed to load
				if(nRet != KSApiDefinitions.KS_ERROR_SUCCESS)
				{
					bSuccess = false;
				}
			}
		}
		
		// The result is true when every load succeeded, or when none was attempted.
		return bSuccess;
	}
	
}
