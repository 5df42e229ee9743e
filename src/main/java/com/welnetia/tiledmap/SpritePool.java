/*
 * Recycles Sprite objects that share one texture region, within a single scene. Allocation creates
 * each sprite and attaches it to the scene straight away. Recycling hides the sprite, parks it at
 * y 700 and stops its updates, but leaves it attached. ObtainSprite then takes a sprite from the
 * pool, resets it, and turns it visible and updating again at the requested position.
 */
package com.welnetia.tiledmap;

import com.dallazo.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite>{
	private ITextureRegion mTextureRegion;	
	protected final GameActivity mParent;
	private BaseScene mScene;
	/**
	 * The two constructors differ only in the scene type they accept; both store it as the
	 * BaseScene that receives new sprites.
	 */
	public SpritePool(ITextureRegion pTextureRegion , GameActivity pParent, GameScene toothscene) {
		mTextureRegion=pTextureRegion;
		mParent = pParent;	
		mScene=toothscene;
	}
	
public SpritePool(ITextureRegion pTextureRegion , GameActivity pParent, MainMenuScene mainMenuScene) {
	 mTextureRegion=pTextureRegion;
		mParent = pParent;	
		mScene=mainMenuScene;
	}

	@Override
	public synchronized Sprite obtainPoolItem() { 
		Sprite mBullet =  super.obtainPoolItem(); 
		// reset runs on every obtain, including for sprites that were just allocated.
		mBullet.reset(); 
		return mBullet; 
	}
	
	@Override
	public synchronized void recyclePoolItem (Sprite mBullet) {
		// Recycled sprites stay attached to the scene, so the pool only hides them and pauses them
		// and never detaches them.
		mBullet.setVisible(false);
		mBullet.setPosition(0, 700);
		mBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(mBullet);
	}
	
	@Override
	protected Sprite onAllocatePoolItem() {	
		// Every newly allocated sprite is attached to the scene at once with z-index 1, so the
		// scene owns it from then on.
		Sprite mBullet = new Sprite(0, 480, mTextureRegion, ResourcesManager.getInstance().vbom) ;
		mScene.attachChild(mBullet);
		mBullet.setZIndex(1); 
		mBullet.setVisible(true);
		return mBullet;
	}
	
	public Sprite ObtainSprite( float px, float py)
	{
		Sprite mBullet =  obtainPoolItem();
		// Turns updates and visibility back on explicitly, because recycling switched both off.
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px, py);
		return mBullet;
	}
}
