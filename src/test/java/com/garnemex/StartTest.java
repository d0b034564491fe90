/*
 * Builds the activity and checks that within 0.15 s the splash gives way to the main menu. By then
 * the splash region is cleared, its texture is off the hardware, the splash scene is disposed, the
 * music plays and the banner shows. It then prints the scene current three seconds later without
 * checking it.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garnemex.fwea.GameActivity;
import com.garnemex.manager.SceneManager;
import com.garnemex.manager.SceneManager.SceneType;
import com.garnemex.scene.SplashScene;

import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start: the splash, then the main menu. */
public class StartTest extends GameTestBase {

	@Test
	public void splashGivesWayToTheMenuAfterATenthOfASecond() {
		// Built here rather than by start(), which would already have waited past the splash.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		SplashScene splash = (SplashScene) SceneManager.getInstance().getCurrentScene();

		advance(0.15f);
		assertEquals(SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertNull(resources().splash_region);
		assertFalse(((ITexture) field(resources(), "splashTextureAtlas")).isLoadedToHardware());
		assertTrue(splash.isDisposed());
		assertTrue(music().isPlaying());
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());

		advance(3);
		System.out.println("Scene shown after 3 s of engine time: " + SceneManager.getInstance().getCurrentSceneType());
	}
}
