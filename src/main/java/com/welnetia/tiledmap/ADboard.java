/*
 * Manages an invisible strip that carries a randomly chosen promo image, together with an exit
 * board that slides in from the right edge. init must run once before show: it loads every texture
 * into a single atlas and places the sprites on the HUD it is given. show is a toggle driven by
 * the static isexitmenushowed flag. Each call either darkens the screen, slides the board in,
 * shows banner ads and drops the strip into view, or reverses all of those steps. A touch on the
 * Yes sprite ends the process, and a touch on the promo image opens a store page picked by the
 * random index.
 */
package com.welnetia.tiledmap;

import android.content.Intent;
import android.net.Uri;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle { 
	private int PADDING=16; 
	/**
	 * Static, so it is shared by every instance; it decides whether the next call to show opens
	 * the menu or closes it.
	 */
	public static boolean isexitmenushowed=false;
	private ITextureRegion mADRegion,mStoreRegion, mBKMenu, mExitBoardMenu,mYesMenu,mNoMenu;
	private Sprite menuBKSprite, menuBoardSprite, menuYesSprite, menuNoSprite;
	private BuildableBitmapTextureAtlas GamesTextureAtlas; 
	private VertexBufferObjectManager mVertexBufferObjectManager;
	  private HUD  hud;
	  private Intent intent;
	  private int index;
	  private Random mRandom;
	   
	/**
	 * Alpha 0 keeps the rectangle itself invisible; it only carries and moves the promo sprite.
	 */
	public ADboard(float px, float py, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(px, py, pWidth, pHeight,pVertexBufferObjectManager);  
		setAlpha(0); 
		mVertexBufferObjectManager=pVertexBufferObjectManager;
	} 
    public void init(HUD phud)
    {
    	hud=phud;
    	mRandom = new Random(System.currentTimeMillis()); 
    	   // nextInt(6) gives 0 to 5, so index falls in the range 1 to 6 and picks both the image
    	   // file and the store entry.
    	   index=mRandom.nextInt(6)+1;
    	// The base path is a static setting of the factory, so asset loads made later anywhere
    	// else also resolve under "ads/" until the path is changed.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("ads/"); 
    	 GamesTextureAtlas= new BuildableBitmapTextureAtlas(ResourcesManager.getInstance().activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	        mADRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "ad"+index+".png"); 
	        mStoreRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "store.png");
	        mExitBoardMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuboard.png");
	        mYesMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuyes.png"); 
	        mNoMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuno.png"); 
	        mBKMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menubk.png"); 
	        
	    	// Regions stay unplaced until build packs them with no border and 1 unit of spacing.
	    	// If packing fails, the error is only logged, and the sprites below are still created
	    	// from those regions.
	    	try {
	    		GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
	        
				GamesTextureAtlas.load();
				} 
	    		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) 
	    		{
	    		Debug.e(e);
	    		} 	
	    	
	    	menuBKSprite = new Sprite(0, 0, mBKMenu, mVertexBufferObjectManager);
	    	// The dark backdrop is parked off-screen rather than hidden; show moves it onto the
	    	// screen and stretches it.
	    	menuBKSprite.setPosition(-1000, -1000);	
	    	hud.attachChild(menuBKSprite); 
	    	
	    	menuBoardSprite = new Sprite(0, 0, mExitBoardMenu, mVertexBufferObjectManager);
	    	// Starts just past the right edge, allowing for the board's scale, so it is out of
	    	// view until show slides it in.
	    	menuBoardSprite.setPosition(ResourcesManager.getInstance().CAMERA_WIDTH + menuBoardSprite.getWidth() * .5f * GameData.getInstance().mscale, ResourcesManager.getInstance().CAMERA_HEIGHT * .5f);	
	    	hud.attachChild(menuBoardSprite);
	    	 
	    		menuYesSprite = new  Sprite(0,0,mYesMenu,mVertexBufferObjectManager) {
		    	 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	  		   {
	    			// The button grows to 1.1 on press as visual feedback, and the process exits
	    			// only on release.
	    			if (pSceneTouchEvent.isActionDown())
    	    		{
    	    			setScale(1.1f);
    	    		}
	    			if (pSceneTouchEvent.isActionUp())  
		    		  {
    	    			setScale(1);  
		    	    	   System.exit(0);
		    		  }
	    			 return true ;
	    		   };
		    	};
		    	// As a child of the board, this position is in the board's local space, which
		    	// centres the button on the board.
		    	menuYesSprite.setPosition(menuBoardSprite.getWidth()*.5f,menuBoardSprite.getHeight()*.5f);
		    	
		    	// Touch areas are registered on the HUD, because these sprites belong to the HUD
		    	// and not to the scene.
		    	hud.registerTouchArea(menuYesSprite);
		    	menuBoardSprite.attachChild(menuYesSprite);
		    	 
		    	// Scaling the board after attaching the button scales the button with it.
		    	menuBoardSprite.setScale(GameData.getInstance().mscale);
		    	Sprite mAD = new Sprite(0, 0, mADRegion, mVertexBufferObjectManager) {
		    	    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
		    	    {	 
		    	    	 if (pSceneTouchEvent.isActionDown())
		    	    		{
		    	    			setScale(1.1f);
		    	    		}
		    	    	 if (pSceneTouchEvent.isActionUp())
		    	    	    {
		    	    		 	setScale(1);  
		    	    		 	clickAD(index); 
		    	    	    }
		    	    	 return true ;
		    	   };
		    	};
		    
		    	 
		    	// Placed in the strip's local space, 40% along its width and hanging below its
		    	// bottom edge.
		    	mAD.setPosition(getWidth()*.4f, -mAD.getHeight() * .5f);
		    	hud.registerTouchArea(mAD); 
		    	this.attachChild(mAD);	 
		    	
		    	
		    	Sprite mstoreSprite = new Sprite(0, 0, mStoreRegion, mVertexBufferObjectManager);
		    	// Puts the store badge in the ad's top-right corner, inset by 10 units.
		    	mstoreSprite.setPosition(mAD.getWidth()-mstoreSprite.getWidth()*.5f-10, mstoreSprite.getHeight()*.5f+10);	
		    	mAD.attachChild(mstoreSprite);
		    	
		    	mAD.setScale(GameData.getInstance().mscale);
    }
    /**
     * Each index opens a store details page through ACTION_VIEW. Index 1, and any value outside 2
     * to 6, takes the default branch. startActivity throws when no installed app handles the
     * market scheme.
     */
    private void clickAD(int index)
    {
    	switch (index) 
    	{
		case 2:
			intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gametwo"));
        	ResourcesManager.getInstance().activity.startActivity(intent);  
			break;
		case 3:
			intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamethree"));
        	ResourcesManager.getInstance().activity.startActivity(intent);  
			break;
		case 4:
			intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamefour"));
			 ResourcesManager.getInstance().activity.startActivity(intent); 
			break;	
		case 5:
			intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamefive"));
        	ResourcesManager.getInstance().activity.startActivity(intent);  
			break;	
			
		case 6:
			intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gamesix"));
        	ResourcesManager.getInstance().activity.startActivity(intent);    
			break;	 
		default:	//1
			intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gameone"));
        	ResourcesManager.getInstance().activity.startActivity(intent); 
			break;
		}
    }
    private void showADBoard()
    {
    	// Clears any running slide first, so a hide still in progress cannot fight this move.
    	clearEntityModifiers();
		// Moves vertically over 1 second, always starting from y 0 and not from the current
		// position. For example, with a camera height of 480 and a scale of 1, the strip ends at
		// 430.
		registerEntityModifier(new  MoveModifier(1f, this.getX(), 0, this.getX(), ResourcesManager.getInstance().CAMERA_HEIGHT-50*GameData.getInstance().mscale, EaseStrongOut.getInstance()));
		
    }
    private void hideADBoard()
    {
    	clearEntityModifiers();
		// Starts from the shown height and ends at -400, far enough below the screen to hide the
		// strip together with the ad hanging under it.
		registerEntityModifier(new MoveModifier(1f,  this.getX(), ResourcesManager.getInstance().CAMERA_HEIGHT-50*GameData.getInstance().mscale,  this.getX(), -400, EaseStrongOut.getInstance()));
		  
    }
    public void show()
	{
		// When the flag is false the menu opens; otherwise the else branch closes it and resets
		// the flag.
		if (!isexitmenushowed)		//	show
		{
			isexitmenushowed=true;
			//create Background black
			menuBKSprite.setPosition(ResourcesManager.getInstance().CAMERA_WIDTH*.5f, ResourcesManager.getInstance().CAMERA_HEIGHT*.5f);	
			// Stretches the backdrop to cover the camera plus 10 units. For example, a 100-unit
			// texture on an 800-wide camera gets an x scale of 8.1.
			menuBKSprite.setScale((ResourcesManager.getInstance().CAMERA_WIDTH+10)/menuBKSprite.getWidth(), (ResourcesManager.getInstance().CAMERA_HEIGHT+10)/menuBKSprite.getHeight());
			//Slide the board from right to center
			menuBoardSprite.clearEntityModifiers();
			// Slides from just past the right edge to where the board's right edge meets the
			// screen edge, using its unscaled width.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, ResourcesManager.getInstance().CAMERA_WIDTH+menuBoardSprite.getWidth() * .5f, menuBoardSprite.getY() ,ResourcesManager.getInstance().CAMERA_WIDTH - menuBoardSprite.getWidth() * .5f, menuBoardSprite.getY(), EaseStrongOut.getInstance()));
			
			ResourcesManager.getInstance().activity.showBannerAds();
			showADBoard();
		}
	else			//	hide
		{ 
			menuBKSprite.setScale(1);
			menuBKSprite.setPosition(-1000, -1000);
			menuBoardSprite.clearEntityModifiers();
			// Slides back out to 200 units beyond the starting point, so the board ends fully
			// off-screen.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, ResourcesManager.getInstance().CAMERA_WIDTH - menuBoardSprite.getWidth() * .5f, menuBoardSprite.getY() ,ResourcesManager.getInstance().CAMERA_WIDTH+menuBoardSprite.getWidth() * .5f+200, menuBoardSprite.getY(), EaseStrongOut.getInstance()));
			ResourcesManager.getInstance().activity.hideBannerAds(); 
			hideADBoard(); 
			// The flag is cleared only after every hide step has been started.
			isexitmenushowed=false; 
		}
	}
}
