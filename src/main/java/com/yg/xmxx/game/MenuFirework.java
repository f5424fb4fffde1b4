/*
 * Spawns a gold particle burst at a random spot in the upper screen every 4.2 seconds of act time,
 * with one of three firework sounds. Effects come from a pool and sit in a snapshot array that
 * draw advances and prunes as each burst completes.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.yg.xmxx.Game;

/**
 * 主菜单烟花
 * 
 */
public class MenuFirework extends Actor {

	/**
	 * Starts at the threshold so the first act call fires a burst at once.
	 */
	private float duration = 4.2f;
	private SnapshotArray<PooledEffect> particleChildren;
	private ParticleEffect effect_snow;
	private ParticleEffectPool effectPool_snow;

	public MenuFirework() {
		this.setBounds(0, 0, 0, 0);
		particleChildren = new SnapshotArray<PooledEffect>(true, 4,
				PooledEffect.class);

		effect_snow = new ParticleEffect();
		effect_snow.load(Game.files.internal("particle/gold"),
				Game.files.internal("particle"));

		// The pool starts with room for 1 effect and keeps at most 5 free ones.
		effectPool_snow = new ParticleEffectPool(effect_snow, 1, 5);
	}

	// 随机烟花的位置
	private void showRandomParticleEffect() {
		PooledEffect effect = randomParticleEffectColor();
		float x = MathUtils.random(40, 440);
		float y = MathUtils.random(570, 760);
		effect.setPosition(x, y);
		particleChildren.add(effect);
	}

	private PooledEffect randomParticleEffectColor() {
		return effectPool_snow.obtain();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// begin() yields a stable array, so removing finished effects inside the loop does not
		// shift the items still to be drawn.
		PooledEffect[] items = particleChildren.begin();
		int n = particleChildren.size;
		for (int i = 0; i < n; i++) {
			PooledEffect effect = items[i];
			// Effects advance by the frame delta inside draw rather than in act.
			effect.draw(batch, Game.graphics.getDeltaTime());
			if (effect.isComplete()) {
				particleChildren.removeValue(effect, true);
			}
		}
		particleChildren.end();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Frames with a delta of one second or more are left out of the timing, so a long stall
		// does not trigger a burst.
		if (delta < 1) {
			duration += delta;
			if (duration >= 4.2f) {
				showRandomParticleEffect();
				randomPlaySound();
				duration = 0f;
			}
		}
	}

	private void randomPlaySound() {
		int index = MathUtils.random(1, 3);
		switch (index) {
		case 1:
			Game.player.playSound(Game.assets.sound_fireworks_01);
			break;
		case 2:
			Game.player.playSound(Game.assets.sound_fireworks_02);
			break;
		case 3:
			Game.player.playSound(Game.assets.sound_fireworks_03);
			break;
		}
	}
}
