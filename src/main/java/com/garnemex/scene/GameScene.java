/*
 * Runs one timed round of a two-button reflex game. Enemies are laid out in a diagonal row, and
 * for each one the player must press skip (type 1) or hit (types 2 to 4). Both button handlers
 * find the current enemy as passedNum minus recycledNum. A correct press advances the row, and a
 * wrong press locks both buttons for 0.8 s. A per-frame handler counts mTime down once a second
 * unless a recent correct press set superTime, and at zero GameOver saves the score and shows the
 * HUD board menu. More enemies are appended and dead ones recycled into their pools as the player
 * nears the end of the list.
 */
package com.garnemex.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.garnemex.base.BaseScene;
import com.garnemex.base.Highscore;
import com.garnemex.base.HudScore;
import com.garnemex.manager.ResourcesManager;
import com.garnemex.manager.SFXManager;
import com.garnemex.manager.SceneManager;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Acts as its own scene and area touch listener, but both callbacks at the bottom are stubs, so
 * the only touch handling is done by the button sprites' own onAreaTouched overrides.
 */
public class GameScene extends BaseScene implements IOnAreaTouchListener,IOnSceneTouchListener{
	public FixedStepPhysicsWorld mPhysicsWorld;
	private ParallaxBackground2d mBackground;
	/**
	 * Static, so one HudScore is shared by every GameScene instance; it is only given points just
	 * before saveHighscore reads it.
	 */
	private static final HudScore score = new HudScore();
	
	//contact listener
	private ContactListener mContactListener;
	/**
	 * Set on each correct press; the clock handler clears superTime once 280 ms pass after this
	 * time.
	 */
	public static long mLastTouchedTime;
	
	//Our player
	private AnimatedSprite mPlayer;
	
	//Collision categories and the mask, which is the sum of all categories that should collide with each other.
	//We use these masks so different categories can pass through one another
	private static final short WALL = 1;
	private static final short OBJECT = 2;
	private static final short MASK = WALL + OBJECT;

	//Define our fixture defs - 1 for walls, 1 for objects, 1 for object bodies
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.4f, 0.3f, false, WALL, MASK, (short)0);
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category bits, mask bits and group
	 * index; walls are five times denser than objects, and both use MASK (1 + 2 = 3), so walls and
	 * objects collide with each other and with themselves.
	 */
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2, 0.4f, 0.3f, false, OBJECT, MASK, (short)0);
	/**
	 * No filter bits are passed here, so fixtures built from this def keep the default collision
	 * filter rather than the WALL/OBJECT scheme above.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.4f, 0.5f, false);

	private HUD hud;//游戏界面hud
	/**
	 * Enemies in spawn order; entries before index passedNum - recycledNum are already passed and
	 * wait for removeEnemys, so that index is always the enemy the buttons act on.
	 */
	public ArrayList<Enemy> mEnemys;
	/**
	 * Scratch list so dead enemies can be collected during iteration and removed afterwards
	 * without a concurrent modification.
	 */
	public ArrayList<Enemy> mEnemysToRemove;
	/**
	 * One pool per enemy type: pool 1 holds type 1 (the skip type), pools 2 to 4 hold the hit
	 * types, and removeEnemys returns each enemy to the pool matching its type.
	 */
	private EnemyPool mEnemy_POOL1;
	private EnemyPool mEnemy_POOL2;
	private EnemyPool mEnemy_POOL3;
	private EnemyPool mEnemy_POOL4;

	/**
	 * mDistanceX and mDistanceY are the per-enemy step of the diagonal row; the levelCounts split
	 * each batch of totalNum enemies into type bands; hitNum is the current combo of correct
	 * presses.
	 */
	private int mDistanceX,mDistanceY,hitNum,levelCount1,levelCount2,levelCount3,totalNum;
	private float camcenterX,camcenterY;
	/**
	 * Invisible marker whose position shifts by exactly one spacing step per pass, so its offset
	 * tracks how far the row has advanced.
	 */
	public Rectangle mEnemyRectangle;
	private Random mRandom;
	private Sprite mBtnHit,mBtnSkip;
	public Sprite mAddTime;
	private Text mTimeText,mpassedNumText,mtotalNumText;
	private Sprite mHitEMSprite,mPassEMSprite,menuBKSprite,boardMenu,topMenu,pauseTextMenu,gameoverTextMenu;
	private Sprite exittMenu,restartMenu,continueMenu;
	private AnimatedSprite countDownMenu;
	/**
	 * Boxed Booleans, so every flag except ismenushowed stays null until init runs; reading one
	 * before init would throw on unboxing.
	 */
	private Boolean ismenushowed=false,canTouchBtn,superTime,isOver,isBuffering;
	/**
	 * Static counters shared across instances: passedNum counts correct presses, recycledNum
	 * counts enemies removed from mEnemys, mTime is the seconds left.
	 */
	public static int zindexNum,passedNum,mTime,recycledNum;
	/**
	 * Time of the last clock tick; the 4 s countdown timer resets it so the first decrement comes
	 * one second after play starts.
	 */
	public static long mTimeLaunchTime;

	/**
	 * Must run before anything else in createScene, because the static counters keep values from a
	 * previous round and the layout sizes depend on levelCount1 to 3.
	 */
	private void init(){
		isOver = false;
		isBuffering = true;
		mDistanceX = 86;
		mDistanceY = 45;
		mTime = 30;
		mTimeLaunchTime = 0;
		superTime = false;
		canTouchBtn = true;
		mLastTouchedTime = 0;
		hitNum = 0;
		zindexNum = 0;
		passedNum = 0;
		recycledNum = 0;
		levelCount1 = 50;
		levelCount2 = 80;
		levelCount3 = 50;
		// 50 + 80 + 50 = 180 enemies per batch; addMoreEnemys grows this by another 180 each time.
		totalNum = levelCount1 + levelCount2 + levelCount3;
	}
	
	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_TOOTH;
	}
	
	@Override
	public void disposeScene(){

	}
	
	@Override
	public void onBackKeyPressed(){
		// The back key is ignored during the opening countdown and after game over, so the pause
		// menu can't open over the countdown or replace the game-over board.
		if (isOver || isBuffering){
			return;
		}
		if(ismenushowed){
			hideMenu();
		}else{
			showPauseMenu();
		}
		
	}

	private void exitGameScene(){
		//保存数据
		if(!isOver){
			score.setPoints(passedNum);
			saveHighscore();
		}
		ResourcesManager.getInstance().activity.savePreferences();
		
		//恢复原始设置
		hud.setVisible(false);
		// Undoes createScene's capture of the camera center and drops the HUD, so the menu scene
		// starts from the original camera state.
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX,camcenterY);
		SceneManager.getInstance().createMenuFromToothScene(engine);
	}
	
	private void createHUD() {
		hud = new HUD();

		//菜单背景
		menuBKSprite = new Sprite(0, 0, ResourcesManager.getInstance().mBKMenu, vbom);
		// The dimming background is parked off screen rather than hidden; showPauseMenu and
		// showGameOverMenu move it to the center and stretch it over the full camera.
		menuBKSprite.setPosition(-1000,-1000);
		hud.attachChild(menuBKSprite);
		//菜单背板
		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, vbom);
		// Starts just above the visible area; the show methods slide it down to y 500 and hideMenu
		// slides it back up.
		boardMenu.setPosition(300,-boardMenu.getHeight()*0.5f - 50);
		hud.attachChild(boardMenu);
		//退出菜单
		exittMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		        if (pSceneTouchEvent.isActionDown()) {
		        	setScale(1.1f);
		        }if (pSceneTouchEvent.isActionUp()) {
		            setScale(1f);
		            hideMenu();
		            exitGameScene();
		            ResourcesManager.getInstance().activity.hideBannerAds();
		            ResourcesManager.getInstance().activity.showInterstitialAds();
		        }
		        return true;
			}
		};
		exittMenu.setPosition(boardMenu.getWidth()*0.75f,boardMenu.getHeight()*0.25f);
		hud.registerTouchArea(exittMenu);
		boardMenu.attachChild(exittMenu);
		//重启菜单
		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		        if (pSceneTouchEvent.isActionDown()) {
		        	setScale(1.1f);
		        }if (pSceneTouchEvent.isActionUp()) {
		            setScale(1f);
		            resetGame();
		        }
		        return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth()*0.5f,boardMenu.getHeight()*0.25f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		//继续菜单
		continueMenu = new Sprite(0, 0, ResourcesManager.getInstance().mContinueMenu, vbom){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		        if (pSceneTouchEvent.isActionDown()) {
		        	setScale(1.1f);
		        	hideMenu();
		        }if (pSceneTouchEvent.isActionUp()) {
		            setScale(1f);
		        }
		        return true;
			}
		};
		continueMenu.setPosition(boardMenu.getWidth()*0.25f,boardMenu.getHeight()*0.25f);
		hud.registerTouchArea(continueMenu);
		boardMenu.attachChild(continueMenu);
		//暂停文字
		pauseTextMenu = new Sprite(0, 0, ResourcesManager.getInstance().mPauseTextMenu, vbom);
		pauseTextMenu.setPosition(boardMenu.getWidth()*0.5f,boardMenu.getHeight()*0.78f);
		pauseTextMenu.setVisible(false);
		boardMenu.attachChild(pauseTextMenu);
		//游戏结束文字
		mtotalNumText = new Text(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.55f, ResourcesManager.getInstance().fontRed, "" + passedNum, 10, vbom);
		mtotalNumText.setScale(1.4f);
		mtotalNumText.setVisible(false);
		boardMenu.attachChild(mtotalNumText);
		gameoverTextMenu = new Sprite(boardMenu.getWidth()*0.5f,boardMenu.getHeight()*0.70f, ResourcesManager.getInstance().mGameOverTextMenu, vbom);
		gameoverTextMenu.setVisible(false);
		boardMenu.attachChild(gameoverTextMenu);
		
		topMenu = new Sprite(300, 840, ResourcesManager.getInstance().mTopMenuRegion,vbom);
		hud.attachChild(topMenu);
		
		mTimeText = new Text(topMenu.getWidth()*0.25f, topMenu.getHeight()*0.47f, ResourcesManager.getInstance().fontYellow, "" + mTime, 10, vbom);
		// Left-anchored so the number grows to the right from a fixed start as its digit count
		// changes.
		mTimeText.setAnchorCenterX(0);
		topMenu.attachChild(mTimeText);
		mpassedNumText = new Text(topMenu.getWidth()*0.75f, topMenu.getHeight()*0.47f, ResourcesManager.getInstance().fontYellow, "0", 10, vbom);
		mpassedNumText.setAnchorCenterX(0);
		topMenu.attachChild(mpassedNumText);
		
		mAddTime = new Sprite(0, 0, ResourcesManager.getInstance().mAddTimeRegion,vbom);
		mAddTime.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		mAddTime.setVisible(false);
		hud.attachChild(mAddTime);
		
		countDownMenu = new AnimatedSprite(0, 0, ResourcesManager.getInstance().mCountDownMenu, vbom);
		countDownMenu.setPosition(300,500);
		countDownMenu.setVisible(false);
		hud.attachChild(countDownMenu);
		// At 1 s the three-frame countdown starts: 1000 ms per frame, no loop, with a 1.5-to-1
		// scale pulse for each second.
		registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
        						{
                                 @Override
                                 public void onTimePassed(final TimerHandler pTimerHandler){
                                	 countDownMenu.setVisible(true);
                                	 countDownMenu.animate(1000, false);
                                	 SFXManager.playTime(1, 1);
                                	 countDownMenu.registerEntityModifier(
             						    	new SequenceEntityModifier(
             						    			new ScaleModifier(1, 1.5f,1f),
             						    			new ScaleModifier(1, 1.5f,1f),
             						    			new ScaleModifier(1, 1.5f,1f)
             						    			)
             								); 
                                 }
        						}));
		// At 4 s, which is 1 s after the three countdown frames begin plus their 3 s, the
		// countdown hides, buttons and the back key unlock, and the clock starts.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback()
		{
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler){
					countDownMenu.setVisible(false);
					isBuffering = false;
					mTimeLaunchTime = System.currentTimeMillis();
				}
		}));

		resourcesManager.camera.setHUD(hud);
		}
	
	@Override
	public void createScene(){
		init();
		this.camcenterX = resourcesManager.camera.getCenterX();
	    this.camcenterY = resourcesManager.camera.getCenterY();
	    mRandom = new Random();
	    createBackground();
	    
	    // 60 fixed steps per second, gravity twice Earth's pointing down, bodies never sleep, 8
	    // velocity and 3 position solver iterations.
	    mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -SensorManager.GRAVITY_EARTH * 2), false,8,3);
	    setOnSceneTouchListener(this);
	    setOnAreaTouchListener(this);
	    registerUpdateHandler(mPhysicsWorld);
	    
	    createHUD();
	    if(resourcesManager.activity.DEBUG){
	    	DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
	    	attachChild(debugdraw);
	    }
		//Here we create the contact listener
	    mContactListener = new WorldContact(resourcesManager.activity);
	    mPhysicsWorld.setContactListener(mContactListener);
	    
	    //出现表情
	    mPassEMSprite = new Sprite(342, 730, ResourcesManager.getInstance().mPassEMRegion,vbom);
	    mPassEMSprite.setVisible(false);
	    mPassEMSprite.setScale(0.8f);
	    attachChild(mPassEMSprite);
	    mPassEMSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	    mHitEMSprite = new Sprite(342, 730, ResourcesManager.getInstance().mHitEMRegion,vbom);
	    mHitEMSprite.setScale(0.8f);
	    mHitEMSprite.setVisible(false);
	    attachChild(mHitEMSprite);
	    mHitEMSprite.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	    
	    // Sized to hold a full batch of 180 steps: 86*180 = 15480 wide and 45*180 = 8100 tall,
	    // anchored at its top-left corner and fully transparent.
	    mEnemyRectangle = new Rectangle(350, 500, mDistanceX*(levelCount1+levelCount2+levelCount3), mDistanceY*(levelCount1+levelCount2+levelCount3), vbom);
	    mEnemyRectangle.setAnchorCenter(0,1);
	    mEnemyRectangle.setAlpha(0.0f);
	    attachChild(mEnemyRectangle);
	    
	    // Picks one of two textures for pool 1 at random, so the skip type can look different from
	    // round to round.
	    if(mRandom.nextInt(2) == 0){
	    	mEnemy_POOL1  = new EnemyPool(ResourcesManager.getInstance().mEnemyRegion1, ResourcesManager.getInstance().activity, this) ;
	    }else{
	    	mEnemy_POOL1  = new EnemyPool(ResourcesManager.getInstance().mEnemyRegion1_2, ResourcesManager.getInstance().activity, this) ;
	    }
	 	mEnemy_POOL2  = new EnemyPool(ResourcesManager.getInstance().mEnemyRegion2, ResourcesManager.getInstance().activity, this) ;
	 	mEnemy_POOL3  = new EnemyPool(ResourcesManager.getInstance().mEnemyRegion3, ResourcesManager.getInstance().activity, this) ;
	 	mEnemy_POOL4  = new EnemyPool(ResourcesManager.getInstance().mEnemyRegion4, ResourcesManager.getInstance().activity, this) ;
	    mEnemys = new ArrayList<Enemy>();
	    mEnemysToRemove = new ArrayList<Enemy>();

	    mPlayer = new AnimatedSprite(0,0, ResourcesManager.getInstance().mPlayerRegion, vbom);
	    mPlayer.setPosition(mPlayer.getWidth()*0.4f,450);
	    mPlayer.setCurrentTileIndex(0);
	    attachChild(mPlayer);

	    mBtnSkip = new Sprite(0, 0, ResourcesManager.getInstance().mBtnSkipRegion, vbom){
	    	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)  {
				if(!ismenushowed && !isOver && canTouchBtn){
					if (!isBuffering){
						if (pSceneTouchEvent.isActionDown()){
							skipEnemy();
						}
					}
				}
			    return true;
			} 
	    };
	    // Skip sits at a quarter of the camera width with its bottom edge 20 units above the
	    // screen bottom.
	    mBtnSkip.setPosition(resourcesManager.camera.getWidth()*0.25f,mBtnSkip.getHeight()*0.5f+20);
	    registerTouchArea(mBtnSkip);
	    attachChild(mBtnSkip);
	    
	    mBtnHit = new Sprite(0, 0, ResourcesManager.getInstance().mBtnHitRegion, vbom){
	    	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)  {
				if(!ismenushowed && !isOver && canTouchBtn){
					if (!isBuffering){
						if (pSceneTouchEvent.isActionDown()){
							// Plays player frames 1 to 2 once at 200 ms each, on every accepted
							// hit press, whether or not the press is correct.
							mPlayer.animate(new long[]{200, 200}, 1, 2, false);
							hitEnemy();
						}
					}
				}
			    return true;
			} 
	    };
	    // Reuses the skip button's y so both buttons share one row.
	    mBtnHit.setPosition(resourcesManager.camera.getWidth()*0.75f,mBtnSkip.getY());
	    registerTouchArea(mBtnHit);
	    attachChild(mBtnHit);
	    // Spawns indices 0 to 179 while totalNum is still 180, so addEnemy only takes its
	    // first-batch branch here.
	    addInitEnemys(totalNum);
	    
	    // Runs every frame even while buffering; updateTime itself ignores ticks until the
	    // countdown sets isBuffering false.
	    registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed){
				// While superTime is set, no tick happens; if it stays set past a second, the tick
				// fires on the first frame after it clears.
				if(System.currentTimeMillis() - mTimeLaunchTime >= 1000 && !superTime){
					updateTime();
					mTimeLaunchTime = System.currentTimeMillis();
				}
				// 280 ms without a correct press ends superTime, so steady fast correct presses
				// hold the clock still.
				if(System.currentTimeMillis() - mLastTouchedTime >= 280){
					superTime = false;
				}
			}
		});	
	}
	private void addInitEnemys(int count){
		for(int i=0;i<count;i++){
			addEnemy(i);
		}
	}
	/**
	 * Appends indices totalCount to totalCount+count-1 and only then raises totalNum, so addEnemy
	 * still sees the old totalNum and measures these indices from the batch start.
	 */
	private void addMoreEnemys(int totalCount,int count){
		for(int i=totalCount;i<count+totalCount;i++){
			addEnemy(i);
		}
		totalNum = totalNum + levelCount1+levelCount2+levelCount3;
	}
	/**
	 * Places enemy number count one step right and one step down per index: x = 86*count and y =
	 * rectangle height - 45*count, so index 0 is at the top-left and the row descends.
	 */
	private void addEnemy(int count){
		 Enemy mEnemy;
		 // A one-in-three roll makes the enemy the skip type, whatever its index.
		 final int num = mRandom.nextInt(3);
		 switch(num){
			 case 0:
				 mEnemy = mEnemy_POOL1.obtainEnemy(mDistanceX*count, mEnemyRectangle.getHeight()-mDistanceY*count);
				 mEnemy.setType(1);
				 break;
			default:
				// Other rolls choose the hit type from the index's offset in its batch: offsets up
				// to 50 give type 2, up to 130 give type 3, and the rest type 4. For example,
				// index 60 in the first batch gives type 3, and index 200 after the first refill
				// (offset 20) gives type 2.
				if((count<totalNum && count <= levelCount1)||(count>=totalNum && (count - totalNum <= levelCount1))){
					 mEnemy = mEnemy_POOL2.obtainEnemy(mDistanceX*count,  mEnemyRectangle.getHeight()-mDistanceY*count);
					 mEnemy.setType(2);
				}else if((count<totalNum && count <= levelCount1+levelCount2)||(count>=totalNum && (count - totalNum <= levelCount1+levelCount2))){
					mEnemy =  mEnemy_POOL3.obtainEnemy(mDistanceX*count,  mEnemyRectangle.getHeight()-mDistanceY*count);
					mEnemy.setType(3);
				}else{
					mEnemy =  mEnemy_POOL4.obtainEnemy(mDistanceX*count,  mEnemyRectangle.getHeight()-mDistanceY*count);
					mEnemy.setType(4);
				}
				break;	
		 } 
		 mEnemys.add(mEnemy);
	}
	private void removeEnemys(){
		//Only scan when there are enemies in the list
		if ( mEnemys.size() > 0) { 			  
			  //Lets iterate through each enemy and check to see if it needs to be removed
			  for ( Enemy z : mEnemys)
			  {
			   //First we check to make sure the object is not null and then check whether it is dead
			   if ( z != null && z.isDead()){
			    //If it is dead we place it in the removal list. 
			    //We need to do this since we can not remove them directly within this loop .
			    //It would cause a concurrent error.
				   mEnemysToRemove.add(z);
			  }
		  }
		}		
		//If are removal list is greater than 0 lets iterate through it.
		if (mEnemysToRemove.size()>0){
			  for ( Enemy z : mEnemysToRemove){
			   //Lets first remove the Enemy from the active list
				mEnemys.remove(z);
				// Dead flags are set in pass order after a fixed 0.3 s delay, so the removed
				// enemies are always a prefix of the list and passedNum - recycledNum still points
				// at the current enemy.
				recycledNum = recycledNum+1;
			    //Recycle it into its pool so it can be obtained again later
				switch(z.getType()){
					case 1:
						mEnemy_POOL1.recyclePoolItem(z);
						break;
					case 2:
						mEnemy_POOL2.recyclePoolItem(z);
						break;
					case 3:
						mEnemy_POOL3.recyclePoolItem(z);
						break;
					case 4:
						mEnemy_POOL4.recyclePoolItem(z);
						break;
				}
			}
			  //Lets fully clear our list for the next run through.
			  mEnemysToRemove.clear();
			}
				  
	}
	/**
	 * Handles the hit button: the current enemy must be of type 2 to 4.
	 */
	private void hitEnemy(){
		// Example: after 165 passes with 158 removed, the current enemy is mEnemys index 7.
		final int enemynum = passedNum - recycledNum; 
		if(mEnemys.get(enemynum).getType() == 1){
			canTouchBtn = false;
			SFXManager.playError(1, 1);
			mEnemys.get(enemynum).setCurrentTileIndex(1);
			showHitEMImg();
			resetComboNum();
			// Locks both buttons for 0.8 s, then restores the enemy's normal frame; the index is
			// captured, so it assumes no removal shifts the list meanwhile, which holds because
			// removals only follow correct presses.
			registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback()
       		{
               @Override
               public void onTimePassed(final TimerHandler pTimerHandler)
               {
            	   canTouchBtn = true;
            	   mEnemys.get(enemynum).setCurrentTileIndex(0);
               }
       		}));
		}else{
			// Correct hit: frame 2, freezes the clock, advances passedNum before deadEnemy so the
			// row marker moves to the new count.
			superTime = true;
			mEnemys.get(enemynum).setCurrentTileIndex(2);
			mLastTouchedTime = System.currentTimeMillis();
			passedNum++;
			updatePassedNum();
			deadEnemy(enemynum);
			SFXManager.playHit(1, 1);
			updateEnemys(passedNum);
			addHitNum();
		}
	}
	/**
	 * Refills when exactly 20 enemies of the current total remain, e.g. at 160 passes with
	 * totalNum 180, and recycles the dead ones at the same moment.
	 */
	private void updateEnemys(int num){
		if (num == (totalNum-20)){
			addMoreEnemys(totalNum,levelCount1+levelCount2+levelCount3);
			removeEnemys();
		}
	}
	/**
	 * Shown for a wrong hit press: mPassEMSprite stays fully opaque for 0.6 s, fades to 0.2 over
	 * 0.2 s, and the 0.8 s timer then hides it.
	 */
	private void showHitEMImg(){
		mPassEMSprite.setVisible(true);
		mPassEMSprite.registerEntityModifier(
				new SequenceEntityModifier(
						new AlphaModifier(0.6f, 1f,1f),
						new AlphaModifier(0.2f, 1f,0.2f)
						)
				); 
		registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback()
		{
           @Override
           public void onTimePassed(final TimerHandler pTimerHandler){
        	   	   mPassEMSprite.setVisible(false);
           }
		}));
	
	}
	/**
	 * Shown for a wrong skip press, with the same 0.6 s hold, 0.2 s fade and 0.8 s hide as
	 * showHitEMImg, but on mHitEMSprite.
	 */
	private void showPassEMImg(){
		mHitEMSprite.setVisible(true);
		mHitEMSprite.registerEntityModifier(
				new SequenceEntityModifier(
						new AlphaModifier(0.6f, 1f,1f),
						new AlphaModifier(0.2f, 1f,0.2f)
						)
				); 
		registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback()
		{
           @Override
           public void onTimePassed(final TimerHandler pTimerHandler)
           {
               mHitEMSprite.setVisible(false);
               
           }
		}));
		
	}
	/**
	 * Handles the skip button: the current enemy must be type 1. Its wrong-press path mirrors
	 * hitEnemy, with the same 0.8 s lock.
	 */
	private void skipEnemy(){
		final int enemynum = passedNum - recycledNum; 
		//根据敌人类型处理
		if(mEnemys.get(enemynum).getType() == 1){
			superTime = true;
			mLastTouchedTime = System.currentTimeMillis();
			mEnemys.get(enemynum).setCurrentTileIndex(0);
			passedNum++;
			SFXManager.playPass(1, 1);
			passEnemy(enemynum);
			updatePassedNum();
			updateEnemys(passedNum);
			addHitNum();
		}else{
			canTouchBtn = false;
			SFXManager.playError(1, 1);
			mEnemys.get(enemynum).setCurrentTileIndex(1);
			showPassEMImg();
			resetComboNum();
			
			registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback()
       		{
               @Override
               public void onTimePassed(final TimerHandler pTimerHandler)
               {
            	   canTouchBtn = true;
            	   mEnemys.get(enemynum).setCurrentTileIndex(0);
               }
       		}));
		}
	}
	
	/**
	 * Slides the skipped enemy 400 units left in 0.2 s and marks it dead at 0.3 s, after the slide
	 * ends, so removeEnemys can recycle it.
	 */
	private void passEnemy(final int num){
		mEnemys.get(num).clearEntityModifiers();
		mEnemys.get(num).registerEntityModifier(
			    		new MoveModifier(0.2f, mEnemys.get(num).getX(), mEnemys.get(num).getY(), mEnemys.get(num).getX()-400, mEnemys.get(num).getY(),
			    				EaseSineIn.getInstance())
				); 
		final Enemy mEnemy = mEnemys.get(num);
		registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback()
		{
                               @Override
                               public void onTimePassed(final TimerHandler pTimerHandler)
                               {
                            	   	mEnemy.setDead(true);
                               }
		}));
		// Target is (350 - 86*passedNum, 500 + 45*passedNum), e.g. (92, 635) after 3 passes;
		// clearing first makes rapid presses retarget from the current spot instead of stacking
		// moves.
		mEnemyRectangle.clearEntityModifiers();
		mEnemyRectangle.registerEntityModifier(
			    		new MoveModifier(0.4f, mEnemyRectangle.getX(), mEnemyRectangle.getY(), 350-mDistanceX*passedNum, mDistanceY*passedNum+500,
			    				EaseLinear.getInstance())
				); 
	}
	/**
	 * Same as passEnemy except the slide is preceded by a 0.05 s move to the same point, which
	 * only delays it, and the slide itself takes 0.1 s.
	 */
	private void deadEnemy(final int num){
		mEnemys.get(num).clearEntityModifiers();
		mEnemys.get(num).registerEntityModifier(
			    		new SequenceEntityModifier(
			    				new MoveModifier(0.05f, mEnemys.get(num).getX(), mEnemys.get(num).getY(), mEnemys.get(num).getX(), mEnemys.get(num).getY()),
			    				new MoveModifier(0.1f, mEnemys.get(num).getX(), mEnemys.get(num).getY(), mEnemys.get(num).getX()-400, mEnemys.get(num).getY(),
			    						EaseSineIn.getInstance())
			    				)
				); 
		final Enemy mEnemy = mEnemys.get(num);
		registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback()
		{
                               @Override
                               public void onTimePassed(final TimerHandler pTimerHandler)
                               {
                            	   	mEnemy.setDead(true);
                               }
		}));
		mEnemyRectangle.clearEntityModifiers();
		mEnemyRectangle.registerEntityModifier(
			    		new MoveModifier(0.4f, mEnemyRectangle.getX(), mEnemyRectangle.getY(), 350-mDistanceX*passedNum, mDistanceY*passedNum+500,
			    				EaseLinear.getInstance())
				); 
	}
	/**
	 * Every 50 correct presses in a row add 5 s and restart the count; wrong presses and closing a
	 * menu reset it.
	 */
	private void addHitNum(){
		hitNum = hitNum +1;
		if(hitNum==50){
			addTime();
			hitNum = 0;
		}
	}
	private void resetComboNum(){
		hitNum = 0;
	}
	private void updatePassedNum(){
		mpassedNumText.setText("" + passedNum);
	}
	private void addTime(){
		// The time is raised at once, but mTimeText only shows it when the 1 s timer fires, so a
		// tick in between can display one less than the old value.
		mTime = mTime+5;
		SFXManager.playAddTime(1, 1);
		mAddTime.clearEntityModifiers();
		mAddTime.setPosition(330,380);
		// Floats the +time badge 150 units up with an elastic ease while it fades to 0.2 over 1 s;
		// the listener shows it at the start and hides it at the end.
		mAddTime.registerEntityModifier(
			    new ParallelEntityModifier(
			    		new IEntityModifier.IEntityModifierListener(){
			    			@Override
			    			public void onModifierFinished(IModifier<IEntity> pModifier,final IEntity pItem) {
			    				mAddTime.setVisible(false);   
			    			}
			    			@Override   
			    		    public void onModifierStarted(IModifier<IEntity> pModifier,
			    		      final IEntity pItem) {   
			    				mAddTime.setVisible(true);
			    		  }
			    		},
			    		new MoveModifier(1, mAddTime.getX(), mAddTime.getY(), mAddTime.getX(), mAddTime.getY()+150,
			    				EaseElasticOut.getInstance()),
			    		new AlphaModifier(1f, 1f,0.2f)
			    		)
				); 
		registerUpdateHandler(new TimerHandler(1f, new ITimerCallback()
		{
                               @Override
                               public void onTimePassed(final TimerHandler pTimerHandler)
                               {
                            	   mAddTime.setVisible(false);
                            	   mTimeText.setText( String.valueOf(mTime) );
                            	   
                            	   
                               }
		}));
	}
	/**
	 * Counts down only after the countdown; a tick at 0 ends the round, so after 1 is shown as 0
	 * the game ends on the following tick.
	 */
	private void updateTime(){
		if(!isBuffering){
			if (mTimeText != null && mTime > 0) {
				mTime=mTime-1;
				mTimeText.setText( String.valueOf(mTime) );
		    }else if(mTimeText != null && mTime == 0){
		    	
		    	mTimeText.setText( "0" );
		    	// isOver guards GameOver, so it runs only once per round, and also blocks the
		    	// buttons and the back key afterwards.
		    	if (!isOver){
		    		isOver = true;
		    		GameOver();
		    	}
		    		
		    }
		}
	}
	/**
	 * Asks for a name only if the score qualifies, checking once on the game thread and again
	 * inside the UI-thread runnable before building the dialog.
	 */
	private void saveHighscore(){
		final Highscore highscore = new Highscore (ResourcesManager.getInstance().context);
		if(highscore.inHighscore(score.getScore())) {
			ResourcesManager.getInstance().activity.runOnUiThread( new Runnable (){
				public void run(){
					if(highscore.inHighscore(score.getScore())) {
						AlertDialog.Builder alert = new AlertDialog.Builder(ResourcesManager.getInstance().context);
						alert.setTitle("HIGHSCORE");
						alert.setCancelable(false);
						alert.setMessage("Score : " + score.getScore() + "\nEnter your name:");
						final LinearLayout layout = new LinearLayout(ResourcesManager.getInstance().context);
						final EditText input = new EditText (ResourcesManager.getInstance().context);
						layout.setLayoutParams(new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
						input.setLayoutParams(new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
						layout.setPadding(20, 0, 20, 0);
						layout.addView(input);
						alert.setView(layout);
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								String value = input.getText().toString();
								// Only the Ok button stores the entry, using the typed name as it
								// is; Cancel and the non-cancelable dialog mean nothing is saved
								// otherwise.
								highscore.addScore(value, score.getScore());
							}
						});
						alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.cancel();
							}
						});
						alert.show();
						}
					}
				}
			);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning false leaves area touches to the button sprites' own handlers.
		return false;
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Consumes every scene touch, even though it does nothing with it.
		return true;
	}
	
    private void createBackground()
    {
    	mBackground = new ParallaxBackground2d(0, 0, 0);
    	
        final Sprite background01 = new Sprite(300, 500, resourcesManager.mGameBackgroundRegion, vbom);
        
        ParallaxBackground2d.ParallaxBackground2dEntity GameBg = new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, background01, false, false, true);
        
        mBackground.attachParallaxEntity(GameBg);
        
        setBackground(mBackground);
    }
    
    /**
     * Called once from updateTime when the clock reaches 0 and isOver has just been set.
     */
    public void GameOver(){
    	SFXManager.playGameOver(1, 1);
    	resourcesManager.activity.savePreferences();
    	score.setPoints(passedNum);
    	saveHighscore();
    	showGameOverMenu();
    }
    
    public void resetGame(){
    	resourcesManager.activity.savePreferences(); 
        // Clears all engine update handlers before reloading the scene, so this round's timers and
        // clock handler don't carry over into the new one.
        ResourcesManager.getInstance().engine.clearUpdateHandlers();
        SceneManager.getInstance().loadToothScene(engine);
    }
    
    /**
     * Also called for the back key; it rearranges the three board buttons into a row at 20%, 50%
     * and 80% of the board width.
     */
    private void showPauseMenu(){  
    	ismenushowed=true;
    	
    	menuBKSprite.setPosition(ResourcesManager.CAMERA_WIDTH/2,ResourcesManager.CAMERA_HEIGHT/2);
    	menuBKSprite.setScale(ResourcesManager.CAMERA_WIDTH/menuBKSprite.getWidth(),ResourcesManager.CAMERA_HEIGHT/menuBKSprite.getHeight());
    	pauseTextMenu.setVisible(true);
    	continueMenu.setPosition(boardMenu.getWidth()*0.2f,boardMenu.getHeight()*0.3f);
    	continueMenu.setVisible(true);
    	restartMenu.setPosition(boardMenu.getWidth()*0.5f,boardMenu.getHeight()*0.3f);
    	exittMenu.setPosition(boardMenu.getWidth()*0.8f,boardMenu.getHeight()*0.3f);
    	
    	boardMenu.registerEntityModifier(
		    		new MoveModifier(1, boardMenu.getX(), boardMenu.getY(), boardMenu.getX(), 500,
		    				EaseBounceOut.getInstance())
			); 
    	// Stops this scene's updates, which halts the physics world, the clock handler and any
    	// pending timers until hideMenu; boardMenu lives on the HUD, so its slide still plays.
    	setIgnoreUpdate(true);
    }
    private void showGameOverMenu(){  
    	ismenushowed=true;
    	
    	menuBKSprite.setPosition(ResourcesManager.CAMERA_WIDTH/2,ResourcesManager.CAMERA_HEIGHT/2);
    	menuBKSprite.setScale(ResourcesManager.CAMERA_WIDTH/menuBKSprite.getWidth(),ResourcesManager.CAMERA_HEIGHT/menuBKSprite.getHeight());
    	gameoverTextMenu.setVisible(true);
    	mtotalNumText.setText("" + passedNum);
    	mtotalNumText.setVisible(true);
    	// Continue is moved 100 board widths away as well as hidden, which puts it out of reach
    	// because it remains registered as a touch area.
    	continueMenu.setPosition(boardMenu.getWidth()*100,continueMenu.getY());
    	continueMenu.setVisible(false);
    	restartMenu.setPosition(boardMenu.getWidth()*0.3f,boardMenu.getHeight()*0.2f);
    	exittMenu.setPosition(boardMenu.getWidth()*0.7f,boardMenu.getHeight()*0.2f);
    	
    	boardMenu.registerEntityModifier(
		    		new MoveModifier(1, boardMenu.getX(), boardMenu.getY(), boardMenu.getX(), 500,
		    				EaseBounceOut.getInstance())
			); 
    	setIgnoreUpdate(true);
    }
    /**
     * Used both to resume from pause and, through the exit button, before leaving after game over.
     */
    private void hideMenu(){
    	ismenushowed=false;
    	
    	menuBKSprite.setScale(1f);
    	menuBKSprite.setPosition(-1000,-1000);
    	gameoverTextMenu.setVisible(false);
    	pauseTextMenu.setVisible(false);
    	mtotalNumText.setVisible(false);
    	
    	setIgnoreUpdate(false);
    	boardMenu.registerEntityModifier(
		    		new MoveModifier(1, boardMenu.getX(), boardMenu.getY(), boardMenu.getX(), -boardMenu.getHeight()-50,
		    				EaseStrongOut.getInstance())
			); 
    	// Resetting the combo here means pausing breaks a run of correct presses toward the next
    	// 50.
    	hitNum = 0;
    }
}
