/*
 * Shows the level list with a GameWorld and a GameRenderer created in field initialisers from the
 * current window size, so it must be constructed after graphics is ready. Update results 2, 3 and
 * 4 start a GameScreen with 1, 2 or 4 play areas; then this screen frees its renderer.
 */
package com.dorratia.thefallingkidgames.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.dorratia.thefallingkidgames.Game.MyGame;
import com.dorratia.thefallingkidgames.GameWorld.GameRenderer;
import com.dorratia.thefallingkidgames.GameWorld.GameWorld;
import com.dorratia.thefallingkidgames.Helpers.AdsController;
import com.dorratia.thefallingkidgames.Helpers.InputHandler;

public class LevelsScreen implements Screen {

	/**
	 * InputHandler reads the mode only on the game screen, so it has no effect on touch handling
	 * here.
	 */
	private static final int GAME_MODE = 1;
	private static final int GAME_SCREEN = 2;

	private GameWorld world = new GameWorld(GAME_MODE, Gdx.graphics.getWidth(),
			Gdx.graphics.getHeight(), GAME_SCREEN);
	private GameRenderer renderer = new GameRenderer(world, GAME_SCREEN);

	private MyGame myGame;
	private AdsController adsController;

	public LevelsScreen(MyGame myGame, AdsController adsController) {

		this.myGame = myGame;
		this.adsController = adsController;
		Gdx.input.setInputProcessor(new InputHandler(world, GAME_MODE));
	}

	@Override
	public void render(float delta) {

		int des = world.update(delta);

		// Results other than 0, 2, 3 or 4 draw nothing for that frame.
		if (des == 0) {

			renderer.render();
		} else if (des == 2) {
			myGame.setScreen(new GameScreen(myGame, 1, adsController));
			dispose();
		} else if (des == 3) {
			myGame.setScreen(new GameScreen(myGame, 2, adsController));
			dispose();
		} else if (des == 4) {
			myGame.setScreen(new GameScreen(myGame, 4, adsController));
			dispose();
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		renderer.dispose();
	}

}
