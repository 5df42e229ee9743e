// Stand-in for AndEngine's Entity: anchor centre: x/y is the centre, in the parent's lower-left-origin box; y up.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight, mRotation, mScaleX = 1, mScaleY = 1, mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate, mCullingEnabled, mDisposed;
	protected int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mHandlers = new ArrayList<>();

	public Entity() { }

	public Entity(float x, float y, float w, float h) {
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float x) { mX = x; }
	public void setY(float y) { mY = y; }
	public void setPosition(float x, float y) { mX = x; mY = y; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getRotation() { return mRotation; }
	public void setRotation(float rotation) { mRotation = rotation; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(float scale) { mScaleX = mScaleY = scale; }
	public void setScale(float scaleX, float scaleY) { mScaleX = scaleX; mScaleY = scaleY; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean visible) { mVisible = visible; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(float alpha) { mAlpha = alpha; }
	public Color getColor() { return new Color(mRed, mGreen, mBlue, mAlpha); }
	public void setColor(Color c) { setColor(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha()); }
	public void setColor(float r, float g, float b) { setColor(r, g, b, mAlpha); }
	public void setColor(float r, float g, float b, float a) { mRed = r; mGreen = g; mBlue = b; mAlpha = a; }
	public int getZIndex() { return mZIndex; }
	public void setZIndex(int zIndex) { mZIndex = zIndex; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	public void setIgnoreUpdate(boolean ignoreUpdate) { mIgnoreUpdate = ignoreUpdate; }
	public void setCullingEnabled(boolean cullingEnabled) { mCullingEnabled = cullingEnabled; }
	public boolean isDisposed() { return mDisposed; }
	public void dispose() { mDisposed = true; }
	public Entity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(int index) { return mChildren.get(index); }
	public Entity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }
	public Entity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }
	public void onAttached() { }
	public void onDetached() { }

	public void attachChild(Entity entity) {
		if (entity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(entity);
		entity.mParent = this;
		entity.onAttached();
	}

	public boolean detachChild(Entity entity) {
		if (!mChildren.remove(entity)) {
			return false;
		}
		entity.mParent = null;
		entity.onDetached();
		return true;
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }

	public void detachChildren() {
		for (Entity child : new ArrayList<>(mChildren)) {
			detachChild(child);
		}
	}

	public void registerEntityModifier(IEntityModifier modifier) { mModifiers.add(modifier); }
	public void clearEntityModifiers() { mModifiers.clear(); }
	public void registerUpdateHandler(IUpdateHandler handler) { mHandlers.add(handler); }
	public boolean unregisterUpdateHandler(IUpdateHandler handler) { return mHandlers.remove(handler); }
	public void clearUpdateHandlers() { mHandlers.clear(); }

	public void onUpdate(float sec) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(sec);
		}
	}

	// Modifiers (finished ones removed), update handlers, children: each over a copy, skipping what a callback removed meanwhile.
	protected void onManagedUpdate(float sec) {
		for (IEntityModifier modifier : new ArrayList<>(mModifiers)) {
			if (mModifiers.contains(modifier)) {
				modifier.onUpdate(sec, this);
				if (modifier.isFinished()) {
					mModifiers.remove(modifier);
				}
			}
		}
		for (IUpdateHandler handler : new ArrayList<>(mHandlers)) {
			if (mHandlers.contains(handler)) {
				handler.onUpdate(sec);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(sec);
			}
		}
	}

	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mRotation = 0;
		mScaleX = mScaleY = mRed = mGreen = mBlue = mAlpha = 1;
		mModifiers.clear();
		mHandlers.forEach(IUpdateHandler::reset);
		mChildren.forEach(Entity::reset);
	}

	// Up the parent chain: scale, rotate (positive degrees turn clockwise) about the centre, move the centre to x/y.
	public float[] convertLocalCoordinatesToSceneCoordinates(float x, float y) {
		// The anchor, rotation and scale centres are all fixed at the entity's centre and there is
		// no skew, while AndEngine lets each be set and applies it. Each call here returns a new
		// array, while AndEngine reuses one shared array.
		float[] p = { x, y };
		for (Entity e = this; e != null; e = e.mParent) {
			float dx = (p[0] - e.mWidth / 2) * e.mScaleX, dy = (p[1] - e.mHeight / 2) * e.mScaleY;
			double r = Math.toRadians(e.mRotation);
			float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
			p[0] = e.mX + dx * cos + dy * sin;
			p[1] = e.mY - dx * sin + dy * cos;
		}
		return p;
	}

	public float[] convertSceneCoordinatesToLocalCoordinates(float x, float y) {
		float[] p = mParent == null ? new float[] { x, y } : mParent.convertSceneCoordinatesToLocalCoordinates(x, y);
		float dx = p[0] - mX, dy = p[1] - mY;
		double r = Math.toRadians(mRotation);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		p[0] = (dx * cos - dy * sin) / mScaleX + mWidth / 2;
		p[1] = (dx * sin + dy * cos) / mScaleY + mHeight / 2;
		return p;
	}
}
