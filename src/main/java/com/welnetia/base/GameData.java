/*
 * Keeps sound settings and scores in one lazily created instance backed by the "GAME"
 * SharedPreferences file. init loads the stored flags and best score once. Each setter updates its
 * field and writes it back at once with a synchronous commit, and saveBestScore persists whatever
 * bestscore holds. The preference handle and editor are static and stay null until init, so init
 * must run before any setter or saveBestScore.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {

    public static SharedPreferences gamePreferences;
    public static SharedPreferences.Editor editor;
    public static final String MYPREFS = "GAME";

    // Keys
    private static final String SOUND_KEY = "soundKey";
    private static final String SOUND_SWITCH = "soundswitch";
    private static final String MUSIC_SWITCH = "musicswitch";
    private static final String BESTSCORE = "bestscore";

    private static GameData INSTANCE;

    // Variables
    private boolean mSoundEnabled;
    /**
     * These start as true, matching the fallback init uses, so a read before init gives the same
     * answer as a fresh install.
     */
    private boolean mSoundSwitch = true;
    private boolean mMusicSwitch = true;
    /**
     * The first init sets these to false, 0 and 1.0f; later init calls leave them untouched.
     */
    public boolean isfulladshowed;
    public int score;
    public int bestscore;
    public float mscale;

    // Get current, if null then create new
    public static synchronized GameData getInstance(){
    	if (INSTANCE == null) {
    		INSTANCE = new GameData();
		}
    	return INSTANCE;
    }


    public synchronized void init(Context pContext){
    	// The guard is on the static handle, so only the first call loads anything; later calls,
    	// even with another Context, neither reload the flags nor reset score.
    	if (gamePreferences == null) {
			gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
			editor = gamePreferences.edit();
			
			// When a key has never been stored, each flag falls back to true and the best score to
			// 0.
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			bestscore = gamePreferences.getInt(BESTSCORE, 0);

            score = 0;
            isfulladshowed = false;
            mscale = 1.0f;
		}
    	
    }

    
    // Get
    public synchronized boolean isSoundMuted(){ 
    	return mSoundEnabled;
    }
    public synchronized boolean getmSoundSwitch(){
        return mSoundSwitch;
    }
    public synchronized boolean getmMusicSwitch(){
        return mMusicSwitch;
    }

    // Set
    public synchronized void setSoundMuted(boolean pEnableSound){
    	mSoundEnabled = pEnableSound;
    	editor.putBoolean(SOUND_KEY, mSoundEnabled);
        // commit writes to storage synchronously and blocks the calling thread until it finishes.
        editor.commit();
    }
    public synchronized void setmSoundSwitch(boolean sound){
        mSoundSwitch = sound;
        editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
        editor.commit();
    }
    public synchronized void setmMusicSwitch(boolean music){
        mMusicSwitch = music;
        editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
        editor.commit();
    }
    /**
     * Writes the in-memory bestscore as it stands; nothing here compares it with the stored value,
     * so callers raise bestscore first.
     */
    public synchronized void saveBestScore(){
        editor.putInt(BESTSCORE, bestscore);
        editor.commit();
    }
}
