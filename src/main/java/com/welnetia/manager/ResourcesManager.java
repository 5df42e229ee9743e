/*
 * Holds the engine objects and the loaded textures and fonts shared across scenes, reached through
 * one eagerly created instance. prepareManager must be called first to store the engine, activity,
 * camera, vertex buffer manager and context, because every loader reads the activity's texture and
 * font managers. Loaders create AndEngine atlases, add image assets as regions, pack them, and
 * upload them. The resulting regions and fonts are published through public fields that scenes
 * read directly. The unload methods free uploaded textures but keep the region fields assigned,
 * except for the splash region.
 */
package com.welnetia.manager;

import android.content.Context;

import com.dallazo.activity.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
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
     * Created when the class loads, so getInstance never returns null, but its fields stay null
     * until prepareManager runs.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * Start at 1.0 and no method here changes them.
     */
    public float cameraScaleFactorX = 1.0f;
    public float cameraScaleFactorY = 1.0f;
    public Engine engine;

    /**
     * Static, so prepareManager's writes set one class-wide value shared by every reader.
     */
    public static float CAMERA_WIDTH;
    public static float CAMERA_HEIGHT;

    public GameActivity activity;
    public Context context;
    public SmoothCamera camera;
    public VertexBufferObjectManager vbom;
    /**
     * A plain atlas with explicit region placement, unlike the buildable atlases below, which pack
     * their regions automatically.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;

    private BuildableBitmapTextureAtlas startupmenuTextureAtlas;
    
    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas EnemyTextureAtlas;
    public BuildableBitmapTextureAtlas GameMenuTextureAtals;
    public BuildableBitmapTextureAtlas GuyTextureAtals;

    /**
     * Set to null by unloadSplashScreen.
     */
    public ITextureRegion splash_region;
    public ITiledTextureRegion lightMenuRegion;

    public ITextureRegion menu_background_region;
    public ITextureRegion mMenuPlayButtonRegion;
    public ITextureRegion mMenuExitButtonRegion;
    public ITextureRegion mShareButtonRegion;
    public ITextureRegion mNormalButtonRegion;
    public ITextureRegion mGreenButtonRegion;
    public ITextureRegion mHotButtonRegion;
    public ITextureRegion mExitButtonRegion;
    public ITextureRegion mTreeButtonRegion;
    public ITextureRegion mBKMenu;

    public ITextureRegion mTreeRegion;
    public ITextureRegion mGunRegion;
    public ITextureRegion mZoomRegion;
    public ITextureRegion mZoommarkRegion;
    public ITextureRegion mBulletmarkRegion;
    public ITextureRegion mHoleRegion;
    public ITextureRegion mParticleBloodRegion;
    public ITextureRegion mParticleSmokeRegion;
    public ITextureRegion mBulletRegion;
    public ITextureRegion mShellRegion;
    public ITextureRegion mBulletflyRegion;

    public ITextureRegion mA1Region;
    public ITextureRegion mA2Region;
    public ITextureRegion mA3Region;
    public ITextureRegion mA4Region;
    public ITextureRegion mA5Region;
    public ITextureRegion mA6Region;

    public ITextureRegion mArchiveFrameRegion;
    public ITiledTextureRegion mArchiveIconRegion;
    
    // Fonts
    public Font font;
    public Font fontArchive;
    
    /**
     * Needs prepareManager first; after it, the menu regions and the stroked menu font are ready
     * in their fields.
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    /**
     * Loads the start-up menu atlas, the four in-game atlases and fontArchive. unloadToothTextures
     * later frees only the four in-game atlases, leaving the start-up atlas and the font uploaded.
     */
    public void loadToothResources() {
    	loadStartUPMenuGraphics();
        loadNewGameGraphics();
        loadGameFonts(); 
    }

    private void loadStartUPMenuGraphics(){
    	// The asset base path is a static factory setting used by every region created afterwards,
    	// so each loader resets it before adding regions. Here the names below resolve under
    	// gfx/menu/.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
    	// A 1024x1024 atlas using bilinear filtering with premultiplied alpha; all its regions
    	// must fit together, or build throws.
    	startupmenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	
    	// On a buildable atlas, createFromAsset only records the source; the region gets its
    	// position when build runs.
    	menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startupmenuTextureAtlas, activity, "menu_background.png");
    	mMenuPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startupmenuTextureAtlas, activity, "btn_play.png");
    	mMenuExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(startupmenuTextureAtlas, activity, "btn_exit.png");
    	
    	 try 
         {
             // The builder arguments give no border, no spacing and 1 pixel of padding around each
             // source, which limits bleeding between neighbors under bilinear filtering.
             this.startupmenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
             // Upload happens only if packing succeeded.
             this.startupmenuTextureAtlas.load();
             
         } 
         catch (final TextureAtlasBuilderException e){
             // A packing failure is only logged and the method returns normally, so callers get no
             // signal that the atlas was never uploaded.
             Debug.e(e);
         }
    }

    private void loadMenuGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // Two atlases are created, but every region below is added to menuOtherAtlas.
        // loadMenuTextures and unloadMenuTextures act on menuTextureAtlas only, so they leave
        // these regions uploaded.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        // Split into 2 columns and 1 row, giving tiles 0 and 1 of equal width.
        lightMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
        mNormalButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "normalbutton.png");
        mGreenButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "greenbutton.png");
        mHotButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "hotbutton.png");
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exitbutton.png");
        mTreeButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "treebutton.png");
        mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "menubk.png");
        
        try 
        {
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuTextureAtlas.load();
            
            this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.menuOtherAtlas.load();
            
        } 
        catch (final TextureAtlasBuilderException e){
            Debug.e(e);
        }
    }

    private void loadMenuAudio() {

    }

    private void loadMenuFonts(){
        // The font base path is a separate setting from the region base path; font.ttf resolves
        // under font/.
        FontFactory.setAssetBasePath("font/");
    	
    	// Glyphs are drawn into this texture as they are needed. It is not kept in a field, so
    	// only the font holds it.
    	ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// Size 36, antialiased, white fill with a 2-pixel black stroke.
    	font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(),
    			"font.ttf", 36, true, android.graphics.Color.WHITE, 2, android.graphics.Color.BLACK);
    	font.load();
    }

    private void loadNewGameGraphics(){
    	// In-game assets resolve under gfx/main/ from here on.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");

        GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);    
        EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        mGunRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "gun.png");
        mA1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a1.png");
        mA2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a2.png");
        mA3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a3.png");
        mA4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a4.png");
        mA5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a5.png");
        mA6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "a6.png");
        mBulletflyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bulletfly.png");
        
        GameMenuTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTreeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "tree.png");
        mZoommarkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "zoommark.png");
        mBulletmarkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "bulletmark.png");
        // The achievement banner: its frame, and icons in 8 columns and 2 rows, picked by tile index.
        mArchiveFrameRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "archive_frame.png");
        mArchiveIconRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtals, activity, "archive_icon.png", 8, 2);
        
        GuyTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mParticleBloodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "particle_blood.png");
        mParticleSmokeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "particle_smoke.png");
        mZoomRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "zoom.png");
        mBulletRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "bullet.png");
        mShellRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "shell.png");
        mHoleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "hole.png");
        try 
        {
            // All four atlases are built before any is loaded, so one packing failure skips every
            // upload, including atlases that packed fine. The background atlas uses 0 padding, the
            // other three 1.
            this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            this.EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            this.GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            
            this.GameBackgroundTextureAtlas.load();
            this.EnemyTextureAtlas.load();
            this.GameMenuTextureAtals.load();
            this.GuyTextureAtals.load();
        } 
        catch (final TextureAtlasBuilderException e){
            Debug.e(e);
        }
    }
    
    /**
     * Builds a size 20, antialiased, plain white font without stroke. It gets a smaller 256x256
     * texture than the menu font.
     */
    private void loadGameFonts()
    {
        FontFactory.setAssetBasePath("font/");
        // Paths set here stay in effect for later FontFactory calls.
        ITexture archiveFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fontArchive = FontFactory.createFromAsset(activity.getFontManager(), archiveFontTexture, activity.getAssets(),
                "font.ttf", 20, true, android.graphics.Color.WHITE);
        fontArchive.load();
    }

    /**
     * The region is placed by hand at 0,0 on a 256x256 plain atlas, so splash.png must fit within
     * 256x256 and no build step is needed. Filtering is bilinear without premultiplied alpha.
     */
    public void loadSplashScreen(){
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
    	splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    
    /**
     * Must follow loadSplashScreen, since splashTextureAtlas is null until then. Afterwards
     * splash_region is null, and loadSplashScreen has to run again before the splash is reused.
     */
    public void unloadSplashScreen(){
        splashTextureAtlas.unload();
        splash_region = null;
    }
    
    /**
     * Needs loadToothResources first, or these atlases are null. System.gc only requests a
     * collection from the runtime.
     */
    public void unloadToothTextures() {
        GameBackgroundTextureAtlas.unload();
        EnemyTextureAtlas.unload();
        GameMenuTextureAtals.unload();
        GuyTextureAtals.unload();
        System.gc();
    }
    
    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
    }
    
    /**
     * Re-uploads the atlas created by loadMenuResources, which must have run once before.
     */
    public void loadMenuTextures() {
        menuTextureAtlas.load();
    }

    /**
     * Must run before any loader or BaseScene constructor, because both read these fields.
     */
    public static void prepareManager(Engine engine, GameActivity activity, SmoothCamera camera, Context context, VertexBufferObjectManager vbom) {
    	getInstance().engine = engine;
    	getInstance().activity = activity;
    	getInstance().camera = camera;
    	getInstance().vbom = vbom;
    	getInstance().context = context;
    	
    	// These are static fields written through the instance, so they set one value for the
    	// whole class, converted to float.
    	getInstance().CAMERA_WIDTH = activity.cameraWidth;
    	getInstance().CAMERA_HEIGHT = activity.cameraHeight;

    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
