/*
 * Singleton that owns the game's textures, texture regions and fonts, plus the engine objects
 * needed to create them. prepareManager must run first, because every loader reads activity for
 * its texture manager, font manager and assets. The menu and game groups follow the same steps:
 * set the asset base path, create atlases, register regions from image files, build each buildable
 * atlas to pack its regions, then load it onto the GPU. The splash skips the build step. Matching
 * unload methods release the atlases again. Regions and fonts are public fields that other code
 * reads after loading.
 */
package com.garnemex.manager;

import android.content.Context;
import android.graphics.Color;

import com.garnemex.fwea.GameActivity;
import com.garnemex.fwea.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public Context context;
	public VertexBufferObjectManager vbom;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------

	public BuildableBitmapTextureAtlas EnemyTextureAtlas;
	public BuildableBitmapTextureAtlas GameMenuTextureAtals;
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas2;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas3;
	public ITiledTextureRegion mEnemyRegion4;
	public ITextureRegion mBKMenu;
	public BuildableBitmapTextureAtlas GuyTextureAtals;
	public ITextureRegion ShakeBKRegion;
	public BuildableBitmapTextureAtlas GameMenuTextureAtals2;
	public ITextureRegion mRankingRegion;
	public ITextureRegion mTopMenuRegion;
	public ITextureRegion mPassEMRegion;
	public ITextureRegion mHitEMRegion;
	public ITextureRegion mBtnSkipRegion;
	public ITextureRegion mRestartMenu;
	public ITextureRegion mContinueMenu;
	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu;
	public ITextureRegion mAddTimeRegion;
	public ITextureRegion mBtnHitRegion;
	public ITiledTextureRegion mEnemyRegion1_2;
	public ITiledTextureRegion mEnemyRegion1;
	public ITiledTextureRegion mEnemyRegion2;
	public ITextureRegion exitMenuRegion;
	public ITiledTextureRegion mEnemyRegion3;
	public ITextureRegion mGameBackgroundRegion;
	public ITiledTextureRegion soundMenuRegion;
	public ITextureRegion menu_background_region;

	public ITextureRegion splash_region;
	private BitmapTextureAtlas splashTextureAtlas;
	
	public ITextureRegion mPlayButtonRegion;
	public ITiledTextureRegion mCountDownMenu;
	public ITextureRegion mGameOverTextMenu;
	public ITextureRegion mPauseTextMenu;
	public ITiledTextureRegion mPlayerRegion;

	// ---------------------------------------------
	// FONTS
	// ---------------------------------------------

	public Font font;
	public Font fontRed;
	public Font fontYellow;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	public static final int CAMERA_WIDTH = 600;
	public static final int CAMERA_HEIGHT = 1000;

	// ---------------------------------------------
	// LOADUP
	// ---------------------------------------------

	public void loadMenuResources() {
		
		// The graphics and font steps set separate base paths, one on the texture region factory
		// and one on FontFactory, so neither step affects the other.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}
	/**
	 * Counterpart of unloadToothTextures, which releases exactly the game atlases and the two
	 * fonts loaded here.
	 */
	public void loadToothResources() {
		
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The base path is static state shared by all callers of the factory. loadNewGameGraphics
		// and loadSplashScreen change it to "gfx/", so it has to be set again right before regions
		// are created.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Regions added to a buildable atlas only record their image source here; their positions
		// inside the 1024x1024 texture are fixed later by build.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
		
		menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
		mRankingRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "btn_ranking.png");
		// The image is cut into 2 columns and 1 row of equal frames. For example, a 200x100 image
		// gives two 100x100 tiles.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
		exitMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "menuexit.png");
		
		try {
			// The builder arguments are border spacing 0, source spacing 0 and padding 1, so each
			// image gets a 1-pixel margin that keeps neighbouring images from bleeding in under
			// bilinear filtering.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			menuTextureAtlas.load();

			menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			menuOtherAtlas.load();

		} catch (TextureAtlasBuilderException e) {
			// Both atlases share one try block, so if the first build throws, the second atlas is
			// neither built nor loaded. The error is only logged.
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {
	}

	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 48, antialiased, white fill with a 2-pixel black stroke. Glyphs are drawn into
		// mainFontTexture, which load sends to the GPU.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 48, true,
				Color.WHITE, 2, Color.BLACK);
		font.load();
	}

	private void loadNewGameGraphics() {
		// Game images are read from "gfx/", not from the menu's "gfx/menu/" folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackgroundTextureAtlas, activity,
						"back.png");

		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyRegion1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"enemy1.png", 2, 1);
	// Shares EnemyTextureAtlas with enemy1 and enemy2. All three must fit together in one
	// 1024x1024 texture, or build throws.
	mEnemyRegion1_2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"enemy1_1.png", 2, 1);

		// Three frames across, where enemy1 and enemy1_1 have two.
		mEnemyRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas, activity,
						"enemy2.png", 3, 1);

		EnemyTextureAtlas2 = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyRegion3 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas2, activity,
						"enemy3.png", 3, 1);

		EnemyTextureAtlas3= new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEnemyRegion4 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(EnemyTextureAtlas3, activity,
						"enemy4.png", 3, 1);

		GameMenuTextureAtals = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"menu_restart.png");
		mContinueMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"menu_continue.png");
		mTopMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"topmenu.png");
		mPassEMRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"passEM.png");
		mHitEMRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"hitEM.png");
		mAddTimeRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"addtime.png");
		mBtnSkipRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"btnskip.png");
		mBtnHitRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals, activity,
						"btnhit.png");
		
		GameMenuTextureAtals2 = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCountDownMenu = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GameMenuTextureAtals2, activity,
						"countdown.png", 3, 1);
		mGameOverTextMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals2, activity,
						"menu_total.png");
		mPauseTextMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals2, activity,
						"menu_pause.png");
		mBKMenu = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtals2, activity,
						"menubk.png");
		GuyTextureAtals = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayerRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GuyTextureAtals, activity,
						"player.png", 3, 1);
		
		try {
			// The background atlas is built with padding 0, unlike the others' 1; it holds only
			// the single back.png region.
			GameBackgroundTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			EnemyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			EnemyTextureAtlas2
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			EnemyTextureAtlas3
			.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			GameMenuTextureAtals
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			GameMenuTextureAtals2
			.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 0, 1));
			GuyTextureAtals
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));

			// All builds run before any load, so one failed build leaves every game atlas
			// unloaded.
			GameBackgroundTextureAtlas.load();
			EnemyTextureAtlas.load();
			EnemyTextureAtlas2.load();
			EnemyTextureAtlas3.load();
			
			GameMenuTextureAtals.load();
			GameMenuTextureAtals2.load();
			GuyTextureAtals.load();

		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture redFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 60 with a red fill. The stroke color is transparent, so the 2-pixel stroke adds no
		// visible outline.
		fontRed = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				redFontTexture, activity.getAssets(), "font.ttf", 60, true,
				Color.rgb(179, 52, 39), 2, Color.TRANSPARENT);
		fontRed.load();
		
		final ITexture yellowFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same font file as fontRed, at size 48 with a pale yellow fill and the same transparent
		// stroke.
		fontYellow = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), yellowFontTexture,
				activity.getAssets(), "font.ttf", 48, true, Color.rgb(255, 251, 160), 2,
				Color.TRANSPARENT);
		fontYellow.load();
	}

	// LOADING STARTS HERE
	public void loadSplashScreen() {
		// A plain BitmapTextureAtlas with the region placed explicitly at 0,0, so no build step is
		// needed; splash.png has to fit inside 256x256.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Needs loadSplashScreen to have run, or splashTextureAtlas is null. The region is cleared so
	 * it cannot be drawn from the released texture.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * The game atlases and fonts are unloaded. The region and font fields still point at
	 * unloaded textures until loadToothResources creates new ones.
	 */
	public void unloadToothTextures() {
		fontRed.unload();
		fontYellow.unload();
		GameBackgroundTextureAtlas.unload();
		EnemyTextureAtlas.unload();
		EnemyTextureAtlas2.unload();
		EnemyTextureAtlas3.unload();
		GameMenuTextureAtals.unload();
		GameMenuTextureAtals2.unload();
		GuyTextureAtals.unload();
		// Only asks the JVM to collect garbage; the release of the GPU textures comes from the
		// unload calls above.
		System.gc();
	}

	/**
	 * Releases only the background atlas; menuOtherAtlas and the menu font stay loaded.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Reloads the atlas released by unloadMenuTextures without building it again, because the
		// region layout from the first build is kept.
		menuTextureAtlas.load();
	}

	/**
	 * GameActivity passes itself as both activity and context.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			ShakeCamera camera, Context context,
			VertexBufferObjectManager vertexBufferObjectManager) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vertexBufferObjectManager;
		getInstance().context = context;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

}
