/*
 * Plays background music and sound effects through one instance obtained from create(). It
 * remembers the single Music track that is current, so that track can be paused, resumed, stopped
 * or given a new volume. The enabled flag gates only the start of new music and sounds; stopMusic,
 * pause, resume and dispose never check it.
 */
package com.yg.xmxx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class GamePlayer implements Disposable {


	/**
	 * The track that playMusic last started; it is null after stopMusic or dispose.
	 */
	private Music playingMusic;

	private float soundVolume = 1;

	private float musicVolume = 1;

	private boolean enabled = true;

	public static GamePlayer create() {
		return new GamePlayer();
	}

	private GamePlayer() {}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Does not stop music that is already playing; it only affects later calls to playMusic and
	 * playSound.
	 */
	public void setEnabled(boolean enabled) {
		System.out.println("setEnabled:"+enabled);
		this.enabled = enabled;
	}

	/**
	 * Passing the current track again only restarts it if it has stopped, keeping its settings.
	 * Passing a different track stops the old one first, then plays the new one looping at
	 * musicVolume.
	 */
	public void playMusic(Music music) {
		System.out.println("sss:"+enabled);
		if (enabled) {
			if (Game.exist(music)) {
				if (playingMusic == music) {
					if (!playingMusic.isPlaying()) {
						playingMusic.play();
					}
					return;
				}
				stopMusic();
				playingMusic = music;
				playingMusic.setLooping(true);
				playingMusic.setVolume(musicVolume);
				playingMusic.play();
			}
		}
	}

	public void stopMusic() {
		if (Game.exist(playingMusic)) {
			playingMusic.stop();
			playingMusic = null;
		}
	}

	public void pause() {
		if (Game.exist(playingMusic)) {
			playingMusic.pause();
		}
	}

	public void resume() {
		if (Game.exist(playingMusic)) {
			if (!playingMusic.isPlaying()) {
				playingMusic.play();
			}
		}
	}

	public void playSound(Sound sound) {
		if (enabled) {
			sound.play(soundVolume);
		}
	}

	/**
	 * Applies only to sounds started after this call.
	 */
	public void setSoundVolume(float volume) {
		this.soundVolume = volume;
	}

	public void setMusicVolume(float volume) {
		this.musicVolume = volume;
		if (Game.exist(playingMusic)) {
			playingMusic.setVolume(musicVolume);
		}
	}

	@Override
	public void dispose() {
		if (Game.exist(playingMusic)) {
			playingMusic.stop();
			playingMusic = null;
		}
	}

}
