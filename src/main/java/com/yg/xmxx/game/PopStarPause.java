/*
 * Pause menu drawn over a full-screen background, with lucky, back, continue, shop and sound
 * buttons routed through one click listener. Attaching the menu pauses the player and calls
 * Game.screen.setPause(true). setParent undoes both on detach, so any path that removes the menu
 * resumes the game. The lucky button chooses between Menu.sendMsg(201) and the Menu.present dialog
 * from three stored scores. The sound button toggles audio and saves the choice in Game.setting.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

public class PopStarPause extends Group {
	private Button back;
	private Button keep;
	private Button sound;
	private Button close;
	private Button btn_lucky;
	private Button shop;

	private Texture pause_bg;

	private ClickListener listener;

	public PopStarPause() {
		setBounds(0, 0, 480, 800);
		pause_bg = Game.assets.dialog_option_bg;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if (actor == close) {
					PopStarPause.this.remove();
				} else if (actor == btn_lucky) {
					// 判断是否可以抢礼包
					long bestScore = Game.setting.getBestScore();
					System.out.println("bestScore:" + bestScore);
					long lastScore = Game.setting.getLastScore();
					System.out.println("lastScore:" + lastScore);
					long saveScore = Game.setting.getSaveScore();
					System.out.println("saveScore:" + saveScore);
					// The present dialog opens only if at least one of best, last or saved score
					// reaches 600. For example, best 650 with last and saved at 0 adds
					// Menu.present, while all three at 599 send message 201.
					if ((bestScore < 600L) && (lastScore < 600L)
							&& (saveScore < 600L)) {
						Menu.sendMsg(201);
						return;
					} else {
						// Menu.present becomes a child of this menu, so it draws above these
						// buttons and leaves the stage along with it.
						PopStarPause.this.addActor(Menu.present);
						return;
					}
				} else if (actor == keep) {
					Game.screen.onBackPressed();
				} else if (actor == back) {
					PopStar.prop.obtainDiamond();
					// remove() then runs setParent(null), which resumes the player and calls
					// setPause(false) after this pause() call, before the menu screen is shown.
					Game.screen.pause();
					PopStarPause.this.remove();
					Menu.showScreen();
				} else if (actor == sound) {
					// Button's own listener, added in its constructor, toggles the checked state
					// before this one runs, so isChecked() already gives the new state: checked
					// means sound on.
					if (sound.isChecked()) {
						Game.player.setEnabled(true);
						// A new Music is loaded from music/bgm.ogg each time sound is turned on,
						// and it replaces Game.assets.music_bgm, which is disposed first.
						Game.assets.music_bgm.dispose();
						Game.assets.music_bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
					} else {
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
					}
				} else if (actor == shop) {
					// The shop goes into this menu's parent rather than into this menu, so the
					// pause menu stays attached and the game stays paused.
					PopStarPause.this.getParent().addActor(Menu.shop);
				}
			}
		};
		TextureRegionDrawable drawable, drawable_s;

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.btn_lucky));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.btn_lucky_s));
		btn_lucky = new Button(drawable, drawable_s);
		btn_lucky.setBounds(35, 120, 410, 225);
		btn_lucky.addListener(listener);
		addActor(btn_lucky);

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back_s));
		back = new Button(drawable, drawable_s);
		back.setBounds(120, 530, 240, 90);
		back.addListener(listener);
		addActor(back);

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.button_ctnu));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.button_ctnu_s));
		keep = new Button(drawable, drawable_s);
		keep.setBounds(120, 430, 240, 90);
		keep.addListener(listener);
		addActor(keep);

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.button_shop));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.button_shop_s));
		shop = new Button(drawable, drawable_s);
		shop.setBounds(120, 330, 240, 90);
		shop.addListener(listener);
		addActor(shop);

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.button_sound_off));
		// Up and down both use the sound-off image and the checked image shows sound on; the
		// starting checked state comes from the saved setting.
		sound = new Button(drawable, drawable, new TextureRegionDrawable(new TextureRegion(Game.assets.button_sound_on)));
		if (Game.setting.isPlayerEnabled()) {
			sound.setChecked(true);
		}
		sound.setBounds(325, 670, 64, 64);
		sound.addListener(listener);
		addActor(sound);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(pause_bg, 0, 0, 480, 800);
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if (parent == null) {
			Game.player.resume();
			Game.screen.setPause(false);
		} else {
			Game.player.pause();
			Game.screen.setPause(true);
		}

	}

}
