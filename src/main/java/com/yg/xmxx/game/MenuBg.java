/*
 * Actor that draws the menu background texture across a fixed 480 by 800 area, ignoring its own
 * position and the parent alpha.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;

public class MenuBg extends Actor {
	private Texture bg_menu;

	public MenuBg() {
		setBounds(0, 0, 480, 800);
		bg_menu = Game.assets.bg_menu;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg_menu, 0, 0, 480, 800);
	}
}
