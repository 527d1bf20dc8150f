package com.dorratia.thefallingkidgames.GameWorld;

import com.badlogic.gdx.Gdx;
import com.dorratia.thefallingkidgames.GameObjects.Bars;
import com.dorratia.thefallingkidgames.GameObjects.Button;
import com.dorratia.thefallingkidgames.GameObjects.Buttons;
import com.dorratia.thefallingkidgames.GameObjects.Coins;
import com.dorratia.thefallingkidgames.GameObjects.Screen;
import com.dorratia.thefallingkidgames.Helpers.AssetLoader;
import com.dorratia.thefallingkidgames.Helpers.Helpers;

import java.util.ArrayList;
import java.util.List;

/**
 * GameWorld.java
 * Handles bars and coins as virtual objects, updates their position, their collision with player, their speed, width etc...
 * 
 * It also creates the buttons of the game, menu and levels screens.
 */
public class GameWorld {

	private List<Screen> screens;
	private Buttons buttons;
	private Buttons pausePlayButtons;
	private Buttons menuButtons;
	private Buttons levelsButtons;
	private int numberOfCoinsCollected;
	private boolean gameIsOver;
	private boolean gameIsPaused;
	private int gameWidth;
	private int gameHeight;
	private int numberOfScreens;
	private int screenType;
	/**
	 * Holds the value update() returns: 0 until a button sets it, 1 for home, menuPlay or
	 * homeButton, 2, 3 or 4 for the beg, pro and unh level buttons.
	 */
	private int nextScreen;
	
	
	/**
	 * Constructor. Save screen dimensions, number of screen, and what type of screen is (for example
	 * used to know if the screen is the menu, the levels, the game etc)
	 * @param numberOfScreens, number of user's screens
	 * @param gameWidth, screen's width
	 * @param gameHeight, screen's height
	 * @param screenType, number to identify it's type of screen (menu, levels, game)
	 */
	public GameWorld(int numberOfScreens, int gameWidth, int gameHeight, int screenType) {
		this.gameWidth = gameWidth;
		this.gameHeight = gameHeight;
		this.numberOfScreens = numberOfScreens;
		this.screenType = screenType;
		this.nextScreen = 0;
		
		
		
		setup();
	}

	/**
	 * Called on initiation or when Play button is pressed
	 * Creates the number of virtual screens according to user's number of screens, that will be used to draw bars and coins
	 * Creates also the user's buttons and set up clicking dimensions.
	 */
	private void setup() {
		// Called again by the "play" button. Every screen and Buttons object is replaced here, so
		// anything taken earlier from the getters still points at the old objects.
		gameIsOver = false;
		numberOfCoinsCollected = 0;
		gameIsPaused = false;
		screens = new ArrayList<Screen>();
		
		// Only 1, 2 and 4 screens are built. Any other count leaves the list empty, so update()
		// moves nothing and detects nothing.
		if (numberOfScreens == 1) {
			//Create bars object with its dimensions
			Bars bars = new Bars();
			// All sizes use int math, multiplying before dividing to keep precision. For a 480x800
			// game: bar width 20*480/100 = 96, height 96/3 = 32, space 25*800/100 = 200.
			bars.setWidth((20 * gameWidth) / 100);
			bars.setHeight(bars.getWidth() / 3);
			bars.setSpace((25 * gameHeight) / 100);
			
			//Create coins object with dimensions
			Coins coins = new Coins();
			coins.setWidth((10 * gameWidth) / 100);
			coins.setHeight(coins.getWidth());
			coins.setSpace((17 * gameHeight) / 100);
			
			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth, gameHeight, 
					0, 0, 0.8235294f, 0.8666667f, 0.8901961f, 1,
					bars,
					coins, gameHeight));
			//Generate bars and coins positions
			screens.get(0).generateBars();
			screens.get(0).setupBars();
			screens.get(0).generateCoins();
			screens.get(0).setupCoins();
		}
		
		else if (numberOfScreens == 2) {
			
			/**
			 * Bars width is relative to each screen's width, the other dimensions
			 * are relative to the whole game's width and height.
			 */
			
			
			//Create bars object with its dimensions
			Bars bars = new Bars();
			// Each half is gameWidth/2 - 1 wide. With gameWidth 480 that is 239, so the bar width
			// is 25*239/100 = 59 (int division drops the .75).
			bars.setWidth((25 * (gameWidth / 2 - 1)) / 100);
			bars.setHeight(bars.getWidth() / 3);
			bars.setSpace((25 * gameHeight) / 100);
			
			//Create coins object with dimensions
			Coins coins = new Coins();
			coins.setWidth((7 * gameWidth) / 100);
			coins.setHeight(coins.getWidth());
			coins.setSpace((17 * gameHeight) / 100);
			
			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth/2 - 1, gameHeight,
							0, 0, 0.8235294f, 0.8666667f, 0.8901961f, 1,
					bars,
					coins, gameHeight));
			
			//Generate bars and coins positions
			screens.get(0).generateBars();
			screens.get(0).setupBars();
			screens.get(0).generateCoins();
			screens.get(0).setupCoins();
			
			/**
			 * Second screen's items
			 */
			
			//Create bars object with its dimensions
			Bars bars1 = new Bars();
			// The second screen starts at x = gameWidth/2 + 1. With the first screen gameWidth/2 -
			// 1 wide, this leaves a 2 pixel strip between the halves (pixels 239 and 240 when the
			// width is 480).
			bars1.setWidth((25 * (gameWidth / 2 - 1)) / 100);
			bars1.setHeight(bars1.getWidth() / 3);
			bars1.setSpace((25 * gameHeight) / 100);
					
			//Create coins object with dimensions
			Coins coins1 = new Coins();
			coins1.setWidth((7 * gameWidth) / 100);
			coins1.setHeight(coins1.getWidth());
			coins1.setSpace((17 * gameHeight) / 100);
			
			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth/2 - 1, gameHeight,
					gameWidth/2 + 1, 0, 1, 0.9019608f, 0.7294118f, 1,
					bars1, 
					coins1, gameHeight));
			
			//Generate bars and coins positions
			screens.get(1).generateBars();
			screens.get(1).setupBars();
			screens.get(1).generateCoins();
			screens.get(1).setupCoins();
		}
		
		else if (numberOfScreens == 4) {
	
			/**
			 * Bars width is relative to each screen's width, the other dimensions
			 * are relative to the whole game's width and height.
			 */


			//Create bars object with its dimensions
			Bars bars = new Bars();
			// The four quarters are added at (0,0), (right,0), (right,top) and (0,top). The two
			// light grey screens, indexes 0 and 2, sit on opposite corners. The last constructor
			// argument stays the full gameHeight, not the quarter height.
			bars.setWidth((15 * (gameWidth / 2 - 1)) / 100);
			bars.setHeight(bars.getWidth() / 3);
			bars.setSpace((25 * gameHeight) / 100);

			//Create coins object with dimensions
			Coins coins = new Coins();
			coins.setWidth((7 * gameWidth) / 100);
			coins.setHeight(coins.getWidth());
			coins.setSpace((17 * gameHeight) / 100);

			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth/2 - 1, gameHeight/2 - 1,
							0, 0, 0.8235294f, 0.8666667f, 0.8901961f, 1,						
					bars, 
					coins, gameHeight));

			//Generate bars and coins positions
			screens.get(0).generateBars();
			screens.get(0).setupBars();
			screens.get(0).generateCoins();
			screens.get(0).setupCoins();

			/**
			 * Second screen's items
			 */

			//Create bars object with its dimensions
			Bars bars1 = new Bars();
			bars1.setWidth((15 * (gameWidth / 2 - 1)) / 100);
			bars1.setHeight(bars1.getWidth() / 3);
			bars1.setSpace((25 * gameHeight) / 100);

			//Create coins object with dimensions
			Coins coins1 = new Coins();
			coins1.setWidth((7 * gameWidth) / 100);
			coins1.setHeight(coins1.getWidth());
			coins1.setSpace((17 * gameHeight) / 100);

			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth / 2 - 1, gameHeight / 2 - 1,
							gameWidth / 2 + 1, 0, 1, 0.9019608f, 0.7294118f, 1, 
					bars1, 
					coins1, gameHeight));

			//Generate bars and coins positions
			screens.get(1).generateBars();
			screens.get(1).setupBars();
			screens.get(1).generateCoins();
			screens.get(1).setupCoins();
			
			/**
			 * Third screen's items
			 */

			//Create bars object with its dimensions
			Bars bars2 = new Bars();
			bars2.setWidth((15 * (gameWidth / 2 - 1)) / 100);
			bars2.setHeight(bars2.getWidth() / 3);
			bars2.setSpace((25 * gameHeight) / 100);

			//Create coins object with dimensions
			Coins coins2 = new Coins();
			coins2.setWidth((7 * gameWidth) / 100);
			coins2.setHeight(coins2.getWidth());
			coins2.setSpace((17 * gameHeight) / 100);

			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth / 2 - 1, gameHeight / 2 - 1,
					gameWidth / 2 + 1, gameHeight / 2 + 1, 0.8235294f, 0.8666667f, 0.8901961f, 1,							
					bars2, 
					coins2, gameHeight));

			//Generate bars and coins positions
			screens.get(2).generateBars();
			screens.get(2).setupBars();
			screens.get(2).generateCoins();
			screens.get(2).setupCoins();
			
			/**
			 * Fourth screen's items
			 */

			//Create bars object with its dimensions
			Bars bars3 = new Bars();
			bars3.setWidth((15 * (gameWidth / 2 - 1)) / 100);
			bars3.setHeight(bars3.getWidth() / 3);
			bars3.setSpace((25 * gameHeight) / 100);

			//Create coins object with dimensions
			Coins coins3 = new Coins();
			coins3.setWidth((7 * gameWidth) / 100);
			coins3.setHeight(coins3.getWidth());
			coins3.setSpace((17 * gameHeight) / 100);

			//Add screen with its object from previous created objects
			screens.add(new Screen(gameWidth / 2 - 1, gameHeight / 2 - 1,
					0, gameHeight / 2 + 1, 1, 0.9019608f, 0.7294118f, 1,							
					bars3, 
					coins3, gameHeight));

			//Generate bars and coins positions
			screens.get(3).generateBars();
			screens.get(3).setupBars();
			screens.get(3).generateCoins();
			screens.get(3).setupCoins();
		}
		
		
		//Set up buttons dimensions and initial position
		buttons = new Buttons((80 * ((gameWidth * 61) / 100 / 2)) / 100,
				(80 * ((gameHeight * 61) / 100 / 2)) / 100);
		// The play and home buttons each take half of 61% of the width, with 80% of that used for
		// the size. For 480x800: (480*61)/100 = 292, half 146, size 116x195. Play x = 94 + 9 =
		// 103, home x = 103 + 146 = 249, and y = 400 - 16 - 146 = 238.
		buttons.addButton(new Button(
				gameWidth / 2 - (gameWidth * 61) / 100 / 2 + ((gameWidth / 2 - (gameWidth * 61) / 100 / 2) * 10) / 100,
				gameHeight / 2 - ((gameHeight * 4) / 100) / 2 - ((gameWidth * 61) / 100 / 2),
				"play"));
		buttons.addButton(new Button(
				gameWidth / 2 - (gameWidth * 61) / 100 / 2 + ((gameWidth * 61) / 100 / 2) + ((gameWidth / 2 - (gameWidth * 61) / 100 / 2) * 10) / 100,
				((gameHeight / 2) - ((gameHeight * 4) / 100) / 2 - ((gameWidth * 61) / 100 / 2)),
				"home"));
		//Set up pause and play buttons
		pausePlayButtons = new Buttons(((gameWidth * 13) / 100), (gameWidth * 13) / 100);
		// Pause and play share one position, so they overlap. The home button sits one button
		// width plus 2 pixels to the right.
		pausePlayButtons.addButton(new Button(((gameWidth * 3) / 100), ((gameHeight * 92) / 100), "pauseButton"));
		pausePlayButtons.addButton(new Button(((gameWidth * 3) / 100), ((gameHeight * 92) / 100), "playButton"));
		pausePlayButtons.addButton(new Button(((gameWidth * 3) / 100) + (gameWidth * 13) / 100 + 2, (gameHeight * 92) / 100, "homeButton"));
		//Set up menu buttons
		menuButtons = new Buttons(((gameWidth * 60) / 100), ((gameHeight * 8) / 100));
		menuButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 58) / 100, "menuPlay"));
		// Sound on and sound off share the 45% row, so they overlap like the pause and play
		// buttons.
		menuButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 45) / 100, "menuSoundOn"));
		menuButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 45) / 100, "menuSoundOff"));
		menuButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 32) / 100, "menuRateUs"));
		//Set up levels buttons
		levelsButtons = new Buttons(((gameWidth * 60) / 100), ((gameHeight * 8) / 100));
		// The rows sit at 58%, 45% and 32% of the height, 13% apart. Each button is 8% of the
		// height tall.
		levelsButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 58) / 100, "beg"));
		levelsButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 45) / 100, "pro"));
		levelsButtons.addButton(new Button((gameWidth * 23) / 100, (gameHeight * 32) / 100, "unh"));
	}
	
	/**
	 * Update screen's bars and coins positions. Detect also collisions.
	 * @return nextScreen, 1 if the user went to menu, 2, 3 or 4 for the level button the user chose
	 */
	public int update(float delta) {
				
		// Nothing scrolls or collides while the game is over or paused, but nextScreen is still
		// returned.
		if (gameIsOver == false && gameIsPaused == false) {
			//Update bars and coins for each screen
			for (int i = 0; i < screens.size(); i++) {
				// The step passed to the bars and coins depends on both screen count and height.
				// More screens use a smaller step: at height 800 that is 4 for one screen, 3 for
				// two, 2 for four. Heights from 1024 up take the last branch.
				if (screens.size() == 1) {
					if (getHeight() < 480) {
						screens.get(i).updateBars(Helpers.velocityBegLessThan480);
						screens.get(i).updateCoins(Helpers.velocityBegLessThan480);
					}
					else if (getHeight() < 720) {
						screens.get(i).updateBars(Helpers.velocityBegLessThan720);
						screens.get(i).updateCoins(Helpers.velocityBegLessThan720);
					}
					else if (getHeight() >= 720 && getHeight() < 1024) {
						screens.get(i).updateBars(Helpers.velocityBegLessThan1024);
						screens.get(i).updateCoins(Helpers.velocityBegLessThan1024);
					}
					else { //for screens of 1024 height and more
						screens.get(i).updateBars(Helpers.velocityBegMoreThan1024);
						screens.get(i).updateCoins(Helpers.velocityBegMoreThan1024);
					}
				}
				else if (screens.size() == 2) {
					if (getHeight() < 480) {
						screens.get(i).updateBars(Helpers.velocityProLessThan480);
						screens.get(i).updateCoins(Helpers.velocityProLessThan480);
					}
					else if (getHeight() < 720) {
						screens.get(i).updateBars(Helpers.velocityProLessThan720);
						screens.get(i).updateCoins(Helpers.velocityProLessThan720);
					}
					else if (getHeight() >= 720 && getHeight() < 1024) {
						screens.get(i).updateBars(Helpers.velocityProLessThan1024);
						screens.get(i).updateCoins(Helpers.velocityProLessThan1024);
					}
					else { //for screens of 1024 height and more
						screens.get(i).updateBars(Helpers.velocityProMoreThan1024);
						screens.get(i).updateCoins(Helpers.velocityProMoreThan1024);
					}
				}
				else if (screens.size() == 4) {
					if (getHeight() < 480) {
						screens.get(i).updateBars(Helpers.velocityInhLessThan480);
						screens.get(i).updateCoins(Helpers.velocityInhLessThan480);
					}
					else if (getHeight() < 720) {
						screens.get(i).updateBars(Helpers.velocityInhLessThan720);
						screens.get(i).updateCoins(Helpers.velocityInhLessThan720);
					}
					else if (getHeight() >= 720 && getHeight() < 1024) {
						screens.get(i).updateBars(Helpers.velocityInhLessThan1024);
						screens.get(i).updateCoins(Helpers.velocityInhLessThan1024);
					}
					else { //for screens of 1024 height and more
						screens.get(i).updateBars(Helpers.velocityInhMoreThan1024);
						screens.get(i).updateCoins(Helpers.velocityInhMoreThan1024);
					}
				}

				//Check if player have to be moved
				if (screens.get(i).getPlayer().getMovePlayer() == true && (screenType == 1))
					screens.get(i).movePlayer(10);

				//Detect user colliding on bars
				if (screens.get(i).detectBarsCollision() == true && (screenType == 1)) {
					// Moving the player and both collision checks only run when screenType is 1.
					// Other screen types just scroll.
					if (Helpers.soundIsOn == true)
						AssetLoader.loseSound.play();
					// The loop still goes on over the remaining screens this frame, so their coins
					// can be counted after a loss.
					gameIsOver = true;
				}

				//Detect user colliding on coins
				if (screens.get(i).detectCoinsCollision() == true && (screenType == 1)) {
					if (Helpers.soundIsOn == true)
						AssetLoader.coinSound.play();
					numberOfCoinsCollected += 1;
				}
			}
			// The game ends at 999 coins, checked once after all screens are updated; several areas
			// can pass 999 in one frame.
			if (numberOfCoinsCollected >= 999)
				gameIsOver = true;
		}
			
		
		// Nothing resets this to 0 after construction, and setup() leaves it unchanged, so once a
		// button sets it every later call returns that value.
		return nextScreen;
	}
	
	/**
	 * Return screens objects
	 * @return List containing the screens objects
	 */
	public List<Screen> getScreens() {
		return screens;
	}
	
	/**
	 * Return screen's width
	 * @return screen's width
	 */
	public int getWidth() {
		return gameWidth;
	}
	
	/**
	 * Return screen's height
	 * @return screen's height
	 */
	public int getHeight() {
		return gameHeight;
	}
	
	/**
	 * Return number of coins collected so far
	 * @return number of coins collected
	 */
	public int getNumberOfCoinsCollected() {
		return numberOfCoinsCollected;
	}
	
	/**
	 * Increment number of coins collected
	 */
	public void addCoinCollected() {
		// This skips the 999 check, which only runs inside an active update().
		numberOfCoinsCollected += 1;
	}
	
	/**
	 * Return buttons of this screen (play and home, when screen is game over)
	 * @return buttons
	 */
	public Buttons getButtons() {
		return buttons;
	}

	/**
	 * Return menu buttons
	 * @return menu buttons
	 */
	public Buttons getMenuButtons() {
		return menuButtons;
	}

	/**
	 * Return buttons of levels
	 * @return buttons of levels
	 */
	public Buttons getLevelsButtons() {
		return levelsButtons;
	}

	/**
	 * Return pause and play buttons
	 * @return pause and play buttons
	 */
	public Buttons getPausePlayButtons() {
		return pausePlayButtons;
	}
	
	/**
	 * Return if game is over (game lost)
	 * @return if game is over
	 */
	public boolean isGameOver() {
		return gameIsOver;
	}
	
	/**
	 * Performs correct functions when a user's button was clicked
	 * @param buttonName, button's name clicked
	 */
	public void buttonClicked(String buttonName) {
		// Names are matched case-insensitively. A null name throws NullPointerException.
		if (buttonName.equalsIgnoreCase("play")) {
			// Restarting resets coins, the pause and game-over flags, and all screens and buttons,
			// but keeps nextScreen.
			setup();
		}
		else if (buttonName.equalsIgnoreCase("rate")) {
			
		}
		else if (buttonName.equalsIgnoreCase("home"))
			nextScreen = 1;
		else if (buttonName.equalsIgnoreCase("menuPlay")) {
			// menuPlay, home and homeButton all set 1, so the caller can't tell them apart from
			// the return value.
			nextScreen = 1;
		}
		else if (buttonName.equalsIgnoreCase("menuSoundOn"))
			Helpers.soundIsOn = (Helpers.soundIsOn == true ? false : true);
		else if (buttonName.equalsIgnoreCase("menuSoundOff"))
			Helpers.soundIsOn = (Helpers.soundIsOn == true ? false : true);
		else if (buttonName.equalsIgnoreCase("menuRateUs")) 
			Gdx.net.openURI(Helpers.rateUsUrl);
		else if (buttonName.equalsIgnoreCase("beg")) 
			nextScreen = 2;
		else if (buttonName.equalsIgnoreCase("pro")) 
			nextScreen = 3;
		else if (buttonName.equalsIgnoreCase("unh")) 
			nextScreen = 4;
		else if (buttonName.equalsIgnoreCase("pauseButton"))
			gameIsPaused = (gameIsPaused == true ? false : true);
		else if (buttonName.equalsIgnoreCase("playButton")) 
			gameIsPaused = (gameIsPaused == true ? false : true);
		else if (buttonName.equalsIgnoreCase("homeButton")) 
			nextScreen = 1;
	}

	/**
	 * Return screen's type
	 * @return screen's type
	 */
	public int getScreenType() {
		return screenType;
	}

	/**
	 * Return is game is paused
	 * @return true if game is paused
	 */
	public boolean gameIsPause() {
		return gameIsPaused;
	}
}
