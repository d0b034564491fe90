package com.garnemex.manager;

import com.garnemex.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

/**
 * Process-wide singleton created when the class is first touched. The constructor reads the engine
 * and activity from ResourcesManager, so that manager must be set up before any method here is
 * called.
 */
public class SFXManager 
{
    private static Sound mPass;
    private static Sound mHit;
    private static Sound mclick;
    private static Sound mTime;
    private static Sound mError;
    private static Sound mGameOver;
    private static Sound mAddTime;
    private static Music mMusic;
    private static final SFXManager INSTANCE = new SFXManager();
    /**
     * These defaults are always overwritten by the constructor from the stored switches in
     * GameData.
     */
    public boolean mSoundsMuted = true;
    public boolean mMusicMuted = true;
    
    public static SFXManager getInstance()
    {
         return INSTANCE;
    }
    
	public SFXManager()
	{
		// The asset base path is a static setting of the factory, so it must be set before each
		// create call.
		MusicFactory.setAssetBasePath("sfx/");
		try
		{
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(),ResourcesManager.getInstance().activity,"music.mp3");
			mMusic.setLooping(true);
		}
		catch(IOException e)
		{
			Debug.e(e);
		}
		
		SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		try
		{			
			mclick = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"click.ogg");
			mPass = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"pass.ogg");
			mHit = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"hit.ogg");
			mTime = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"time.ogg");
			mError = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"error.ogg");
			mGameOver = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"over.ogg");
			mAddTime = SoundFactory.createSoundFromAsset(soundManager,ResourcesManager.getInstance().activity,"addtime.ogg");
		}
		catch(IOException e)
		{
			Debug.e(e);
		}
		
		// ----- Load state
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		// A stored switch of true means "on", so it maps to muted = false.
		if(GameData.getInstance().getmMusicSwitch())
		{
			mMusicMuted = false;
		}
		else
		{
			mMusicMuted = true;
		}
		if(GameData.getInstance().getmSoundSwitch())
		{
			mSoundsMuted = false;
		}
		else
		{
			mSoundsMuted = true;
		}
	}
	
	/**
	 * Applies one volume to all seven effects. The mute setters pass 0 when muted and 1 otherwise.
	 */
	private static void setVolumeForAllSounds(float pVolume)
	{
		mPass.setVolume(pVolume);
		mHit.setVolume(pVolume);
		mclick.setVolume(pVolume);
		mTime.setVolume(pVolume);
		mError.setVolume(pVolume);
		mGameOver.setVolume(pVolume);
		mAddTime.setVolume(pVolume);
	}
	
	// ---------------------------
	// Property helper methods
	// ---------------------------
	
	/**
	 * Returns whether the SFXManager is muting sounds
	 * @return
	 * true if sounds are muting, otherwise false
	 */
	public static boolean isSoundMuted()
	{
		return getInstance().mSoundsMuted;
	}
	
	/**
	 * Sets whether the SFXManager is muting sounds. This will also set
	 * the volume of all of the sounds accordingly.
	 * @param pMuted
	 * if true, sounds will be muted, otherwise they won't be muted
	 */
	public static void setSoundMuted(boolean pMuted)
	{
		getInstance().mSoundsMuted = pMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted?0:1);
		// The stored value is the inverse of the muted flag, so it matches what the constructor
		// reads back.
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}
	
	/**
	 * Toggles whether the SFXManager is muting sounds.
	 * @return
	 * Returns whether sounds are muted after the method is called.
	 */
	public static boolean toggleSoundMuted()
	{
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted?0:1);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}
	
	/**
	 * Returns whether the SFXManager is muting music
	 * @return
	 * true if music is muted, otherwise false
	 */
	public static boolean isMusicMuted()
	{
		return getInstance().mMusicMuted;
	}
	
	/**
	 * Sets whether the SFXManager is muting music. This will
	 * also pause the music accordingly.
	 * @param pMuted
	 * if true, music will be muted, otherwise it won't be muted
	 */
	public static void setMusicMuted(boolean pMuted)
	{
		getInstance().mMusicMuted = pMuted;
		// Muting pauses rather than stops, so a later play or resume continues from the same
		// position.
		if(getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}
	
	/**
	 * Toggles whether the SFXManager is muting music.
	 * @return
	 * Returns whether music is muted after the method is called.
	 */
	public static boolean toggleMusicMuted()
	{
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if(getInstance().mMusicMuted)
			mMusic.pause();
		else
			mMusic.play();
		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}
	
	/**
	 * Plays the music
	 */
	public static void playMusic()
	{
		// Plays regardless of the muted flag. Callers must check isMusicMuted themselves.
		mMusic.play();
	}
	
	/**
	 * Pauses the music
	 */
	public static void pauseMusic()
	{
		mMusic.pause();
	}
	
	/**
	 * Resumes the music
	 */
	public static void resumeMusic()
	{
		// Unlike playMusic, this respects the muted flag.
		if(!isMusicMuted())
			mMusic.resume();
	}
	
	/**
	 * Gets the volume of the music
	 * @return
	 * The volume of the music
	 */
	public static float getMusicVolume()
	{
		return mMusic.getVolume();
	}
	
	/**
	 * Sets the volume of the music
	 * @param pVolume
	 * The volume to set the music to
	 */
	public static void setMusicVolume(float pVolume)
	{
		mMusic.setVolume(pVolume);
	}
	
	// ---------------------------
	// Play Sound
	// ---------------------------
	
	public static void playPass(float pRate, float pVolume)      { playSound(mPass,pRate,pVolume); }
	public static void playHit(float pRate, float pVolume)      { playSound(mHit,pRate,pVolume); }
	public static void playClick(float pRate, float pVolume)     { playSound(mclick,pRate,pVolume); }
	public static void playTime(float pRate, float pVolume)     { playSound(mTime,pRate,pVolume); }  
	public static void playError(float pRate, float pVolume)     { playSound(mError,pRate,pVolume); }  
	public static void playGameOver(float pRate, float pVolume)     { playSound(mGameOver,pRate,pVolume); }  
	public static void playAddTime(float pRate, float pVolume)     { playSound(mAddTime,pRate,pVolume); }  

	/**
	 * Rate and volume are set on every call and override the level set by setVolumeForAllSounds.
	 * While muted, nothing plays whatever volume is passed.
	 */
	private static void playSound(Sound pSound, float pRate, float pVolume)
	{
		if(!isSoundMuted())
		{
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
