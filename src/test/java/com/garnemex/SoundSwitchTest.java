/*
 * Taps the menu's speaker icon twice. The first tap shows tile 1, mutes sounds, stops the music
 * and saves both switches as false, and the second tap undoes each of these.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.garnemex.base.GameData;
import com.garnemex.manager.SFXManager;
import com.garnemex.manager.SceneManager;
import com.garnemex.scene.MainMenuScene;

import org.junit.Test;

/** The speaker icon switches sounds and music together and saves both switches. */
public class SoundSwitchTest extends GameTestBase {

	@Test
	public void tapMutesAndASecondTapUnmutes() {
		start();
		MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		SharedPreferences saved = activity.getSharedPreferences(GameData.MYPREFS, 0);

		tap(SOUND);
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertTrue(SFXManager.isSoundMuted());
		assertFalse(music().isPlaying());
		// Each getBoolean default is the opposite of the value expected, so the check fails if the
		// key was never written.
		assertFalse(saved.getBoolean("soundswitch", true));
		assertFalse(saved.getBoolean("musicswitch", true));

		tap(SOUND);
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertFalse(SFXManager.isSoundMuted());
		assertTrue(music().isPlaying());
		assertTrue(saved.getBoolean("soundswitch", false));
		assertTrue(saved.getBoolean("musicswitch", false));
	}
}
