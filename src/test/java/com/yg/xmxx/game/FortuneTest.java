/*
 * Checks that the fortune screen, Menu.present, opens only at a best score of 600, both from the
 * menu and from the pause menu. It also checks the sign dialog, the share chooser and the pause
 * menu's saved sound switch.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.briberix.game.gxfcs.R;
import com.yg.xmxx.Game;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FortuneTest extends GameTest {

	@Test
	public void fortuneNeedsAScoreOf600() {
		Game.setting.saveBestScore(599);
		// At 599 the tap gives one toast and nothing opens.
		phone.play("tap 240 100; wait 1");
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(showing(Menu.present));
		Game.setting.saveBestScore(600);
		phone.play("tap 240 100");
		assertTrue(showing(Menu.present));
		// Back, a new game, the pause button at 420 592, then 240 232 in the pause menu.
		phone.play("back; tap 240 445; wait 3; tap 420 592; tap 240 232");
		assertTrue("pause menu's LUCKY", showing(Menu.present));
	}

	@Test
	public void signShowsItsFortuneUntilBack() {
		Game.setting.saveBestScore(600);
		phone.play("tap 240 100; tap 112 592; wait 1");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's label holds R.string.text_0.
		TextView label = dialog.getWindow().findViewById(R.id.labelView);
		assertEquals(phone.activity.getString(R.string.text_0), label.getText().toString());
		assertTrue(label.getText().toString().contains("鼠"));
		// The dialog's backid view closes it.
		dialog.getWindow().findViewById(R.id.backid).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareStartsAChooser() {
		Game.setting.saveBestScore(600);
		phone.play("tap 240 100; tap 240 77; wait 1");
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND intent that carries the shared text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("生肖运程"));
	}

	@Test
	public void pauseMenuSoundSwitchIsSaved() {
		phone.play("tap 240 445; wait 3; tap 420 592");
		assertTrue(showing(PopStar.pause));
		// The switch at 357 702 turns sound off and stops the music; a second tap turns it back
		// on.
		phone.play("tap 357 702");
		assertFalse(Game.setting.isPlayerEnabled());
		assertFalse(Game.assets.music_bgm.isPlaying());
		phone.play("tap 357 702");
		assertTrue(Game.setting.isPlayerEnabled());
	}
}
