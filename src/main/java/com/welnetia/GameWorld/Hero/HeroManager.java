/*
 * Provides a single shared HeroManager, created when the class loads and returned by getInstance,
 * implementing IHeroManager.
 */
package com.welnetia.GameWorld.Hero;

public class HeroManager implements IHeroManager{
    private static final HeroManager INSTANCE = new HeroManager();
	public static HeroManager getInstance() {
		return INSTANCE;
	}

    public void Init()
    {

    }

    @Override
    public void Update(float pSeconds) {

    }
}
