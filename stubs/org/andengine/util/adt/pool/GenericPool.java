// Stand-in for AndEngine's GenericPool.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	private final ArrayList<T> mAvailableItems = new ArrayList<>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
	}

	/**
	 * Accepts null; AndEngine's pool throws on it.
	 */
	public synchronized void recyclePoolItem(T item) { mAvailableItems.add(item); }
}
