/*
 * Sprite that jitters at random for a set time and then snaps back to where it stood when shake
 * was called. shake records that rest position and arms a timer, and each frame onManagedUpdate
 * advances the timer and either moves the sprite or restores it.
 */
package com.welnetia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShakeSprite extends Sprite {
    private boolean mShaking=false;
    private float mCurrentDuration,mDuration,mIntensity;
    private float mX2,mY2;
    
    public ShakeSprite(float pX, float pY, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
    
    /**
     * Captures the current position as the rest point; calling this during a shake records the
     * displaced position instead.
     */
    public void shake(float pDuration,float pIntensity) {
        mX2=getX();
        mY2=getY();
        mShaking=true;
        mDuration=pDuration;
        mIntensity=pIntensity;
        mCurrentDuration=0;
    }
    
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if(mShaking) {
            mCurrentDuration+=pSecondsElapsed;
            // Once the time passes the duration, the sprite returns to the recorded position and
            // the timer resets.
            if(mCurrentDuration>mDuration) {
                mShaking=false;
                mCurrentDuration=0;
                setPosition(mX2, mY2);
            } else {

                // Each axis gets a random sign and a random offset from 0 up to, but not
                // including, the intensity. Offsets add to the current position, so the motion
                // wanders and does not stay centred on the rest point. For example, an intensity
                // of 4 moves each axis by less than 4 units per frame.
                int sentitX=1;
                int sentitY=1;

                if (Math.random()<0.5) sentitX=-1;
                if (Math.random()<0.5) sentitY=-1;
                setPosition(
                        (float) (getX()+(Math.random()*mIntensity*sentitX)), 
                        (float) (getY()+(Math.random()*mIntensity*sentitY)));
                        }
            }
    }
}
