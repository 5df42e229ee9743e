// Stand-in for AndEngine's TMXLoader: parses layers, object groups, objects and properties.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture and buffer managers are ignored here; AndEngine's loader uses them to build the
	 * tileset textures.
	 */
	public TMXLoader(AssetManager assetManager, TextureManager textureManager, VertexBufferObjectManager vbom) { mAssetManager = assetManager; }

	public TMXTiledMap loadFromAsset(String path) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(path)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			TMXTiledMap map = new TMXTiledMap();
			int tileWidth = 0, tileHeight = 0;
			TMXObjectGroup group = null;
			TMXObject object = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				String tag = parser.getName();
				if (event == XmlPullParser.END_TAG) {
					if (tag.equals("object")) {
						object = null;
					} else if (tag.equals("objectgroup")) {
						group = null;
					}
				} else if (event == XmlPullParser.START_TAG) {
					// Tilesets and tile data are not read here, so each layer carries only a name
					// and a size, unlike AndEngine's loader.
					if (tag.equals("map")) {
						tileWidth = number(parser, "tilewidth");
						tileHeight = number(parser, "tileheight");
					} else if (tag.equals("layer")) {
						map.addTMXLayer(new TMXLayer(parser.getAttributeValue(null, "name"), number(parser, "width") * tileWidth, number(parser, "height") * tileHeight));
					} else if (tag.equals("objectgroup")) {
						group = new TMXObjectGroup();
						map.getTMXObjectGroups().add(group);
					} else if (tag.equals("object") && group != null) {
						object = new TMXObject(number(parser, "x"), number(parser, "y"), number(parser, "width"), number(parser, "height"));
						group.getTMXObjects().add(object);
					} else if (tag.equals("property")) {
						String name = parser.getAttributeValue(null, "name"), value = parser.getAttributeValue(null, "value");
						if (object != null) {
							object.getTMXObjectProperties().add(new TMXProperty(name, value));
						} else if (group != null) {
							group.getTMXObjectGroupProperties().add(new TMXProperty(name, value));
						}
					}
				}
			}
			return map;
		} catch (Exception e) {
			throw new TMXLoadException(e);
		}
	}

	private static int number(XmlPullParser parser, String attribute) {
		String value = parser.getAttributeValue(null, attribute);
		return value == null ? 0 : (int) Float.parseFloat(value);
	}
}
