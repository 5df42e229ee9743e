/*
 * Runs the scope screen over the live camera preview: tapping the left quarter of the screen loads
 * a five-round magazine or fires, and each shot plays recoil, a flying bullet, smoke, six pieces
 * of debris and a falling shell. createScene builds everything once in a fixed order: init reads
 * the hardware camera's zoom range, then come two drawing layers, the physics world, the scope
 * sprite, the hidden effect sprites, the particle systems and the HUD. The HUD has hidden zoom
 * buttons and a menu of camera filters, torch, share and an ad board, and it changes the hardware
 * camera's settings through the shared mParameters object. mscale, computed from the scope width,
 * sizes and places nearly every sprite, and the bullet and explosion state moves between the touch
 * handler, the modifier callbacks and the timers.
 */
package com.welnetia.scene;

import static com.welnetia.manager.ResourcesManager.CAMERA_HEIGHT;
import static com.welnetia.manager.ResourcesManager.CAMERA_WIDTH;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;
import com.welnetia.tiledmap.ShakeSprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Listens for raw scene touches through onSceneTouchEvent. The HUD buttons are separate touch
 * areas registered on this scene with registerTouchArea.
 */
public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {
    private ContactListener mContactListener;
    private HUD hud;
    /**
     * Invisible 100x100 tap targets on the left and right halves of the screen. They step the
     * camera zoom up or down and turn the dial sprite mZoom.
     */
    private Rectangle zoomupRectangle, zoomdownRectangle;
    /**
     * Drawing layers, attached in this order so that everything under lastlayer draws over
     * firstlayer. getFirstChild() and getLastChild() in this class return these two entities.
     */
    public Entity firstlayer;
    public Entity lastlayer;
    private Sprite hotButton, greenButton,treebutton,normalButton;
    private Sprite sharebutton, exitbutton;
    private AnimatedSprite lightButton;
    private Sprite mHoleSprite, mTreeSprite;
    /**
     * The five round sprites of the magazine. They are indexed by bulletindex, which fire()
     * advances from 0 towards 5.
     */
    private ArrayList<Sprite> mBullets;
    private Sprite mBulletfly, mShellSprite;
    public ShakeSprite mGun;
    // ===========================================================
    // Constants
    // ===========================================================
    private static final short WALL = 1;
    private static final short OBJECT = 2;
    private static final short MASK = 3;
    /**
     * The arguments are density, elasticity, friction, sensor flag, category bits, mask bits and
     * group index. With mask 3, a body with this fixture collides with category 1 (WALL) and
     * category 2 (OBJECT).
     */
    public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0F, 0.4F, 0.3F, false, WALL, MASK, (short)0);
    public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2.0F, 0.4F, 0.3F, false, OBJECT, MASK, (short)0);
    /**
     * Debris fixture with the default collision filter and no category override. It is heavier and
     * has more friction than the shell's static fixture.
     */
    public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(3.0F, 0.4F, 0.5F);
    /**
     * Zoom step from 1 to 5. The dial angle is -22.5 * (camerazoomindex - 1), so it runs from 0
     * down to -90 degrees.
     */
    private int camerazoomindex;
    /**
     * Tick counter shared by the timers of both particle systems. It counts down from 6 while a
     * system is spawning, so a burst lasts about 6 * 0.05 = 0.3 s.
     */
    private int BombTime;
    /**
     * Index of the next round to fire. It reaches 5 when the magazine is empty, and prepareBullet4
     * resets it to 0.
     */
    private int bulletindex;
    /**
     * True only after the whole reload chain has finished. Until then, a left-side tap starts a
     * reload instead of firing.
     */
    private boolean isbulletready;
    /**
     * Body of the ejected shell. It stays static until launchShell makes it dynamic for 2 s.
     */
    private Body mShellBody;
    /**
     * Opaque black block hung below the scope sprite. It moves with the scope, so the upward
     * recoil never shows the camera preview beneath the scope.
     */
    private Rectangle mGunDownRectangle;
    // ===========================================================
    // Fields
    // ===========================================================
    //=======================| Explosion Particle |=======================
    private SpriteParticleSystem bombparticleSystem;
    private BaseParticleEmitter bombparticleemitter;
    //=======================| Explosion Particle |=======================
    public Sprite mZoom;
    //=======================| Smoke Particle |===========================
    public SpriteParticleSystem SmokeParticleSystem;
    public BaseParticleEmitter Smokeppe;
    //=======================| Smoke Particle |===========================
    public FixedStepPhysicsWorld mPhysicsWorld;
    /**
     * Factor that makes the scope sprite 100 px wider than the camera view. Buttons, bullets and
     * debris use the same factor so they keep their size relative to the scope.
     */
    private float mscale;
    /**
     * Full-screen tint used by the green and hot filters. It is parked at (-5000, -5000), off
     * screen, when no tint is wanted.
     */
    private Rectangle mFilteRectangle;
    private Camera.Parameters mParameters;
    /**
     * Hardware camera zoom index. maxzoom is the camera's reported maximum.
     */
    private int currentzoom, maxzoom;
    /**
     * Amount added or removed per zoom tap: a quarter of maxzoom, but never below 1. The four taps
     * from step 1 to step 5 therefore reach about the maximum.
     */
    private float zoomstep;

    /**
     * Must run before anything else in createScene, because createHUD and the zoom handlers read
     * mParameters, maxzoom and zoomstep.
     */
    private void init() {
        mBullets = new ArrayList<Sprite>();
        camerazoomindex=1;
        BombTime = 6;
        isbulletready=false;
        mscale=1;
        // The same Camera.Parameters object is edited and written back by every zoom, flash and
        // color-effect change. Each change therefore keeps the settings made earlier.
        mParameters=resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().getParameters();
        maxzoom=mParameters.getMaxZoom();
        currentzoom=1;
        // Worked example: with maxzoom 30, zoomstep is 7.5. With maxzoom 2, 2/4 = 0.5 is raised to
        // 1.
        zoomstep=(float)maxzoom/4;
        if (zoomstep<1){
            zoomstep=1;
        }
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void createScene() {
        init();
        resourcesManager.activity.hideBannerAds();
        GameData.getInstance().init(resourcesManager.context);
        // firstlayer is attached before lastlayer, so lastlayer's children (the scope, the tint
        // and the bullets) draw over firstlayer's children (the tree, the debris, the shell and
        // the smoke).
        firstlayer= new Entity();
        attachChild(firstlayer);
        lastlayer= new Entity();
        attachChild(lastlayer);
        createBackground();
        // AnimatedSprite-space y points up here, so a negative y pulls bodies toward the bottom of
        // the screen, at twice Earth gravity.
        final Vector2 gravity = new Vector2(0, -SensorManager.GRAVITY_EARTH * 2);
        mPhysicsWorld = new FixedStepPhysicsWorld( 60,gravity, false,8,3);
        // The tint is created off screen, at (-5000, -5000), so nothing is tinted until the green
        // button moves it to the screen center.
        mFilteRectangle=new Rectangle(-5000, -5000, CAMERA_WIDTH,CAMERA_HEIGHT, vbom);
        getLastChild().attachChild(mFilteRectangle);
        mGun = new ShakeSprite(0, 0, resourcesManager.mGunRegion, vbom);
        mGun.setPosition(CAMERA_WIDTH * .5f, CAMERA_HEIGHT * .5f);
        // Worked example: with an 800 px camera width and an 600 px scope texture, mscale = 900 /
        // 600 = 1.5.
        mscale = (CAMERA_WIDTH+100)/mGun.getWidth();
        getLastChild().attachChild(mGun);
        float zoomrotointerX=mGun.getWidth()*.5f;
        float zoomrotointerY=mGun.getHeight()*.5f;
        mZoom = new Sprite(zoomrotointerX,zoomrotointerY,resourcesManager.mZoomRegion,vbom);
        mGun.attachChild(mZoom);
        Sprite mZoommarkSprite = new Sprite(617, 417, resourcesManager.mZoommarkRegion, vbom);
        mGun.attachChild(mZoommarkSprite);

        // The block's center sits half a height below the scope's local origin, plus 5 px, so it
        // overlaps the scope's bottom edge slightly and leaves no seam.
        mGunDownRectangle=new Rectangle(mGun.getWidth()*.5f,-mGun.getHeight()*.5f+5,mGun.getWidth(),mGun.getHeight(),vbom);
        mGun.attachChild(mGunDownRectangle);
        mGunDownRectangle.setColor(0,0,0);
        mGunDownRectangle.setAlpha(.95f);
        mGun.setScale(mscale);
        // Stored in the shared GameData singleton so that code outside this scene can use the same
        // scale.
        GameData.getInstance().mscale=mscale;

        mTreeSprite = new Sprite(CAMERA_WIDTH * .5f,CAMERA_HEIGHT*.5f,resourcesManager.mTreeRegion, vbom);
        getFirstChild().attachChild(mTreeSprite);
        mTreeSprite.setVisible(false);
        mTreeSprite.setScale(mscale);
        mTreeSprite.setCullingEnabled(true);
        // Bobs the tree 10 px above and below the center over 4 s. The loop count -1 repeats it
        // without end, even while the tree is hidden.
        SequenceEntityModifier zoom=new SequenceEntityModifier(
                        new MoveYModifier(2F, CAMERA_HEIGHT*.5f-10f, CAMERA_HEIGHT*.5f+10f, EaseQuadInOut.getInstance()),
                        new MoveYModifier(2F, CAMERA_HEIGHT*.5f+10f, CAMERA_HEIGHT*.5f-10f, EaseQuadInOut.getInstance())
                );
        mTreeSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, zoom));


        // initBullets needs mscale and mBullets, so it has to run after init() and after mscale is
        // set above.
        initBullets();
        // Sprites parked at -2000 are off screen until a shot moves them into view.
        mBulletfly=new Sprite(-2000, -2000, resourcesManager.mBulletflyRegion, vbom);
        getFirstChild().attachChild(mBulletfly);
        mBulletfly.setScale(mscale);

        mHoleSprite= new Sprite(-2000, -2000, resourcesManager.mHoleRegion, vbom);
        getFirstChild().attachChild(mHoleSprite);
        mHoleSprite.setCullingEnabled(true);

        // Six debris pieces. addExplodeObjectStone moves them around the impact point and gives
        // each one a new physics body on every shot.
        mA1 = new Sprite(-2000, -2000, resourcesManager.mA1Region, vbom);
        getFirstChild().attachChild(mA1);
        mA1.setCullingEnabled(true);
        mA2 = new Sprite(-2000, -2000, resourcesManager.mA2Region, vbom);
        getFirstChild().attachChild(mA2);
        mA2.setCullingEnabled(true);
        mA3 = new Sprite(-2000, -2000, resourcesManager.mA3Region, vbom);
        getFirstChild().attachChild(mA3);
        mA3.setCullingEnabled(true);
        mA4 = new Sprite(-2000, -2000, resourcesManager.mA4Region, vbom);
        getFirstChild().attachChild(mA4);
        mA4.setCullingEnabled(true);
        mA5 = new Sprite(-2000, -2000, resourcesManager.mA5Region, vbom);
        getFirstChild().attachChild(mA5);
        mA5.setCullingEnabled(true);
        mA6 = new Sprite(-2000, -2000, resourcesManager.mA6Region, vbom);
        getFirstChild().attachChild(mA6);
        mA6.setCullingEnabled(true);

        mShellSprite= new Sprite(-1000, -1000, resourcesManager.mShellRegion, vbom);
        getFirstChild().attachChild(mShellSprite);
        // Built with STATIC_FIXTURE_DEF (category WALL, mask 3), so while the shell is dynamic it
        // can collide with bodies in categories 1 and 2.
        mShellBody =  PhysicsFactory.createBoxBody(mPhysicsWorld, mShellSprite, BodyDef.BodyType.StaticBody, STATIC_FIXTURE_DEF);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mShellSprite, mShellBody, true, true));

        // Both particle systems are built with spawning off. The emitter references are kept so
        // that showHole can move the smoke emitter to the impact point.
        SmokeParticleSystem=SmokeBuild();
        getFirstChild().attachChild(SmokeParticleSystem);
        Smokeppe=(BaseParticleEmitter)SmokeParticleSystem.getParticleEmitter();
        bombparticleSystem=ExplosionBuild();
        getFirstChild().attachChild(bombparticleSystem);
        bombparticleemitter=(BaseParticleEmitter)bombparticleSystem.getParticleEmitter();

        // The HUD needs mscale and the camera parameters, so it is built after the scope.
        createHUD();
        registerUpdateHandler(mPhysicsWorld);
        setOnSceneTouchListener(this);
        // Starts the first reload animation as soon as the scene opens, so the magazine fills
        // without a first tap.
        prepareBullet();
        registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {
            }

            @Override
            public void reset() {
            }
        });

    }
    /**
     * The HUD is drawn above the scene and does not move with it. Each button is attached to the
     * HUD but registered as a touch area on this scene. Except for the exit button, every button
     * is hidden until the exit button opens the menu.
     */
    private void createHUD(){
        // CREATE HUD
        hud = new HUD();
        // The left zoom target zooms in. It reacts only on finger-up and claims every touch on its
        // area by returning true.
        zoomupRectangle=new Rectangle(CAMERA_WIDTH*.25f,CAMERA_HEIGHT*.5f,100,100,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Stops at step 5. Worked example: at step 2 the dial turns to -22.5 * 2 =
                    // -45, zoomin runs, and the step becomes 3.
                    if (camerazoomindex<5){
                        SFXManager.playsZoomSound(1f, 1f);
                        // Any unfinished dial rotation is cleared first. The new rotation runs
                        // from the dial's current angle to the angle of the new step, so quick
                        // taps still end on it.
                        mZoom.clearEntityModifiers();
                        mZoom.registerEntityModifier(new RotationModifier(1,mZoom.getRotation(),-22.5f*camerazoomindex,EaseQuadInOut.getInstance()));
                        zoomin();
                        camerazoomindex++;
                    }
                }
                return true;
            }
        };
        zoomupRectangle.setVisible(false);
        registerTouchArea(zoomupRectangle);
        hud.attachChild(zoomupRectangle);
        zoomupRectangle.setScale(mscale);

        // The right zoom target zooms out, mirroring the zoom-in target.
        zoomdownRectangle=new Rectangle(CAMERA_WIDTH*.75f,CAMERA_HEIGHT*.5f,100,100,vbom){
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    // Stops at step 1. Worked example: at step 3 the dial turns to -22.5 * (3 - 2)
                    // = -22.5, which matches step 2 after the decrement.
                    if (camerazoomindex>1){
                        SFXManager.playsZoomSound(1f, 1f);
                        mZoom.clearEntityModifiers();
                        mZoom.registerEntityModifier(new RotationModifier(1,mZoom.getRotation(),-22.5f*(camerazoomindex-2),EaseQuadInOut.getInstance()));
                        zoomout();
                        camerazoomindex--;
                    }
                }
                return true;
            }
        };
        zoomdownRectangle.setVisible(false);
        registerTouchArea(zoomdownRectangle);
        hud.attachChild(zoomdownRectangle);
        zoomdownRectangle.setScale(mscale);

            //======================| HUD CHILDREN |===============================

        menuBKSprite = new Sprite(0, 0, resourcesManager.mBKMenu, vbom);
        menuBKSprite.setPosition(CAMERA_WIDTH * .5f, CAMERA_HEIGHT * .5f);
        // The panel is scaled separately on x and y, so its texture may stretch to fit the
        // screen's aspect ratio.
        menuBKSprite.setScale((CAMERA_WIDTH+10)/menuBKSprite.getWidth(), (CAMERA_HEIGHT+10)/menuBKSprite.getHeight());
        menuBKSprite.setVisible(false);
        hud.attachChild(menuBKSprite);

        // Grows the button to 1.1 on press. On release it sends a plain-text ACTION_SEND through a
        // chooser, then closes the menu.
        sharebutton = new Sprite(0, 0, resourcesManager.mShareButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // a hidden menu button lets the touch pass
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1f);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSubject = "SHARE FUNNY GAME";
                    String shareText="Become an super sniper shooter! #Sniper Gun Camera# \nhttps://play.google.com/store/apps/details?id="+resourcesManager.activity.getApplicationContext().getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resourcesManager.activity.startActivity(Intent.createChooser(sharingIntent, resourcesManager.activity.getTitle()+ " SHARE"));

                    // Each menu action ends with the same block: it hides all menu items and the
                    // panel, shows the exit button again and hides the banner ads.
                    normalButton.setVisible(false);
                    treebutton.setVisible(false);
                    greenButton.setVisible(false);
                    hotButton.setVisible(false);
                    menuBKSprite.setVisible(false);
                    lightButton.setVisible(false);
                    sharebutton.setVisible(false);
                    exitbutton.setVisible(true);
                    resourcesManager.activity.hideBannerAds();
                }
                return true;
            }
        };
        // The position is computed before setScale, so it uses mscale explicitly. It puts the
        // button 20 px from the left edge with its top at the top of the screen.
        sharebutton.setPosition(20+sharebutton.getWidth()*mscale*.5f,CAMERA_HEIGHT-sharebutton.getHeight()*mscale*.5f);
        registerTouchArea(sharebutton);
        hud.attachChild(sharebutton);
        sharebutton.setScale(mscale);
        sharebutton.setVisible(false);

        lightButton = new AnimatedSprite(0, 0, resourcesManager.lightMenuRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionUp()) {

                    // Pressing while the tile is 0 (torch on) switches to tile 1 and turns the
                    // torch off; otherwise it switches to tile 0 and turns the torch on.
                    if (getCurrentTileIndex()==0){
                        setCurrentTileIndex(1);
                        SFXManager.playClick(1, 1);
                        closelight();
                    }
                    else {
                        setCurrentTileIndex(0);
                        SFXManager.playClick(1, 1);
                        openlight();
                    }

                    normalButton.setVisible(false);
                    treebutton.setVisible(false);
                    greenButton.setVisible(false);
                    hotButton.setVisible(false);
                    menuBKSprite.setVisible(false);
                    lightButton.setVisible(false);
                    sharebutton.setVisible(false);
                    exitbutton.setVisible(true);
                    resourcesManager.activity.hideBannerAds();
                }
                return true;
            }
        };
        // Sits one button height plus 20 px below the share button, in the left column.
        lightButton.setPosition(20+lightButton.getWidth()*mscale*.5f,CAMERA_HEIGHT-lightButton.getHeight()*mscale*1.5f-20);
        registerTouchArea(lightButton);
        hud.attachChild(lightButton);
        lightButton.setScale(mscale);
        lightButton.setCurrentTileIndex(1);
        lightButton.setVisible(false);

        // Normal view: parks the tint off screen, clears the camera color effect and hides the
        // tree overlay.
        normalButton = new Sprite(0, 0, resourcesManager.mNormalButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionUp()) {

                    SFXManager.playClick(1, 1);
                    // The tint is moved rather than hidden, because the green button shows it
                    // again by moving it back to the center.
                    mFilteRectangle.setPosition(-5000, -5000);
                    mParameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
                    resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
                    mTreeSprite.setVisible(false);

                    normalButton.setVisible(false);
                    treebutton.setVisible(false);
                    greenButton.setVisible(false);
                    hotButton.setVisible(false);
                    menuBKSprite.setVisible(false);
                    lightButton.setVisible(false);
                    sharebutton.setVisible(false);
                    exitbutton.setVisible(true);
                    resourcesManager.activity.hideBannerAds();

                }
                return true;
            }
        };
        normalButton.setPosition(CAMERA_WIDTH-normalButton.getWidth()*mscale*.5f-20,CAMERA_HEIGHT-normalButton.getHeight()*mscale*.5f);
        registerTouchArea(normalButton);
        hud.attachChild(normalButton);
        normalButton.setScale(mscale);
        normalButton.setVisible(false);

        // Right column, stacked under normalButton. Each lower button is one more scaled height
        // plus 20 px further down: the tree button at 1.5 heights, the green button at 2.5 and the
        // hot button at 3.5.
        treebutton = new Sprite(normalButton.getX(), CAMERA_HEIGHT-normalButton.getHeight()*mscale*1.5f-20, resourcesManager.mTreeButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionUp()) {

                    SFXManager.playClick(1, 1);
                    mFilteRectangle.setPosition(-5000,-5000);
                    mParameters.setColorEffect(Camera.Parameters.EFFECT_NONE);
                    resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
                    // Same as the normal view, but with the bobbing tree overlay shown.
                    mTreeSprite.setVisible(true);

                    normalButton.setVisible(false);
                    treebutton.setVisible(false);
                    greenButton.setVisible(false);
                    hotButton.setVisible(false);
                    menuBKSprite.setVisible(false);
                    lightButton.setVisible(false);
                    sharebutton.setVisible(false);
                    exitbutton.setVisible(true);
                    resourcesManager.activity.hideBannerAds();

                }
                return true;
            }
        };
        registerTouchArea(treebutton);
        hud.attachChild(treebutton);
        treebutton.setScale(mscale);
        treebutton.setVisible(false);

        // Green view: a monochrome camera effect under a semi-transparent green tint that covers
        // the whole screen.
        greenButton = new Sprite(normalButton.getX(), CAMERA_HEIGHT-normalButton.getHeight()*mscale*2.5f-40, resourcesManager.mGreenButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionUp()) {

                    SFXManager.playClick(1, 1);

                    // The color and alpha are set before the tint is moved on screen, so it never
                    // shows for a frame with an old color.
                    mFilteRectangle.setColor(13.0f/255.0f, 85.0f/255.0f, 13.0f/255.0f,0.6f);
                    mFilteRectangle.setPosition(CAMERA_WIDTH*.5f,CAMERA_HEIGHT*.5f);
                    mParameters.setColorEffect(Camera.Parameters.EFFECT_MONO);
                    resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
                    mTreeSprite.setVisible(false);

                    normalButton.setVisible(false);
                    treebutton.setVisible(false);
                    greenButton.setVisible(false);
                    hotButton.setVisible(false);
                    menuBKSprite.setVisible(false);
                    lightButton.setVisible(false);
                    sharebutton.setVisible(false);
                    exitbutton.setVisible(true);
                    resourcesManager.activity.hideBannerAds();

                }
                return true;
            }
        };registerTouchArea(greenButton);
        hud.attachChild(greenButton);
        greenButton.setScale(mscale);
        greenButton.setVisible(false);

        // Hot view: the camera's negative color effect with the tree hidden.
        hotButton = new Sprite(normalButton.getX(), CAMERA_HEIGHT-normalButton.getHeight()*mscale*3.5f-60, resourcesManager.mHotButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!isVisible()) {
                    return false;
                }
                if (pSceneTouchEvent.isActionUp()) {

                    SFXManager.playClick(1, 1);
                    // Only the tint's color and alpha change here. Its position stays where the
                    // last filter left it, so it shows only if the green view placed it on screen.
                    mFilteRectangle.setColor(128.0f/255.0f, 128.0f/255.0f, 128.0f/255.0f,0.5f);
                    mParameters.setColorEffect(Camera.Parameters.EFFECT_NEGATIVE);
                    resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
                    mTreeSprite.setVisible(false);

                    normalButton.setVisible(false);
                    treebutton.setVisible(false);
                    greenButton.setVisible(false);
                    hotButton.setVisible(false);
                    menuBKSprite.setVisible(false);
                    lightButton.setVisible(false);
                    sharebutton.setVisible(false);
                    exitbutton.setVisible(true);
                    resourcesManager.activity.hideBannerAds();

                }
                return true;
            }
        };
        registerTouchArea(hotButton);
        hud.attachChild(hotButton);
        hotButton.setScale(mscale);
        hotButton.setVisible(false);

        //======================| HUD CHILDREN |===============================
        exitbutton = new Sprite(0,0, resourcesManager.mExitButtonRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {

                    normalButton.setVisible(true);
                    treebutton.setVisible(true);
                    greenButton.setVisible(true);
                    hotButton.setVisible(true);
                    menuBKSprite.setVisible(true);
                    lightButton.setVisible(true);
                    sharebutton.setVisible(true);
                    exitbutton.setVisible(false);
                    resourcesManager.activity.showBannerAds();

                }
                return true;
            }
        };
        // Shares x with the right column and sits 10 px above the bottom edge.
        exitbutton.setPosition(normalButton.getX(), 10+exitbutton.getHeight()*mscale*.5f);
        registerTouchArea(exitbutton);
        hud.attachChild(exitbutton);
        exitbutton.setScale(mscale);

        // The ad board starts 100 px below the bottom of the screen, and onBackKeyPressed calls
        // its show().
        mADboard=new ADboard(0,0,CAMERA_WIDTH,128, vbom);
        mADboard.setPosition(CAMERA_WIDTH*.5f,-mADboard.getHeight()*.5f-100);
        mADboard.init(hud);
        hud.attachChild(mADboard);
        // Attaching the HUD to the camera is what makes all the buttons above visible and
        // touchable.
        resourcesManager.camera.setHUD(hud);
    }
    /**
     * Only a finger-down in the left quarter of the screen counts as a trigger press. It reloads
     * when the magazine is not ready and fires otherwise.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        if (pSceneTouchEvent.isActionDown()&&pSceneTouchEvent.getX()<=CAMERA_WIDTH*.25f){
            if (!isbulletready){
                prepareBullet();
            }else {
                fire();
            }
        }
        // Returns false, so the scene does not consume the event.
        return false;
    }
    /**
     * The back key opens the ad board instead of leaving the scene.
     */
    @Override
    public void onBackKeyPressed() {
            mADboard.show();
    }
    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    /**
     * Tears down in order: children, modifiers, update handlers (including the physics world) and
     * touch areas, then disposes the scene.
     */
    @Override
    public void disposeScene() {
        this.detachChildren();
        this.clearEntityModifiers();
        this.clearUpdateHandlers();
        this.clearTouchAreas();
        this.dispose();
        System.gc();
    }
    // ===========================================================
    // Methods
    // ===========================================================
    private void createBackground() {
        getBackground().setColor(Color.TRANSPARENT);
    }
    private ADboard mADboard;
    private Sprite menuBKSprite;
    /**
     * Fires the round at bulletindex when one is loaded. Otherwise it only plays the empty-trigger
     * sound.
     */
    private void fire() {
        if (isbulletready){
            // The fired round is moved off screen, so the magazine shows one round fewer.
            mBullets.get(bulletindex).setPosition(-1000, -1000);
            SFXManager.playsGunshotSound(1, 1);
            showflybullet();
            // After the fifth shot (index 4 becomes 5), firing is disabled until the reload chain
            // sets isbulletready again.
            bulletindex++;
            if(bulletindex==5){
                isbulletready=false;
            }
            mGun.clearEntityModifiers();
            // Recoil: a 1 s sideways shake of ±20 * mscale around the center, run in parallel with
            // a 0.2 s kick up of 140 * mscale and a 0.8 s return. Clearing the modifiers first
            // restarts the animation from the beginning on rapid fire.
            mGun.registerEntityModifier(new ParallelEntityModifier(
                    new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
                        @Override
                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        }
                        @Override
                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                            // The impact is timed to the end of the horizontal shake, 1 s after
                            // the shot. At that point the smoke, the debris and the blast impulse
                            // start, and the flying bullet is hidden.
                            showHole();
                            mBulletfly.setPosition(-2000, -2000);
                        }
                    },new MoveXModifier(.25F, CAMERA_WIDTH *.5f, CAMERA_WIDTH*.5f+20*mscale, EaseBounceOut.getInstance()),
                            new MoveXModifier(.25F, CAMERA_WIDTH *.5f+20*mscale, CAMERA_WIDTH*.5f, EaseBounceOut.getInstance()),
                            new MoveXModifier(.25F, CAMERA_WIDTH *.5f, CAMERA_WIDTH*.5f-20*mscale, EaseBounceOut.getInstance()),
                            new MoveXModifier(.25F, CAMERA_WIDTH *.5f-20*mscale, CAMERA_WIDTH*.5f, EaseBounceOut.getInstance())
                    ),
                    new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
                        @Override
                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        }
                        @Override
                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {}},
                    new MoveYModifier(.2F, CAMERA_HEIGHT *.5f,CAMERA_HEIGHT *.5f+140*mscale , EaseStrongOut.getInstance()),new MoveYModifier(.8F, CAMERA_HEIGHT *.5f+140*mscale,CAMERA_HEIGHT *.5f, EaseQuadInOut.getInstance()))
            ));
            // The shell is ejected at the moment of firing, not after the recoil.
            launchShell();
        }else {
            SFXManager.playsTriggerSound(1, 1);
        }

    }
    /**
     * Builds a circular emitter of radius 100 placed off screen. Particles blend additively
     * (GL_ONE), grow from scale 8 to 35, fade from alpha 1 to 0.1, and change color over two
     * ramps.
     */
    private SpriteParticleSystem ExplosionBuild() {
        final IParticleEmitter emitter = new CircleParticleEmitter(-1000, -1000, 100);
        float pRateMinimum, pRateMaximum;
        int pParticlesMaximum;
        float pParticleExpireMin, pParticleExpireMax;
        pRateMinimum = 200;
        pRateMaximum = 250;
        pParticlesMaximum = 500;
        pParticleExpireMin=0.3f;
        pParticleExpireMax=0.5f;
        // Splits each particle's life at 0.25 s: the first color ramp covers 0 to 0.25 s and the
        // second covers 0.25 to 0.5 s.
        final float prelease=pParticleExpireMax/2;
        final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, pRateMinimum, pRateMaximum, pParticlesMaximum, resourcesManager.mParticleBloodRegion, vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-50, 50, -50, 50));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(pParticleExpireMin, pParticleExpireMax));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, pParticleExpireMax, 1, 0.1f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, pParticleExpireMax, 8, 35));
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0,prelease, 0.9411765f,0.5019608f,0.8784314f,0.39215687f,0.5921569f,0.101960786f));
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(prelease, pParticleExpireMax,0.5019608f,0.19607843f,0.39215687f,0.17254902f,0.101960786f,0.023529412f));
        particleSystem.setParticlesSpawnEnabled(false);
        // Every 0.05 s while spawning is on, BombTime counts down. At 0 it turns spawning off and
        // resets to 6. This is the only place that turns spawning off.
        particleSystem.registerUpdateHandler(new TimerHandler(0.05F, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (particleSystem.isParticlesSpawnEnabled()){
                    BombTime--;
                    if (BombTime==0){
                        particleSystem.setParticlesSpawnEnabled(false);
                        BombTime=6;
                    }
                }
            }
        }));
        return particleSystem;
    }
    /**
     * Smoke emitter of radius 50. It emits 60 to 120 particles per second up to 400 at once, each
     * lasting 0.5 to 2 s, shrinking from scale 1 to 0.6 and fading from alpha 1.2 to 0.4 over its
     * first second.
     */
    private SpriteParticleSystem SmokeBuild(){
        final IParticleEmitter smokeemitter = new CircleParticleEmitter(-1000, -1000, 50);
        final SpriteParticleSystem smokeparticleSystem = new SpriteParticleSystem(smokeemitter, 60, 120, 400, resourcesManager.mParticleSmokeRegion, vbom);
        smokeparticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
        smokeparticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-45f, 45f, -40f, 40f));
        smokeparticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0.9f, 0.9f, 0.9f));
        smokeparticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.7f));
        smokeparticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0,1, 1,0.6f));
        smokeparticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 1.2f,0.4f));
        smokeparticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.5F, 2f));
        smokeparticleSystem.setParticlesSpawnEnabled(false);
        // The same 6-tick cutoff as the explosion, applied to the same BombTime counter. When both
        // systems spawn at once, the counter falls twice per period and the bursts end sooner.
        smokeparticleSystem.registerUpdateHandler(new TimerHandler(0.05F, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (smokeparticleSystem.isParticlesSpawnEnabled()){
                    BombTime--;
                    if (BombTime==0){
                        smokeparticleSystem.setParticlesSpawnEnabled(false);
                        BombTime=6;
                    }
                }
            }
        }));
        return smokeparticleSystem;
    }
    /**
     * Ejects the shell from low in the center of the screen, throwing it up and to the right with
     * spin, and freezes it 2 s later.
     */
    private void launchShell(){
        // physics positions are in meters (32 pixels per meter)
        mShellBody.setTransform(CAMERA_WIDTH*.5f/32f, CAMERA_HEIGHT*.1f/32f, 0);
        // The body has to be dynamic before the velocities are set, because Box2D only moves
        // dynamic bodies.
        mShellBody.setType(BodyDef.BodyType.DynamicBody);
        mShellBody.setLinearVelocity(20, 25);
        mShellBody.setAngularVelocity(4);
        mShellSprite.clearEntityModifiers();
        // Clearing the modifiers restarts the 2 s freeze timer on each shot, so a new shell is not
        // frozen by the timer of the previous shot.
        mShellSprite.registerEntityModifier(new DelayModifier(2F,new IEntityModifier.IEntityModifierListener(){
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

            }
            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                SFXManager.playsShellSound(1, 1);
                // Turning the body static stops it where it lies when the shell sound plays.
                mShellBody.setType(BodyDef.BodyType.StaticBody);
            }
        }));
    }
    /**
     * The impact point is always the screen center, where the scope's crosshair sits.
     */
    private void showHole(){
        Smokeppe.setCenter(CAMERA_WIDTH*.5f, CAMERA_HEIGHT*.5f);
        SmokeParticleSystem.setParticlesSpawnEnabled(true);
        addExplodeObjectStone(CAMERA_WIDTH*.5f, CAMERA_HEIGHT*.5f);
        launchBomb(CAMERA_WIDTH*.5f, CAMERA_HEIGHT*.5f,10,10);
    }
    private Sprite mA1;
    private Sprite mA2;
    private Sprite mA3;
    private Sprite mA4;
    private Sprite mA5;
    private Sprite mA6;
    /**
     * Places the six debris sprites in a two-column, three-row grid around (x, y): columns at x ±
     * 9, rows at y + 18, y and y - 18. Each sprite gets a new dynamic body, and a 3 s timer
     * removes that body again.
     */
    private void addExplodeObjectStone(final float x, float y){
        float pWidth=18;
        float pHeight=18;
        float pLifeTime=3;
        // One map instance is shared as user data by all six bodies. It tags each of them with
        // type "bodyobject".
        HashMap<String,String> userData = new HashMap<String, String>() ;
        userData.put("type", "bodyobject");

        // The position is set before createBoxBody, because the body is created at the sprite's
        // current position and size.
        mA1.setPosition(x-.5f*pWidth, y+pHeight);
        mA1.setVisible(true);
        mA1.setScale(mscale);

        // A new body is made on every shot, even if the timer of an earlier shot has not yet
        // removed the previous one.
        final Body a1=PhysicsFactory.createBoxBody(mPhysicsWorld, mA1, BodyDef.BodyType.DynamicBody,
                OBJECT_BODY_FIXTURE_DEF);
        a1.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA1, a1, true, true));
        // A one-shot 3 s timer on the engine, so it runs even outside this scene's update loop. It
        // unregisters the connector and the body, then unregisters itself.
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(pLifeTime, new ITimerCallback() {

            public void onTimePassed(final TimerHandler pTimerHandler) {

                final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA1);

                if (facePhysicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                    mPhysicsWorld.destroyBody(a1);
                    // another shot may have given the sprite a newer body
                    mA1.setVisible(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA1) != null);
                    resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                }
            }
        }));

        // mA2 through mA6 repeat the mA1 steps at their own grid cells.
        mA2.setPosition(.5f * pWidth + x, y + pHeight);
        mA2.setVisible(true);
        mA2.setScale(mscale);
        final Body a2=PhysicsFactory.createBoxBody(mPhysicsWorld, mA2, BodyDef.BodyType.DynamicBody,
                OBJECT_BODY_FIXTURE_DEF);
        a2.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA2, a2, true, true));
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(pLifeTime, new ITimerCallback() {

            public void onTimePassed(final TimerHandler pTimerHandler) {

                final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA2);

                if (facePhysicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                    mPhysicsWorld.destroyBody(a2);
                    mA2.setVisible(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA2) != null);
                    resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                }
            }
        }));

        mA3.setPosition(x - .5f* pWidth, y);
        mA3.setVisible(true);
        mA3.setScale(mscale);
        final Body a3=PhysicsFactory.createBoxBody(mPhysicsWorld, mA3, BodyDef.BodyType.DynamicBody,
                OBJECT_BODY_FIXTURE_DEF);
        a3.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA3, a3, true, true));
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(pLifeTime, new ITimerCallback() {

            public void onTimePassed(final TimerHandler pTimerHandler) {

                final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA3);

                if (facePhysicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                    mPhysicsWorld.destroyBody(a3);

                    mA3.setVisible(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA3) != null);
                    resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                }
            }
        }));

        mA4.setPosition(.5f * pWidth + x, y);
        mA4.setVisible(true);
        mA4.setScale(mscale);
        final Body a4=PhysicsFactory.createBoxBody(mPhysicsWorld, mA4, BodyDef.BodyType.DynamicBody,
                OBJECT_BODY_FIXTURE_DEF);
        a4.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA4, a4, true, true));
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(pLifeTime, new ITimerCallback() {

            public void onTimePassed(final TimerHandler pTimerHandler) {

                final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA4);

                if (facePhysicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                    mPhysicsWorld.destroyBody(a4);

                    mA4.setVisible(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA4) != null);
                    resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                }
            }
        }));

        mA5.setPosition(x - .5f * pWidth, y - pHeight);
        mA5.setVisible(true);
        mA5.setScale(mscale);
        final Body a5=PhysicsFactory.createBoxBody(mPhysicsWorld, mA5, BodyDef.BodyType.DynamicBody,
                OBJECT_BODY_FIXTURE_DEF);
        a5.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA5, a5, true, true));
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(pLifeTime, new ITimerCallback() {

            public void onTimePassed(final TimerHandler pTimerHandler) {

                final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA5);

                if (facePhysicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                    mPhysicsWorld.destroyBody(a5);

                    mA5.setVisible(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA5) != null);
                    resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                }
            }
        }));

        mA6.setPosition(.5f * pWidth + x, y - pHeight);
        mA6.setVisible(true);
        mA6.setScale(mscale);
        final Body a6=PhysicsFactory.createBoxBody(mPhysicsWorld, mA6, BodyDef.BodyType.DynamicBody,
                OBJECT_BODY_FIXTURE_DEF);
        a6.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA6, a6, true, true));
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(pLifeTime, new ITimerCallback() {

            public void onTimePassed(final TimerHandler pTimerHandler) {

                final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA6);
                if (facePhysicsConnector != null) {
                    mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
                    mPhysicsWorld.destroyBody(a6);

                    mA6.setVisible(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA6) != null);
                    resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                }
            }
        }));
    }
    /**
     * Straight-line distance between two points in physics meters.
     */
    private float getDistance(Vector2 src, Vector2 des) {
        return (float) Math.sqrt((des.x - src.x) * (des.x - src.x) + (des.y - src.y)
                * (des.y - src.y));
    }

    /**
     * Pushes every body in the world away from the given pixel point, which is converted to meters
     * by dividing by 32. The push is strongest near the point and falls to almost nothing at
     * maxDistance meters.
     */
    public void launchBomb(float pxPlatform, float pyPlatform, float maxForce, float maxDistance) {
        boolean doSuction = true;
        Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
        Body b = null;
        while (allMyBodies.hasNext()) {
            b = allMyBodies.next();
            float distance, strength, force, angle;
            // The impact point in meters. It is rebuilt on each pass of the loop but is the same
            // every time.
            Vector2 b2TouchPosition = new Vector2(pxPlatform / 32F, pyPlatform / 32F);
            Vector2 b2BodyPosition = new Vector2(b.getPosition().x, b.getPosition().y);
            if (doSuction) {
                distance = getDistance(b2BodyPosition, b2TouchPosition);
                // Bodies farther than maxDistance are treated as just inside it, so their strength
                // is tiny but never negative.
                if (distance > maxDistance) {
                    distance = (float) (maxDistance - .01);
                }
                // Worked example with maxDistance 10 and maxForce 10: a body 4 m away gets
                // strength 0.6 and force 6, while a body 20 m away is clamped to 9.99 m and gets
                // force 0.01.
                strength = (maxDistance - distance) / maxDistance;
                force = strength * maxForce;
                angle = (float) Math.atan2(b2TouchPosition.y - b2BodyPosition.y,
                        b2TouchPosition.x - b2BodyPosition.x);
                b.applyAngularImpulse(10f, true);
                // angle points from the body toward the impact point, so dividing both components
                // by -1 sends the impulse away from it. Static bodies such as the frozen shell are
                // not moved by impulses.
                b.applyLinearImpulse(new Vector2((float) Math.cos(angle) * force / (-1),(float) Math.sin(angle) * force / (-1)), b.getPosition(), true);
            } else {
                distance = getDistance(b2BodyPosition, b2TouchPosition);
                if (distance > maxDistance) {
                    distance = (float) (maxDistance - .01);
                }
                strength = (maxDistance - distance) / maxDistance;
                force = strength * maxForce;
                angle = (float) Math.atan2(b2BodyPosition.y - b2TouchPosition.y, b2BodyPosition.x
                        - b2TouchPosition.x);
                b.applyLinearImpulse(new Vector2((float) Math.cos(angle) * force / (-1),(float) Math.sin(angle) * force),b.getPosition(), true);
            }
        }
    }
    /**
     * currentzoom is an int, so += truncates. Worked example with maxzoom 30 and step 7.5: 1
     * becomes 8, then 15, 22 and 29, and any value at or above maxzoom is capped.
     */
    private void zoomin(){

        currentzoom+=zoomstep;
        if(currentzoom>=maxzoom){
            currentzoom=maxzoom;
        }
        mParameters.setZoom(currentzoom);
        resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
    }
    /**
     * With maxzoom 30 and step 7.5, the values go 29, 21, 14, 6, then -1, which the check below
     * raises.
     */
    private void zoomout(){
        // Clamped at 1, the value set in init(), or at maxzoom when the camera allows less.
        currentzoom-=zoomstep;
        if(currentzoom<=1){
            currentzoom=Math.min(1, maxzoom);
        }
        mParameters.setZoom(currentzoom);
        resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
    }
    /**
     * getFlashMode() returns null on cameras without a flash, so the torch is only set when a
     * flash mode exists.
     */
    private void openlight(){

           if( mParameters.getFlashMode()!=null ) {
               mParameters.setFlashMode( Camera.Parameters.FLASH_MODE_TORCH );
               resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
           }
    }
    private void closelight(){

        if( mParameters.getFlashMode()!=null )
        {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF );
            resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
        }
    }
    /**
     * The bullet shrinks from 1.5 * mscale to 0.1 * mscale while it rises from 45% to 50% of the
     * screen height over 0.5 s, so it seems to fly away into the crosshair.
     */
    private void showflybullet(){

        mBulletfly.clearEntityModifiers();
        mBulletfly.registerEntityModifier(
                new ParallelEntityModifier(
                        new ScaleModifier(0.5F,mscale*1.5F,mscale*0.1F, EaseExponentialIn.getInstance()),
                        new MoveModifier(.5F,CAMERA_WIDTH*.5F,CAMERA_HEIGHT*.45F,CAMERA_WIDTH*.5F,CAMERA_HEIGHT*.5F, EaseExponentialOut.getInstance())
                )
        );
    }
    /**
     * Shows the tree overlay, as the tree button does.
     */
    private void showTree(){
        mTreeSprite.setVisible(true);
    }
    /**
     * Creates the five round sprites off screen, plus the magazine marker in the bottom-left
     * corner, 20 px above the bottom edge.
     */
    private void initBullets(){
        for (int i = 0; i < 5; i++) {
            Sprite bulletSprite = new Sprite(-1000, -1000, resourcesManager.mBulletRegion, vbom);
            getLastChild().attachChild(bulletSprite);
            bulletSprite.setScale(mscale);
            mBullets.add(bulletSprite);
        }
        bulletindex=0;
        Sprite mBulletmarkSprite = new Sprite(0, 0, resourcesManager.mBulletmarkRegion, vbom);
        mBulletmarkSprite.setScale(mscale);
        // Placed after setScale but using the unscaled width and height, so with mscale above 1
        // the marker extends past the left edge.
        mBulletmarkSprite.setPosition(mBulletmarkSprite.getWidth()*.5f, mBulletmarkSprite.getHeight()*.5f+20);
        getLastChild().attachChild(mBulletmarkSprite);

    }
    /**
     * Starts the reload chain and plays the cocking sound, but only while the magazine is not
     * ready.
     */
    private void prepareBullet(){
        if (!isbulletready){
            prepareBullet0();
            SFXManager.playsCockSound(1, 1);
        }

    }
    /**
     * Reload step 1 of 5: slides round 0 in from half a width left of the edge to half a width
     * right of it, at y = 152 * mscale. When that move ends, the next step starts.
     */
    private void prepareBullet0(){
        mBullets.get(0).registerEntityModifier(new MoveModifier(.5f, (-1)*mBullets.get(0).getWidth()*.5f,mscale*152, mBullets.get(0).getWidth()*.5f,mscale*152,new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
            }
            @Override
            public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                prepareBullet1();
            }
        }, EaseQuadInOut.getInstance()));
    }
    private void prepareBullet1(){
        // Rounds 1 to 4 follow at y = 120, 88, 56 and 24 times mscale, 32 * mscale apart, each
        // taking 0.5 s. A full reload therefore takes 2.5 s.
        mBullets.get(1).registerEntityModifier(new MoveModifier(.5f, (-1)*mBullets.get(0).getWidth()*.5f,mscale*120, mBullets.get(0).getWidth()*.5f,mscale*120,new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {

            }
            @Override
            public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                prepareBullet2();
            }
        }, EaseQuadInOut.getInstance()));
    }
    private void prepareBullet2(){
        mBullets.get(2).registerEntityModifier(new MoveModifier(.5f, (-1)*mBullets.get(0).getWidth()*.5f,mscale*88, mBullets.get(0).getWidth()*.5f,mscale*88,new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {

            }
            @Override
            public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                prepareBullet3();
            }
        }, EaseQuadInOut.getInstance()));
    }
    private void prepareBullet3(){
        mBullets.get(3).registerEntityModifier(new MoveModifier(.5f, (-1)*mBullets.get(0).getWidth()*.5f,mscale*56, mBullets.get(0).getWidth()*.5f,mscale*56,new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {

            }
            @Override
            public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                prepareBullet4();
            }
        }, EaseQuadInOut.getInstance()));
    }
    private void prepareBullet4(){
        // Last round of the chain. Its x uses round 0's width, as the other steps do, because all
        // five rounds share one texture region.
        mBullets.get(4).registerEntityModifier(new MoveModifier(.5f, (-1)*mBullets.get(0).getWidth()*.5f,mscale*24, mBullets.get(0).getWidth()*.5f,mscale*24,new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {

            }
            @Override
            public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
                // The magazine becomes ready only here, at the end of the 2.5 s chain, and firing
                // restarts at round 0.
                isbulletready=true;
                bulletindex=0;
            }
        }, EaseQuadInOut.getInstance()));
    }
}
