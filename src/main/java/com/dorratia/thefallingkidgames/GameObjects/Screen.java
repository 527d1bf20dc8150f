/*
 * Models one rectangular play area that scrolls rows of bars and coins past a player who dashes
 * between its left and right walls. The owner fills the shared Bars and Coins lists with
 * generateBars and generateCoins, and places them with setupBars and setupCoins. Each frame,
 * updateBars and updateCoins shift every item one unit up in y per step. An item that reaches the
 * top is recycled into a fresh one at the end of its list. Player movement toggles between the two
 * walls, and the collision checks compare the player's box with the current bars and coins.
 */
package com.dorratia.thefallingkidgames.GameObjects;

import com.dorratia.thefallingkidgames.Helpers.Helpers;

import java.util.Random;

public class Screen {
	
	private int width, height, x, y;
	private float r, g, b, a;
	private Player player;
	private Bars bars;
	private Coins coins;
	private int gameHeight;
	/**
	 * These are step counters for a single updateBars or updateCoins call; they are reset to zero
	 * at the end of every call, so no count carries between frames.
	 */
	private float deltaWatcher, deltaWatcher2;
	private boolean playerFiliped;	
	/**
	 * These accumulate speeds of 1 or less until they make one whole step; when they reset to 0,
	 * any excess above 1 is dropped.
	 */
	private float speedLessThanOneBars;
	private float speedLessThanOneCoins;
		
	/**
	 * This leaves coins null and every size at zero, so the coin methods need setCoins first.
	 */
	public Screen(){
		player = new Player();
		bars = new Bars();
	}

	public Screen(int width, int height, int x, int y, float r, float g, float b, float a, Bars bars, Coins coins, int gameHeight)
	{
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		this.bars = bars;
		this.coins = coins;
		this.gameHeight = gameHeight;
		this.playerFiliped = true;
		this.speedLessThanOneBars = 0;
		this.speedLessThanOneCoins = 0;
		// The player starts at x and is placed playerPositionPerCent percent of the height below
		// the top edge y + height; with height 500 it is 50 tall and (50 * 65) / 100 = 32 wide.
		player = new Player(x, (y + height - ((height * Helpers.playerPositionPerCent) / 100)),
				(((height * 10) / 100) *65) / 100,
				(height * 10) / 100,
				(float)2/3, 0, 1, 1);
	}

	public void generateBars(){
		for(int i = 0; i < generateNumbeOfBars(); i++)
			bars.getbars().add(new Bar(getRandomBoolean()));
	}

	public void generateCoins(){
		for(int i = 0; i < generateNumbeOfCoins(); i++)
			coins.getCoins().add(new Coin());
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public void setPlayer(Player player) {
		this.player = player;
	}

	public Bars getBars() {
		return bars;
	}

	public void setBars(Bars bars) {
		this.bars = bars;
	}

	public Coins getCoins() {
		return coins;
	}

	public void setCoins(Coins coins) {
		this.coins = coins;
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
	
	public void setColor(float r, float g, float b, float a)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
	
	public float getRed() {
		return r;
	}
	
	public float getGreen() {
		return g;
	}
	
	public float getBlue() {
		return b;
	}
	
	public float getAlpha() {
		return a;
	}

	/**
	 * This returns how many bar slots fit in the game height plus two spares. Example: gameHeight
	 * 400, space 20, bar height 30 gives 420 / 50 = 8, plus 2 = 10.
	 */
	private int generateNumbeOfBars(){
		int numberOfBarsPerScreen = (this.gameHeight + bars.getSpace()) / (bars.getHeight() + bars.getSpace());
		return numberOfBarsPerScreen + 2;
	}

	private int generateNumbeOfCoins(){
		int numberOfCoinsPerScreen = (this.gameHeight + coins.getSpace()) / (coins.getHeight() + coins.getSpace());
		return numberOfCoinsPerScreen + 2;
	}

	public void setupBars(){
		// Bars are stacked below the area's y: the first sits at y - space - barHeight, and each
		// next one is lower by barHeight + space. Left bars align to x, and right bars end flush
		// at x + width.
		int bottomBarPositionY = (-bars.getSpace() - bars.getHeight() + this.y);
		for(int j = 0; j < bars.getbars().size(); j++){
			if(bars.getBar(j).isLeft()){
				bars.getBar(j).setX(this.x);
			}
			else{
				bars.getBar(j).setX(this.x + this.width - bars.getWidth());
			}
			bars.getBar(j).setY(bottomBarPositionY);	
			bottomBarPositionY -= bars.getHeight() + bars.getSpace();
		}
	}

	public void setupCoins(){
		// This uses the same stacking as setupBars, but each coin gets a random x instead of a
		// side.
		int bottomCoinPositionY = (-coins.getSpace() - coins.getHeight() + this.y);
		for(int j = 0; j < coins.getCoins().size(); j++){
			coins.getCoin(j).setX(getRandomX());
			coins.getCoin(j).setY(bottomCoinPositionY);
			bottomCoinPositionY -= coins.getHeight() + coins.getSpace();
		}
	}
	
	/**
	 * When speed is above 1, the loop runs ceil(speed) one-unit steps; for example, 2.5 runs at
	 * counts 0, 1 and 2, giving three steps. Every step recycles first, then re-lays the list.
	 */
	public void updateBars(float speed){
		if(speed > 1){
			while(deltaWatcher < speed){
				deltaWatcher++;
				checkTheBarsState();
				// The whole list is re-laid from the first bar's y plus one. This keeps the
				// spacing fixed after a bar is removed or appended, and it needs a non-empty list.
				int bottomBarPositionY = bars.getBar(0).getY() + 1;
				for(int j = 0; j < bars.getbars().size(); j++) {
					if (bars.getBar(j).isLeft()) {
						bars.getBar(j).setX(this.x);
					} else {
						bars.getBar(j).setX(this.x + this.width - bars.getWidth());
					}
					bars.getBar(j).setY(bottomBarPositionY);
					bottomBarPositionY -= bars.getHeight() + bars.getSpace();
				}
			}
		}
		else{	
			// For speed 0.4, the totals go 0.4, 0.8, 1.2; on the third call one step runs and the
			// total restarts at 0. A speed of exactly 1 takes this branch and steps on every call.
			speedLessThanOneBars += speed;
			if(speedLessThanOneBars >= 1){
				speedLessThanOneBars = 0;
				checkTheBarsState();
				int bottomBarPositionY = bars.getBar(0).getY() + 1;
				for(int j = 0; j < bars.getbars().size(); j++) {
					if (bars.getBar(j).isLeft()) {
						bars.getBar(j).setX(this.x);
					} else {
						bars.getBar(j).setX(this.x + this.width - bars.getWidth());
					}
					bars.getBar(j).setY(bottomBarPositionY);
					bottomBarPositionY -= bars.getHeight() + bars.getSpace();
				}
			}
		}
		deltaWatcher = 0;
	}

	public void updateCoins(float speed){
		if(speed > 1){
			while(deltaWatcher2 < speed){
				deltaWatcher2++;
				checkTheCoinsState();
				// This mirrors the bar step, but each coin keeps its x and only y is re-laid.
				int bottomCoinPositionY = coins.getCoin(0).getY() + 1;
				for(int j = 0; j < coins.getCoins().size(); j++) {
					coins.getCoin(j).setY(bottomCoinPositionY);
					bottomCoinPositionY -= coins.getHeight() + coins.getSpace();
				}
			}
		}
		else{
			speedLessThanOneCoins += speed;
			if(speedLessThanOneCoins >= 1){
				speedLessThanOneCoins = 0;
				checkTheCoinsState();
				int bottomCoinPositionY = coins.getCoin(0).getY() + 1;
				for(int j = 0; j < coins.getCoins().size(); j++) {
					coins.getCoin(j).setY(bottomCoinPositionY);
					bottomCoinPositionY -= coins.getHeight() + coins.getSpace();
				}
			}
		}
		deltaWatcher2 = 0;
	}
	
	private void checkTheBarsState(){	
		// Once the first bar's y passes y + height - barHeight, it is dropped and a bar on a
		// random side is appended. The caller's re-layout then gives the new bar its y.
		if(bars.getBar(0).getY() > this.y + this.height - bars.getHeight()){
			bars.getbars().remove(0);
			bars.getbars().add(new Bar(getRandomBoolean()));
		}
		for(int i = 0; i < bars.getbars().size(); i ++){
			// Visibility is strict, so a bar exactly at y or y + height counts as hidden.
			if(bars.getBar(i).getY() < this.y + this.height && bars.getBar(i).getY() > this.y)
				bars.getBar(i).setIsVisible(true);
			else
				bars.getBar(i).setIsVisible(false);
		}	
	}

	private void checkTheCoinsState(){
		// A recycled coin is given a new random x here, because the re-layout in updateCoins only
		// sets y.
		if(coins.getCoin(0).getY() > this.y + this.height - coins.getHeight()){
			coins.getCoins().remove(0);
			Coin coin = new Coin();
			coin.setX(getRandomX());
			coins.getCoins().add(coin);
		}
		for(int i = 0; i < coins.getCoins().size(); i ++){
			if(coins.getCoin(i).getY() < this.y + this.height && coins.getCoin(i).getY() > this.y)
				coins.getCoin(i).setIsVisible(true);
			else
				coins.getCoin(i).setIsVisible(false);
		}
	}

	public static boolean getRandomBoolean() {
		return Math.random() < 0.5;
	}

	public int getRandomX(){
		int min = this.x;
		// This picks x uniformly so that the whole coin fits inside the area. Example: x 0, width
		// 100, coin width 20 gives max 79 and nextInt(80), so 0..79. If the coin is wider than the
		// area, the bound drops to zero or below and nextInt throws.
		int max = this.x +this.width - coins.getWidth() - 1;
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}
	
	public void movePlayer(int speed){	
		// The direction comes from the wall the player last reached, not from playerFiliped.
		if(player.isInLeft())
			movePlayerFromLeftToRight(speed);
		else
			movePlayerFromRightToLeft(speed);
	}
	
	public void movePlayerFromLeftToRight(int speed){
		player.setX(player.getX() + speed);
		playerFiliped = false;
		// At the right wall the player is clamped flush, stops and is marked as not on the left,
		// so the next move goes leftward.
		if(player.getX() >= this.x + this.width - player.getWidth()){
			player.setX(this.x + this.width - player.getWidth());
			player.setMovePlayer(false);
			player.setIsInLeft(false);
			playerFiliped = false;
		}

	}
	
	public void movePlayerFromRightToLeft(int speed){	
		player.setX(player.getX() - speed);
		playerFiliped = true;
		// At the left wall the player is clamped to x, stops and is marked as on the left.
		if(player.getX() <= this.x){
			player.setX(this.x);
			player.setMovePlayer(false);
			player.setIsInLeft(true);
		}		
	}
	
	public boolean detectBarsCollision(){
		for(int i = 0; i < bars.getbars().size(); i++){
			if(bars.getBar(i).isLeft()){
				// A hit requires two things: the player's left x lies within the bar's horizontal
				// span, and the bar's y lies within [player y, player y + height].
				if(player.getX() <= this.x + bars.getWidth() && player.getX() >= this.x && bars.getBar(i).getY() <= player.getY() + player.getHeight() && bars.getBar(i).getY() >= player.getY())
					return true;
			}
			else{
				if(player.getX() <= this.x + this.width && player.getX() >= this.x + this.width - bars.getWidth() && bars.getBar(i).getY() <= player.getY() + player.getHeight() && bars.getBar(i).getY() >= player.getY())
					return true;
			}
		}	
		return false;
	}

	public boolean detectCoinsCollision(){
		for(int i = 0; i < coins.getCoins().size(); i++){
			// This tests five player points in turn against each coin's box: (x, y), (x + w, y),
			// (x, y + h), (x + w, y + h) and the centre. The first coin not yet gone that one of
			// these points hits is marked gone, and the method returns, so one call collects at
			// most one coin.
			if(player.getX() <= coins.getCoin(i).getX() + coins.getWidth() && player.getX() >= coins.getCoin(i).getX() && player.getY() <= coins.getCoin(i).getY() + coins.getHeight() && player.getY() >= coins.getCoin(i).getY() && !coins.getCoin(i).isGone()){
				coins.getCoin(i).setIsGone(true);
				return true;
			}
			if(player.getX() + player.getWidth() <= coins.getCoin(i).getX() + coins.getWidth() && player.getX() + player.getWidth() >= coins.getCoin(i).getX() && player.getY() <= coins.getCoin(i).getY() + coins.getHeight() && player.getY() >= coins.getCoin(i).getY() && !coins.getCoin(i).isGone()){
				coins.getCoin(i).setIsGone(true);
				return true;
			}
			if(player.getX() <= coins.getCoin(i).getX() + coins.getWidth() && player.getX() >= coins.getCoin(i).getX() && player.getY() + player.getHeight() <= coins.getCoin(i).getY() + coins.getHeight() && player.getY() + player.getHeight() >= coins.getCoin(i).getY() && !coins.getCoin(i).isGone()){
				coins.getCoin(i).setIsGone(true);
				return true;
			}
			if(player.getX() + player.getWidth() <= coins.getCoin(i).getX() + coins.getWidth() && player.getX() + player.getWidth() >= coins.getCoin(i).getX() && player.getY() + player.getHeight() <= coins.getCoin(i).getY() + coins.getHeight() && player.getY() + player.getHeight() >= coins.getCoin(i).getY() && !coins.getCoin(i).isGone()){
				coins.getCoin(i).setIsGone(true);
				return true;
			}
			if(player.getX() + player.getWidth()/2 <= coins.getCoin(i).getX() + coins.getWidth() && player.getX() + player.getWidth()/2 >= coins.getCoin(i).getX() && player.getY() + player.getHeight()/2 <= coins.getCoin(i).getY() + coins.getHeight() && player.getY() + player.getHeight()/2 >= coins.getCoin(i).getY() && !coins.getCoin(i).isGone()){
				coins.getCoin(i).setIsGone(true);
				return true;
			}
		}
		return false;
	}
	
	public boolean getPlayerFiliped(){
		// This is true at construction and after moving left, and false after moving right.
		return playerFiliped;
	}
}
