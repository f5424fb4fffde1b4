/*
 * Phone stand-in (test scope): starts AndroidLauncher under Robolectric, the Android host here, and
 * does for it what a phone's GPU, screen, touch and audio would: a GL20 that hands out ids and
 * draws nothing, a 480x800 surface, frames of 16 ms on Robolectric's clock as the GL thread would
 * run them, touches, Back, pause and resume. It holds nothing of the game's.
 *
 *   mvn -q test -Dtest=Phone -Dplay="tap 240 445; wait 3; show" [-Dseed=1]
 *
 * Steps: tap X Y (the game's 480x800 layout, y up), back, wait SECONDS, pause, resume, show.
 * Each show, and the end, prints the actor tree, the toasts shown since the last print, an open
 * dialog's text, an activity started, whether the activity is finishing, and the settings.
 */
package com.yg.xmxx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.briberix.game.gxfcs.R;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.PopStar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class Phone {

	public static final int WIDTH = 480, HEIGHT = 800;

	public ActivityController<AndroidLauncher> controller;
	public AndroidLauncher activity;
	private AndroidGraphics graphics;
	private GL10 gl;
	private int ids;
	private int toastsPrinted;

	@Test
	public void play() {
		start().play(System.getProperty("play", "show"));
		System.out.println(report());
	}

	/**
	 * Builds the activity and gives it its surface; the game's create() runs in the first frame.
	 */
	public Phone start() {
		// A new process: the game's screens start unmade.
		Menu.exit();
		PopStar.exit();
		MathUtils.random.setSeed(Long.getLong("seed", 1));
		// The audio device: every sound lasts an hour, longer than any play, so a looping track never ends.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		gl = (GL10) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { GL20.class, GL10.class }, (proxy, method, args) -> answer(method, args));
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		frame();
		return this;
	}

	/** Plays steps separated by ';'. */
	public Phone play(String steps) {
		for (String step : steps.split(";")) {
			String[] word = step.trim().split("\\s+");
			switch (word[0]) {
			case "tap":
				tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "back":
				activity.onBackPressed();
				frame();
				break;
			case "wait":
				waitSeconds(Float.parseFloat(word[1]));
				break;
			case "pause":
				pause();
				break;
			case "resume":
				controller.resume();
				frame();
				break;
			case "show":
				System.out.println(report());
				break;
			case "":
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
		}
		return this;
	}

	/** One frame: 16 ms of the UI thread's time, then the GL thread's draw. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		graphics.onDrawFrame(gl);
	}

	public void waitSeconds(float seconds) {
		for (int i = 0; i < seconds * 1000 / 16; i++) {
			frame();
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * The activity waits for the GL thread to take the pause in a frame: this thread does, unless
	 * GLSurfaceView's own thread got to it first.
	 */
	public void pause() {
		AtomicBoolean paused = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!paused.get()) {
				if ((Boolean) ReflectionHelpers.getField(graphics, "pause")) {
					graphics.onDrawFrame(gl);
				}
				Thread.yield();
			}
		});
		glThread.start();
		controller.pause();
		paused.set(true);
		try {
			glThread.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	public String report() {
		StringBuilder out = new StringBuilder(stage().getRoot().toString()).append('\n');
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsPrinted < toasts.size(); toastsPrinted++) {
			out.append("toast: ").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text")).append('\n');
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			TextView label = dialog.getWindow().findViewById(R.id.labelView);
			out.append("dialog: ").append(label.getText()).append('\n');
		}
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) {
			Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
			out.append("started: ").append(started.getAction()).append(' ')
					.append((inner != null ? inner : started).getStringExtra(Intent.EXTRA_TEXT)).append('\n');
		}
		out.append("finishing: ").append(activity.isFinishing()).append('\n');
		out.append("setting: ").append(new TreeMap<>(activity.getSharedPreferences("setting", Context.MODE_PRIVATE).getAll()));
		return out.toString();
	}

	/** The GPU: new ids from glGen* and glCreate*, shaders that compile and link, 0 elsewhere. */
	private Object answer(Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (method.getDeclaringClass() == Object.class) {
			return name.equals("equals") ? args[0] == gl : name.equals("hashCode") ? 0 : "GL";
		}
		if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class) {
			return ++ids;
		}
		// Compile and link status are always set to 1, GL_TRUE, whatever the source; a real driver
		// compiles the shader and can report 0.
		if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
				&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
			((IntBuffer) args[2]).put(0, 1);
		}
		// glGetError and every other int query answer 0, which GL defines as GL_NO_ERROR, so no GL
		// error is ever seen here as it can be on a device.
		if (type == int.class) {
			return 0;
		}
		if (type == boolean.class) {
			return false;
		}
		if (type == String.class) {
			return "";
		}
		return type == float.class ? 0f : null;
	}
}
