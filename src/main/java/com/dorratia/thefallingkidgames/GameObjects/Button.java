/*
 * Fixed position and name of one on-screen button, set only by the constructor; its size is kept
 * by the enclosing Buttons group.
 */
package com.dorratia.thefallingkidgames.GameObjects;

public class Button {

	private int x, y;
	private String buttonName;

	public Button(int x, int y, String buttonName) {
		this.x = x;
		this.y = y;
		this.buttonName = buttonName;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public String getButtonName() {
		return buttonName;
	}
}
