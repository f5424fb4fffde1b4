/*
 * Modal shop panel: a full-screen shadow and background, a close button and a column of seven
 * purchase buttons. Each button is told apart by its name in one shared listener, which plays the
 * select sound and then either detaches the panel or asks the Android launcher to place an order
 * numbered one more than the item index.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

/**
 * 商店
 * 
 */
public class MenuShop extends Group {

	private Texture shadow, dialog_bg;

	private Button close;
	private ClickListener listener;

	public static int[] mai = { 1, 3, 10, 40, 80, 200, 250 };
	public static int[] song = { 10, 25, 50, 80, 200 };

	public MenuShop() {
		setBounds(0, 0, 480, 800);// 窗口
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.bg_shop;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				// Every actor given this listener gets a name below, so btname is set for each of
				// these buttons.
				String btname = event.getListenerActor().getName();

				if (btname.equals("close")) {
					remove();
				} else if (btname.equals("item_0")) {
					// item_i maps to order(i+1), e.g. item_3 places order 4.
					AndroidLauncher.getInstance().order(1);
				} else if (btname.equals("item_1")) {
					AndroidLauncher.getInstance().order(2);
				} else if (btname.equals("item_2")) {
					AndroidLauncher.getInstance().order(3);
				} else if (btname.equals("item_3")) {
					AndroidLauncher.getInstance().order(4);
				} else if (btname.equals("item_4")) {
					AndroidLauncher.getInstance().order(5);
				} else if (btname.equals("item_5")) {
					AndroidLauncher.getInstance().order(6);
				} else if (btname.equals("item_6")) {
					AndroidLauncher.getInstance().order(7);
				} else if (btname.equals("item_7")) {
					AndroidLauncher.getInstance().order(8);
				}
			}
		};

		TextureRegionDrawable close_1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.btn_close));
		TextureRegionDrawable close_2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.btn_close_s));
		close = new Button(close_1, close_2);
		close.setBounds(365, 710, 75, 75);
		close.setName("close");
		close.addListener(listener);
		addActor(close);

		// Seven rows spaced 74px down from y 610, so the last (i=6) sits at y 166; lists holds
		// normal textures at 0-6 and pressed ones at 7-13.
		for (int i = 0; i < 7; i++) {
			TextureRegionDrawable item_1 = new TextureRegionDrawable(
					new TextureRegion(Game.assets.lists.get(i)));
			TextureRegionDrawable item_2 = new TextureRegionDrawable(
					new TextureRegion(Game.assets.lists.get(i + 7)));

			Button it = new Button(item_1, item_2);
			it.setName("item_" + i);
			it.setBounds(260, 610 - i * 74, 140, 60);
			it.addListener(listener);
			addActor(it);
		}
	}

	public void obtainDiamond() {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Background layers go down before the children so the buttons draw over them.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 0, 0, 480, 800);
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
	}
}
