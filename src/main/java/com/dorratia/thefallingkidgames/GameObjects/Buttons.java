/*
 * Collects buttons that share one width and height, both fixed at construction. getButtons returns
 * the backing list itself; the tests tap a button's middle from its x, y plus half this size.
 */
package com.dorratia.thefallingkidgames.GameObjects;

import java.util.ArrayList;
import java.util.List;

public class Buttons {

	private List<Button> buttons;
	private int width, height;

	public Buttons(int width, int height) {
		this.width = width;
		this.height = height;
		buttons = new ArrayList<Button>();
	}

	public void addButton(Button button) {
		buttons.add(button);
	}

	public List<Button> getButtons() {
		return buttons;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
