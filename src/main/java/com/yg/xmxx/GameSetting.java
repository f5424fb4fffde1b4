/*
 * Persists settings, currency, level, scores and a saved star grid in the libGDX Preferences store
 * named setting. It flushes after every write, so each value survives an abrupt exit. The
 * constructor needs Game.app and Game.player to exist already: it opens the store, seeds starting
 * values on the first run, then pushes the stored sound flag into Game.player. Keys that were
 * never set read back as false, 0 or an empty string, which are the Preferences defaults.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Preferences;

public class GameSetting {

	private String preferencesName = "setting";

	private Preferences preferences;

	public final int LuckyNum;

	public final boolean CAN_OPEN_PRZ;

	public static GameSetting create() {
		return new GameSetting();
	}

	private GameSetting() {

		this.LuckyNum = 600;
		this.CAN_OPEN_PRZ = false;

		preferences = Game.app.getPreferences(preferencesName);
		// isFirstRun writes its own flag, so this branch runs only the first time the store is
		// opened. It seeds 2 diamonds, 30 money, sound on and UseItemEnabled off.
		if (isFirstRun()) {
			setDiamondAmount(2);
			setGameMoney(30);
			setPlayerEnabled(true);

			setUseItemEnabled(false);
		}
		// The stored flag is copied into Game.player on every start, so a sound setting saved
		// earlier is restored.
		if (isPlayerEnabled()) {
			Game.player.setEnabled(true);
		}else {
			Game.player.setEnabled(false);
		}
	}

	/**
	 * Reads FirstRun, which is false if unset, then sets it to true. Only the first call ever
	 * returns true, so any other caller would use up that answer.
	 */
	public boolean isFirstRun() {
		boolean first = preferences.getBoolean("FirstRun");
		preferences.putBoolean("FirstRun", true);
		preferences.flush();
		return !first;
	}

	public void setUseItemEnabled(final boolean Enabled) {
		preferences.putBoolean("UseItemEnabled", Enabled);
		preferences.flush();
	}
	public boolean isUseItemEnabled() {
		return preferences.getBoolean("UseItemEnabled");
	}
	
	public void setPlayerEnabled(final boolean Enabled) {
		preferences.putBoolean("PlayerEnabled", Enabled);
		preferences.flush();
	}
	
	public boolean isPlayerEnabled() {
		return preferences.getBoolean("PlayerEnabled");
	}

	public void saveBestScore(long score) {
		preferences.putLong("BestScore", score);
		preferences.flush();
	}

	public long getBestScore() {
		return preferences.getLong("BestScore");
	}

	public void saveLastScore(long score) {
		preferences.putLong("LastScore", score);
		preferences.flush();
	}

	public long getLastScore() {
		return preferences.getLong("LastScore");
	}

	public void setDiamondAmount(long amount) {
		preferences.putLong("DiamondAmount", amount);
		preferences.flush();
	}
	
	public void setGameMoney(long amount) {
		preferences.putLong("GameMoney", amount);
		preferences.flush();
	}
	
    public void fadePresent(){
    	
    	preferences.putBoolean("fadePresent", true);
		preferences.flush();
    }
    
    /**
     * Stays true until fadePresent has been called once.
     */
    public boolean showPresent(){
    	
    	return !preferences.getBoolean("fadePresent");
    }

	public long getDiamondAmount() {
		return preferences.getLong("DiamondAmount");
	}

	public long getGameMoneyAmount() {
		return preferences.getLong("GameMoney");
	}
	
	public int getSaveLevel() {
		return preferences.getInteger("Level");
	}
	
	/**
	 * Resets the current score and level to 0. The best score stays, because saveScore only ever
	 * raises it.
	 */
	public void clearLevel(){
		saveScore(0);
		saveLevel(0);
	}
	
	public void saveLevel(int level){

		preferences.putInteger("Level", level);
		preferences.flush();
	}

	/**
	 * Raises BestScore only when the new score beats it. For example, with a best of 500,
	 * saveScore(800) stores 800 under both keys, while saveScore(300) leaves the best at 500.
	 */
	public void saveScore(long score) {

		if (score > getBestScore()) {
			saveBestScore(score);
		}

		preferences.putLong("Score", score);
		preferences.flush();
	}

	public long getSaveScore() {

		return preferences.getLong("Score");
	}
	
	public void saveStarGrid(String starGridData)
	{
		preferences.putString("StarGrid", starGridData);
		preferences.flush();
	}
	
	public String getSaveStarGrid()
	{
		return preferences.getString("StarGrid");
	}
	
	public boolean starGridAlive() 
	{
		return preferences.getBoolean("StarGridAlive");
	}
	
	public void setStarGridAlive(boolean set)
	{
		preferences.putBoolean("StarGridAlive", set);
		preferences.flush();
	}

}
