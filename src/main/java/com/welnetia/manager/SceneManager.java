package com.welnetia.manager;

import com.welnetia.Layer.OptionsLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.base.ManagedLayer;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;
import com.welnetia.scene.StartupScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	//---------------------------------------------
	// 场景枚举
	//---------------------------------------------
	
	public enum SceneType {
		
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_STORE,
		SCENE_ACCOMPLISH,
		SCENE_TOOTH
	}
	
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private static final SceneManager INSTANCE = new SceneManager();
	
	/**
	 * Starts as SCENE_SPLASH even though createSplashScene assigns currentScene without calling
	 * setScene, so this type is never read from the splash scene itself.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene loadingScene;
	private BaseScene toothScene;
	private BaseScene currentScene;
	private BaseScene startupScene;
	
	/**
	 * Read once when INSTANCE is built, so ResourcesManager must already hold its engine before
	 * SceneManager is first touched.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	
	//---------------------------------------------
	// 场景切换
	//---------------------------------------------
	
	public void setScene(BaseScene scene) 
	{
		engine.setScene(scene);
		currentScene = scene;
		// The type comes from the scene itself; GameScene returns null here, so currentSceneType
		// is null while it is shown.
		currentSceneType = scene.getSceneType();
	}
	
	public void setScene(SceneType sceneType) 
	{
		// Types without a case, and types whose scene field is still null, reach no valid scene; a
		// null scene throws inside setScene at getSceneType().
		switch (sceneType) 
		{
			case SCENE_SPLASH:
				setScene(splashScene);
				break;
			case SCENE_MENU:
				setScene(menuScene);
				break;
			case SCENE_LOADING:
				setScene(loadingScene);
				break;
			case SCENE_TOOTH:
				setScene(toothScene);
				break;
		}
	}
	
	public Scene createMenuScene() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		// Tooth resources are loaded together with menu resources so that a later loadToothScene
		// can build its scene without another load step.
		ResourcesManager.getInstance().loadToothResources();
		menuScene = new MainMenuScene();
		SceneManager.getInstance().setScene(menuScene);
		return menuScene;
	}
	
	public Scene createStartupScene() 
	{
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadToothResources();
		startupScene = new StartupScene();
		SceneManager.getInstance().setScene(startupScene);
		disposeSplashScene();
		return startupScene;
	}
	
	public void createMenuFromToothScene(final Engine mEngine) 
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
	}
	
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) 
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		// The splash scene is handed to the engine through the creation callback rather than
		// engine.setScene, since the engine expects its first scene that way.
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	private void disposeSplashScene() 
	{
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	
	public void loadToothScene(final Engine mEngine) 
	{
		if( toothScene != null ) 
		{
			// The previous game scene is disposed before a replacement is built, so restarting
			// never keeps two physics worlds alive.
			toothScene.disposeScene();
			toothScene = null;
		}
		toothScene = new GameScene();
		setScene(toothScene);
	}
	
	//---------------------------------------------
	// 单元管理器
	//---------------------------------------------
	
	public void showOptionsLayer(boolean pSuspendCurrentSceneUpdates)
	{
		// Touch events are always suspended for the options layer; drawing is never suspended.
		showLayer(OptionsLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	
	private boolean mCameraHadHud = false;
	private Scene mPlaceholderModalScene;
	public boolean isLayerShown = false;
	public ManagedLayer currentLayer;
	
	public void showLayer(ManagedLayer pLayer,
			boolean pSuspendSceneDrawing, 
			boolean pSuspendSceneUpdates, 
			boolean pSuspendSceneTouchEvents) 
	{
		// Records whether the camera already had a HUD, so hideLayer removes only a placeholder
		// HUD it installed and never one that belongs to a scene.
		if (ResourcesManager.getInstance().engine.getCamera().hasHUD()) {
			mCameraHadHud = true;
		} else {
			mCameraHadHud = false;
			HUD placeholderHud = new HUD();
			ResourcesManager.getInstance().engine.getCamera().setHUD(placeholderHud);
		}

		if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents) 
		{
			ResourcesManager.getInstance().engine.getCamera().getHUD()
					.setChildScene(pLayer, pSuspendSceneDrawing, 
							pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			
			// The empty, background-less placeholder is attached to the current scene as a child
			// scene purely to apply the suspend flags to it; one instance is reused across calls.
			if (this.mPlaceholderModalScene == null) 
			{
				this.mPlaceholderModalScene = new Scene();
				this.mPlaceholderModalScene.setBackgroundEnabled(false);
			}		
			// currentScene must be non-null here; after createSplashScene it is the splash scene.
			this.currentScene.setChildScene(this.mPlaceholderModalScene,
					pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
		} else {
			ResourcesManager.getInstance().engine.getCamera().getHUD()
					.setChildScene(pLayer);
		}

		pLayer.setCamera(ResourcesManager.getInstance().engine.getCamera());
		// The layer lives in HUD space, so it is scaled by the camera scale factors to match the
		// scene.
		pLayer.setScale(ResourcesManager.getInstance().cameraScaleFactorX, ResourcesManager.getInstance().cameraScaleFactorY);
		pLayer.onShowManagedLayer();

		this.isLayerShown = true;
		currentLayer = pLayer;
	}

	public void hideLayer() {
		if (this.isLayerShown) {
			ResourcesManager.getInstance().engine.getCamera().getHUD().clearChildScene();

			if (this.currentScene.hasChildScene()) {
				// Only the placeholder is cleared, so a child scene the current scene set for its
				// own use survives hideLayer.
				if (this.currentScene.getChildScene() == this.mPlaceholderModalScene) {
					this.currentScene.clearChildScene();
				}
			}

			if (!this.mCameraHadHud) {
				// Setting the HUD back to null undoes only the placeholder installed in showLayer.
				ResourcesManager.getInstance().engine.getCamera().setHUD(null);
			}

			this.isLayerShown = false;
			currentLayer = null;
		}
	}
	
	//---------------------------------------------
	// 实例
	//---------------------------------------------
	
	public static SceneManager getInstance() 
	{
		return INSTANCE;
	}

	//---------------------------------------------
	// Getter & Setter
	//---------------------------------------------
	
	public SceneType getCurrentSceneType() 
	{
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene() 
	{
		return currentScene;
	}
}
