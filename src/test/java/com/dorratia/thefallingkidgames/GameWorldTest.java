/*
 * Checks GameWorld's menu, level choice, play, pause and game-over flows, plus scrolling bars,
 * coins and stored best scores, in worlds of one, two or four areas. Class setup starts a headless
 * libGDX app with a mocked GL once, and every test shares those Gdx globals and static game state
 * such as Helpers.soundIsOn. Helpers send touches in screen coordinates through fresh
 * InputHandlers or a captured processor. The tests then step update at 1/60 s and read its return
 * value as the world's request to change screen, 0 meaning stay.
 */
package com.dorratia.thefallingkidgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.dorratia.thefallingkidgames.Game.MyGame;
import com.dorratia.thefallingkidgames.GameObjects.Bar;
import com.dorratia.thefallingkidgames.GameObjects.Button;
import com.dorratia.thefallingkidgames.GameObjects.Buttons;
import com.dorratia.thefallingkidgames.GameObjects.Coin;
import com.dorratia.thefallingkidgames.GameObjects.Player;
import com.dorratia.thefallingkidgames.GameObjects.Screen;
import com.dorratia.thefallingkidgames.GameWorld.GameWorld;
import com.dorratia.thefallingkidgames.Helpers.AdsController;
import com.dorratia.thefallingkidgames.Helpers.AssetLoader;
import com.dorratia.thefallingkidgames.Helpers.Helpers;
import com.dorratia.thefallingkidgames.Helpers.InputHandler;
import com.dorratia.thefallingkidgames.Screens.GameScreen;
import com.dorratia.thefallingkidgames.Screens.LevelsScreen;
import com.dorratia.thefallingkidgames.Screens.MenuScreen;
import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

/**
 * Drives GameWorld through the InputHandler that its screens give it, at a 480x800 window, as the
 * game's screens do, without rendering; one test runs MyGame and its screens on the mocked GL.
 */
public class GameWorldTest {

	/**
	 * The same size as the desktop window; HEIGHT also flips touch y in tapButton.
	 */
	private static final int WIDTH = 480, HEIGHT = 800;
	/**
	 * Mode codes passed as GameWorld's fourth argument to start it on the menu, in play, or on the
	 * level choice.
	 */
	private static final int MENU = 0, GAME = 1, LEVELS = 2;

	@BeforeClass
	public static void startGdx() throws Exception {
		// Headless preferences live under user.home: keep the test's best scores in a temp folder.
		File home = Files.createTempDirectory("prefs").toFile();
		System.setProperty("user.home", home.getPath());
		// Sets Gdx.app, Gdx.files and the other Gdx globals that AssetLoader and the worlds read;
		// the empty adapter does nothing each frame.
		new HeadlessApplication(new ApplicationAdapter() {});
		// Every unstubbed call on this Mockito GL returns 0 or null, so textures load without a
		// graphics driver.
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		// Runs once for the whole class, and only after the mocked GL is in place.
		AssetLoader.load();
	}

	@AfterClass
	public static void stopGdx() {
		// Ends the headless app's loop so its thread does not outlive the tests.
		Gdx.app.exit();
	}

	private static void tap(GameWorld world, int gameMode, int screenX, int screenY) {
		// Coordinates go in as screen coordinates, y counting down from the top; each test passes
		// the same area count it built the world with.
		new InputHandler(world, gameMode).touchDown(screenX, screenY, 0, 0);
	}

	private static void tapButton(GameWorld world, Buttons buttons, String name) {
		// Always uses gameMode 1; every world tapped this way in these tests has one area.
		tapButton(new InputHandler(world, 1), buttons, name);
	}

	/** Taps the middle of the named button; InputHandler flips screenY against the world's y-up. */
	private static void tapButton(InputProcessor input, Buttons buttons, String name) {
		for (Button b : buttons.getButtons()) {
			if (b.getButtonName().equals(name)) {
				// For a button at (100, 300) in a group 200 wide and 80 tall, this touches (200,
				// 800 - 340) = (200, 460).
				input.touchDown(b.getX() + buttons.getWidth() / 2,
						HEIGHT - (b.getY() + buttons.getHeight() / 2), 0, 0);
				// Stops at the first match, so a duplicate name taps only the first such button.
				return;
			}
		}
		// Fails the test instead of tapping nowhere when the name is absent from this group.
		throw new AssertionError("no button " + name);
	}

	/** Puts a single bar on the player's side, just below it, so the next update hits it. */
	private static void barUnderPlayer(Screen screen, boolean left) {
		List<Bar> bars = screen.getBars().getbars();
		// Removes every other bar, so only this one can end or spare the game.
		bars.clear();
		bars.add(new Bar(left));
		// Two units below the player; x stays 0 and the bar stays hidden, yet
		// barHitsOnlyOnItsOwnSide shows that its side still decides the outcome.
		bars.get(0).setY(screen.getPlayer().getY() - 2);
	}

	private static void moveAcross(GameWorld world, Screen screen) {
		// Sets the move flag directly instead of tapping, so it works in any state the test has
		// reached.
		screen.getPlayer().setMovePlayer(true);
		// Steps until the world clears the flag, giving up after 100 steps (about 1.7 s) so a
		// stuck move cannot hang the test.
		for (int i = 0; i < 100 && screen.getPlayer().getMovePlayer(); i++)
			world.update(1 / 60f);
	}

	@Test
	public void menuPlayOpensLevelsSoundTogglesRateUsOpensStorePage() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, MENU);
		Net net = mock(Net.class);
		// The mock lets the rate-us tap be checked without opening a browser; it stays in Gdx.net
		// for later tests.
		Gdx.net = net;

		// The flag is static and may hold an earlier test's value, so the test compares against
		// it, and two taps must restore it.
		boolean sound = Helpers.soundIsOn;
		tapButton(world, world.getMenuButtons(), "menuSoundOn");
		assertEquals(!sound, Helpers.soundIsOn);
		tapButton(world, world.getMenuButtons(), "menuSoundOn");
		assertEquals(sound, Helpers.soundIsOn);

		tapButton(world, world.getMenuButtons(), "menuRateUs");
		verify(net).openURI(Helpers.rateUsUrl);

		// While untouched, the menu reports 0; after menuPlay it reports 1, which the test name
		// reads as opening the levels screen.
		assertEquals(0, world.update(1 / 60f));
		tapButton(world, world.getMenuButtons(), "menuPlay");
		assertEquals(1, world.update(1 / 60f));
	}

	@Test
	public void levelButtonsChooseOneTwoOrFourAreas() {
		String[] levels = { "beg", "pro", "unh" };
		for (int i = 0; i < levels.length; i++) {
			GameWorld world = new GameWorld(1, WIDTH, HEIGHT, LEVELS);
			tapButton(world, world.getLevelsButtons(), levels[i]);
			// beg, pro and unh make update return 2, 3 and 4, which the test name reads as one,
			// two and four areas.
			assertEquals(levels[i], i + 2, world.update(1 / 60f));
		}
	}

	@Test
	public void gameStartsOnTheMenuAndALevelOpensPlayWithAnAdFreeingEachScreenLeft() {
		// Shaders compile and link on the mocked GL, so the screens' renderers can be built.
		Answer<Void> ok = call -> {
			// The third argument is the status buffer; writing 1 there makes compile and link
			// report success instead of the mock's default 0.
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(Gdx.gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(Gdx.gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		// Nonzero handles, since libGDX treats a 0 shader or program handle as a failed create;
		// they are also why the deletes below are checked against handle 1.
		when(Gdx.gl.glCreateShader(anyInt())).thenReturn(1);
		when(Gdx.gl.glCreateProgram()).thenReturn(1);
		// Graphics reports the same 480x800 size that the worlds here use.
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(WIDTH);
		when(Gdx.graphics.getHeight()).thenReturn(HEIGHT);
		// With input mocked, the processor that each screen installs can be captured and driven
		// directly.
		Gdx.input = mock(Input.class);
		ArgumentCaptor<InputProcessor> input = ArgumentCaptor.forClass(InputProcessor.class);
		// This mock never runs the callback it is given, yet the game screen still opens below.
		AdsController ads = mock(AdsController.class);
		MyGame game = new MyGame(ads);
		// Called by hand, because no application loop runs MyGame here.
		game.create();
		assertTrue(game.getScreen() instanceof MenuScreen);

		// Exactly one processor so far: the menu's.
		verify(Gdx.input).setInputProcessor(input.capture());
		// A separate MENU world supplies the button layout; this works only while the menu screen
		// lays its buttons out the same way.
		tapButton(input.getValue(), new GameWorld(1, WIDTH, HEIGHT, MENU).getMenuButtons(), "menuPlay");
		// The switch to the next screen is checked only after a render.
		game.getScreen().render(1 / 60f);
		assertTrue(game.getScreen() instanceof LevelsScreen);
		// Each renderer holds two shader programs: the batch's and the shape renderer's.
		verify(Gdx.gl, times(2)).glDeleteProgram(1);

		// verify counts every call so far, two now, and getValue returns the latest capture, the
		// levels screen's processor.
		verify(Gdx.input, times(2)).setInputProcessor(input.capture());
		tapButton(input.getValue(), new GameWorld(1, WIDTH, HEIGHT, LEVELS).getLevelsButtons(), "beg");
		game.getScreen().render(1 / 60f);
		assertTrue(game.getScreen() instanceof GameScreen);
		verify(ads).showInterstitialAd(any(Runnable.class));
		// Both screens left so far have freed their two programs each: 2 + 2 = 4 deletes of handle
		// 1.
		verify(Gdx.gl, times(4)).glDeleteProgram(1);
	}

	@Test
	public void tapCarriesThePlayerToTheOtherSideAndBack() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, GAME);
		Screen screen = world.getScreens().get(0);
		Player player = screen.getPlayer();
		// A one-area world starts its player on the left edge.
		assertEquals(0, player.getX());

		// The window's centre lies in the only area.
		tap(world, 1, WIDTH / 2, HEIGHT / 2);
		assertTrue(player.getMovePlayer());
		moveAcross(world, screen);
		assertFalse(player.getMovePlayer());
		// Ends flush with the right edge: 480 minus the player's width.
		assertEquals(WIDTH - player.getWidth(), player.getX());

		// A second move brings the player back to x 0, with the game still running.
		moveAcross(world, screen);
		assertEquals(0, player.getX());
		assertFalse(world.isGameOver());
	}

	@Test
	public void tapHalfOrQuarterPicksTheArea() {
		GameWorld two = new GameWorld(2, WIDTH, HEIGHT, GAME);
		// In two areas, x 120 lies in the left half and x 360 in the right.
		tap(two, 2, WIDTH / 4, HEIGHT / 2);
		assertTrue(two.getScreens().get(0).getPlayer().getMovePlayer());
		assertFalse(two.getScreens().get(1).getPlayer().getMovePlayer());
		tap(two, 2, WIDTH * 3 / 4, HEIGHT / 2);
		assertTrue(two.getScreens().get(1).getPlayer().getMovePlayer());

		// Screen y grows downwards: the top-left quarter drives area 3, which sits top-left in the
		// y-up world. taps[i] is the quarter, in screen coordinates, that drives area i.
		int[][] taps = { { 1, 3 }, { 3, 3 }, { 3, 1 }, { 1, 1 } };
		for (int i = 0; i < taps.length; i++) {
			GameWorld four = new GameWorld(4, WIDTH, HEIGHT, GAME);
			// For area 0 the tap lands at (120, 600), the lower-left quarter on screen.
			tap(four, 4, WIDTH * taps[i][0] / 4, HEIGHT * taps[i][1] / 4);
			for (int a = 0; a < 4; a++)
				assertEquals("area " + a, a == i, four.getScreens().get(a).getPlayer().getMovePlayer());
			Screen area = four.getScreens().get(i);
			// The tap point, with y flipped to 800 - screenY, must lie strictly inside area i; for
			// area 0 that is (120, 200).
			assertTrue(area.getX() < WIDTH * taps[i][0] / 4 && WIDTH * taps[i][0] / 4 < area.getX() + area.getWidth());
			assertTrue(area.getY() < HEIGHT - HEIGHT * taps[i][1] / 4 && HEIGHT - HEIGHT * taps[i][1] / 4 < area.getY() + area.getHeight());
		}
	}

	@Test
	public void barReachingThePlayerEndsTheGame() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, GAME);
		Screen screen = world.getScreens().get(0);
		// A left bar, and the player starts on the left.
		barUnderPlayer(screen, true);
		world.update(1 / 60f);
		assertTrue(world.isGameOver());

		// Once the game is over, further updates leave the bar where it was.
		int y = screen.getBars().getBar(0).getY();
		world.update(1 / 60f);
		assertEquals(y, screen.getBars().getBar(0).getY());
	}

	@Test
	public void coinReachingThePlayerCountsOnce() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, GAME);
		Screen screen = world.getScreens().get(0);
		List<Coin> coins = screen.getCoins().getCoins();
		coins.clear();
		coins.add(new Coin());
		// The coin starts exactly on the player.
		coins.get(0).setX(screen.getPlayer().getX());
		coins.get(0).setY(screen.getPlayer().getY());

		// Twenty steps with the coin still on the player check that it counts only once.
		for (int i = 0; i < 20; i++)
			world.update(1 / 60f);
		assertEquals(1, world.getNumberOfCoinsCollected());
		assertTrue(coins.get(0).isGone());
		// A coin, unlike a bar, does not end the game.
		assertFalse(world.isGameOver());
	}

	@Test
	public void pauseStopsScrollingPlayResumesHomeLeaves() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, GAME);
		// Bar 0 is one of the world's own bars, read before pausing.
		Bar bar = world.getScreens().get(0).getBars().getBar(0);

		tapButton(world, world.getPausePlayButtons(), "pauseButton");
		assertTrue(world.gameIsPause());
		int y = bar.getY();
		// A paused update leaves the bar where it is.
		world.update(1 / 60f);
		assertEquals(y, bar.getY());
		// A tap beside the buttons moves nobody while paused.
		tap(world, 1, WIDTH / 2, HEIGHT / 2);
		assertFalse(world.getScreens().get(0).getPlayer().getMovePlayer());

		tapButton(world, world.getPausePlayButtons(), "playButton");
		assertFalse(world.gameIsPause());
		// After resuming, update reports 0 again and the bar moves.
		assertEquals(0, world.update(1 / 60f));
		assertNotEquals(y, bar.getY());

		tapButton(world, world.getPausePlayButtons(), "homeButton");
		// Home makes update report 1.
		assertEquals(1, world.update(1 / 60f));
	}

	@Test
	public void gameOverPlayRestartsHomeLeaves() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, GAME);
		// Counts a coin first, so the restart can be seen to reset the count to 0.
		world.addCoinCollected();
		barUnderPlayer(world.getScreens().get(0), true);
		world.update(1 / 60f);
		assertTrue(world.isGameOver());
		// Touches away from the game-over buttons move nobody.
		tap(world, 1, 5, 5);
		assertFalse(world.getScreens().get(0).getPlayer().getMovePlayer());

		// The game-over buttons come from getButtons.
		tapButton(world, world.getButtons(), "play");
		assertFalse(world.isGameOver());
		assertEquals(0, world.getNumberOfCoinsCollected());
		// After the restart, update reports 0 and play goes on.
		assertEquals(0, world.update(1 / 60f));

		// Ends a second round, then home makes update report 1.
		barUnderPlayer(world.getScreens().get(0), true);
		world.update(1 / 60f);
		tapButton(world, world.getButtons(), "home");
		assertEquals(1, world.update(1 / 60f));
	}

	@Test
	public void bestScoreSurvivesALaterLoad() {
		AssetLoader.setHighScore(7, "pro");
		// Reloads after storing, so the score must still be there once load has run again.
		AssetLoader.load();
		assertEquals(7, AssetLoader.getHighScore("pro"));
		// A level with no stored score reads as 0.
		assertEquals(0, AssetLoader.getHighScore("never stored"));
	}

	@Test
	public void barsLeavingTheTopComeBackAtTheBottom() {
		// A MENU world, whose bars scroll as well.
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, MENU);
		List<Bar> bars = world.getScreens().get(0).getBars().getbars();
		Bar first = bars.get(0);
		int count = bars.size();
		// 300 steps at 1/60 s make 5 s, long enough here for the first bar to leave the top.
		for (int i = 0; i < 300; i++)
			world.update(1 / 60f);
		// The first bar is gone but the count holds: one new bar arrives for each one removed.
		assertFalse(bars.contains(first));
		assertEquals(count, bars.size());
		// The newest bar waits below the window, at negative y, hidden until it scrolls in.
		assertTrue(bars.get(count - 1).getY() < 0);
		assertFalse(bars.get(count - 1).isVisible());
	}

	@Test
	public void barHitsOnlyOnItsOwnSide() {
		GameWorld world = new GameWorld(1, WIDTH, HEIGHT, GAME);
		Screen screen = world.getScreens().get(0);
		// A right bar while the player is still on the left.
		barUnderPlayer(screen, false);
		world.update(1 / 60f);
		assertFalse("right bar, player on the left", world.isGameOver());

		// Carries the player to the right before the next checks.
		moveAcross(world, screen);
		barUnderPlayer(screen, true);
		world.update(1 / 60f);
		assertFalse("left bar, player on the right", world.isGameOver());
		// Only a bar on the player's own side ends the game.
		barUnderPlayer(screen, false);
		world.update(1 / 60f);
		assertTrue("right bar, player on the right", world.isGameOver());
	}
}
