package com.welnetia.scene;

import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dallazo.activity.GameWorld;
import com.dallazo.activity.Registry;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.GameWorld.BGManager.BackgroundManagerIntervalTask;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.Entities;

import java.util.HashMap;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	// 自定义的游戏服务器
	private GameWorld mMyGameWorld;

	// HUD
	private HUD hud;
	
	// World
	public FixedStepPhysicsWorld mPhysicsWorld;
	// contact with static objects and objects
	private ContactListener mContactListener;
	/**
	 * Collision category bits; MASK = 1 | 2 = 3, so walls and objects collide with each other and
	 * with themselves.
	 */
	private final static short WALL = 1;
	private final static short OBJECT = 2;
	private final static short MASK = WALL | OBJECT;

	// 静态物体参数
	public final static FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10f, 0.4f, 0.3f, false,
					WALL, MASK, (short) 0);
	// 动态物体参数
	public final static FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(2, 0.4f, 0.3f, false,
					OBJECT, MASK, (short) 0);
	/**
	 * Built with default filter values, this definition is not limited by the WALL/OBJECT category
	 * bits above.
	 */
	public final static FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.4f, 0.5f, false);

	// game level
	private int mLevel = 0;
	private int mChapter = 0;

	private TMXTiledMap mTMXTiledMap;
	
	// time
	private long mTime;
	// camera center
	private float camcenterX, camcenterY;

	// dummy layers
	public Entity zeroLayer, firstlayer, lastlayer;

	private ParallaxBackground2d mBackground;
	
	private Sprite CloudSprites[];

	// 用来显示成果的精灵
	public Sprite archiveFrame;
	private AnimatedSprite archiveIcon;
	private Text archiveText;

	// ---------------------------------------------
	// BASE CLASSES
	// ---------------------------------------------
	private void init()
	{
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		// Returning null makes SceneManager record a null current scene type while this scene is
		// shown.
		return null;
	}

	@Override
	public void disposeScene() {
		if (mPhysicsWorld != null) {
			// The physics world is unregistered from both the engine and this scene before
			// disposal, so no update handler steps a disposed world.
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}

		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();

		this.dispose();

		System.gc();
	}

	// ---------------------------------------------
	// INPUT
	// ---------------------------------------------

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().showOptionsLayer(true);
	}

	public void exitGameScene() {
		// The HUD is moved off-screen rather than detached, so it stays set on the camera.
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		// Restores the camera centre captured in createScene, before any chase or scrolling moved
		// it.
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromToothScene(engine);
	}

	// ---------------------------------------------
	// CREATE SCENE
	// ---------------------------------------------
	private void createHUD() {
		hud = new HUD();
		// The achievement banner waits off-screen, where showArchive leaves it after each showing.
		archiveFrame = new Sprite(1000f, 1000f, resourcesManager.mArchiveFrameRegion, vbom);
		archiveIcon = new AnimatedSprite(archiveFrame.getHeight() * .5f, archiveFrame.getHeight() * .5f, resourcesManager.mArchiveIconRegion, vbom);
		archiveFrame.attachChild(archiveIcon);
		archiveText = new Text(archiveFrame.getWidth() * .5f + archiveFrame.getHeight() * .5f, archiveFrame.getHeight() * .5f, resourcesManager.fontArchive, "", 32, vbom);
		archiveFrame.attachChild(archiveText);
		hud.attachChild(archiveFrame);
		resourcesManager.camera.setHUD(hud);	
	}

	@Override
	public void createScene() {
		this.init();
		zeroLayer = new Entity();
		this.attachChild(zeroLayer);
		firstlayer = new Entity();
		this.attachChild(firstlayer);
		lastlayer = new Entity();
		this.attachChild(lastlayer);

		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();

		createBackground();
		// Steps physics at 60 per second with gravity -19.6133, twice standard Earth gravity; 8
		// velocity and 3 position iterations per step.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
				-19.6133f), false, 8, 3);

		// Map loading runs before the HUD and registry setup, and needs the physics world to
		// exist, since Entities.addEntity receives this scene.
		LoadTMX();
		createHUD();
		// load game context from the storage
		// including the game activity and game data
		loadRegistryInfo();

		// 载入游戏服务器
		mMyGameWorld = new GameWorld();
		registerUpdateHandler(mMyGameWorld);
		// Registry holds static references to this scene and its world; they are replaced whenever
		// a new GameScene is created.
		Registry.sGameWorld = mMyGameWorld;

		setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);

		registerUpdateHandler(mPhysicsWorld);
		if (resourcesManager.activity.DEBUG) {
			DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,
				vbom);
			this.attachChild(debugdraw);
		}

		mContactListener = new WorldContact(resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);

		mTime = System.currentTimeMillis();
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// the background is never created here, so skip until one exists
				if (mBackground != null) {
					mBackground.setParallaxValue(
							resourcesManager.camera.getCenterX(),
							resourcesManager.camera.getCenterY());
				}
			}

			@Override
			public void reset() {

			}
		});

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
	
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
	
		
		// Returning true marks every scene touch as handled.
		return true;
	}

	private void createBackground() {
	}


	public void GameOver() {
	}

	// ---------------------------------------------
	// game set up
	// ---------------------------------------------

	public void resetGame() {
		SceneManager.getInstance().loadToothScene(engine);
	}

	// ---------------------------------------------
	// Scene
	// ---------------------------------------------

	public void LoadTMX() {
		mChapter = 1;
		mLevel = 1;

		try {
			final TMXLoader tmxLoader = new TMXLoader(this.activity.getAssets(),
					this.engine.getTextureManager(), this.vbom);
			// If the map fails to load the exception is swallowed and mTMXTiledMap stays null, so
			// the loop below throws.
			this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter + "/Level" + mLevel + ".tmx");
		} catch (final TMXLoadException e) {

		}
		
		float mMapWidth = 0;
		float mMapHeight = 0;

		for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			// Map size is taken from the first layer with a non-zero size; all later layers are
			// assumed to share it.
			if (mMapWidth == 0 && mMapHeight == 0) {
				mMapWidth = tmxLayer.getWidth();
				mMapHeight = tmxLayer.getHeight();
			}
			// Each layer is detached from the map and attached directly to this scene so it draws
			// with the scene; z-index 8 orders it among the other children.
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

		for (final TMXObjectGroup tmxObjectGroup : this.mTMXTiledMap
				.getTMXObjectGroups()) {
			for (final TMXObject tmxObject : tmxObjectGroup.getTMXObjects()) {
				String tmxObjClass = "";
				// The group's first property supplies the default entity class; an object's own
				// "type" property overrides it below.
				if (tmxObjectGroup.getTMXObjectGroupProperties().size() > 0)
					tmxObjClass = tmxObjectGroup.getTMXObjectGroupProperties().get(0).getValue();
				HashMap<String, String> prop = new HashMap<String, String>();
				for (int i = 0, len = tmxObject.getTMXObjectProperties().size(); i < len; i++)
					prop.put(tmxObject.getTMXObjectProperties().get(i)
							.getName(), tmxObject.getTMXObjectProperties()
							.get(i).getValue());

				if( prop.containsKey("type") )
					tmxObjClass = prop.get("type");
				Entities.addEntity(ResourcesManager.getInstance().activity, this,
					tmxObject.getX(), tmxObject.getY(),
					tmxObject.getWidth(), tmxObject.getHeight(), tmxObjClass,
					mMapWidth, mMapHeight, prop);
			}
		}
	}

	// registry info

	private void loadRegistryInfo() {
		Registry.sGameScene = this;
		loadArchiveManager();
		loadBackgroundManager();
	}

	private void loadBackgroundManager() {
		Registry.sBackgroundManager = new BackgroundManager();
		Registry.sBackgroundManager.addTask(new BackgroundManagerIntervalTask(
				2.0f) {
			@Override
			public void onTaskDue(final float pSecondsElapsed) {
				// Achievements are saved every 2 seconds while the background manager runs.
				Registry.sPlayerAchievements.save();
			}
		});

		Registry.sBackgroundManager.start();
	}

	private void loadArchiveManager() {
		Registry.sPlayerAchievements = new PlayerAchievements();
		// The storage connector is created once and kept across scene restarts; sync below runs
		// after it is available.
		if (Registry.sPlayerStorageConnector == null) {
			Registry.sPlayerStorageConnector = new PlayerStorageConnector(this.resourcesManager.activity);
		}
		Registry.sPlayerAchievements.sync();
	}
	
	// notification
	public void UseSystemNotification() {
		userNotifyShort("Achievement unlocked \"God Like\" congratulations!! Additional 10  GamePoints earned!!");
	}

	public void userNotifyShort(final String message) {
		// Toasts must be shown on the Android UI thread, not the game update thread.
		this.resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(resourcesManager.activity,
						message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showArchive(final int archiveType, final String archiveString) {
		this.archiveIcon.setCurrentTileIndex(archiveType);
		this.archiveText.setText(archiveString);

		//stop any modifiers that have already been queued
		this.archiveFrame.clearEntityModifiers();

		// Slides in from x -200 to 140 in 0.5 s, holds 2.3 s, slides out to -300 in 0.4 s, then
		// parks at 1000,1000 off-screen; y stays 380 during the slides.
		this.archiveFrame.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.01f, 1, 1), new MoveModifier(0.5f,
						-200, 380, 140, 380,EaseStrongOut.getInstance()),
						new DelayModifier(2.3f), new MoveModifier(0.4f,
								140, 380, -300, 380, EaseCircularOut.getInstance()), 
								new MoveModifier(0.01f,1000f, 1000f,1000f,1000f)));
	}
	// text entity pool 
	// 用于显示角色得到物品的看板
	GenericPool<Text> MoneyTextPool = new GenericPool<org.andengine.entity.text.Text>() {
		@Override
		protected Text onAllocatePoolItem() {
			// Each pooled Text holds up to 20 characters and is allocated off-screen at
			// 1000,-1000.
			return new Text(1000f, -1000f, resourcesManager.font, "", 20, vbom) {
				Text thisText = this;
				
				@Override
				public void onAttached(){
					this.setVisible(true);
					this.setAlpha(1f);
					this.setScale(1.5f);
					this.setRotation(MathUtils.random(-15f, 15f));
				}
				
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					// Alpha drops by 1 per second, so a text at full alpha hides after about 0.9
					// s, when alpha reaches 0.1.
					this.setAlpha(this.getAlpha() - pSecondsElapsed / 1f);
					this.setScale(this.getScaleX() - pSecondsElapsed);
					this.setRotation(this.getRotation() - this.getRotation() * pSecondsElapsed * 1f);
					if (this.getAlpha() <= .1f) {
						this.setVisible(false);
						// Detaching and recycling are deferred to the update thread so the entity
						// is not removed from its parent while that parent is iterating its
						// children.
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								thisText.detachSelf();
								MoneyTextPool.recyclePoolItem(thisText);
							}
						});
					}
				}
			};
		}
	};
}
