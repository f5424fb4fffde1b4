/*
 * Game-over dialog with a ten-second countdown drawn over the shadow and a background image. act()
 * counts duration down by each frame's delta. When the truncated seconds reach 0, it removes
 * itself, clears the saved level and opens the menu; close does the same at once. Keep spends one
 * diamond, force-passes the score if that succeeds, and removes the dialog either way. setParent
 * resets the countdown on every attach and detach.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

public class PopStarOver extends Group {
	private Button close;
	private Button keep;
	private BitmapFont black_font;
	private Texture shadow;
	private Texture over_bg;

	/**
	 * duration holds the exact seconds left; time is its truncated value, shown on screen and used
	 * to spot the first frame and the end.
	 */
	private float duration = 10;
	private int time = 10;
	private ClickListener listener;

	public PopStarOver() {
		setBounds(0, 0, 480, 800);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		over_bg = Game.assets.over_bg;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if (actor == close) {
					time = 0;
					PopStarOver.this.remove();
					Game.setting.clearLevel();
					Menu.showScreen();
				} else if (actor == keep) {
					time = 0;
					if (PopStar.prop.spendDiamond(1)) {
						PopStar.score.forcedPass();
					}
					PopStarOver.this.remove();
				}
				// Runs after either button, so background music restarts whichever exit was taken.
				Game.player.playMusic(Game.assets.music_bgm);
			}
		};

		TextureRegionDrawable drawable, drawable_s;
		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.btn_close));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.btn_close_s));
		close = new Button(drawable, drawable_s);
		close.setBounds(370, 570, 70, 70);
		close.addListener(listener);
		addActor(close);

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_over_keep));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_over_keep_s));
		keep = new Button(drawable, drawable_s);
		keep.setBounds(135, 200, 210, 70);
		keep.addListener(listener);
		addActor(keep);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(over_bg, 0, 0, 480, 800);
		super.draw(batch, parentAlpha);
		// black_font is the shared Game.assets instance, so this scale and white colour stay set
		// on it after the draw.
		black_font.getData().setScale(1.25f);
		black_font.setColor(Color.WHITE);
		black_font.draw(batch, time + "秒", 350, 250);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (time != 0) {
			// time is 10 only until the first positive delta: 10 - 0.016 = 9.984 truncates to 9,
			// so music stops and the fail sound plays once per countdown.
			if (time == 10) {
				Game.player.stopMusic();
				Game.player.playSound(Game.assets.sound_fail);
			}
			duration -= delta;
			time = (int) duration;
			if (time == 0) {
				PopStarOver.this.remove();
				Game.setting.clearLevel();
				Menu.showScreen();
			}
		}
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// Resetting here means a reused instance starts a fresh ten-second count each time it is
		// added.
		duration = 10;
		time = 10;
	}

}
