// Stand-in for AndEngine's PhysicsWorld: steps a libGDX Box2D World.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	protected final World mWorld;
	protected final int mVelocityIterations, mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep, int velIts, int posIts) {
		mWorld = new World(gravity, allowSleep);
		mVelocityIterations = velIts;
		mPositionIterations = posIts;
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() { return mPhysicsConnectorManager; }
	public void registerPhysicsConnector(PhysicsConnector connector) { mPhysicsConnectorManager.add(connector); }
	public void unregisterPhysicsConnector(PhysicsConnector connector) { mPhysicsConnectorManager.remove(connector); }
	public void clearPhysicsConnectors() { mPhysicsConnectorManager.clear(); }
	public Body createBody(BodyDef def) { return mWorld.createBody(def); }
	public void destroyBody(Body body) { mWorld.destroyBody(body); }
	public void setContactListener(ContactListener listener) { mWorld.setContactListener(listener); }
	public void dispose() { mWorld.dispose(); }

	public Iterator<Body> getBodies() {
		Array<Body> bodies = new Array<>();
		mWorld.getBodies(bodies);
		return new Array.ArrayIterator<Body>(bodies);
	}

	public void onUpdate(float sec) {
		mWorld.step(sec, mVelocityIterations, mPositionIterations);
		updateConnectors(sec);
	}

	protected void updateConnectors(float sec) {
		for (PhysicsConnector connector : new ArrayList<>(mPhysicsConnectorManager)) {
			connector.onUpdate(sec);
		}
	}

	public void reset() {
	}
}
