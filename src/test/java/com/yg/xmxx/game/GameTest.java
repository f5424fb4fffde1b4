/*
 * Base for the game tests: every test gets a new Phone on a first run. Helpers load a board as
 * saved data and continue it, tap cells, read the grid back and reach the pass offer.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xmxx.Game;
import com.yg.xmxx.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mm.purchasesdk.Purchase;

/** Each test starts the game on a new phone, on a first run. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/** One pair; the 18 stars left hold none, and 20 points are short of level 1's target. */
	protected static final String STUCK = "0012341234" + "1234012340";

	protected Phone phone;

	@Before
	public void startPhone() {
		// A new Phone each test, so no actor or screen is carried over.
		phone = new Phone().start();
	}

	@After
	public void unpaid() {
		// Purchase is a process-wide instance, so a paid answer would otherwise leak into the next
		// test.
		Purchase.getInstance().setAnswerPaid(false);
	}

	/** Continue on a level 1 board at score 0: ten cells a row from the bottom, '-' empty. */
	protected void continueWith(String rows) {
		Game.setting.saveLevel(1);
		// Pads on the right to 100 cells and turns the padding into '-': PASSING's 30 cells get 70
		// empty ones after them.
		Game.setting.saveStarGrid(String.format("%-100s", rows).replace(' ', '-'));
		Game.setting.setStarGridAlive(true);
		// The continue tap, which loads the saved grid and level.
		phone.tap(240, 345);
	}

	protected void tapStar(int column, int row) {
		// The cell's centre in the layout, y up: cell (1,0) is tapped at (72, 24).
		phone.tap(column * 48 + 24, row * 48 + 24);
	}

	/** The board as PopStarWorld saves it. */
	protected String grid() {
		// Overwrites the saved grid and the starGridAlive flag with the board's current state.
		PopStar.starWorld.saveData();
		return Game.setting.getSaveStarGrid();
	}

	/** Plays STUCK to game over, then KEEP with no diamond: the pass offer shows. */
	protected void passOffer() {
		continueWith(STUCK);
		tapStar(0, 0);
		tapStar(0, 0);
		phone.waitSeconds(5);
		// With no diamond, KEEP at 240 235 cannot pay, and the pass offer opens instead.
		Game.setting.setDiamondAmount(0);
		phone.tap(240, 235);
	}

	protected static boolean showing(Actor actor) {
		return actor.getParent() != null;
	}
}
