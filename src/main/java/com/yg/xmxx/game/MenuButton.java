/*
 * Group of menu buttons sharing one click listener that plays the select sound and branches on
 * which actor was clicked. Start and continue open the PopStar screen in new or saved-game mode,
 * shop attaches the shared Menu.shop panel to the parent, and the sound toggle switches the player
 * and the stored setting together. A transparent button over the lower area opens the present
 * panel only when a stored score reaches 600, and otherwise sends message 201 through the menu
 * handler.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

public class MenuButton extends Group {

	private Button start, ctnu, shop, sound;
	private ClickListener listener;
	private Actor presentActor;// 生肖占位按钮
	private Button yunshi_2;

	public MenuButton() {
		// Covers the full 480x800 screen so child buttons are placed in screen coordinates.
		setBounds(0, 0, 480, 800);
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if (actor == start) {
					PopStar.showScreen(PopStar.Mode_NewGame);
				} else if (actor == ctnu) {
					PopStar.showScreen(PopStar.Mode_CtnuGame);
				} else if (actor == shop) {
					getParent().addActor(Menu.shop);
				} else if (actor == sound) {
					// The checked state after the click decides the direction; turning sound on
					// loads a fresh bgm.ogg Music into Game.assets.music_bgm before playing it,
					// and either choice is saved in the settings.
					if (sound.isChecked()) {
						Game.player.setEnabled(true);
						Game.assets.music_bgm = Gdx.audio.newMusic(Gdx.files
								.internal("music/bgm.ogg"));
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
					} else {
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
					}
				} else if (actor == presentActor) {
					getParent().addActor(Menu.present);
				} else if (actor == yunshi_2) {
					long bestScore = Game.setting.getBestScore();
					System.out.println("bestScore:" + bestScore);
					long lastScore = Game.setting.getLastScore();
					System.out.println("lastScore:" + lastScore);
					long saveScore = Game.setting.getSaveScore();
					System.out.println("saveScore:" + saveScore);
					// Any one of best, last or saved score reaching 600 is enough; e.g. best 450
					// and last 620 opens the panel.
					if (bestScore >= 600L
							|| lastScore >= 600L
							|| saveScore >= 600L) {
						// Adds the panel to this group rather than its parent, after the existing
						// buttons, so it draws above them.
						addActor(Menu.present);
					} else {
						Menu.sendMsg(201);
					}
				}
			}
		};

		TextureRegionDrawable start_1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_start));
		TextureRegionDrawable start_2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_start_s));
		start = new Button(start_1, start_2);

		TextureRegionDrawable ctnu_1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_ctnu));
		TextureRegionDrawable ctnu_2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_ctnu_s));
		ctnu = new Button(ctnu_1, ctnu_2);

		TextureRegionDrawable shop_1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_shop));
		TextureRegionDrawable shop_2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_shop_s));
		shop = new Button(shop_1, shop_2);

		// Three buttons stacked 100 apart in one column at x 120.
		start.setBounds(120, 400, 240, 90);
		ctnu.setBounds(120, 300, 240, 90);
		shop.setBounds(120, 200, 240, 90);

		start.addListener(listener);
		ctnu.addListener(listener);
		shop.addListener(listener);

		addActor(start);
		addActor(ctnu);
		addActor(shop);

		TextureRegionDrawable null_draw = new TextureRegionDrawable(
				new TextureRegion(Game.assets.emptyTexture));
		// Both states use the empty texture, so this tap area stays invisible while covering
		// 300x200 at the bottom centre.
		yunshi_2 = new Button(null_draw, null_draw);
		yunshi_2.setBounds(90, 0, 300, 200);
		yunshi_2.addListener(listener);
		addActor(yunshi_2);
	}

	public void fadePresent() {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
}
