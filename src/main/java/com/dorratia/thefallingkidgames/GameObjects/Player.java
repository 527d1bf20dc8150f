/*
 * Holds the player's rectangle, an RGBA colour and two flags: which side it is on, and whether it
 * is moving across. After construction only x, the side and the move flag can change.
 */
package com.dorratia.thefallingkidgames.GameObjects;

public class Player {

	private int x, y, width, height;
	private float r, g, b, a;
	private boolean isInLeft;
	private boolean movePlayer;

	public Player() {
		this.isInLeft = true;
		this.movePlayer = false;
	}

	public Player(int x, int y, int width, int height, float r, float g, float b, float a) {
		// Runs the no-argument constructor first, so the player starts on the left and not moving
		// before the other fields are set.
		this();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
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

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public boolean isInLeft() {
		return isInLeft;
	}

	public void setIsInLeft(boolean isInLeft) {
		this.isInLeft = isInLeft;
	}

	public boolean getMovePlayer() {
		return movePlayer;
	}

	public void setMovePlayer(boolean movePlayer) {
		this.movePlayer = movePlayer;
	}
}
