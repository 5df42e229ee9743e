// Stand-in for AndEngine's Scene: touch areas, touch listeners, child scene, background.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw, mChildSceneModalUpdate, mChildSceneModalTouch;
	private final Background mBackground = new Background();
	private boolean mBackgroundEnabled = true;

	public Background getBackground() { return mBackground; }
	public void setBackgroundEnabled(boolean enabled) { mBackgroundEnabled = enabled; }
	public void registerTouchArea(ITouchArea area) { mTouchAreas.add(area); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnSceneTouchListener(IOnSceneTouchListener listener) { mOnSceneTouchListener = listener; }
	public void setOnAreaTouchListener(IOnAreaTouchListener listener) { mOnAreaTouchListener = listener; }
	public boolean hasChildScene() { return mChildScene != null; }
	public Scene getChildScene() { return mChildScene; }
	public void clearChildScene() { mChildScene = null; }
	public void setChildScene(Scene scene) { setChildScene(scene, false, false, false); }

	public void setChildScene(Scene scene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		// AndEngine's setChildScene also makes this scene the child's parent scene, but this stub
		// keeps no parent link.
		mChildScene = scene;
		mChildSceneModalDraw = modalDraw;
		mChildSceneModalUpdate = modalUpdate;
		mChildSceneModalTouch = modalTouch;
	}

	// A child scene with modal update pauses this scene's own update; the child scene always updates.
	protected void onManagedUpdate(float sec) {
		Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(sec);
		}
		if (childScene != null) {
			childScene.onUpdate(sec);
		}
	}

	// Child scene first; then touch areas (registration order, visible or not) whose scene box holds the point; then the scene listener.
	public boolean onSceneTouchEvent(TouchEvent event) {
		Scene childScene = mChildScene;
		if (childScene != null) {
			if (childScene.onSceneTouchEvent(event)) {
				return true;
			}
			if (mChildSceneModalTouch) {
				return false;
			}
		}
		float x = event.getX(), y = event.getY();
		for (ITouchArea area : new ArrayList<>(mTouchAreas)) {
			if (area.contains(x, y)) {
				float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (area.onAreaTouched(event, local[0], local[1])
						|| mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(event, area, local[0], local[1])) {
					return true;
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
	}
}
