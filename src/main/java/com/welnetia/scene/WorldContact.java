/*
 * Listens to Box2D contacts and plays a click sound when a body typed "wall" starts touching a
 * body typed "box". Each body's user data is a string map whose "type" entry identifies it, and
 * Entities.addEntity sets that entry on walls.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.dallazo.activity.GameActivity;
import com.welnetia.manager.SFXManager;

import java.util.HashMap;

public class WorldContact implements ContactListener
{
	protected final GameActivity mParent;
	
	public WorldContact(GameActivity pParent)
	{
		this.mParent = pParent;
	}
	
	/**
	 * Order-independent match: true when the two actual types equal the expected pair in either
	 * order and the fixtures really touch. A null type on either side gives false.
	 */
	public boolean isTouching(Contact pContact, String pActualA, String pExpectedA, String pActualB, String pExpectedB)
	{
		if (pActualA != null && pActualB != null) 
		{
			if (((pActualB.equals(pExpectedA) && pActualA.equals(pExpectedB)) || (pActualA.equals(pExpectedA) && pActualB.equals(pExpectedB))) && pContact.isTouching())
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Looks in the first map before the second, so when both maps contain the key, the value from
	 * pA wins. Returns null when neither map has it.
	 */
	public String findUserData(HashMap<String, String> pA, HashMap<String, String> pB, String pKey)
	{
		if (pA.containsKey(pKey))
		{
			return pA.get(pKey);
		}
		else if (pB.containsKey(pKey))
		{
			return pB.get(pKey);
		}
		
		return null;
	}
	
	@Override
	public void beginContact(Contact contact)
	{
		// Every body in the world must carry a HashMap as its user data; a body without one gives
		// null here, and the get call below then fails.
		@SuppressWarnings("unchecked")
		final HashMap<String, String> dataA = ((HashMap<String, String>) contact.getFixtureA().getBody().getUserData());
		@SuppressWarnings("unchecked")
		final HashMap<String, String> dataB = ((HashMap<String, String>) contact.getFixtureB().getBody().getUserData());

		final String aType = dataA.get("type");
		final String bType = dataB.get("type");
		
		// WALL AND BOX
		if (isTouching(contact, aType, "wall", bType, "box")) 
		{
			// Plays the click at volume 0.5; the first argument is passed through as given.
			SFXManager.playClick(1, 0.5f);
		}	
		
				
	}

	/**
	 * The remaining callbacks are left empty; the ContactListener interface requires them.
	 */
	@Override
	public void endContact(Contact contact)
	{
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
		
	}
}
