/*
 * Game screen for the star-popping play, kept as a lazily built singleton like the menu. Its parts
 * live in static fields so other classes can reach them; the constructor adds only background,
 * fireworks, star grid, props and score, leaving the dialogs to be attached when needed.
 * showScreen switches to the screen, then start resets score, grid and props before choosing a
 * fresh or restored game. Pausing saves score and grid, and back presses close the topmost open
 * layer in a fixed priority order.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

/**
 * 星星“消灭星星”游戏界面
 * 
 */
public class PopStar extends GameScreen.MultiScreen {
	static PopStar screen;
	public static PopStarBg bg;
	public static PopStarScore score;
	public static PopStarProp prop;
	public static PopStarWorld starWorld;
	public static PopStarPause pause;
	public static PopStarOver over;
	public static PopStarYouhun youhun;
	public static PopStarYouhui youhui;
	public static PopStarFirework firework;
	public static PopStarCanStepone canStepone;
	public static PopStarCanSteptwo canSteptwo;
	public static PopStarCanStepthree canStepthree;
	public static PopWinPrz dialogWindow;
	public static int Mode_NewGame = 0, Mode_CtnuGame = 1;

	public static void showScreen(int mode) {
		if (screen == null) {
			screen = new PopStar();
		}
		Game.screen.setScreen(screen);
		// start runs on every show, including when the existing instance is reused, so each entry
		// resets the game.
		screen.start(mode);
	}

	public static void exit() {
		screen = null;
	}

	private PopStar() {
		bg = new PopStarBg();
		firework = new PopStarFirework();
		starWorld = new PopStarWorld();
		prop = new PopStarProp();
		score = new PopStarScore();
		pause = new PopStarPause();
		over = new PopStarOver();
		youhun = new PopStarYouhun();
		youhui = new PopStarYouhui();
		canStepone = new PopStarCanStepone();
		canSteptwo = new PopStarCanSteptwo();
		canStepthree = new PopStarCanStepthree();
		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);
		Window.WindowStyle ws = new Window.WindowStyle(
				Game.assets.white_font,
				Color.RED,
				new TextureRegionDrawable(new TextureRegion(
						Game.assets.dialog_shadow)));
		// The window is sized to the current display rather than the 480x800 layout and placed at
		// the origin.
		dialogWindow = new PopWinPrz("", ws);
		dialogWindow.setWidth(Gdx.graphics.getWidth());
		dialogWindow.setHeight(Gdx.graphics.getHeight());
		dialogWindow.setPosition(0, 0);
	}

	public void start(int mode) {
		score.reset();
		starWorld.reset();
		prop.reset();
		if (mode == Mode_NewGame) {
			Game.setting.saveLevel(0);
			score.start();
		} else if (mode == Mode_CtnuGame) {
			// Continue with saved level 0 starts fresh; with a live saved grid both grid and score
			// are restored; otherwise the score data is restored and a new round starts.
			if (Game.setting.getSaveLevel() == 0) {
				score.start();
			} else if (Game.setting.starGridAlive()) {
				starWorld.loadSaveData();
				score.loadSaveData();
			} else {
				score.loadSaveData();
				score.start();
			}
		}
	}

	@Override
	public void pause() {
		score.saveData();
		starWorld.saveData();
	}

	@Override
	public void onBackPressed() {
		prop.obtainDiamond();
		if (youhun.getParent() != null) {
			youhun.remove();
		} else if (dialogWindow.getParent() != null) {
			// back is ignored while the dialog window is shown
		} else if (youhui.getParent() != null) {
			youhui.remove();
		} else if (canStepone.getParent() != null) {
			// Closing the first step panel opens the second rather than returning.
			canStepone.remove();
			addActor(canSteptwo);
		} else if (canSteptwo.getParent() != null) {
			canSteptwo.remove();
		} else if (over.getParent() != null) {
			// Leaving the game-over panel clears the saved level and restarts menu music before
			// returning to the menu.
			Game.setting.clearLevel();
			Game.player.playMusic(Game.assets.music_bgm);
			over.remove();
			Menu.showScreen();
		} else if (Menu.present.getParent() != null) {
			Menu.present.remove();
		} else if (Menu.shop.getParent() != null) {
			Menu.shop.remove();
		} else if (pause.getParent() != null) {
			pause.remove();
		} else {
			// With no layer open, back pauses the screen and then returns to the menu.
			Game.screen.pause();
			Menu.showScreen();
		}
	}
}
