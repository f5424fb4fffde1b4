/*
 * Checks the first screen after start: the menu's actor tree, the first-run balances and the
 * music. It also checks that Back closes the shop before it finishes the activity.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yg.xmxx.Game;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void startShowsTheMenuWithFirstRunBalancesAndMusic() {
		String tree = phone.report();
		// report starts with the root's actor tree, so the menu's children can be matched as text.
		assertTrue(tree, tree.contains("Menu\n|  |  MenuBg\n|  |  MenuFirework\n|  |  MenuButton"));
		assertTrue(tree, tree.contains("Menu$Hand"));
		assertEquals(2, Game.setting.getDiamondAmount());
		assertEquals(30, Game.setting.getGameMoneyAmount());
		assertTrue(Game.setting.isPlayerEnabled());
		assertTrue(Game.assets.music_bgm.isPlaying());
	}

	@Test
	public void backClosesTheShopThenTheApp() {
		// The tap at 240 245 opens the shop.
		phone.play("tap 240 245");
		assertTrue(showing(Menu.shop));
		phone.play("back");
		assertFalse(showing(Menu.shop));
		assertFalse(phone.activity.isFinishing());
		phone.play("back");
		// With no dialog open, Back finishes the activity.
		assertTrue(phone.activity.isFinishing());
	}
}
