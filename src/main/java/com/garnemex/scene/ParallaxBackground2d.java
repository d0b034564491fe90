package com.garnemex.scene;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;

/**
 * A background colour with entities in front of it, kept in the order they are attached. Each
 * entity has a parallax factor for x and for y; nothing scrolls the background yet, so with any
 * factor an entity stays where it was put.
 */
public class ParallaxBackground2d extends Background {
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();

	public ParallaxBackground2d(float red, float green, float blue) {
		super(red, green, blue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity parallaxEntity) {
		mParallaxEntities.add(parallaxEntity);
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			if (parallaxEntity.mUpdateEntity) {
				parallaxEntity.mEntity.onUpdate(secondsElapsed);
			}
		}
	}

	public static class ParallaxBackground2dEntity {
		final float mParallaxFactorX;
		final float mParallaxFactorY;
		final IEntity mEntity;
		final boolean mRepeatX;
		final boolean mRepeatY;
		/** Whether the background runs the entity's updates along with the scene's. */
		final boolean mUpdateEntity;

		public ParallaxBackground2dEntity(float parallaxFactorX, float parallaxFactorY, IEntity entity,
				boolean repeatX, boolean repeatY, boolean updateEntity) {
			mParallaxFactorX = parallaxFactorX;
			mParallaxFactorY = parallaxFactorY;
			mEntity = entity;
			mRepeatX = repeatX;
			mRepeatY = repeatY;
			mUpdateEntity = updateEntity;
		}
	}
}
