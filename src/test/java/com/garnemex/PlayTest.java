/*
 * Taps Play and checks the new round before its countdown: the scene type, a loaded interstitial,
 * a visible banner, 180 enemies laid out diagonally and 30 on the clock. Then the countdown sprite
 * appears between 0.9 and 1.1 s, and taps before the controls wake pass nothing.
 */
package com.garnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garnemex.fwea.GameActivity;
import com.garnemex.manager.SceneManager;
import com.garnemex.manager.SceneManager.SceneType;
import com.garnemex.scene.Enemy;
import com.garnemex.scene.GameScene;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

/** Play builds a round whose controls wake after the countdown. */
public class PlayTest extends GameTestBase {

	@Test
	public void playBuildsARoundThatWakesAtFourSeconds() {
		start();
		tap(PLAY);

		assertEquals(SceneType.SCENE_TOOTH, SceneManager.getInstance().getCurrentSceneType());
		assertTrue(((InterstitialAd) field(activity, "interstitialAd")).isLoaded());
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		GameScene scene = scene();
		assertEquals(180, scene.mEnemys.size());
		for (int i = 0; i < 180; i++) {
			Enemy enemy = scene.mEnemys.get(i);
			assertEquals(86f * i, enemy.getX(), 0);
			// Each enemy is 86 right of and 45 below the one before, starting at the block's top,
			// so enemy 2 is at x 172, 90 under the top.
			assertEquals(scene.mEnemyRectangle.getHeight() - 45f * i, enemy.getY(), 0);
		}
		assertEquals(30, GameScene.mTime);

		AnimatedSprite countdown = (AnimatedSprite) field(scene, "countDownMenu");
		advance(0.9f);
		assertFalse(countdown.isVisible());
		advance(0.2f);
		assertTrue(countdown.isVisible());

		tap(HIT);
		tap(SKIP);
		advance(3f);
		// 4.1 s have now passed since Play, the same wait play() uses, and the early taps counted
		// no pass.
		assertEquals(0, GameScene.passedNum);
		pressRight();
		assertEquals(1, GameScene.passedNum);
	}
}
