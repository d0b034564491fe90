/*
 * Saves the music switch as off before the game starts, then checks that the menu's sound button
 * shows tile 1 and the music isn't playing.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garnemex.base.GameData;
import com.garnemex.manager.SceneManager;
import com.garnemex.scene.MainMenuScene;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A start with the music switch saved off. */
public class SoundOffStartTest extends GameTestBase {

	@Test
	public void menuOpensOnTileOneWithTheMusicPaused() {
		// Mode 0 is Context.MODE_PRIVATE, and commit writes the switch before the activity is
		// built.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, 0).edit()
				.putBoolean("musicswitch", false).commit();
		start();

		assertEquals(1, ((MainMenuScene) SceneManager.getInstance().getCurrentScene()).soundMenu.getCurrentTileIndex());
		assertFalse(music().isPlaying());
	}
}
