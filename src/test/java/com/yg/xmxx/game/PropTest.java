/*
 * Taps each prop on a new board and checks the coins spent, the grid that results and the prop
 * type left behind. It also checks that too few coins open the offers in place of the prop.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.yg.xmxx.Game;

import org.junit.Test;

public class PropTest extends GameTest {

	@Test
	public void bombClearsThreeByThree() {
		// The prop button at 55 592 is the bomb: a tap on (4,4) clears columns 3 to 5, rows 3 to
		// 5.
		phone.play("tap 240 445; wait 3; tap 55 592");
		tapStar(4, 4);
		// 30 coins less 16 leaves 14.
		assertEquals(14, Game.setting.getGameMoneyAmount());
		String grid = grid();
		// the columns fell: the top three rows of columns 3 to 5 are empty
		assertEquals(String.format("%-100s", "").replace(' ', 'x').replaceAll(
				"^(.{73}).{3}(.{7}).{3}(.{7}).{3}(.{4})$", "$1---$2---$3---$4"),
				grid.replaceAll("[0-4]", "x"));
		assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
	}

	@Test
	public void paintRecoloursTheStar() {
		phone.play("tap 240 445; wait 3; tap 135 592");
		// Grid index 0 is cell (0,0).
		char before = grid().charAt(0);
		tapStar(0, 0);
		// the chooser above the star: the first colour that is not the star's
		phone.tap(24, 96);
		// A chooser for column 0 spans x 0..240 and y 72..120, so (24, 96) is its first button.
		assertEquals(before == '0' ? '1' : '0', grid().charAt(0));
		// The paint cost 10 of the 30 coins.
		assertEquals(20, Game.setting.getGameMoneyAmount());
	}

	@Test
	public void paintChooserBackSpendsNothing() {
		phone.play("tap 240 445; wait 3; tap 135 592");
		String before = grid();
		tapStar(0, 0);
		// The back button sits at x 192..240.
		phone.tap(4 * 48 + 24, 96);
		assertEquals(before, grid());
		assertEquals(30, Game.setting.getGameMoneyAmount());
		assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
	}

	@Test
	public void rainbowClearsOneColour() {
		phone.play("tap 240 445; wait 3");
		String before = grid();
		phone.play("tap 215 592");
		String after = grid();
		// The rainbow cost 8 of the 30 coins.
		assertEquals(22, Game.setting.getGameMoneyAmount());
		int cleared = 0;
		for (char color = '0'; color <= '4'; color++) {
			// The colour that was cleared is absent, and the stars left equal the old board less
			// that colour's stars.
			if (after.indexOf(color) < 0) {
				cleared++;
				assertEquals(before.replace(String.valueOf(color), "").length(),
						after.replace("-", "").length());
			}
		}
		assertEquals(1, cleared);
	}

	@Test
	public void shortOfCoinsOpensTheOffers() {
		phone.play("tap 240 445; wait 3");
		// 4 coins are too few for the rainbow, so youhun opens.
		Game.setting.setGameMoney(4);
		phone.play("tap 215 592");
		assertTrue(showing(PopStar.youhun));
		// Closing youhun opens youhui, and an unpaid order closes that too.
		phone.play("tap 192 217");
		assertFalse(showing(PopStar.youhun));
		assertTrue(showing(PopStar.youhui));
		phone.play("tap 307 217; wait 1");
		assertFalse("unpaid: closed", showing(PopStar.youhui));
		// Even with the use-item flag set, the bomb tap opens youhui and does not arm the bomb.
		Game.setting.setUseItemEnabled(true);
		phone.play("tap 55 592");
		assertTrue(showing(PopStar.youhui));
		assertNotEquals(PopStarProp.prop_bomb, PopStar.prop.getPropType());
	}
}
