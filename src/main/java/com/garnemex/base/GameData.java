/*
 * Singleton holding sound and music flags and several time values, persisted in the private
 * SharedPreferences file named by MYPREFS. init must run before any setter, because every setter
 * writes through the static editor that init creates, then commits synchronously. Getters return
 * the in-memory fields only; before init they return the field defaults (true for both switches,
 * false for mSoundEnabled, 0 for the times). init loads from storage just once, since later calls
 * see gamePreferences already set and do nothing.
 */
package com.garnemex.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {

	// PRIVATE + SINGLETON
	private static GameData INSTANCE;
	private boolean mSoundSwitch=true;
	private boolean mMusicSwitch=true;
	private boolean mSoundEnabled;
	public boolean isfulladshowed;
    /**
     * Besides holding the preferences, a non-null value marks init as done.
     */
    public static SharedPreferences gamePreferences;
    public static SharedPreferences.Editor editor;
    public static final String MYPREFS="GAME";
    private long mCurrentTime=0;
    private int mTime=0;
    private long mTimeLaunchTime=0;
    private long mLastTouchedTime=0;
    private static final String SOUND_KEY="soundKey";
    private static final String SOUND_SWITCH="soundswitch";
    private static final String MUSIC_SWITCH="musicswitch";
    private static final String MCURRENTTIME="mCurrentTime";
    private static final String MTIME="mTime";
    private static final String MTIMELAUNCHTIME="mTimeLaunchTime";
    private static final String MLASTTOUCHEDTIME="mLastTouchedTime";
	/**
	 * Created lazily on first call; the method is synchronized so concurrent first calls still
	 * share one instance.
	 */
	public static synchronized GameData getInstance() {
		if (INSTANCE == null)
			INSTANCE = new GameData();
		return INSTANCE;
	}
	
	public synchronized void init(Context pContext) {
	        if  (gamePreferences==null){
	            // Missing keys default to true for the three sound flags and 0 for the times.
	            gamePreferences=pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
	            editor=gamePreferences.edit();
	            this.mSoundEnabled=gamePreferences.getBoolean(SOUND_KEY, true);
	            this.mSoundSwitch=gamePreferences.getBoolean(SOUND_SWITCH, true);
	            this.mMusicSwitch=gamePreferences.getBoolean(MUSIC_SWITCH, true);
	            this.mCurrentTime=gamePreferences.getLong(MCURRENTTIME, 0);
	            this.mTime=gamePreferences.getInt(MTIME, 0);
	            this.mTimeLaunchTime=gamePreferences.getLong(MTIMELAUNCHTIME, 0);
	            this.mLastTouchedTime=gamePreferences.getLong(MLASTTOUCHEDTIME, 0);
	            // Not persisted: it is reset to false on the first init of the process and kept
	            // only in memory.
	            isfulladshowed=false;
	        }
	    }
		
	public synchronized boolean isSoundMuted() {
	        // Returns the flag stored under SOUND_KEY, the same value setSoundMuted writes; it
	        // defaults to true when the key was never saved.
	        return this.mSoundEnabled;
	}
	
	public synchronized boolean getmSoundSwitch() {
		return this.mSoundSwitch;
	}
	
	public synchronized boolean getmMusicSwitch() {
		return this.mMusicSwitch;
	}
	
	public synchronized long getmCurrentTime() {
		return this.mCurrentTime;
	}
	
	public synchronized int getmTime() {
		return this.mTime;
	}
	
	public synchronized long getmTimeLaunchTime() {
		return this.mTimeLaunchTime;
	}
	
	public synchronized long getmLastTouchedTime() {
		return this.mLastTouchedTime;
	}
	
	public synchronized void setmCurrentTime(long mCurrentTime) {
		this.mCurrentTime = mCurrentTime;
		editor.putLong(MCURRENTTIME, this.mCurrentTime);
		// commit writes to storage synchronously on the calling thread; its success result is
		// ignored, so the in-memory value is updated even if the write fails.
		editor.commit();
	}

	public synchronized void setSoundMuted(boolean pEnableSound) {
	        this.mSoundEnabled = pEnableSound;
	        editor.putBoolean(SOUND_KEY,this.mSoundEnabled);
	        editor.commit();
	}

	public synchronized void setmSoundSwitch(boolean mSoundSwitch) {
		this.mSoundSwitch = mSoundSwitch;
		editor.putBoolean(SOUND_SWITCH,this.mSoundSwitch);
		editor.commit();
	}

	public synchronized void setmMusicSwitch(boolean mMusicSwitch) {
		this.mMusicSwitch = mMusicSwitch;
		editor.putBoolean(MUSIC_SWITCH, this.mMusicSwitch);
		editor.commit();
	}

	public synchronized void setmTime(int mTime) {
		this.mTime = mTime;
		editor.putInt(MTIME, this.mTime);
		editor.commit();
	}

	public synchronized void setmTimeLaunchTime(long mTimeLaunchTime) {
		this.mTimeLaunchTime = mTimeLaunchTime;
		editor.putLong(MTIMELAUNCHTIME, this.mTimeLaunchTime);
		editor.commit();
	}

	public synchronized void setmLastTouchedTime(long mLastTouchedTime) {
		this.mLastTouchedTime = mLastTouchedTime;
		editor.putLong(MLASTTOUCHEDTIME, this.mLastTouchedTime);
		editor.commit();
	}


}
