/*
 * Turns map objects into static Box2D bodies. addEntity takes an object's map rectangle and type,
 * and for a "wall" it builds an invisible rectangle, flips its y into scene space and creates a
 * static box body from it. It then tags that body with a user-data map whose "type" entry
 * WorldContact later reads. Working state is held in static fields that are reset at the start of
 * each call.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dallazo.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities
{
	/**
	 * Static working state shared by every call; it is reassigned on each addEntity call, so it
	 * only holds values from the most recent call.
	 */
	private static Body body;
	
	public static final Object LEVEL_TYPE_WALL = "wall";
	private static float mapW, mapH;
	private static HashMap<String, String> userData;

	public static void addEntity(GameActivity pParent, GameScene pScene, int pX, int pY, int pWidth, int pHeight, String pType, Float mapWidth, Float mapHeight, HashMap<String, String> pProperties)
	{
		// An empty type is skipped entirely, which leaves the stored map size untouched as well.
		if (!pType.equals(""))
		{
			mapH = mapHeight;
			mapW = mapWidth;
			body = null;
			userData = new HashMap<String, String>();
			
			// Only "wall" creates a body. For any other type body stays null and no user data is
			// set.
			if (pType.equals(LEVEL_TYPE_WALL))
				addWall(pScene, pX, pY, pWidth, pHeight, pProperties);
			if (body != null)
			{	
				userData.put("type", pType);
		        body.setUserData(userData);
			}
			
		}
	}
	
	private static void TransferPosition(Entity entity)
	{
		// Turns a top-left corner in a y-down map into a centre position in a y-up scene, using
		// the map height. Example: y = 0 and h = 32 with a map height of 256 gives a centre y of
		// 240.
		entity.setPosition(entity.getX() + entity.getWidth() * .5f, mapH - entity.getY() - entity.getHeight() * .5f);
	}
	private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties)
	{
		// The rectangle is built at the map's top-left coordinates and then converted to a centre
		// position before the body is created from it.
		final Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		TransferPosition(wall);
		
		// Hidden, because only its physics body matters.
		wall.setVisible(false);
        body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
       
        // Attached to the scene's first child, which therefore has to exist before any entity is
        // added.
        pScene.getFirstChild().attachChild(wall);
        
	}
}
