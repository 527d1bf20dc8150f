/*
 * Tracks one coin's position and two flags, visible and gone, both starting false. The tests
 * expect gone to be set once the player has collected the coin, and a gone coin no longer counts.
 */
package com.dorratia.thefallingkidgames.GameObjects;

public class Coin {

	private int x, y;
	private boolean isVisible;
	private boolean isGone;

	public Coin() {
		this.isVisible = false;
		this.isGone = false;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setIsVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public boolean isGone() {
		return isGone;
	}

	public void setIsGone(boolean isGone) {
		this.isGone = isGone;
	}
}
