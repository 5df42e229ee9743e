// Stand-in for AndEngine's PhysicsConnectorManager.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(IEntity shape) {
		for (PhysicsConnector connector : this) {
			if (connector.getShape() == shape) {
				return connector;
			}
		}
		return null;
	}
}
