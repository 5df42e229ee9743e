// Stand-in for AndEngine's Background.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private Color mColor = new Color(0, 0, 0, 1);

	public Color getColor() { return mColor; }

	public void setColor(Color color) { mColor = color; }
}
