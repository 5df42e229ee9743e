// Stand-in for AndEngine's TMXLayer: tiles are not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	private final String mName;

	public TMXLayer(String name, int w, int h) {
		super(w * .5f, h * .5f, w, h);
		mName = name;
	}

	public String getName() { return mName; }
}
