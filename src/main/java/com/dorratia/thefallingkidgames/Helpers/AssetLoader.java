/*
 * Loads one sprite sheet and cuts it into texture regions for bricks, coins, buttons, labels and
 * digits. It also loads two sound effects and opens the preferences store that holds a high score
 * per level. Everything lives in static fields, so load() must run once before any region, sound
 * or score method is used; until then prefs is null. setHighScore writes and flushes at once.
 * dispose() frees the sheet and both sounds, which also leaves every region unusable because they
 * all point into the same texture.
 */
package com.dorratia.thefallingkidgames.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssetLoader {
	public static Texture texture;
	public static TextureRegion brick, coin, gameOver, playButton, homeButton,
			score, bestScore, pauseButton, menuPlayButton, menuSoundOnButton,
			menuSoundOffButton, menuRateUsButton, begLevel, proLevel,
			unhLevel;
	public static TextureRegion[] numbers;

	public static Sound loseSound, coinSound;

	private static Preferences prefs;

	public static void load() {

		texture = new Texture(Gdx.files.internal("data/texture.png"));

		// Each region is x, y, width and height in pixels of the sheet, so moving art inside the
		// image means changing these numbers.
		brick = new TextureRegion(texture, 0, 108, 110, 34);

		coin = new TextureRegion(texture, 72, 0, 36, 36);

		gameOver = new TextureRegion(texture, 108, 0, 158, 24);

		playButton = new TextureRegion(texture, 108, 24, 70, 70);

		homeButton = new TextureRegion(texture, 178, 24, 70, 70);

		numbers = new TextureRegion[10];

		// Indexed by digit value, so numbers[d] draws digit d; widths differ per glyph, for
		// example 13 for 1 and 20 for 0, so they can't be laid out with a fixed step.
		numbers[0] = new TextureRegion(texture, 681, 0, 20, 24);
		numbers[1] = new TextureRegion(texture, 522, 0, 13, 24);
		numbers[2] = new TextureRegion(texture, 535, 0, 18, 24);
		numbers[3] = new TextureRegion(texture, 553, 0, 18, 24);
		numbers[4] = new TextureRegion(texture, 571, 0, 19, 24);
		numbers[5] = new TextureRegion(texture, 590, 0, 17, 24);
		numbers[6] = new TextureRegion(texture, 607, 0, 19, 24);
		numbers[7] = new TextureRegion(texture, 626, 0, 18, 24);
		numbers[8] = new TextureRegion(texture, 644, 0, 19, 24);
		numbers[9] = new TextureRegion(texture, 663, 0, 18, 24);

		score = new TextureRegion(texture, 265, 0, 92, 24);

		bestScore = new TextureRegion(texture, 357, 0, 165, 24);

		pauseButton = new TextureRegion(texture, 248, 24, 70, 70);

		menuPlayButton = new TextureRegion(texture, 318, 24, 143, 39);

		menuSoundOnButton = new TextureRegion(texture, 461, 24, 143, 39);

		menuSoundOffButton = new TextureRegion(texture, 318, 101, 143, 39);

		menuRateUsButton = new TextureRegion(texture, 605, 24, 143, 39);

		begLevel = new TextureRegion(texture, 318, 62, 143, 39);
		proLevel = new TextureRegion(texture, 461, 62, 143, 39);
		unhLevel = new TextureRegion(texture, 605, 62, 143, 39);

		loseSound = Gdx.audio.newSound(Gdx.files.internal("data/lose.wav"));
		coinSound = Gdx.audio.newSound(Gdx.files.internal("data/coin.wav"));

		prefs = Gdx.app.getPreferences("SUPERX");

		// Seeds a zero score for each level key only when it is absent, so existing records
		// survive. These puts are not flushed here and reach storage only with the next
		// setHighScore call.
		if (!prefs.contains("beg")) {
			prefs.putInteger("beg", 0);
		}
		if (!prefs.contains("pro")) {
			prefs.putInteger("pro", 0);
		}
		if (!prefs.contains("unh")) {
			prefs.putInteger("unh", 0);
		}

	}

	public static void setHighScore(int val, String key) {
		prefs.putInteger(key, val);
		prefs.flush();
	}

	public static int getHighScore(String key) {
		return prefs.getInteger(key);
	}

	public static void dispose() {
		texture.dispose();
		loseSound.dispose();
		coinSound.dispose();
	}
}
