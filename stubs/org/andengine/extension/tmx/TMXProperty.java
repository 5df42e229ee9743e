// Stand-in for AndEngine's TMXProperty.
package org.andengine.extension.tmx;

public class TMXProperty {
	private final String mName, mValue;

	public TMXProperty(String name, String value) {
		mName = name;
		mValue = value;
	}

	public String getName() { return mName; }
	public String getValue() { return mValue; }
}
