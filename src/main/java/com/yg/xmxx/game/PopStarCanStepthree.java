/*
 * Full-screen gift dialog drawn like PopStarCanStepone but with its own present image, with one
 * listener shared by a cancel button and a claim button. Claim disables itself and calls
 * AndroidLauncher order(11); cancel removes the dialog. Cancel and callBack both call
 * PopStar.score.start() before removal, so the score restarts on either exit. callBack also
 * re-enables claim, so a reshown dialog accepts a new tap.
 */
package com.yg.xmxx.game;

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
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class PopStarCanStepthree extends Group {
	private Button close;
	private Button lingqu;
	private BitmapFont black_font;
	private Texture shadow;
	private Texture dialog_present;
	private Texture present;

	private String text_1 = "提示:抢礼包咯！礼包内含5个钻石！点击领取您将通过短信方式支付5元。";

	private ClickListener listener;

	public PopStarCanStepthree() {
		// The 480x800 bounds match the full-screen shadow drawn in draw().
		setBounds(0, 0, 480, 800);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_present = Game.assets.dialog_present;
		present = Game.assets.present_stepthree;
		initButton();
	}

	/**
	 * 领取出错的回调
	 */
	public void callBack() {
		PopStar.score.start();
		// Re-enabling before remove() leaves the button usable if this same instance is added
		// again.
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
					PopStar.score.start();
					PopStarCanStepthree.this.remove();
				} else if (actor == lingqu && !lingqu.isDisabled()) {
					lingqu.setDisabled(true);
					AndroidLauncher.getInstance().order(11);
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
		// Shadow, then present, then children, so the buttons stay on top of both images.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(present, 40, 162, 400, 475);
		super.draw(batch, parentAlpha);
	}

}
