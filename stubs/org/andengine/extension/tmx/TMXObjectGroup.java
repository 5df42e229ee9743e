// Stand-in for AndEngine's TMXObjectGroup.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final ArrayList<TMXProperty> mProperties = new ArrayList<>();
	private final ArrayList<TMXObject> mObjects = new ArrayList<>();

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() { return mProperties; }
	public ArrayList<TMXObject> getTMXObjects() { return mObjects; }
}
