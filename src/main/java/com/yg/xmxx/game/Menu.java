/*
 * Main menu screen, built once and reused: showScreen creates it on first use and hands it to
 * Game.screen, and exit drops the instance so the next call rebuilds it. The constructor refills
 * the static button, shop and present fields that other screens reach, layers the actors and
 * starts background music. Back closes the shop, then the present panel, and exits the app only
 * when neither is attached.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

/**
 * 游戏菜单界面
 * 
 */
public class Menu extends GameScreen.MultiScreen {

	public static Menu screen;
	public static MenuButton button;
	public static MenuShop shop;
	public static MenuPresent present;
	private MenuBg bg = new MenuBg();

	public static void showScreen() {
		if (screen == null) {
			screen = new Menu();
		}
		Game.screen.setScreen(screen);
	}

	public static void exit() {
		screen = null;
	}

	private Menu() {
		button = new MenuButton();
		shop = new MenuShop();
		present = new MenuPresent();
		present.mHandler = Game.mHandler;
		addActor(bg);
		addActor(new MenuFirework());
		addActor(button);
		hand = new Hand();
		hand.setBounds(260, 0, 146, 146);
		// Hand loop: shrink to 80 while moving to (313,380) in 0.5s, then grow to 110 while moving
		// to (330,370), and repeat from there.
		Action a1 = Actions.sizeTo(80, 80, 0.5f);
		Action a2 = Actions.sizeTo(110, 110, 0.5f);
		Action a3 = Actions.moveTo(313, 380, 0.5f);
		Action a4 = Actions.moveTo(330, 370, 0.5f);
		Action a5 = Actions.parallel(a1, a3);
		Action a6 = Actions.parallel(a2, a4);
		hand.addAction(Actions.forever(Actions.sequence(a5, a6)));
		addActor(hand);
		Game.player.playMusic(Game.assets.music_bgm);
	}

	private Hand hand;

	class Hand extends Actor {
		private Texture hand_bg;

		private Hand() {
			hand_bg = Game.assets.hand_bg;
		}

		@Override
		public void draw(Batch batch, float alpha) {
			batch.draw(hand_bg, getX(), getY(), getWidth(), getHeight());
		}
	}

	public static void sendMsg(int id) {
		Game.mHandler.sendEmptyMessage(id);
	}

	@Override
	public void onBackPressed() {
		if (shop.getParent() != null) {
			shop.remove();
		} else if (present.getParent() != null) {
			present.remove();
		} else {
			Game.app.exit();
		}
	}
}
