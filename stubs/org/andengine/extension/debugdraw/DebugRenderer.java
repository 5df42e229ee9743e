// Stand-in for AndEngine's DebugRenderer: draws nothing.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	private final PhysicsWorld mPhysicsWorld;

	public DebugRenderer(PhysicsWorld world, VertexBufferObjectManager vbom) { mPhysicsWorld = world; }
}
