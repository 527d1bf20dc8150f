/*
 * Starts the game on the desktop in a 480x800 portrait window at 60 frames per second while in the
 * foreground, handing MyGame the desktop ads controller.
 */
package com.dorratia.thefallingkidgames.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dorratia.thefallingkidgames.Game.MyGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("The Falling Kid");
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MyGame(new StubAdsController()), config);
	}
}
