/*
 * Entry point for the libGDX game: create loads the shared assets and then opens the menu screen
 * with the injected ads controller; dispose lets the superclass release screens before freeing
 * those assets.
 */
package com.dorratia.thefallingkidgames.Game;

import com.badlogic.gdx.Game;
import com.dorratia.thefallingkidgames.Helpers.AdsController;
import com.dorratia.thefallingkidgames.Helpers.AssetLoader;
import com.dorratia.thefallingkidgames.Screens.MenuScreen;

public class MyGame extends Game {

    private AdsController adsController;

    public MyGame(AdsController adsController)
    {
        this.adsController = adsController;
    }

    @Override
    public void create() {
        AssetLoader.load();
        setScreen(new MenuScreen(this, adsController));
    }

    @Override
    public void dispose() {
        super.dispose();
        AssetLoader.dispose();
    }
}
