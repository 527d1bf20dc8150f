/*
 * Holds one falling bar's position, the side it belongs to, and whether it is drawn. A new bar
 * starts hidden at (0, 0), and its side is fixed once it is built.
 */
package com.dorratia.thefallingkidgames.GameObjects;

public class Bar {

	private int x, y;
	private boolean left;
	private boolean isVisible;

	public Bar(boolean left) {
		this.left = left;
		this.isVisible = false;
	}

	public boolean isLeft() {
		return left;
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
}
