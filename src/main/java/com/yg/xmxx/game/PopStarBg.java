/*
 * Draws the level background texture over the whole 480x800 layout, ignoring the actor's position
 * and parentAlpha.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

public class PopStarBg extends Actor {
	private Texture bg_popstar;

	public PopStarBg() {
		setBounds(0, 0, 480, 800);
		bg_popstar = Game.assets.bg_popstar;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg_popstar, 0, 0, 480, 800);
	}
}
