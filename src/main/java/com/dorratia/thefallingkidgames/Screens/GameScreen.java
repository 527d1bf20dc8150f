/*
 * Runs one round of play. The constructor asks the ad controller for an interstitial, then builds
 * a GameWorld and a GameRenderer for the chosen game mode at the current window size, and routes
 * touches to that world. Each frame the world's update result decides whether to draw or to return
 * to the menu.
 */
package com.dorratia.thefallingkidgames.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.dorratia.thefallingkidgames.Game.MyGame;
import com.dorratia.thefallingkidgames.GameWorld.GameRenderer;
import com.dorratia.thefallingkidgames.GameWorld.GameWorld;
import com.dorratia.thefallingkidgames.Helpers.AdsController;
import com.dorratia.thefallingkidgames.Helpers.InputHandler;

public class GameScreen implements Screen {

    private static final int GAME_SCREEN = 1;

    private GameWorld world;
    private GameRenderer renderer;
    private AdsController adsController;

    private MyGame myGame;

    public GameScreen(MyGame myGame, int gameMode, AdsController adsController) {

        // The callback only logs. The ad is requested before the world exists, and adsController
        // is stored last, only to pass on to the menu.
        adsController.showInterstitialAd(
                new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("Show Ad");
                    }
                }
        );
        world = new GameWorld(gameMode, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), GAME_SCREEN);

        renderer = new GameRenderer(world, GAME_SCREEN);

        Gdx.input.setInputProcessor(new InputHandler(world, gameMode));

        this.myGame = myGame;
        this.adsController = adsController;
    }

    @Override
    public void render(float delta) {
        int des = world.update(delta);

        // Any result other than 0 or 1 draws nothing for that frame.
        if (des == 0) {

            renderer.render();
        } else if (des == 1) {
            // MenuScreen installs its own input handler in its constructor, so this screen's
            // handler is replaced before dispose() frees the renderer.
            myGame.setScreen(new MenuScreen(myGame, adsController));
            dispose();
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        renderer.dispose();

    }

}
