/*
 * Loads the gold particle effect once as the pool's template; add starts pooled copies at random
 * points, and draw advances them, renders them and frees each one that completes.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.yg.xmxx.Game;

/**
 * 消除时的烟花: bursts of the gold effect over the board.
 */
public class PopStarFirework extends Actor {

	private ParticleEffectPool effectPool;
	private Array<PooledEffect> effects = new Array<PooledEffect>();

	public PopStarFirework() {
		ParticleEffect effect = new ParticleEffect();
		effect.load(Game.files.internal("particle/gold"), Game.files.internal("particle"));
		// Up to 10 freed effects are kept for reuse, and obtain makes a new copy when none is
		// free, so add has no cap.
		effectPool = new ParticleEffectPool(effect, 1, 10);
	}

	/**
	 * Shows count bursts at random points over the board.
	 */
	public void add(int count) {
		for (int i = 0; i < count; i++) {
			PooledEffect effect = effectPool.obtain();
			// Both bounds are inclusive, so bursts land 40 to 440 px on each axis, inside the
			// 480x480 board.
			effect.setPosition(MathUtils.random(40, 440), MathUtils.random(40, 440));
			effects.add(effect);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Backwards, so a completed effect can be taken out while the rest are drawn.
		for (int i = effects.size - 1; i >= 0; i--) {
			PooledEffect effect = effects.get(i);
			// The effect advances here, in draw rather than act, so bursts keep moving while
			// GameScreen is paused.
			effect.draw(batch, Game.graphics.getDeltaTime());
			if (effect.isComplete()) {
				effects.removeIndex(i);
				effect.free();
			}
		}
	}
}
