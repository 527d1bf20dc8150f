/*
 * Groups the bars of one area with the width, height and spacing they share. getbars and getBar
 * read the live list itself, so edits made through it, as the tests do, change these bars
 * directly.
 */
package com.dorratia.thefallingkidgames.GameObjects;

import java.util.ArrayList;
import java.util.List;

public class Bars {

	private List<Bar> bars;
	private int width, height, space;

	public Bars() {
		bars = new ArrayList<Bar>();
	}

	public List<Bar> getbars() {
		return bars;
	}

	public Bar getBar(int index) {
		return bars.get(index);
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getSpace() {
		return space;
	}

	public void setSpace(int space) {
		this.space = space;
	}
}
