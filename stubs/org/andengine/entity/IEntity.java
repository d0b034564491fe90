// Stand-in for AndEngine (no registry serves it): what modifiers and the camera use of an entity.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void onUpdate(float pSecondsElapsed);
}
