package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
	// ===========================================================
	// Fields
	// ===========================================================
    
    
    private static final SFXManager INSTANCE = new SFXManager();
    /**
     * Starts muted; the constructor overwrites both flags from the stored GameData switches, so
     * these initial values only matter until construction finishes.
     */
    public boolean mSoundsMuted = true;
    public boolean mMusicMuted = true;
    private static Sound mClick;
    private static Sound sCockSound;
    private static Sound sShellSound;
    private static Sound sGunshotSound;
    private static Sound sTriggerSound;
    private static Sound sZoomSound;
    
    
	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public static SFXManager getInstance() {
		return INSTANCE;
	}

	// ===========================================================
	// Constructors
	// ===========================================================

	public SFXManager() {
		SoundManager soundMgr;
		soundMgr = new SoundManager();

		// The asset base path is a global SoundFactory setting, so every later
		// createSoundFromAsset resolves under "sfx/", including loads made by other classes.
		SoundFactory.setAssetBasePath("sfx/");

		// One IOException aborts the remaining loads, leaving later Sound fields null;
		// setVolumeForAllSounds and playSound would then throw on them.
		try {
			//
			// Load all the sounds this game needs.
			//

			mClick = SoundFactory.createSoundFromAsset(soundMgr,
					ResourcesManager.getInstance().activity, "click.ogg");
			
			sCockSound = SoundFactory.createSoundFromAsset(soundMgr,
					ResourcesManager.getInstance().activity, "cock.ogg");
			sGunshotSound = SoundFactory.createSoundFromAsset(soundMgr,
					ResourcesManager.getInstance().activity, "gunshot.ogg");
			sShellSound = SoundFactory.createSoundFromAsset(soundMgr,
					ResourcesManager.getInstance().activity, "shell.ogg");
			sTriggerSound = SoundFactory.createSoundFromAsset(soundMgr,
					ResourcesManager.getInstance().activity, "trigger.ogg");
			sZoomSound = SoundFactory.createSoundFromAsset(soundMgr,
					ResourcesManager.getInstance().activity, "zoom.ogg");
		} catch (IOException ioe) {
			Debug.e(ioe);
		}
		
		// GameData is initialised here before its switches are read; the muted flags are the
		// inverse of the stored "on" switches.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if(GameData.getInstance().getmMusicSwitch())
		{
			mMusicMuted = false;
		}else{
			mMusicMuted = true;
		}
		
		if(GameData.getInstance().getmSoundSwitch())
		{
			mSoundsMuted = false;
		}else{
			mSoundsMuted = true;
		}

	}

	// ===========================================================
	// System Methods
	// ===========================================================

	/**
	 * 设置所有音量
	 * @param pVolume
	 */
	private static void setVolumeForAllSounds(final float pVolume) {
		// Every Sound field must be listed here or a newly added sound will keep its old volume
		// across mute changes.
		mClick.setVolume(pVolume);
		sShellSound.setVolume(pVolume);
		sCockSound.setVolume(pVolume);
		sGunshotSound.setVolume(pVolume);
		sTriggerSound.setVolume(pVolume);
		sZoomSound.setVolume(pVolume);
	}

	// ===========================================================
	// Mute Related Methods
	// ===========================================================

	/**
	 * 是否静音
	 */
	public static boolean isSoundMuted() {
		return SFXManager.getInstance().mSoundsMuted;
	}

	/**
	 * 设置是否静音
	 */
	public static void setSoundMuted(boolean muted) {
		getInstance().mSoundsMuted = muted;
		// Mute is applied twice: as volume 0 here and as a skip in playSound. playSound resets
		// volume per call, so the skip is what keeps sounds silent.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setmSoundSwitch(!muted);
	}

	/**
	 * 切换静音与否
	 * @return
	 */
	public static boolean toggleSoundMuted() { 
		if( getInstance().mSoundsMuted != true )
			getInstance().mSoundsMuted = true;
		else
			getInstance().mSoundsMuted = false;
		
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		
		// The stored switch is the opposite of the muted flag, matching how the constructor reads
		// it back.
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		
		return getInstance().mSoundsMuted;
	}

	/**
	 * 音乐是否静音
	 */
	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	// ===========================================================
	// Play Specific Sound Methods
	// ===========================================================
	
	/**
	 * 点击音效
	 * @param pRate
	 * @param pVolume
	 */
	public static void playClick(final float pRate, final float pVolume) {
		playSound(mClick, pRate, pVolume);
	}
	
	/**
	 * 扳机声音
	 * @param pRate
	 * @param pVolume
	 */
	public static void playsCockSound(final float pRate, final float pVolume) {
		playSound(sCockSound, pRate, pVolume);
	}
	
	/**
	 * 壳声
	 * @param pRate
	 * @param pVolume
	 */
	public static void playsShellSound(final float pRate, final float pVolume) {
		playSound(sShellSound, pRate, pVolume);
	}
	
	/**
	 * 枪声
	 * @param pRate
	 * @param pVolume
	 */
	public static void playsGunshotSound(final float pRate, final float pVolume) {
		playSound(sGunshotSound, pRate, pVolume);
	}
	
	/**
	 * 踩扳机声音
	 * @param pRate
	 * @param pVolume
	 */
	public static void playsTriggerSound(final float pRate, final float pVolume) {
		playSound(sTriggerSound, pRate, pVolume);
	}
	
	/**
	 * 缩放枪镜声音
	 * @param pRate
	 * @param pVolume
	 */
	public static void playsZoomSound(final float pRate, final float pVolume) {
		playSound(sZoomSound, pRate, pVolume);
	}
	
	/**
	 * 播放一个音效
	 * @param pSound
	 * @param pRate
	 * @param pVolume
	 */
	private static void playSound(final Sound pSound, final float pRate, final float pVolume) {
		// The per-call rate and volume persist on the shared Sound object, so the next caller of
		// the same sound starts from these values.
		if ( ! isSoundMuted() ) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}

}
