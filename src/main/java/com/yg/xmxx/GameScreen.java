/*
 * Wraps one scene2d Stage that receives all input and draws whichever MultiScreen was set last.
 * The platform's lifecycle calls arrive here and go to the stage or to the current screen.
 */
package com.yg.xmxx;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Holds the stage over the 480x800 layout, takes the input and shows one MultiScreen at a time.
 */
public class GameScreen {

	private Stage stage;
	private MultiScreen screen;
	private boolean pause;

	public static GameScreen create() {
		return new GameScreen();
	}

	private GameScreen() {
		// StretchViewport scales the fixed Game.width by Game.height world onto any surface
		// without keeping its aspect ratio.
		stage = new Stage(new StretchViewport(Game.width, Game.height));
		Game.input.setInputProcessor(stage);
	}

	/**
	 * The screen shown before is taken off the stage.
	 */
	public void setScreen(MultiScreen screen) {
		if (this.screen != null) {
			this.screen.remove();
		}
		this.screen = screen;
		stage.addActor(screen);
	}

	/**
	 * While paused the scene's actions stand still; drawing and input go on.
	 */
	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public void render() {
		Game.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (!pause) {
			stage.act(Game.graphics.getDeltaTime());
		}
		stage.draw();
	}

	/**
	 * screen stays null until setScreen is called, so pause and onBackPressed need a screen set
	 * first.
	 */
	public void pause() {
		screen.pause();
	}

	public void resume() {
	}

	public void resize(int width, int height) {
		// true centres the camera on the world, so (0,0) stays the bottom-left corner after every
		// resize.
		stage.getViewport().update(width, height, true);
	}

	public void onBackPressed() {
		screen.onBackPressed();
	}

	/**
	 * A screen of the game: Menu or PopStar.
	 */
	public static class MultiScreen extends Group {

		public void pause() {
		}

		public void onBackPressed() {
		}
	}
}
