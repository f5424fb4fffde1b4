/*
 * Holds the textures, fonts, music track and sounds the game draws or plays as public fields, plus
 * two ordered texture lists and a small string table. An instance comes only from create(), and
 * every field except charYunshi stays null until loadAssets() runs. loadAssets must therefore be
 * called, with libGDX's file, audio and graphics modules ready, before any field is read. It
 * builds each asset from an internal path and gives many of the textures linear filtering through
 * setFilter. It then fills lists, sxlists and charYunshi from the textures and keys it has just
 * created.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is public and mutable, so any holder of the instance can read it and can also
 * replace it.
 */
public class GameAssets {
	public Texture over_bg;
	public Texture dialog_shadow;
	public Texture dialog_lingqu;
	public Texture dialog_lingqu_s;

	public Texture dialog_option_bg;
	public Texture dialog_pause_back;
	public Texture dialog_pause_back_s;
	public Texture dialog_present;

	public Texture dialog_over_keep;
	public Texture dialog_over_keep_s;
	
	public Texture prompt_zhan;
	public Texture prompt_niub;
	public Texture prompt_diaozhatian;
	public Texture prompt_level_clear;
	/**
	 * The five plain star colors. Each has a _heart counterpart below, and loadAssets passes all
	 * ten of them to setFilter.
	 */
	public Texture star_red;
	public Texture star_yellow;
	public Texture star_blue;
	public Texture star_green;
	public Texture star_purple;

	public Texture star_red_heart;
	public Texture star_yellow_heart;
	public Texture star_blue_heart;
	public Texture star_green_heart;
	public Texture star_purple_heart;

	/**
	 * Each button here with an _s pair further down refers to the same name with that suffix
	 * added.
	 */
	public Texture bg_menu;
	public Texture bg_menu_unit;
	public Texture button_start;
	public Texture button_ctnu;
	public Texture button_shop;
	public Texture button_sound_on;
	public Texture button_sound_off;
	public Texture button_help;
	
	public Texture prop_diamond_bg;
	public Texture prop_money_bg;
	public Texture prop_bomb;
	public Texture prop_paint;
	public Texture prop_rainbow;
	public Texture prop_paint_bg;
	public Texture prop_paint_arrow;
	public Texture prop_paint_back;
	public Texture prop_pause;

	public Texture bg_gold;

	/**
	 * These three _s textures are loaded but never passed to setFilter, so they keep libGDX's
	 * default filter.
	 */
	public Texture button_start_s;
	public Texture button_ctnu_s;
	public Texture button_shop_s;
	
	
	/**
	 * None of these _s props is passed to setFilter, unlike prop_bomb, prop_paint and
	 * prop_rainbow.
	 */
	public Texture prop_bomb_s;
	public Texture prop_paint_s;
	public Texture prop_rainbow_s;
	
	public Texture bg_popstar;

	/**
	 * white_font and white_font_s are read from the same .fnt and .png pair, but they are two
	 * separate BitmapFont objects.
	 */
	public BitmapFont blue_font;
	public BitmapFont black_font;
	public BitmapFont white_font;
	public BitmapFont white_font_s;
	
	public Music music_bgm;// bgm
	/**
	 * Sound clips are decoded whole into memory, so they suit short effects that are replayed
	 * often, unlike the streamed Music above.
	 */
	public Sound sound_beep;
	public Sound sound_clear;
	public Sound sound_coin;
	public Sound sound_coinsin;
	public Sound sound_combo_1;
	public Sound sound_combo_2;
	public Sound sound_combo_3;
	public Sound sound_landing;
	public Sound sound_nextgame;//下一关
	public Sound sound_pop;
	public Sound sound_propbomb;
	public Sound sound_proppaint;
	public Sound sound_proprainbow;
	public Sound sound_readygo;
	public Sound sound_select;
	public Sound sound_fail;
	public Sound sound_fireworks_01;
	public Sound sound_fireworks_02;
	public Sound sound_fireworks_03;
	
	/**
	 * These five textures are loaded without a setFilter call.
	 */
	public Texture present_stepone;
	public Texture present_steptwo;
	public Texture present_stepthree;
	public Texture present_youhui;
	public Texture present_youhun;
	
	public Texture btn_close;
	public Texture btn_close_s;
	
	public Texture cance_btn;

	public Texture cance_btn2;

	public Texture bg_shop;
	public Texture bg_yunshi;


	/**
	 * The seven sp textures and their _s pairs are also collected, in a fixed order, into lists.
	 */
	public Texture sp_1;
	public Texture sp_1_s;
	public Texture sp_2;
	public Texture sp_2_s;	
	public Texture sp_3;
	public Texture sp_3_s;	
	public Texture sp_4;
	public Texture sp_4_s;
	public Texture sp_5;
	public Texture sp_5_s;
	public Texture sp_6;
	public Texture sp_6_s;
	public Texture sp_7;
	public Texture sp_7_s;
	
	/**
	 * Holds fourteen entries after loadAssets: sp_1 to sp_7 at indices 0 to 6, then their _s pairs
	 * at 7 to 13.
	 */
	public List<Texture> lists;
	/**
	 * Created together with the object, so it is empty rather than null before loadAssets runs;
	 * afterwards it holds keys item_0 to item_11.
	 */
	public HashMap<String,String> charYunshi = new HashMap<String,String>();
	
	
	public Texture hand_bg;
	public Texture sx_1;
	public Texture sx_1_s;
	public Texture sx_2;
	public Texture sx_2_s;
	public Texture sx_3;
	public Texture sx_3_s;
	public Texture sx_4;
	public Texture sx_4_s;
	public Texture sx_5;
	public Texture sx_5_s;
	public Texture sx_6;
	public Texture sx_6_s;
	public Texture sx_7;
	public Texture sx_7_s;
	public Texture sx_8;
	public Texture sx_8_s;
	public Texture sx_9;
	public Texture sx_9_s;
	public Texture sx_10;
	public Texture sx_10_s;
	public Texture sx_11;
	public Texture sx_11_s;
	public Texture sx_12;
	public Texture sx_12_s;
	
	/**
	 * Holds twenty-four entries after loadAssets: sx_1 to sx_12 at indices 0 to 11, then their _s
	 * pairs at 12 to 23.
	 */
	public List<Texture> sxlists;
	
	
	/**
	 * A 1x1 texture that is built in code rather than read from a file.
	 */
	public Texture emptyTexture;

	public Texture btn_lucky;
	public Texture btn_lucky_s;

	public Texture btn_share;
	public Texture btn_share_s;


	
	/**
	 * The only way to get an instance, because the constructor is private. It is package-private,
	 * so only code in com.yg.xmxx can call it, and the object it returns holds no assets until
	 * loadAssets runs.
	 */
	static GameAssets create() {
		return new GameAssets();
	}

	private GameAssets() {
	}

	/**
	 * Must run on the thread that owns the OpenGL context, because Texture and BitmapFont upload
	 * pixel data to the GPU as they are built. If a file is missing, its constructor throws and
	 * every field assigned after that point stays null.
	 */
	public void loadAssets() {
		
		// The Texture built from this pixmap uploads the pixels at construction, so the Pixmap is
		// freed right after. Disposing it before the Texture is created would leave nothing to
		// upload.
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(0, 0, 0, 0.01f);
		pixmap.fill();
		this.emptyTexture = new Texture(pixmap);
		pixmap.dispose();
		// Each font's glyph page texture gets linear filtering, so the text is smoothed when it is
		// drawn at a scale other than 1.
		this.white_font = new BitmapFont(Gdx.files.internal("font/white_font.fnt"), Gdx.files.internal("font/white_font.png"), false);
		setFilter(this.white_font.getRegion().getTexture());
		// Loaded from the same files as white_font but kept as its own object, so a change to this
		// font's scale or color leaves white_font untouched.
		this.white_font_s = new BitmapFont(Gdx.files.internal("font/white_font.fnt"), Gdx.files.internal("font/white_font.png"), false);
		setFilter(this.white_font_s.getRegion().getTexture());
		this.black_font = new BitmapFont(Gdx.files.internal("font/black_font.fnt"), Gdx.files.internal("font/black_font.png"), false);
		setFilter(this.black_font.getRegion().getTexture());
		this.blue_font = new BitmapFont(Gdx.files.internal("font/blue_font.fnt"), Gdx.files.internal("font/blue_font.png"), false);
		setFilter(this.blue_font.getRegion().getTexture());
		
		// Music streams from its file while it plays, whereas each Sound below is loaded in full
		// up front. The formats are mixed (ogg, one mp3 and one wav), and each is decoded by the
		// backend's audio support.
		this.music_bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));
		this.sound_beep = Gdx.audio.newSound(Gdx.files.internal("music/beep.ogg"));
		this.sound_clear = Gdx.audio.newSound(Gdx.files.internal("music/clear.ogg"));
		this.sound_coin = Gdx.audio.newSound(Gdx.files.internal("music/coin.ogg"));
		this.sound_coinsin = Gdx.audio.newSound(Gdx.files.internal("music/coinsin.ogg"));
		this.sound_combo_1 = Gdx.audio.newSound(Gdx.files.internal("music/combo_1.ogg"));
		this.sound_combo_2 = Gdx.audio.newSound(Gdx.files.internal("music/combo_2.ogg"));
		this.sound_combo_3 = Gdx.audio.newSound(Gdx.files.internal("music/combo_3.ogg"));
		this.sound_fireworks_01 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_01.ogg"));
		this.sound_fireworks_02 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_02.ogg"));
		this.sound_fireworks_03 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_03.ogg"));
		this.sound_landing = Gdx.audio.newSound(Gdx.files.internal("music/landing.ogg"));
		this.sound_nextgame = Gdx.audio.newSound(Gdx.files.internal("music/nextgame.ogg"));
		this.sound_pop = Gdx.audio.newSound(Gdx.files.internal("music/pop.mp3"));
		this.sound_propbomb = Gdx.audio.newSound(Gdx.files.internal("music/propbomb.ogg"));
		this.sound_proppaint = Gdx.audio.newSound(Gdx.files.internal("music/proppaint.ogg"));
		this.sound_proprainbow = Gdx.audio.newSound(Gdx.files.internal("music/proprainbow.wav"));
		this.sound_readygo = Gdx.audio.newSound(Gdx.files.internal("music/readygo.ogg"));
		this.sound_select = Gdx.audio.newSound(Gdx.files.internal("music/select.ogg"));
		this.sound_fail = Gdx.audio.newSound(Gdx.files.internal("music/fail.ogg"));
		
		
		
		
		// new Texture(String) resolves the path as an internal file, the same as the explicit
		// Gdx.files.internal form used further down. So both styles in this method read from the
		// same place.
		this.bg_menu = new Texture("image/bg_menu.jpg");
		this.bg_popstar = new Texture("image/bg_popstar.jpg");
		setFilter(this.bg_menu);
		setFilter(this.bg_popstar);
		
		
		
		// All ten star textures are created first and filtered afterwards. setFilter dereferences
		// its argument, so each load has to come before that texture's filter call.
		this.star_blue = new Texture("image/star_blue.png");
		this.star_green = new Texture("image/star_green.png");
		this.star_purple = new Texture("image/star_purple.png");
		this.star_red = new Texture("image/star_red.png");
		this.star_yellow = new Texture("image/star_yellow.png");
		this.star_blue_heart = new Texture("image/star_blue_heart.png");
		this.star_green_heart = new Texture("image/star_green_heart.png");
		this.star_purple_heart = new Texture("image/star_purple_heart.png");
		this.star_red_heart = new Texture("image/star_red_heart.png");
		this.star_yellow_heart = new Texture("image/star_yellow_heart.png");
		setFilter(this.star_blue);
		setFilter(this.star_blue_heart);
		setFilter(this.star_green);
		setFilter(this.star_green_heart);
		setFilter(this.star_purple);
		setFilter(this.star_purple_heart);
		setFilter(this.star_red);
		setFilter(this.star_red_heart);
		setFilter(this.star_yellow);
		setFilter(this.star_yellow_heart);
		
		this.prompt_zhan = new Texture("image/prompt_zhan.png");
		this.prompt_niub = new Texture("image/prompt_niub.png");
		this.prompt_diaozhatian = new Texture("image/prompt_diaozhatian.png");
		this.prompt_level_clear = new Texture("image/prompt_level_clear.png");

		// These present textures and the four prompt textures above share a block, but only the
		// prompts reach setFilter below.
		this.present_stepone = new Texture("image/stepone.png");
		this.present_steptwo = new Texture("image/steptwo.png");
		this.present_stepthree = new Texture("image/stepthree.png");
		this.present_youhui = new Texture("image/youhui.png");
		this.present_youhun = new Texture("image/youhun.png");
		
		setFilter(this.prompt_zhan);
		setFilter(this.prompt_niub);
		setFilter(this.prompt_diaozhatian);
		setFilter(this.prompt_level_clear);
		
		this.button_start = new Texture("image/button_start.png");
		this.button_ctnu = new Texture("image/button_ctnu.png");
		this.button_shop = new Texture("image/button_shop.png");
		
		this.button_start_s = new Texture("image/button_start_s.png");
		this.button_ctnu_s = new Texture("image/button_ctnu_s.png");
		this.button_shop_s = new Texture("image/button_shop_s.png");
		
		this.button_sound_on = new Texture("image/button_sound_on.png");
		this.button_sound_off = new Texture("image/button_sound_off.png");
		this.button_help = new Texture("image/button_help.png");

		// btn_lucky and btn_lucky_s are never passed to setFilter, unlike the other buttons in
		// this block.
		this.btn_lucky = new Texture("image/btn_lucky.png");
		this.btn_lucky_s = new Texture("image/btn_lucky_s.png");
		
		setFilter(this.button_start);
		setFilter(this.button_ctnu);
		setFilter(this.button_shop);
		setFilter(this.button_sound_on);
		setFilter(this.button_sound_off);
		setFilter(this.button_help);
		
		// bg_gold and prop_money_bg, loaded just below, keep the default filter.
		this.bg_gold = new Texture("image/bg_gold.png");
		
		this.prop_diamond_bg = new Texture("image/prop_diamond_bg.png");
		this.prop_money_bg = new Texture("image/prop_money_bg.png");
		this.prop_pause = new Texture("image/prop_pause.png");
		this.prop_bomb = new Texture("image/prop_bomb.png");
		this.prop_bomb_s = new Texture("image/prop_bomb_s.png");
		this.prop_paint = new Texture("image/prop_paint.png");
		this.prop_paint_s = new Texture("image/prop_paint_s.png");
		this.prop_rainbow = new Texture("image/prop_rainbow.png");
		this.prop_rainbow_s = new Texture("image/prop_rainbow_s.png");
		this.prop_paint_bg = new Texture("image/prop_paint_bg.png");
		this.prop_paint_arrow = new Texture("image/prop_paint_arrow.png");
		this.prop_paint_back = new Texture("image/prop_paint_back.png");
		
		// Unlike most _s textures, btn_share_s is filtered as well.
		this.btn_share = new Texture("image/btn_share.png");
		setFilter(this.btn_share);
		
		this.btn_share_s = new Texture("image/btn_share_s.png");
		setFilter(this.btn_share_s);
		
		// prop_money_bg and the three _s props are missing from this run of calls, so their
		// filtering differs from the other props.
		setFilter(this.prop_diamond_bg);
		setFilter(this.prop_pause);
		setFilter(this.prop_bomb);
		setFilter(this.prop_paint);
		setFilter(this.prop_rainbow);
		setFilter(this.prop_paint_bg);
		setFilter(this.prop_paint_arrow);
		setFilter(this.prop_paint_back);
		
		this.over_bg = new Texture("image/over_bg.png");
		
		this.dialog_shadow = new Texture("image/dialog_shadow.png");
		// The field names do not match the files: dialog_lingqu reads buy1.png and dialog_lingqu_s
		// reads buy2.png.
		this.dialog_lingqu = new Texture("image/buy1.png");
		this.dialog_lingqu_s = new Texture("image/buy2.png");
		// dialog_option_bg and the later dialog_present and dialog_pause_back_s get no setFilter
		// call.
		this.dialog_option_bg = new Texture("image/dialog_option_bg.jpg");
		setFilter(this.dialog_shadow);
		setFilter(this.dialog_lingqu);
		setFilter(this.dialog_lingqu_s);
		
		this.dialog_pause_back = new Texture("image/dialog_pause_back.png");
		this.dialog_pause_back_s = new Texture("image/dialog_pause_back_s.png");
		this.dialog_present = new Texture("image/dialog_present.png");
		setFilter(this.dialog_pause_back);
		
		
		this.dialog_over_keep = new Texture("image/dialog_over_keep.png");
		this.dialog_over_keep_s = new Texture("image/dialog_over_keep_s.png");
		setFilter(this.dialog_over_keep);
		
		// From here on, textures are built from explicit Gdx.files.internal handles, and none of
		// them is passed to setFilter.
		this.btn_close = new Texture(Gdx.files.internal("image/btn_close.png"));
		this.btn_close_s = new Texture(Gdx.files.internal("image/btn_close_s.png"));
		// cance_btn reads cance1.png and cance_btn2 reads cance2.png.
		this.cance_btn = new Texture(Gdx.files.internal("image/cance1.png"));
		this.cance_btn2= new Texture(Gdx.files.internal("image/cance2.png"));

		
		this.bg_yunshi = new Texture(Gdx.files.internal("image/bg_yunshi.png"));
		this.bg_shop =   new Texture(Gdx.files.internal("image/bg_shop.png"));
		this.sp_1 = 	new Texture(Gdx.files.internal("image/sp_1.png"));
		this.sp_1_s = new Texture(Gdx.files.internal("image/sp_1_s.png"));
		this.sp_2 = 	new Texture(Gdx.files.internal("image/sp_2.png"));
		this.sp_2_s =  new Texture(Gdx.files.internal("image/sp_2_s.png"));
		this.sp_3 = 	new Texture(Gdx.files.internal("image/sp_3.png"));
		this.sp_3_s = 	new Texture(Gdx.files.internal("image/sp_3_s.png"));
		this.sp_4 = 	new Texture(Gdx.files.internal("image/sp_4.png"));
		this.sp_4_s = 	new Texture(Gdx.files.internal("image/sp_4_s.png"));
		this.sp_5 = 	new Texture(Gdx.files.internal("image/sp_5.png"));
		this.sp_5_s = 	new Texture(Gdx.files.internal("image/sp_5_s.png"));
		this.sp_6 = 	new Texture(Gdx.files.internal("image/sp_6.png"));
		this.sp_6_s =   new Texture(Gdx.files.internal("image/sp_6_s.png"));
		this.sp_7 = 	new Texture(Gdx.files.internal("image/sp_7.png"));
		this.sp_7_s =   new Texture(Gdx.files.internal("image/sp_7_s.png"));

		// A new list is created on each call. Order matters here: the _s pair of entry i sits at i
		// + 7, e.g. sp_3 is at index 2 and sp_3_s at index 9.
		this.lists = new ArrayList<Texture>();
		this.lists.add(this.sp_1);
		this.lists.add(this.sp_2);
		this.lists.add(this.sp_3);
		this.lists.add(this.sp_4);
		this.lists.add(this.sp_5);
		this.lists.add(this.sp_6);
		this.lists.add(this.sp_7);
		
		this.lists.add(this.sp_1_s);
		this.lists.add(this.sp_2_s);
		this.lists.add(this.sp_3_s);
		this.lists.add(this.sp_4_s);
		this.lists.add(this.sp_5_s);
		this.lists.add(this.sp_6_s);
		this.lists.add(this.sp_7_s);
		
		
		
		// File names drop the underscore that the field names have: field sx_1 reads sx1.png and
		// sx_1_s reads sx1_s.png, and so on up to 12.
		this.sx_1 = new Texture(Gdx.files.internal("image/sx1.png"));
		this.sx_1_s = new Texture(Gdx.files.internal("image/sx1_s.png"));
		
		this.sx_2 = new Texture(Gdx.files.internal("image/sx2.png"));
		this.sx_2_s = new Texture(Gdx.files.internal("image/sx2_s.png"));
		
		this.sx_3 = new Texture(Gdx.files.internal("image/sx3.png"));
		this.sx_3_s = new Texture(Gdx.files.internal("image/sx3_s.png"));		
		this.sx_4 = new Texture(Gdx.files.internal("image/sx4.png"));
		this.sx_4_s = new Texture(Gdx.files.internal("image/sx4_s.png"));
		
		this.sx_5 = new Texture(Gdx.files.internal("image/sx5.png"));
		this.sx_5_s = new Texture(Gdx.files.internal("image/sx5_s.png"));		
		this.sx_6 = new Texture(Gdx.files.internal("image/sx6.png"));
		this.sx_6_s = new Texture(Gdx.files.internal("image/sx6_s.png"));
		
		this.sx_7 = new Texture(Gdx.files.internal("image/sx7.png"));
		this.sx_7_s = new Texture(Gdx.files.internal("image/sx7_s.png"));		
		this.sx_8 = new Texture(Gdx.files.internal("image/sx8.png"));
		this.sx_8_s = new Texture(Gdx.files.internal("image/sx8_s.png"));	
		
		this.sx_9 = new Texture(Gdx.files.internal("image/sx9.png"));
		this.sx_9_s = new Texture(Gdx.files.internal("image/sx9_s.png"));		
		this.sx_10 = new Texture(Gdx.files.internal("image/sx10.png"));
		this.sx_10_s = new Texture(Gdx.files.internal("image/sx10_s.png"));
		
		this.sx_11 = new Texture(Gdx.files.internal("image/sx11.png"));
		this.sx_11_s = new Texture(Gdx.files.internal("image/sx11_s.png"));		
		this.sx_12 = new Texture(Gdx.files.internal("image/sx12.png"));
		this.sx_12_s = new Texture(Gdx.files.internal("image/sx12_s.png"));
		
		
		this.hand_bg = new Texture(Gdx.files.internal("image/hand_bg.png"));
		
		// Same layout as lists, with an offset of 12 instead of 7: for example, sx_5 is at index 4
		// and sx_5_s at index 16.
		this.sxlists = new ArrayList<Texture>();
		this.sxlists.add(this.sx_1);
		this.sxlists.add(this.sx_2);
		this.sxlists.add(this.sx_3);
		this.sxlists.add(this.sx_4);
		this.sxlists.add(this.sx_5);
		this.sxlists.add(this.sx_6);
		this.sxlists.add(this.sx_7);
		this.sxlists.add(this.sx_8);
		this.sxlists.add(this.sx_9);
		this.sxlists.add(this.sx_10);
		this.sxlists.add(this.sx_11);
		this.sxlists.add(this.sx_12);
		
		this.sxlists.add(this.sx_1_s);
		this.sxlists.add(this.sx_2_s);
		this.sxlists.add(this.sx_3_s);
		this.sxlists.add(this.sx_4_s);
		this.sxlists.add(this.sx_5_s);
		this.sxlists.add(this.sx_6_s);
		this.sxlists.add(this.sx_7_s);
		this.sxlists.add(this.sx_8_s);
		this.sxlists.add(this.sx_9_s);
		this.sxlists.add(this.sx_10_s);
		this.sxlists.add(this.sx_11_s);
		this.sxlists.add(this.sx_12_s);
		
		
		// Keys item_0 to item_11 map to the strings 101 to 112, so item_n holds the text of 101 +
		// n; for example, item_9 maps to 110. put replaces any existing key, so calling loadAssets
		// again still leaves twelve entries.
		this.charYunshi.put("item_0", "101");
		this.charYunshi.put("item_1", "102");
		this.charYunshi.put("item_2", "103");
		this.charYunshi.put("item_3", "104");
		this.charYunshi.put("item_4", "105");
		this.charYunshi.put("item_5", "106");
		this.charYunshi.put("item_6", "107");
		
		this.charYunshi.put("item_7", "108");
		this.charYunshi.put("item_8", "109");
		this.charYunshi.put("item_9", "110");
		this.charYunshi.put("item_10", "111");
		this.charYunshi.put("item_11", "112");
		
		
	}

	/**
	 * Sets linear filtering for both minification and magnification, so a texture drawn larger or
	 * smaller than its own size is blended instead of looking blocky. A null texture makes this
	 * throw NullPointerException.
	 */
	private void setFilter(Texture texture) {
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

}
