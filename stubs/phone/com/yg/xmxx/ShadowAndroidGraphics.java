/*
 * Phone stand-in (test scope): the GPU's answer to libGDX's check for OpenGL ES 2, which no JVM
 * can give through EGL.
 */
package com.yg.xmxx;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		// Always true here, unlike libGDX, which queries EGL for an OpenGL ES 2 config.
		return true;
	}
}
