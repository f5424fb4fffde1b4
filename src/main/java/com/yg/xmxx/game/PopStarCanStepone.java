/*
 * Full-screen gift dialog: it draws a dimming shadow and a present image under a cancel button and
 * a claim button that share one click listener. Cancel hands over to PopStar.canSteptwo in this
 * group's parent and then removes itself. Claim disables itself and calls AndroidLauncher
 * order(8). The claim button stays disabled until callBack re-enables it and takes the dialog off
 * the stage.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class PopStarCanStepone extends Group {
	private Button close;
	private Button lingqu;
	private Texture shadow;
	private Texture present;

	/**
	 * One listener serves both buttons and tells them apart by the event's listener actor.
	 */
	private ClickListener listener;

	public PopStarCanStepone() {
		setBounds(0, 0, 480, 800);
		shadow = Game.assets.dialog_shadow;
		present = Game.assets.present_steptwo;
		initButton();
	}

	/**
	 * 领取出错的回调
	 */
	public void callBack() {
		lingqu.setDisabled(false);
		remove();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if (actor == close) {
					// The next dialog is added before remove(), because after removal getParent()
					// returns null.
					getParent().addActor(PopStar.canSteptwo);
					PopStarCanStepone.this.remove();
				} else if (actor == lingqu && !lingqu.isDisabled()) {
					lingqu.setDisabled(true);
					AndroidLauncher.getInstance().order(8);
				}
			}
		};

		TextureRegionDrawable drawable, drawable_s;
		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.cance_btn));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.cance_btn2));
		close = new Button(drawable, drawable_s);
		close.setBounds(135, 190, 115, 55);
		close.addListener(listener);
		addActor(close);

		drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		drawable_s = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu_s));
		lingqu = new Button(drawable, drawable_s);
		lingqu.setBounds(250, 190, 115, 55);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(present, 40, 162, 400, 475);
		super.draw(batch, parentAlpha);
	}

}
