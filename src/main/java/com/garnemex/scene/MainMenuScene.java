/*
 * Builds the main menu: a background, a HUD holding an ad board, a swaying logo, and touchable
 * sound, play, ranking and exit sprites. The sound sprite keeps its tile in step with SFXManager's
 * mute flags, tile 0 for on and tile 1 for muted, and SFXManager saves those switches to GameData.
 * Play starts the game scene through SceneManager. Ranking opens a top-ten highscore dialog on the
 * UI thread. Exit and the back key both end the process when GameData's isfulladshowed flag is
 * set, and otherwise show the ad board.
 */
package com.garnemex.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garnemex.base.BaseScene;
import com.garnemex.base.GameData;
import com.garnemex.base.Highscore;
import com.garnemex.manager.ResourcesManager;
import com.garnemex.manager.SFXManager;
import com.garnemex.manager.SceneManager;
import com.garnemex.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener
{

	public  AnimatedSprite soundMenu;  
	public Sprite logo;    
	public  Sprite playbutton;  
	public  Sprite rankingbutton;
	private HUD hud;
    public static Sprite exitMenu;
    private ADboard mADboard;

    @Override
    public void createScene()
    {
    	// GameData must be initialised before its saved music switch is read further down.
    	GameData.getInstance().init(ResourcesManager.getInstance().context);
    	createBackground();
    	// The HUD is built before the buttons because it creates the ad board that the exit button
    	// and back key use.
    	createHUD();
    	
    	soundMenu = new AnimatedSprite(0, 0, 
        		ResourcesManager.getInstance().soundMenuRegion, 
        		vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		                      final float pTouchAreaLocalX, 
		                      final float pTouchAreaLocalY)
		    {
		        // Only the release acts, so one tap toggles once even though both down and up
		        // events arrive; returning true consumes the touch.
		        if (pSceneTouchEvent.isActionUp())
		        {
		        	if(this.getCurrentTileIndex()==0)
		        	{
		        		this.setCurrentTileIndex(1);
		        		// Both SFXManager setters also write the switches to GameData, so the
		        		// choice persists.
		        		SFXManager.pauseMusic();
		        		SFXManager.setSoundMuted(true);
		        		SFXManager.setMusicMuted(true);
		        	}
		        	else
		        	{
		        		this.setCurrentTileIndex(0); 
		        		SFXManager.setSoundMuted(false);
		        		SFXManager.setMusicMuted(false);
	             		// setMusicMuted(false) has already started playback; this call starts it
	             		// again.
	             		SFXManager.playMusic();
		        	}
		     		
		        }
		        return true;
		    }
		};
		
		soundMenu.setPosition(90, 100);
		this.registerTouchArea(soundMenu);
		this.attachChild(soundMenu);
		
		// Only the saved music switch decides the starting tile; the sound switch is not
		// consulted.
		if(!GameData.getInstance().getmMusicSwitch())
		{
			soundMenu.setCurrentTileIndex(1);
     		SFXManager.pauseMusic();
		}
		else 
			soundMenu.setCurrentTileIndex(0);

		logo = new Sprite(300, 780, 
		 ResourcesManager.getInstance().ShakeBKRegion, 
		 vbom);
		
        // A loop count of -1 repeats forever: the logo swings from -2 to 2 degrees and back in 0.9
        // s each way, a 1.8 s cycle.
        logo.registerEntityModifier(new LoopEntityModifier(null,-1,null, new SequenceEntityModifier(
  	          new RotationModifier(0.9f, -2f, 2f),
  	          new RotationModifier(0.9f, 2f, -2f))));

        logo.setZIndex(9);
		attachChild(logo);	
		// Re-sorting applies z-index 9 so the logo draws above the background, which keeps the
		// default z-index of 0.
		sortChildren();

		playbutton = new Sprite(300,260, 
				ResourcesManager.getInstance().mPlayButtonRegion,
				vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		                      final float pTouchAreaLocalX, 
		                      final float pTouchAreaLocalY)
		    {
		        if (pSceneTouchEvent.isActionDown())
		        {
		        	// Removing the pulse loop lets the 1.1 press scale hold; the loop is not
		        	// registered again afterwards.
		        	this.clearEntityModifiers();
		        	this.setScale(1.1f);	 
		        }
		        if (pSceneTouchEvent.isActionUp())
		        {
		        	this.setScale(1f);	
		        	SFXManager.playClick(1.0f, 1.0f);
		        	ResourcesManager.getInstance().activity.loadInterstitialAds();
		        	ResourcesManager.getInstance().activity.showBannerAds();
		        	// Each release builds a new GameScene and makes it current.
		        	SceneManager.getInstance().loadToothScene(engine);		     		
		        }
		        return true;
		    }
		};
        // Pulses scale between 1 and 1.02, taking 1 s in each direction, for as long as the sprite
        // lives.
        playbutton.registerEntityModifier(new LoopEntityModifier(null,-1,null, new SequenceEntityModifier(
		          new ScaleModifier(1f, 1f, 1.02f),
		          new ScaleModifier(1f, 1.02f, 1f))));
        playbutton.setZIndex(9);
		registerTouchArea(playbutton);
		attachChild(playbutton);

		rankingbutton = new Sprite(510,100, 
				ResourcesManager.getInstance().mRankingRegion,
				vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		                      final float pTouchAreaLocalX, 
		                      final float pTouchAreaLocalY)
		    {
		        if (pSceneTouchEvent.isActionUp())
		        {
		        	SFXManager.playClick(1.0f, 1.0f);
		        	showHighscore();
		     		
		        }
		        return true;
		    }
		};
        rankingbutton.setZIndex(9);
		registerTouchArea(rankingbutton);
		attachChild(rankingbutton);

        exitMenu = new Sprite(0, 0,ResourcesManager.getInstance().exitMenuRegion, vbom)
		{
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
		                      final float pTouchAreaLocalX, 
		                      final float pTouchAreaLocalY)
		    {
		        if (pSceneTouchEvent.isActionDown())
		        {
		        	this.setScale(1.1f);	 
		        }

		        if (pSceneTouchEvent.isActionUp())
		        { 
		        	this.setScale(1f);	
		        	
		        	
					// System.exit ends the whole process, not just this scene.
					if(GameData.getInstance().isfulladshowed)
					{
						System.exit(0);	
					}
					else
					{
						mADboard.show();
					}
	        	
		        }
		        return true;
		    }
		};
		exitMenu.setZIndex(9);
		exitMenu.setPosition(300,100);
		registerTouchArea(exitMenu);
		attachChild(exitMenu);


	    }
	
	protected void showHighscore() 
	{
		// AndEngine delivers touches on its update thread, while Android dialogs must be built and
		// shown on the UI thread.
		ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() 
	 	{
          @Override
          public void run() 
          {
  			AlertDialog.Builder alertbox = new AlertDialog.Builder(ResourcesManager.getInstance().context);
  			
  			alertbox.setTitle("HIGHSCORE");
  			// Not cancelable, so only the Close button dismisses the dialog.
  			alertbox.setCancelable(false);
  			
  			Highscore score = new Highscore(ResourcesManager.getInstance().context);
  			StringBuilder str = new StringBuilder();
  		
				// Ranks 1 to 10 map to indices 0 to 9; rank 1 prints as "1  .  name  (n points)"
				// but rank 10 as "10.  name", a shorter separator.
				for(int i = 0; i < 10; i++)
				{
					if (i != 9)
						str.append((i + 1) + "  .  " + score.getName(i) + "  (" + score.getScore(i)+" points)" + "\n");
					else
						str.append((i + 1) + ".  " + score.getName(i) + "  (" + score.getScore(i)+" points)" + "\n");
				}
  			
  			alertbox.setMessage(str.toString());
  			alertbox.setPositiveButton("Close", new DialogInterface.OnClickListener()
  			{
  				@Override
  				public void onClick(DialogInterface dialog, int id) 
  				{
  	
  				}
  			});
  			
  			alertbox.show();
          }
        });
	}
	   private void createHUD()
	    {
	        hud = new HUD();
	        
	        mADboard = new ADboard(0,0, ResourcesManager.CAMERA_WIDTH ,128, vbom);
	        // The board is 128 tall and centred at y = -64, so it spans y from -128 to 0, just
	        // below the bottom edge, until it is shown.
	        mADboard.setPosition(300, -mADboard.getHeight() * 0.5f); 
	        mADboard.init(hud);
	        hud.attachChild(mADboard);
	        
	        // Setting the HUD on the camera replaces whatever HUD the camera held before.
	        resourcesManager.camera.setHUD(hud);
	    }
	   
    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) 
    {
        return false;
    }
 
    @Override
    public void onBackKeyPressed() 
    { 

		if(GameData.getInstance().isfulladshowed)
		{
			System.exit(0);	
		}
		else
		{
			mADboard.show();
		}

    }
 
    @Override
    public SceneManager.SceneType getSceneType() 
    {
        // setScene(BaseScene) reads this value to update SceneManager's current scene type.
        return SceneManager.SceneType.SCENE_MENU;
    }
 
    @Override
    public void disposeScene()
    {

    }
    
    private void createBackground()
    {
        attachChild(new Sprite(300, 500, resourcesManager.menu_background_region, vbom));
    }
}
