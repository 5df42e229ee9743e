// Stand-in for AndEngine's IEntity.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	void setPosition(float x, float y);

	void setRotation(float rotation);

	void setScale(float scale);

	void setAlpha(float alpha);

	boolean isVisible();

	void setVisible(boolean visible);

	int getChildCount();

	IEntity getChildByIndex(int index);

	boolean detachSelf();
}
