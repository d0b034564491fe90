/*
 * Animated sprite that also stores an integer type, starting at 1, and a dead flag, starting
 * false; both are only set and read here, and EnemyPool clears the flag when it recycles an enemy.
 */
package com.garnemex.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Enemy extends AnimatedSprite {
	private boolean isdead = false;
	private int mType = 1;
	
	public Enemy(float px, float py, ITiledTextureRegion textureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) 
	{
			super(px, py, textureRegion, pVertexBufferObjectManager);
	}
	
	public int getType()
	{
		return mType;
	}
	
	public void setType(int type)
	{
		mType = type;
	}
	
	public void update()
	{
		
	}

	public boolean isDead()
	{
		return isdead;
	}
	
	public void setDead(boolean dead)
	{
		isdead = dead;
	}
}
