/*
 * Turns each touch-down into a game action based on which screen the shared GameWorld reports:
 * menu, level list, running game or game over. A button hit is tested against the world's button
 * group for that screen and reported through buttonClicked. A touch in open play instead sets a
 * player's move flag, choosing which of the world's screens by game mode and touch region. Keys,
 * drags, releases, mouse moves and scrolls are ignored by returning false.
 */
package com.dorratia.thefallingkidgames.Helpers;

import com.badlogic.gdx.InputProcessor;
import com.dorratia.thefallingkidgames.GameObjects.Button;
import com.dorratia.thefallingkidgames.GameWorld.GameWorld;

public class InputHandler implements InputProcessor {

	private GameWorld world;
	/**
	 * Number of play areas (1, 2 or 4); it is read only while the game screen is active.
	 */
	private int gameMode;

	public InputHandler(GameWorld world, int gameMode) {
		this.world = world;
		this.gameMode = gameMode;
	}

	@Override
	public boolean keyDown(int keycode) {
		// not applicable
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// not applicable
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		// not applicable
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// screen types: 0 = menu, 1 = game, 2 = levels
		if (world.getScreenType() == 1) {

			// Pause/play buttons are checked first so a paused game can still be resumed. screenY
			// grows downward, so world.getHeight() - screenY flips it to the bottom-up Y the
			// buttons use. Every button shares its group's width and height, and the edges count
			// as hits.
			if (!world.isGameOver()) {
				for (int i = 0; i < world.getPausePlayButtons().getButtons()
						.size(); i++) {
					Button b = world.getPausePlayButtons().getButtons().get(i);

					if ((screenX >= b.getX() && screenX <= b.getX()
							+ world.getPausePlayButtons().getWidth())
							&& (world.getHeight() - screenY >= b.getY() && world
									.getHeight() - screenY <= b.getY()
									+ world.getPausePlayButtons().getHeight())) {
						world.buttonClicked(b.getButtonName());
						return true;
					}
				}

				// While paused, a touch that misses the buttons is swallowed so no player moves.
				if (world.gameIsPause()) {
					return true;
				}

				if (gameMode == 1) {
					world.getScreens().get(0).getPlayer().setMovePlayer(true);

					return true;
				} else if (gameMode == 2) {

					// The left half drives screen 0 and the right half screen 1; a touch exactly
					// on the centre line moves no one but is still consumed.
					if (screenX < world.getWidth() / 2) {
						world.getScreens().get(0).getPlayer()
								.setMovePlayer(true);

						return true;
					} else if (screenX > world.getWidth() / 2) {
						world.getScreens().get(1).getPlayer()
								.setMovePlayer(true);

					}
					return true;
				} else if (gameMode == 4) {

					// Because screenY grows downward, top-left maps to screen 3, top-right to 2,
					// bottom-left to 0 and bottom-right to 1; touches on either centre line move
					// no one.
					if (screenX < world.getWidth() / 2
							&& screenY < world.getHeight() / 2) {
						world.getScreens().get(3).getPlayer()
								.setMovePlayer(true);
						return true;
					} else if (screenX > world.getWidth() / 2
							&& screenY < world.getHeight() / 2) {
						world.getScreens().get(2).getPlayer()
								.setMovePlayer(true);
						return true;
					} else if (screenX < world.getWidth() / 2
							&& screenY > world.getHeight() / 2) {
						world.getScreens().get(0).getPlayer()
								.setMovePlayer(true);
						return true;
					} else if (screenX > world.getWidth() / 2
							&& screenY > world.getHeight() / 2) {
						world.getScreens().get(1).getPlayer()
								.setMovePlayer(true);
					}

					return true;
				}
				// Reached only for a game mode other than 1, 2 or 4.
				return false;
			} else {

				// After game over only the end-of-game buttons respond, and a miss falls through
				// to the final return true.
				for (int i = 0; i < world.getButtons().getButtons().size(); i++) {
					Button b = world.getButtons().getButtons().get(i);

					if ((screenX >= b.getX() && screenX <= b.getX()
							+ world.getButtons().getWidth())
							&& (world.getHeight() - screenY >= b.getY() && world
									.getHeight() - screenY <= b.getY()
									+ world.getButtons().getHeight())) {
						world.buttonClicked(b.getButtonName());
						return true;
					}
				}
			}
		} else if (world.getScreenType() == 0) {

			for (int i = 0; i < world.getMenuButtons().getButtons().size(); i++) {
				Button b = world.getMenuButtons().getButtons().get(i);

				if ((screenX >= b.getX() && screenX <= b.getX()
						+ world.getMenuButtons().getWidth())
						&& (world.getHeight() - screenY >= b.getY() && world
								.getHeight() - screenY <= b.getY()
								+ world.getMenuButtons().getHeight())) {
					world.buttonClicked(b.getButtonName());

					return true;
				}
			}
			return true;
		} else if (world.getScreenType() == 2) {
			for (int i = 0; i < world.getLevelsButtons().getButtons().size(); i++) {
				Button b = world.getLevelsButtons().getButtons().get(i);

				if ((screenX >= b.getX() && screenX <= b.getX()
						+ world.getLevelsButtons().getWidth())
						&& (world.getHeight() - screenY >= b.getY() && world
								.getHeight() - screenY <= b.getY()
								+ world.getLevelsButtons().getHeight())) {
					world.buttonClicked(b.getButtonName());

					return true;
				}
			}
		}
		// Any touch outside active play counts as handled, whether or not a button was hit.
		return true;

	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// not applicable
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// not applicable
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		// not applicable
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		// not applicable
		return false;
	}

}
