/*
 * The board keeps a column-by-row Star array and the same stars as child actors, and every change
 * goes through addStar, removeStar or settle so the two stay in step. A tap reaches touchStar,
 * which marks a group, pops the marked group or applies the current prop through PopStar.prop.
 * After every pop or prop, settle drops and packs the stars, and checkEnd decides whether the
 * level is over. saveData and loadSaveData turn the array into a 100-character string and back, so
 * a game can be continued.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.yg.xmxx.Game;

/********************************************************************************
 * 元宝棋盘: 10 columns by 10 rows of 48 px stars from (0,0), below the prop and score band.
 * Colour 0..4 is blue, green, purple, red, yellow.
 */
public class PopStarWorld extends Group {

	/**
	 * 10 stars of 48 px make a 480 px square, the full width of the layout.
	 */
	public static final int COLUMNS = 10, ROWS = 10, SIZE = 48;

	/**
	 * Each star's column and row fields must name its cell here, because removeStar uses them to
	 * clear that cell; settle rewrites both whenever a star moves.
	 */
	private Star[][] stars = new Star[COLUMNS][ROWS];// [列][行], 行0在底部
	private Texture[] textures, heartTextures;
	/**
	 * Only checkEnd sets this and only reset clears it; while it is set, starsAlive is false and
	 * every tap is ignored.
	 */
	private boolean ending;// 关卡结束中
	private PaintChooser chooser;

	public PopStarWorld() {
		setBounds(0, 0, COLUMNS * SIZE, ROWS * SIZE);
		textures = new Texture[] { Game.assets.star_blue, Game.assets.star_green,
				Game.assets.star_purple, Game.assets.star_red, Game.assets.star_yellow };
		heartTextures = new Texture[] { Game.assets.star_blue_heart, Game.assets.star_green_heart,
				Game.assets.star_purple_heart, Game.assets.star_red_heart,
				Game.assets.star_yellow_heart };
		chooser = new PaintChooser();
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Integer division picks the cell: a tap at (100, 30) is column 2, row 0.
				touchStar((int) (x / SIZE), (int) (y / SIZE));
			}
		});
	}

	/**
	 * A new full board: the stars drop into place. The level and the score it starts with are
	 * saved.
	 */
	public void birthGridStar() {
		// Resetting first removes the old stars and cancels any clearAll sequence still running.
		reset();
		for (int row = 0; row < ROWS; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				Star star = addStar(MathUtils.random(4), column, row);
				// Each star starts one screen height above its cell.
				star.setY(star.getY() + Game.height);
				// The fall lasts .3 s plus .05 s per row: row 0 lands at .3 s and row 9 at .75 s.
				star.addAction(Actions.moveTo(column * SIZE, row * SIZE, .3f + row * .05f));
			}
		}
		Game.player.playSound(Game.assets.sound_landing);
		Game.setting.setStarGridAlive(true);
		PopStar.score.nextLevelComplete();
	}

	/**
	 * Stars are on the board and the level is not ending.
	 */
	public boolean starsAlive() {
		// The chooser is added to the board's parent, never to the board, so the children counted
		// here are stars only.
		return !ending && getChildren().size > 0;
	}

	/**
	 * An empty board.
	 */
	public void reset() {
		// Cancels a pending clearAll, which would otherwise pop stars and call nextLevel on the
		// new board.
		clearActions();
		clearChildren();
		stars = new Star[COLUMNS][ROWS];
		ending = false;
		// Takes down the chooser if it is showing.
		chooser.remove();
	}

	/**
	 * The 100 cells as text, row by row from the bottom: the colour's digit, '-' for none.
	 */
	public void saveData() {
		StringBuilder data = new StringBuilder();
		for (int row = 0; row < ROWS; row++) {
			for (int column = 0; column < COLUMNS; column++) {
				Star star = stars[column][row];
				// Cell index is row * 10 + column; a colour 3 star is written as '3'.
				data.append(star == null ? '-' : (char) ('0' + star.color));
			}
		}
		Game.setting.saveStarGrid(data.toString());
		Game.setting.setStarGridAlive(starsAlive());
	}

	public void loadSaveData() {
		reset();
		String data = Game.setting.getSaveStarGrid();
		for (int i = 0; i < data.length(); i++) {
			if (data.charAt(i) != '-') {
				// This inverts saveData's order: index 13 becomes column 3, row 1. A string
				// shorter than 100 fills only its first cells, and the stars are placed at once,
				// without a fall.
				addStar(data.charAt(i) - '0', i % COLUMNS, i / COLUMNS);
			}
		}
	}

	/**
	 * Pops the stars left one after another, then goes on to the next level.
	 */
	public void clearAll() {
		SequenceAction sequence = Actions.sequence();
		// getStars gives a snapshot taken now, column by column from the bottom, so the pops
		// follow that order.
		for (final Star star : getStars()) {
			// One pop every 0.1 s: with 4 stars left the last one goes at 0.4 s, and nextLevel
			// runs after it.
			sequence.addAction(Actions.delay(.1f));
			sequence.addAction(Actions.run(new Runnable() {
				public void run() {
					removeStar(star);
					Game.player.playSound(Game.assets.sound_pop);
				}
			}));
		}
		sequence.addAction(Actions.run(new Runnable() {
			public void run() {
				PopStar.score.nextLevel();
			}
		}));
		addAction(sequence);
	}

	/**
	 * 彩虹装置: clears every star of one colour still on the board, picked at random.
	 */
	public void rainbowClearStars() {
		clearMarks();
		// If the coins are short, nothing is removed, but propDone still runs.
		if (PopStar.prop.spendGameMoney(Game.spendMoney_flash)) {
			// A random star, not a random colour, so only a colour still on the board can be
			// chosen, with odds in proportion to its count.
			int color = getStars().random().color;
			// getStars returns a new list, so removing stars while looping over it is allowed.
			for (Star star : getStars()) {
				if (star.color == color) {
					removeStar(star);
				}
			}
			Game.player.playSound(Game.assets.sound_proprainbow);
		}
		propDone();
	}

	private void touchStar(int column, int row) {
		Star star = stars[column][row];
		// Taps are ignored while the level ends, while the chooser is open, and on an empty cell.
		if (!starsAlive() || chooser.getParent() != null || star == null) {
			return;
		}
		// The bomb and paint props take the tap before any marking, even on a marked star.
		if (PopStar.prop.getPropType() == PopStarProp.prop_bomb) {
			bomb(column, row);
		} else if (PopStar.prop.getPropType() == PopStarProp.prop_paint) {
			clearMarks();
			// The prop stays set to paint until the chooser is closed by a colour or by back.
			chooser.show(star);
		} else if (star.marked) {
			// A second tap on a marked group pops it; a tap on any other star clears the marks and
			// marks that star's group.
			popMarked(star.color);
		} else {
			clearMarks();
			Array<Star> group = findGroup(star);
			// A star with no same-colour neighbour gives a group of 1 and is never marked, so it
			// can never pop.
			if (group.size >= 2) {
				for (Star s : group) {
					s.marked = true;
				}
				Game.player.playSound(Game.assets.sound_select);
			}
		}
	}

	private void popMarked(int color) {
		int count = 0;
		// Every marked star is popped, so count is the group's size, for example 2, which goes to
		// updateScore.
		for (Star star : getStars()) {
			if (star.marked) {
				removeStar(star);
				count++;
			}
		}
		Game.player.playSound(Game.assets.sound_pop);
		PopStar.score.setFontColor(color);
		PopStar.score.updateScore(count);
		PopStar.score.showPrompt();
		settle();
	}

	/**
	 * 炸弹: clears the 3x3 stars around the one tapped.
	 */
	private void bomb(int column, int row) {
		clearMarks();
		if (PopStar.prop.spendGameMoney(Game.spendMoney_bomb)) {
			// The ranges are clamped at the edges, so a bomb on the corner (0,0) clears only the
			// 2x2 block.
			for (int c = Math.max(column - 1, 0); c <= Math.min(column + 1, COLUMNS - 1); c++) {
				for (int r = Math.max(row - 1, 0); r <= Math.min(row + 1, ROWS - 1); r++) {
					if (stars[c][r] != null) {
						removeStar(stars[c][r]);
					}
				}
			}
			Game.player.playSound(Game.assets.sound_propbomb);
		}
		propDone();
	}

	/**
	 * 变色: gives the star the colour picked.
	 */
	private void paint(Star star, int color) {
		if (PopStar.prop.spendGameMoney(Game.spendMoney_paint)) {
			// The star is recoloured in place; the settle in propDone then rechecks the end, since
			// the new colour can join or break pairs.
			star.color = color;
			Game.player.playSound(Game.assets.sound_proppaint);
		}
		propDone();
	}

	/**
	 * Runs after every prop whether or not the coins were spent, so the prop always goes back to
	 * normal.
	 */
	private void propDone() {
		PopStar.prop.setPropTypeToNormal();
		PopStar.prop.fadePrompt();
		PopStar.prop.obtainDiamond();
		settle();
	}

	/**
	 * Same-colour stars joined up, down, left or right.
	 */
	Array<Star> findGroup(Star start) {
		Array<Star> group = new Array<Star>();
		group.add(start);
		// The list grows while it is being looped over, making this a breadth-first flood fill
		// that stops once no new star is added.
		for (int i = 0; i < group.size; i++) {
			Star star = group.get(i);
			addSameColor(group, star, star.column - 1, star.row);
			addSameColor(group, star, star.column + 1, star.row);
			addSameColor(group, star, star.column, star.row - 1);
			addSameColor(group, star, star.column, star.row + 1);
		}
		return group;
	}

	private void addSameColor(Array<Star> group, Star star, int column, int row) {
		if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS) {
			Star next = stars[column][row];
			// contains with true compares by identity, so each star joins the group only once.
			if (next != null && next.color == star.color && !group.contains(next, true)) {
				group.add(next);
			}
		}
	}

	/**
	 * The stars fall into the gaps and empty columns close to the left; then the end of the
	 * level is checked.
	 */
	private void settle() {
		// target is the next column to fill from the left. Example: if column 2 is empty, column
		// 3's stars move into column 2 from row 0 up.
		int target = 0;
		for (int column = 0; column < COLUMNS; column++) {
			int row = 0;
			for (int r = 0; r < ROWS; r++) {
				Star star = stars[column][r];
				if (star != null) {
					// The old cell is cleared before the new one is written, so a star that stays
					// put (target == column, row == r) is written back and not lost.
					stars[column][r] = null;
					stars[target][row] = star;
					star.column = target;
					star.row = row++;
					// Cancels a fall still running, so the new move is the only one.
					star.clearActions();
					star.addAction(Actions.moveTo(star.column * SIZE, star.row * SIZE, .2f));
				}
			}
			// An empty column leaves target where it is, so the next column with stars slides left
			// into it.
			if (row > 0) {
				target++;
			}
		}
		checkEnd();
	}

	/**
	 * With no pair of one colour left the level ends and the surplus is shown.
	 */
	private void checkEnd() {
		// Any star with a same-colour neighbour keeps the level going.
		for (Star star : getStars()) {
			if (findGroup(star).size >= 2) {
				return;
			}
		}
		ending = true;
		Game.setting.setStarGridAlive(false);
		// The stars left are passed to showSurplus.
		PopStar.score.showSurplus(getStars().size);
	}

	private void clearMarks() {
		for (Star star : getStars()) {
			star.marked = false;
		}
	}

	/**
	 * Builds a new list on every call, column by column from column 0 and bottom row up, so
	 * callers may remove stars while they loop over it.
	 */
	private Array<Star> getStars() {
		Array<Star> list = new Array<Star>();
		for (int column = 0; column < COLUMNS; column++) {
			for (int row = 0; row < ROWS; row++) {
				if (stars[column][row] != null) {
					list.add(stars[column][row]);
				}
			}
		}
		return list;
	}

	private Star addStar(int color, int column, int row) {
		Star star = new Star(color);
		star.column = column;
		star.row = row;
		star.setBounds(column * SIZE, row * SIZE, SIZE, SIZE);
		stars[column][row] = star;
		addActor(star);
		return star;
	}

	private void removeStar(Star star) {
		// Uses the star's own column and row, which settle keeps current.
		stars[star.column][star.row] = null;
		star.remove();
	}

	/**
	 * 元宝
	 */
	class Star extends Actor {
		int color, column, row;
		boolean marked;// 选中

		Star(int color) {
			this.color = color;
			// Taps are the board's: it finds the star from where it was touched.
			setTouchable(Touchable.disabled);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// A marked star is drawn with its heart texture.
			batch.draw(marked ? heartTextures[color] : textures[color], getX(), getY(), SIZE, SIZE);
		}
	}

	/**
	 * 变色选择: a star of each other colour to pick and a back button, above the star.
	 */
	class PaintChooser extends Group {
		private Star star;
		private Image bg, arrow;
		private Button back;
		/**
		 * One button per colour; show places only the four that differ from the star's colour.
		 */
		private Button[] colors = new Button[5];

		PaintChooser() {
			ClickListener listener = new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The button that was clicked, since all five colour buttons and the back
					// button share this listener.
					Actor actor = event.getListenerActor();
					// The chooser is removed before painting, so touchStar takes taps again as
					// soon as the prop is done.
					remove();
					for (int i = 0; i < colors.length; i++) {
						if (actor == colors[i]) {
							paint(star, i);
							return;
						}
					}
					// Reached only through the back button: the prop is reset and nothing is
					// spent.
					PopStar.prop.setPropTypeToNormal();
					PopStar.prop.fadePrompt();
				}
			};
			setSize(5 * SIZE, SIZE);
			bg = new Image(Game.assets.prop_paint_bg);
			bg.setBounds(0, 0, 5 * SIZE, SIZE);
			arrow = new Image(Game.assets.prop_paint_arrow);
			arrow.setSize(SIZE / 2, SIZE / 2);
			for (int i = 0; i < colors.length; i++) {
				colors[i] = new Button(new TextureRegionDrawable(new TextureRegion(textures[i])),
						new TextureRegionDrawable(new TextureRegion(heartTextures[i])));
				colors[i].setSize(SIZE, SIZE);
				colors[i].addListener(listener);
			}
			back = new Button(new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint_back)));
			back.setBounds(4 * SIZE, 0, SIZE, SIZE);
			back.addListener(listener);
		}

		void show(Star star) {
			this.star = star;
			// Rebuilt on every show, because the colour left out changes with the star.
			clearChildren();
			addActor(bg);
			addActor(arrow);
			int x = 0;
			// For a colour 2 star, buttons 0, 1, 3 and 4 go at x 0, 48, 96 and 144, and back is at
			// 192.
			for (int i = 0; i < colors.length; i++) {
				if (i != star.color) {
					colors[i].setPosition(x, 0);
					addActor(colors[i]);
					x += SIZE;
				}
			}
			addActor(back);
			// Above the star, kept on the screen; the arrow points down at the star.
			setPosition(MathUtils.clamp(star.column * SIZE - 2 * SIZE, 0, Game.width - 5 * SIZE),
					star.row * SIZE + SIZE + SIZE / 2);
			// The chooser's x is column*48 - 96, clamped to 0..240: column 0 gives 0, and column 9
			// gives 336, clamped to 240. Its y, row*48 + 72, leaves a 24 px gap above the star,
			// which holds the 24 px arrow. The arrow's x, column*48 + 12 less the chooser's x,
			// centres it over the star.
			arrow.setPosition(star.column * SIZE + SIZE / 4 - getX(), -SIZE / 2);
			// Added to the board's parent, so a tap on the chooser does not bubble up to the
			// board's click listener.
			PopStar.starWorld.getParent().addActor(this);
		}
	}
}
