// Stand-in for AndEngine's TMXTiledMap.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class TMXTiledMap extends Entity {
	private final ArrayList<TMXLayer> mLayers = new ArrayList<>();
	private final ArrayList<TMXObjectGroup> mObjectGroups = new ArrayList<>();

	public ArrayList<TMXLayer> getTMXLayers() { return mLayers; }
	public ArrayList<TMXObjectGroup> getTMXObjectGroups() { return mObjectGroups; }

	void addTMXLayer(TMXLayer layer) {
		mLayers.add(layer);
		attachChild(layer);
	}
}
