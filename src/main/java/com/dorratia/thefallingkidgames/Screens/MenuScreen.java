/*
 * Shows the start menu through its own GameWorld and GameRenderer, created in field initialisers
 * with the window size. It installs an input handler for that world when constructed. The ads
 * controller is kept only to hand on to the next screen.
 */
package com.dorratia.thefallingkidgames.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.dorratia.thefallingkidgames.Game.MyGame;
import com.dorratia.thefallingkidgames.GameWorld.GameRenderer;
import com.dorratia.thefallingkidgames.GameWorld.GameWorld;
import com.dorratia.thefallingkidgames.Helpers.AdsController;
import com.dorratia.thefallingkidgames.Helpers.InputHandler;

public class MenuScreen implements Screen {
	
	/**
	 * InputHandler reads the mode only on the game screen, so it has no effect on touch handling
	 * here.
	 */
	private static final int GAME_MODE = 1;
	private static final int GAME_SCREEN = 0;

	private GameWorld world = new GameWorld(GAME_MODE, Gdx.graphics.getWidth(),
			Gdx.graphics.getHeight(), GAME_SCREEN);
	private GameRenderer renderer = new GameRenderer(world, GAME_SCREEN);

	private MyGame myGame;
	private AdsController adsController;

	public MenuScreen(MyGame myGame, AdsController adsController) {

		this.myGame = myGame;
		this.adsController = adsController;
		// Set in the constructor rather than in show(), so input moves to this world as soon as
		// the screen is built, before setScreen runs.
		Gdx.input.setInputProcessor(new InputHandler(world, GAME_MODE));
	}

	@Override
	public void render(float delta) {

		// 0 keeps rendering and 1 opens level selection. dispose() then frees this renderer.
		int des = world.update(delta);

        if (des == 0) {
			renderer.render();
		} else if (des == 1) {
			myGame.setScreen(new LevelsScreen(myGame, adsController));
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
