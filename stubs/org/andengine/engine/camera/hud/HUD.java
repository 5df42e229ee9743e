// Stand-in for AndEngine's HUD.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
	public HUD() { setBackgroundEnabled(false); }
}
