/*
 * Runs whole levels from boards loaded through continueWith and checks the grid string after pops,
 * the saved score, the level-end bonus, game over and the board's restore. The positions follow
 * GameTest.tapStar's cell centres.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yg.xmxx.Game;

import org.junit.Test;

public class BoardTest extends GameTest {

	/** Two 1s pop; then 2 and 3 pair, 3s pop; the 2s left stand diagonal: level passed. */
	private static final String PASSING = "0113------" + "23-4------" + "-2--------";

	@Test
	public void newGameBirthsAFullBoard() {
		phone.play("tap 240 445; wait 3");
		assertEquals(100, PopStar.starWorld.getChildren().size);
		assertTrue(PopStar.starWorld.starsAlive());
		assertEquals(1, Game.setting.getSaveLevel());
		assertTrue(Game.setting.starGridAlive());
		assertFalse(grid().contains("-"));
	}

	@Test
	public void popScoresAndTheRestFallAndClose() {
		continueWith(PASSING);
		tapStar(1, 0);
		assertEquals("marked, not popped", 8, PopStar.starWorld.getChildren().size);
		tapStar(1, 0);
		// The 1s at (1,0) and (2,0) pop. Column 1's 3 and 2 fall one row, column 2 is now empty,
		// and column 3's 3 and 4 slide left into it.
		assertEquals("033-------" + "224-------" + "----------", grid().substring(0, 30));
		phone.play("back");
		// Back saves the game; two stars popped gave 20 points.
		assertEquals(20, Game.setting.getSaveScore());
	}

	@Test
	public void noDiagonalsAndASingleNeverPops() {
		continueWith(PASSING);
		tapStar(0, 1);
		tapStar(0, 1);
		tapStar(0, 0);
		tapStar(0, 0);
		// The 2 at (0,1) touches the 2 at (1,2) only diagonally, and the 0 at (0,0) has no
		// same-colour neighbour, so all four taps leave the board unchanged.
		assertEquals(String.format("%-100s", PASSING).replace(' ', '-'), grid());
	}

	@Test
	public void levelEndPaysTheSurplusBonusAndGoesOn() {
		continueWith(PASSING);
		tapStar(1, 0);
		tapStar(1, 0);
		// The pair of 3s at (1,0) and (2,0) is marked and popped, leaving four stars with no pair.
		tapStar(1, 0);
		tapStar(1, 0);
		assertFalse("taps stop", PopStar.starWorld.starsAlive());
		assertFalse(Game.setting.starGridAlive());
		// After three seconds the level-end dialog PopStar.canStepthree is showing.
		phone.waitSeconds(3);
		assertTrue(showing(PopStar.canStepthree));
		phone.tap(190, 217);
		// 20 + 20 + 2000 - 20 * 4², over level 1's 1380
		assertEquals(1720, Game.setting.getBestScore());
		phone.waitSeconds(3);
		assertEquals(2, Game.setting.getSaveLevel());
		assertEquals(100, PopStar.starWorld.getChildren().size);
	}

	@Test
	public void levelShortOfItsTargetIsGameOver() {
		// The two 0s pop, and the 18 stars that fall have no pair.
		continueWith(STUCK);
		tapStar(0, 0);
		tapStar(0, 0);
		phone.waitSeconds(5);
		// ten or more left: no bonus
		assertEquals(20, Game.setting.getBestScore());
		assertTrue(showing(PopStar.over));
		phone.waitSeconds(10);
		// Ten more seconds return to the menu, and the saved level goes back to 0.
		assertTrue(showing(Menu.screen));
		assertEquals(0, Game.setting.getSaveLevel());
	}

	@Test
	public void gameOverKeepSpendsADiamondForAForcedPass() {
		continueWith(STUCK);
		tapStar(0, 0);
		tapStar(0, 0);
		phone.waitSeconds(5);
		// Spends one of the 2 first-run diamonds and forces the pass: a new level-1 board.
		phone.tap(240, 235);
		assertEquals(1, Game.setting.getDiamondAmount());
		phone.waitSeconds(3);
		assertEquals(100, PopStar.starWorld.getChildren().size);
		assertEquals(1, Game.setting.getSaveLevel());
	}

	@Test
	public void continueAndResumeRestoreTheBoard() {
		continueWith(PASSING);
		tapStar(1, 0);
		tapStar(1, 0);
		String board = grid();
		// Back, then the continue tap at 240 345, must give the same grid.
		phone.play("back; tap 240 345");
		assertEquals(board, grid());
		// The same must hold across pause and resume.
		phone.play("pause; resume; back; tap 240 345");
		assertEquals(board, grid());
		assertEquals(1, Game.setting.getSaveLevel());
		assertEquals(20, Game.setting.getSaveScore());
	}
}
