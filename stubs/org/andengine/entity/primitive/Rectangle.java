// Stand-in for AndEngine's Rectangle.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Shape {
	public Rectangle(float x, float y, float w, float h, VertexBufferObjectManager vbom) { super(x, y, w, h); }
}
