/*
 * Places shop and offer orders by tapping, with Purchase answering unpaid unless a test sets it to
 * answer paid. Each test then checks the toast, the balances, the dialogs left open and the saved
 * level.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yg.xmxx.Game;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mm.purchasesdk.Purchase;

public class BillingTest extends GameTest {

	@Test
	public void unpaidShopOrderChangesNothing() {
		// Purchase posts its answer to the main looper, and each frame idles that looper, so the
		// second of waiting lets the answer and the handler message run before the asserts.
		phone.play("tap 240 245; tap 330 640; wait 1");
		assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
		// 2 diamonds and 30 coins are the first-run balances that StartTest checks, so an unpaid
		// order left them unchanged.
		assertEquals(2, Game.setting.getDiamondAmount());
		assertEquals(30, Game.setting.getGameMoneyAmount());
	}

	@Test
	public void paidShopOrderAddsDiamonds() {
		// Purchase is one instance per process; GameTest's @After sets it back to unpaid.
		Purchase.getInstance().setAnswerPaid(true);
		phone.play("tap 240 245; tap 330 640; wait 1");
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2 + MenuShop.mai[0], Game.setting.getDiamondAmount());
	}

	@Test
	public void giftOfferClaims() {
		phone.play("tap 240 445; wait 3");
		// With no coins, the prop tap at 55 592 opens PopStar.youhun.
		Game.setting.setGameMoney(0);
		phone.play("tap 55 592; tap 307 217; wait 1");
		assertFalse("unpaid: closed", showing(PopStar.youhun));
		assertEquals(2, Game.setting.getDiamondAmount());
		Purchase.getInstance().setAnswerPaid(true);
		phone.play("tap 55 592; tap 307 217; wait 1");
		assertFalse(showing(PopStar.youhun));
		// The paid offer gives one diamond on top of the first-run 2, 10 coins and the use-item
		// flag.
		assertEquals(3, Game.setting.getDiamondAmount());
		assertEquals(10, Game.setting.getGameMoneyAmount());
		assertTrue(Game.setting.isUseItemEnabled());
	}

	@Test
	public void paidPassOfferForcesThePass() {
		passOffer();
		assertTrue(showing(PopStar.canStepone));
		Purchase.getInstance().setAnswerPaid(true);
		// Paid, the pass gives 280 coins, leaves 14 diamonds and a new 100-star board, and stays
		// at level 1.
		phone.play("tap 307 217; wait 3");
		assertEquals(280, Game.setting.getGameMoneyAmount());
		assertEquals(15 - 1, Game.setting.getDiamondAmount());
		assertEquals(100, PopStar.starWorld.getChildren().size);
		assertEquals(1, Game.setting.getSaveLevel());
	}

	@Test
	public void passOffersClosedStartANewGame() {
		passOffer();
		// The first close swaps canStepone for canSteptwo; the second close leaves a new game at
		// level 1.
		phone.play("tap 192 217");
		assertTrue(showing(PopStar.canSteptwo));
		phone.play("tap 192 217");
		assertFalse(showing(PopStar.canSteptwo));
		phone.waitSeconds(3);
		assertEquals(100, PopStar.starWorld.getChildren().size);
		assertEquals(1, Game.setting.getSaveLevel());
	}
}
