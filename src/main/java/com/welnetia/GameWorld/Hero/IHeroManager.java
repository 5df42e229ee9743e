/*
 * Declares the hero manager contract: an Init call and an Update call given a time in seconds.
 */
package com.welnetia.GameWorld.Hero;

public interface IHeroManager
{
    public void Init();
	public void Update(float pSeconds);
}
