/*
 * Modal panel showing twelve selectable icons over a shadow and background, plus close and share
 * buttons. One listener plays the select sound, then close detaches the panel, share posts message
 * 202, and any icon posts the number its name maps to in Game.assets.charYunshi. mHandler must be
 * set before a click, as Menu does right after construction.
 */
package com.yg.xmxx.game;

import android.os.Handler;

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

import java.util.HashMap;

/**
 * 生肖
 * 
 */
public class MenuPresent extends Group {

	private Texture shadow, dialog_bg;
	private Button share;
	private Button close;
	private ClickListener listener;
	private HashMap<String, String> list;
	public Handler mHandler;

	public MenuPresent() {
		setBounds(0, 0, 480, 800);
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.bg_yunshi;
		list = Game.assets.charYunshi;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Game.player.playSound(Game.assets.sound_select);
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == share) {
					mHandler.sendEmptyMessage(202);
				} else {
					// Icon names are item_0 to item_11; a name absent from the map or a
					// non-numeric value makes parseInt throw.
					int key = Integer.parseInt(list.get(actor.getName()));
					mHandler.sendEmptyMessage(key);
				}
			}
		};

		TextureRegionDrawable close_1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.btn_close));
		TextureRegionDrawable close_2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.btn_close_s));
		close = new Button(close_1, close_1);
		close.setBounds(365, 710, 60, 60);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable share_1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.btn_share));
		TextureRegionDrawable share_2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.btn_share_s));
		share = new Button(share_1, share_1);
		share.setBounds(152, 40, 175, 75);
		share.addListener(listener);
		addActor(share);

		// -------------------------生肖图标---------------------------
		Button item;
		for (int i = 0; i < 12; i++) {
			// Entries 0 to 11 of sxlists give the normal look and 12 to 23 the pressed look, so
			// the list needs at least 24 textures.
			TextureRegionDrawable item_1 = new TextureRegionDrawable(
					new TextureRegion(Game.assets.sxlists.get(i)));

			TextureRegionDrawable item_2 = new TextureRegionDrawable(
					new TextureRegion(Game.assets.sxlists.get(i + 12)));
			item = new Button(item_1, item_2);
			item.setName("item_" + i);
			// Three columns by four rows of 125px cells from (50,530) downward; e.g. i=4 gives
			// column 1, row 1, so (175,405).
			item.setBounds(50 + i % 3 * 125, 530 - i / 3 * 125, 125, 125);
			item.addListener(listener);

			addActor(item);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Shadow and background are drawn full screen before the children so the buttons appear on
		// top.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 0, 0, 480, 800);
		super.draw(batch, parentAlpha);
	}
}
