// Stand-in for AndEngine's PhysicsFactory.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.Entity;

public final class PhysicsFactory {
	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		return createFixtureDef(density, elasticity, friction, false);
	}

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		fixtureDef.isSensor = sensor;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor, short categoryBits, short maskBits, short groupIndex) {
		FixtureDef fixtureDef = createFixtureDef(density, elasticity, friction, sensor);
		fixtureDef.filter.categoryBits = categoryBits;
		fixtureDef.filter.maskBits = maskBits;
		fixtureDef.filter.groupIndex = groupIndex;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld world, Entity shape, BodyType type, FixtureDef fixtureDef) {
		float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float[] center = shape.convertLocalCoordinatesToSceneCoordinates(shape.getWidth() * .5f, shape.getHeight() * .5f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set(center[0] / ratio, center[1] / ratio);
		bodyDef.angle = (float) -Math.toRadians(shape.getRotation());
		Body body = world.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(shape.getWidth() * shape.getScaleX() * .5f / ratio, shape.getHeight() * shape.getScaleY() * .5f / ratio);
		fixtureDef.shape = box;
		body.createFixture(fixtureDef);
		box.dispose();
		return body;
	}
}
