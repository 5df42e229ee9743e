// Stand-in for AndEngine's Text.
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private final int mMaxCharacters;
	private CharSequence mText;

	public Text(float x, float y, Font font, CharSequence text, int maxChars, VertexBufferObjectManager vbom) {
		// Width and height stay 0 here, while AndEngine sizes a Text from its font and string.
		super(x, y, 0, 0);
		mFont = font;
		mMaxCharacters = maxChars;
		setText(text);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence text) {
		if (text.length() > mMaxCharacters) {
			throw new IllegalArgumentException("Characters: maximum: '" + mMaxCharacters + "' required: '" + text.length() + "'.");
		}
		mText = text;
	}
}
