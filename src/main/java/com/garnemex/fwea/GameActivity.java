/*
 * Runs the AndEngine game inside an Android activity that also hosts a banner ad and a full-screen
 * ad. The engine calls onCreateEngineOptions, onCreateEngine, onCreateResources, onCreateScene and
 * onPopulateScene in turn: a fixed-portrait ShakeCamera is built from ResourcesManager's camera
 * size, that camera and the engine are handed to the ResourcesManager singleton, the splash scene
 * is shown, and a one-shot 0.1-second timer then asks SceneManager for the menu scene. Pause and
 * resume copy GameScene's static timer fields into GameData and back, moving them forward by the
 * time spent paused. Ad methods post Runnables to the UI thread, because Android views may only be
 * changed there.
 */
package com.garnemex.fwea;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garnemex.base.GameData;
import com.garnemex.manager.ResourcesManager;
import com.garnemex.manager.SFXManager;
import com.garnemex.manager.SceneManager;
import com.garnemex.scene.GameScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		IAccelerationListener {
	public static final String MYPREFS = "GAME";
	public boolean DEBUG = false;
	/**
	 * Created in onCreateEngineOptions and passed to ResourcesManager.prepareManager in
	 * onCreateResources, so the engine and the managers share this one camera.
	 */
	private ShakeCamera camera;
	/**
	 * Kept from onCreateScene so that reset can run onCreateScene again with the same engine
	 * callback.
	 */
	private IGameInterface.OnCreateSceneCallback createSceneCallback;
	/**
	 * Overwritten on each accelerometer event with the sensor's x and y values.
	 */
	public Vector2 gravity;
	public boolean mMotionStreaking = false;
	private InterstitialAd interstitialAd;

	/**
	 * Static and assigned in onSetContentView; showBannerAds and hideBannerAds need it assigned
	 * first.
	 */
	public static AdView adView;

	public void showBannerAds() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * INVISIBLE hides the banner but keeps its layout space at the top of the FrameLayout.
	 */
	public void hideBannerAds() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Does nothing if no ad has finished loading; GameData's isfulladshowed flag is set only when
	 * show is actually called. interstitialAd is created in onCreateScene, so this needs that
	 * method to have run.
	 */
	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});

	}

	/**
	 * Starts an asynchronous request; showInterstitialAds has an effect only once this request has
	 * finished loading an ad.
	 */
	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AdRequest adreq = new AdRequest.Builder().build();
				interstitialAd.loadAd(adreq);

			}
		});

	}

	/**
	 * Replaces the content view BaseGameActivity would set with a FrameLayout holding the game's
	 * render surface and the banner above it.
	 */
	@Override
	protected void onSetContentView() {
		// create the main layout
		FrameLayout layout = new FrameLayout(this);
		FrameLayout.LayoutParams frameSize = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);

		// Create the banner ad view
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		// Load the adView with ads
		AdRequest adreq = new AdRequest.Builder().build();
		adView.loadAd(adreq);
		adView.setBackgroundColor(Color.BLACK);

		// Place the AdView at the top of the screen
		FrameLayout.LayoutParams framePos = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);

		// set render surface view of andengine
		mRenderSurfaceView = new RenderSurfaceView(this);
		// Ties the GL surface to the engine created by onCreateEngine, so the engine draws into
		// this view.
		mRenderSurfaceView.setRenderer(mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) createSurfaceViewLayoutParams());

		// FrameLayout draws children in the order added, so adding the surface first and the
		// banner second puts the banner over the top edge of the game.
		layout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		layout.addView(adView, framePos);
		setContentView(layout, frameSize);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Limits engine updates to 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH,
				ResourcesManager.CAMERA_HEIGHT);
		// The first argument requests full screen. FillResolutionPolicy stretches the 600x1000
		// camera over the whole screen without keeping its aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);
		engineOptions.getAudioOptions().setNeedsMusic(true)
				.setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		// Keeps the display on while the game runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this)) {
			MultiTouch.isSupportedDistinct(this);
		}
		return engineOptions;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, preferences are saved and the current scene handles the key; the method returns
		// false for every key and never calls super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		// The activity is passed both as GameActivity and as Context. This must come before any
		// texture or font loading, because every ResourcesManager loader reads its activity field.
		ResourcesManager.prepareManager(mEngine, this, camera, this,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

		// Music starts while the splash is showing.
		SFXManager.playMusic();

		createSceneCallback = pOnCreateSceneCallback;

		// reset runs this method again, which shows a new splash, starts the music again and
		// replaces interstitialAd with a new one that has no ad loaded.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// The handler unregisters itself before building the menu, so it fires only once.
		// onPopulateSceneFinished is called immediately, so the splash stays visible until the
		// timer fires at least 0.1 seconds later.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						// create the menu scene
						SceneManager.getInstance().createMenuScene();
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Preferences are saved and the process is exited only if the game had loaded; System.exit
		// also drops every static, including adView and the manager singletons.
		if (this.isGameLoaded()) {
			savePreferences();
			System.exit(0);
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		loadPreferences();
		// Music is resumed only once the game has loaded, matching the guard in onPauseGame.
		if (this.isGameLoaded()) {
			SFXManager.resumeMusic();
		}
		this.enableAccelerationSensor(this);
		// newtime is the length of the pause. Example: paused at 10,000 ms and resumed at 13,000
		// ms gives 3,000, so the launch and last-touched times move 3,000 ms later and the pause
		// does not count as elapsed time; mTime is restored unchanged.
		long newtime = System.currentTimeMillis()
				- GameData.getInstance().getmCurrentTime();
		GameScene.mTime = GameData.getInstance().getmTime();
		GameScene.mTimeLaunchTime = GameData.getInstance()
				.getmTimeLaunchTime() + newtime;
		GameScene.mLastTouchedTime = GameData.getInstance()
				.getmLastTouchedTime() + newtime;
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		savePreferences();
		if (this.isGameLoaded()) {
			SFXManager.pauseMusic();
		}
		this.disableAccelerationSensor();
		// Records the moment of pausing and a snapshot of GameScene's timer fields, which
		// onResumeGame reads back.
		GameData.getInstance()
				.setmCurrentTime(System.currentTimeMillis());
		GameData.getInstance().setmTime(GameScene.mTime);
		GameData.getInstance().setmTimeLaunchTime(GameScene.mTimeLaunchTime);
		GameData.getInstance().setmLastTouchedTime(
				GameScene.mLastTouchedTime);
	}

	public void savePreferences() {

	}

	public void loadPreferences() {
	}

	/**
	 * Needs onCreateScene to have run once; until then createSceneCallback is null.
	 */
	public void reset() throws IOException {
		this.onCreateScene(createSceneCallback);
	}

	public int LastTwo = 0;
	public int LastOne = 0;

	@Override
	public void onAccelerationAccuracyChanged(
			AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		gravity = Vector2Pool.obtain(pAccelerationData.getX(),
				pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}
	
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
}
