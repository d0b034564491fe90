/*
 * Recycles Enemy sprites for a GameScene. A new enemy gets its own copy of the tiled region and is
 * attached once to the scene's mEnemyRectangle; recycling hides it and stops its updates instead
 * of detaching it. obtainEnemy shows one at a position and gives it the next value of the shared
 * counter GameScene.zindexNum, so each newly placed enemy sorts in front of earlier ones.
 */
package com.garnemex.scene;

import com.garnemex.fwea.GameActivity;
import com.garnemex.manager.ResourcesManager;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<Enemy>
{
	private ITiledTextureRegion mITiledTextureRegion;
	private GameScene mScene;
	protected final GameActivity mParent;

	public EnemyPool(ITiledTextureRegion pTextureRegion,
			GameActivity pParent, GameScene toothscene) {
		super();
		// Checked here because every allocation deep-copies this region.
		if (pTextureRegion == null) 
		{
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		}
		mITiledTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = toothscene;
	}

	@Override
	public synchronized Enemy obtainPoolItem() 
	{
		Enemy enemy = super.obtainPoolItem();
		enemy.reset();
		return enemy;
	}

	@Override
	public synchronized void recyclePoolItem(Enemy enemy) {
		enemy.clearEntityModifiers();
		enemy.setVisible(false);
		enemy.setIgnoreUpdate(true);
		// Clears the dead flag so an enemy taken from the pool again starts alive.
		enemy.setDead(false);
		super.recyclePoolItem(enemy);
	}

	@Override
	protected Enemy onAllocatePoolItem() {
		Enemy enemy = new Enemy(0, 0,
				mITiledTextureRegion.deepCopy(),
				ResourcesManager.getInstance().vbom);
		
        enemy.setCullingEnabled(true);
		// Attached only when first allocated; later reuses rely on visibility and ignore-update
		// instead of reattaching.
		mScene.mEnemyRectangle.attachChild(enemy);
		
		return enemy;

	}

	public Enemy obtainEnemy(final float pX, final float pY) {
		final Enemy enemy = obtainPoolItem();
		enemy.setIgnoreUpdate(false);
		enemy.setVisible(true);
		enemy.setPosition(pX, pY);
		enemy.setCurrentTileIndex(0);
		enemy.setZIndex(GameScene.zindexNum);
		// The rectangle's children are re-sorted so the new z-index takes effect, then the counter
		// goes up by one.
		mScene.mEnemyRectangle.sortChildren();
		GameScene.zindexNum ++;

		return enemy;
	}
}
