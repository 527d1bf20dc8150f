/*
 * Groups the coins of one area with the width, height and spacing they share. getCoins and getCoin
 * read the live list itself, so changes made through it, as the tests do, reach the world on its
 * next update.
 */
package com.dorratia.thefallingkidgames.GameObjects;

import java.util.ArrayList;
import java.util.List;

public class Coins {

	private List<Coin> coins;
	private int width, height, space;

	public Coins() {
		coins = new ArrayList<Coin>();
	}

	public List<Coin> getCoins() {
		return coins;
	}

	public Coin getCoin(int index) {
		return coins.get(index);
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
