package com.garnemex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garnemex.fwea.GameActivity;
import com.garnemex.manager.ResourcesManager;
import com.garnemex.manager.SFXManager;
import com.garnemex.manager.SceneManager;
import com.garnemex.scene.Enemy;
import com.garnemex.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a player would and drives it with taps on the 600x1000 camera and with the
 * main looper's clock. Each test class runs in a JVM of its own, since the game's singletons live
 * as long as the process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected static final float[] PLAY = { 300, 260 }, SOUND = { 90, 100 }, RANKING = { 510, 100 },
			EXIT = { 300, 100 }, SKIP = { 150, 90 }, HIT = { 450, 90 }, PAUSE_CONTINUE = { 150, 420 },
			PAUSE_RESTART = { 300, 420 }, PAUSE_EXIT = { 450, 420 }, OVER_RESTART = { 200, 380 },
			OVER_EXIT = { 400, 380 };

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/** Starts the game and waits for the main menu. */
	protected void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		advance(0.15f);
	}

	/** From the menu's Play button into a round whose controls are awake. */
	protected GameScene play() {
		start();
		tap(PLAY);
		advance(4.1f);
		return scene();
	}

	protected static GameScene scene() {
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	protected static void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	protected void tap(float[] point) {
		touch(MotionEvent.ACTION_DOWN, point);
		touch(MotionEvent.ACTION_UP, point);
	}

	protected void touch(int action, float[] point) {
		View surface = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, point[0] * surface.getWidth() / 600f,
				(1000 - point[1]) * surface.getHeight() / 1000f, 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void pressBack() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The enemy that hit and skip act on. */
	protected static Enemy front() {
		return scene().mEnemys.get(GameScene.passedNum - GameScene.recycledNum);
	}

	/** Hit on types 2 to 4, skip on type 1. */
	protected void pressRight() {
		tap(front().getType() == 1 ? SKIP : HIT);
	}

	protected void pressWrong() {
		tap(front().getType() == 1 ? HIT : SKIP);
	}

	protected static Music music() {
		return (Music) field(SFXManager.class, null, "mMusic");
	}

	protected static Object field(Object owner, String name) {
		return field(owner.getClass(), owner, name);
	}

	protected static Object field(Class<?> type, Object owner, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static ResourcesManager resources() {
		return ResourcesManager.getInstance();
	}
}
