/*
 * Draws one frame of the game from GameWorld state with libGDX, using a ShapeRenderer for filled
 * rectangles and a SpriteBatch for textures, both projected through one orthographic camera sized
 * to the world. Layers go back to front: clear colour, each screen's rectangle, players, bars,
 * coins and the coin counter, then the button and overlay layers. screenType picks which extra
 * layers appear, while the game-over panel depends only on the world's state. Texture regions are
 * read once from AssetLoader's static fields at construction, so AssetLoader must already be
 * loaded by then. The game-over branch also reads and updates the stored high score for the
 * current level.
 */
package com.dorratia.thefallingkidgames.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.dorratia.thefallingkidgames.GameObjects.Bars;
import com.dorratia.thefallingkidgames.GameObjects.Button;
import com.dorratia.thefallingkidgames.GameObjects.Coins;
import com.dorratia.thefallingkidgames.GameObjects.Player;
import com.dorratia.thefallingkidgames.GameObjects.Screen;
import com.dorratia.thefallingkidgames.Helpers.AssetLoader;
import com.dorratia.thefallingkidgames.Helpers.Helpers;

public class GameRenderer {
    private GameWorld world;
    private OrthographicCamera cam;
    /**
     * Chooses the extra layers in render: 1 adds players and the pause/play/home buttons, 0 adds
     * the dimmed menu buttons and 2 adds the dimmed level buttons.
     */
    private int screenType;

    private ShapeRenderer shapeRenderer;
    private SpriteBatch sb;
    private BitmapFont font;

    /**
     * Indexed by a single decimal digit in drawNumber, so it is expected to hold at least ten
     * regions, one per digit 0 to 9.
     */
    private TextureRegion numbers[];

    private TextureRegion score, bestScore;

    private TextureRegion brick, coin, gameOver;

    private TextureRegion playButton, pauseButton, homeButton;

    private TextureRegion menuPlayButton, menuSoundOnButton, menuSoundOffButton, menuRateUsButton;

    private TextureRegion begLevelButton, proLevelButton, unhLevelButton;


    /**
     * The camera is y-up (setToOrtho with false), so world coordinates start at the bottom-left
     * corner. Both renderers get the camera matrix only here, so a later change to the camera
     * would not reach them unless their projection matrices are set again.
     */
    public GameRenderer(GameWorld world,int screenType) {
        this.world = world;
        this.screenType = screenType;

        cam = new OrthographicCamera();
        cam.setToOrtho(false,world.getWidth(),world.getHeight());

        sb = new SpriteBatch();
        sb.setProjectionMatrix(cam.combined);
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setProjectionMatrix(cam.combined);
        font = new BitmapFont();
        font.setColor(Color.ORANGE);

        initAssets();



    }

    /**
     * Holds references to AssetLoader's regions, not separate textures, so if AssetLoader replaced
     * a field later this renderer would keep the old region.
     */
    private void initAssets() {
        brick = AssetLoader.brick;
        coin = AssetLoader.coin;
        gameOver = AssetLoader.gameOver;
        playButton = AssetLoader.playButton;
        homeButton = AssetLoader.homeButton;

        numbers=AssetLoader.numbers;
        score=AssetLoader.score;
        bestScore=AssetLoader.bestScore;

        pauseButton=AssetLoader.pauseButton;

        menuPlayButton=AssetLoader.menuPlayButton;
        menuSoundOffButton=AssetLoader.menuSoundOffButton;
        menuSoundOnButton=AssetLoader.menuSoundOnButton;
        menuRateUsButton=AssetLoader.menuRateUsButton;

        begLevelButton=AssetLoader.begLevel;
        proLevelButton=AssetLoader.proLevel;
        unhLevelButton=AssetLoader.unhLevel;
    }

    public void render() {
        // Each channel is divided by 255 to turn 0 to 255 colour values into the 0 to 1 floats
        // that OpenGL expects.
        Gdx.gl.glClearColor(109f / 255, 92f / 255, 83f / 255, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // Each screen is filled with its own RGBA colour, so several screens show side by side,
        // each with its own background.
        for(int i=0;i<world.getScreens().size();i++){
            Screen screen=world.getScreens().get(i);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(screen.getRed(),screen.getGreen(),screen.getBlue(),screen.getAlpha());
            shapeRenderer.rect(screen.getX(),screen.getY(),screen.getWidth(),screen.getHeight());
            shapeRenderer.end();
        }

        sb.begin();
        sb.enableBlending();

        if(screenType == 1) {
            for (int i = 0; i < world.getScreens().size(); i++) {
                Screen screen = world.getScreens().get(i);
                Player player = screen.getPlayer();
                // Draws the source rectangle 72 by 108 pixels from the top-left of
                // AssetLoader.texture, stretched to the player's size and mirrored horizontally
                // when the screen reports the player as flipped.
                sb.draw(AssetLoader.texture, player.getX(), player.getY(), player.getWidth(), player.getHeight(), 0, 0, 72, 108, screen.getPlayerFiliped(), false);
            }
        }
        sb.end();

        sb.begin();
        sb.enableBlending();

        for(int i=0;i<world.getScreens().size();i++) {
            Screen screen=world.getScreens().get(i);
            Bars bars = screen.getBars();
            for (int j = 0; j < bars.getbars().size(); j++) {
                // Bars that are not visible are skipped, but their slots in the list stay, so the
                // index j lines up with getBar(j).
                if (bars.getBar(j).isVisible()) {
                    sb.draw(brick, bars.getbars().get(j).getX(), bars.getbars().get(j).getY(), bars.getWidth(), bars.getHeight());
                }
            }
        }

        sb.end();

        sb.begin();
        sb.enableBlending();

        for(int i=0;i<world.getScreens().size();i++) {
            Screen screen=world.getScreens().get(i);
            Coins coins = screen.getCoins();
            for (int j = 0; j < coins.getCoins().size(); j++) {
                // A coin is drawn only while it is both visible and not gone, so a collected coin
                // disappears at once even if its visible flag is still set.
                if (coins.getCoin(j).isVisible() && !coins.getCoin(j).isGone()) {
                    sb.draw(coin, coins.getCoins().get(j).getX(), coins.getCoins().get(j).getY(), coins.getWidth(), coins.getHeight());
                }
            }
        }

        sb.end();

        sb.begin();
        // The counter takes its sizes from the first screen's coins, so the world must hold at
        // least one screen.
        Coins coins = world.getScreens().get(0).getCoins();
        // The icon is a square of 7 percent of the world width, placed 2 units in from the
        // top-right corner, using the coin's own width and height for the offset.
        sb.draw(coin,world.getWidth()-coins.getWidth()-2,world.getHeight()-coins.getHeight()-2,world.getWidth()*7/100,world.getWidth()*7/100);
        String numberOfCoins=""+world.getNumberOfCoinsCollected();
        // All terms are ints, so each percentage rounds down. For a width of 480 and a coin width
        // of 30: 480 - 30 - 2 - 57 - 12 = 379 is the centre x, and each digit is 24 units wide.
        drawNumber(numberOfCoins,world.getWidth()-world.getScreens().get(0).getCoins().getWidth()-2-world.getWidth()*12/100-world.getWidth()*5/100/2,world.getHeight()-world.getScreens().get(0).getCoins().getHeight(),world.getWidth()*5/100,world.getWidth()*5/100);
        sb.end();

        if(screenType == 1) {
            sb.begin();

            for (int i = 0; i < world.getPausePlayButtons().getButtons().size(); i++) {
                TextureRegion currentButton = null;
                Button button = world.getPausePlayButtons().getButtons().get(i);
                // Play and pause share one slot. Only the one that matches the current pause state
                // is drawn, and the other is skipped with continue.
                if (button.getButtonName().equalsIgnoreCase("playButton")) {
                    if (world.gameIsPause()) {
                        currentButton = playButton;
                    } else {
                        continue;
                    }
                } else if (button.getButtonName().equalsIgnoreCase("pauseButton")) {
                    if (!world.gameIsPause()) {
                        currentButton = pauseButton;
                    } else {
                        continue;
                    }
                } else if (button.getButtonName().equalsIgnoreCase("homeButton")) {
                    // The home button is drawn whatever the pause state.
                    currentButton = homeButton;
                }
                sb.draw(currentButton, button.getX(), button.getY(), world.getPausePlayButtons().getWidth(), world.getPausePlayButtons().getHeight());
            }

            sb.end();
        }

        if(world.isGameOver()) {
            // Blending is turned on by hand around the ShapeRenderer so the black rectangle at
            // alpha 0.7 darkens the frame instead of covering it. It is turned off again
            // afterwards.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(0, 0, 0, .7f);
            shapeRenderer.rect(0,0,world.getWidth(),world.getHeight());
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);

            sb.begin();
            // Each label is centred by starting it at half the world width minus half its own
            // width. The score label is 37 percent wide, at 77 percent of the height.
            sb.draw(score,world.getWidth()/2-world.getWidth()*37/100/2,world.getHeight()*77/100,world.getWidth()*37/100,world.getHeight()*3/100);
            // drawNumber puts the middle digit's left edge at half the world width, so the three
            // digits sit about centred under the label.
            drawNumber(world.getNumberOfCoinsCollected()+"",world.getWidth()/2,world.getHeight()*71/100,world.getWidth()*4/100,world.getHeight()*3/100);
            sb.draw(bestScore,world.getWidth()/2-world.getWidth()*61/100/2,world.getHeight()*65/100,world.getWidth()*61/100,world.getHeight()*3/100);

            String highScore="";

            // The level is inferred from the number of screens: 1 is beg, 2 is pro and 4 is unh.
            if (world.getScreens().size() == 1) {
                // This runs on every game-over frame. On the first frame that beats the stored
                // value, the new score is saved. On later frames the stored value equals the
                // score, the test fails, and the else branch shows the same number.
                if (AssetLoader.getHighScore("beg") < world.getNumberOfCoinsCollected()) {
                    highScore = world.getNumberOfCoinsCollected() + "";
                    AssetLoader.setHighScore(world.getNumberOfCoinsCollected(), "beg");
                } else {
                    highScore = AssetLoader.getHighScore("beg") + "";
                }
            } else if (world.getScreens().size() == 2) {
                if (AssetLoader.getHighScore("pro") < world.getNumberOfCoinsCollected()) {
                    highScore = world.getNumberOfCoinsCollected() + "";
                    AssetLoader.setHighScore(world.getNumberOfCoinsCollected(), "pro");
                } else {
                    highScore = AssetLoader.getHighScore("pro") + "";
                }
            } else if (world.getScreens().size() == 4) {
                if (AssetLoader.getHighScore("unh") < world.getNumberOfCoinsCollected()) {
                    highScore = world.getNumberOfCoinsCollected() + "";
                    AssetLoader.setHighScore(world.getNumberOfCoinsCollected(), "unh");
                } else {
                    highScore = AssetLoader.getHighScore("unh") + "";
                }
            }

            drawNumber(highScore,world.getWidth()/2,world.getHeight()*59/100,world.getWidth()*4/100,world.getHeight()*3/100);
            // The game-over banner is 61 percent of the width and 4 percent of the height, centred
            // on the middle of the world.
            sb.draw(gameOver,world.getWidth()/2-world.getWidth()*61/100/2,world.getHeight()/2-world.getHeight()*4/100/2,world.getWidth()*61/100,world.getHeight()*4/100);

            for(int i=0;i<world.getButtons().getButtons().size();i++){
                TextureRegion currentButton = null;
                Button button = world.getButtons().getButtons().get(i);
                if (button.getButtonName().equalsIgnoreCase("play")) {
                    currentButton=playButton;
                } else if (button.getButtonName().equalsIgnoreCase("home")) {
                    currentButton=homeButton;
                }
                // The button side comes from integer steps. For a width of 480: 480*61/100 = 292,
                // then 292/2 = 146, then 146*80/100 = 116 units square.
                sb.draw(currentButton,button.getX(),button.getY(),world.getWidth()*61/100/2*80/100,world.getWidth()*61/100/2*80/100);
            }

            sb.end();
        }

        if(screenType == 0){
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(0, 0, 0, .7f);
            shapeRenderer.rect(0,0,world.getWidth(),world.getHeight());
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);

            sb.begin();
            for(int i=0;i<world.getMenuButtons().getButtons().size();i++){
                TextureRegion currentButton = null;
                Button button = world.getMenuButtons().getButtons().get(i);
                if (button.getButtonName().equalsIgnoreCase("menuPlay")) {
                    currentButton=menuPlayButton;
                } else if (button.getButtonName().equalsIgnoreCase("menuSoundOn")) {
                    // Sound on and sound off share one place. Only the one that matches
                    // Helpers.soundIsOn is drawn, so the shown icon follows the current sound
                    // setting.
                    if(Helpers.soundIsOn){
                        currentButton=menuSoundOnButton;
                    }else{
                        continue;
                    }
                } else if (button.getButtonName().equalsIgnoreCase("menuSoundOff")) {
                    if(!Helpers.soundIsOn){
                        currentButton=menuSoundOffButton;
                    }else{
                        continue;
                    }
                } else if (button.getButtonName().equalsIgnoreCase("menuRateUs")) {
                    currentButton=menuRateUsButton;
                }
                sb.draw(currentButton,button.getX(),button.getY(),world.getMenuButtons().getWidth(),world.getMenuButtons().getHeight());
            }
            sb.end();
        }

        // The level chooser uses the same 70 percent black overlay as the menu, then draws one
        // button per level at the group's shared size.
        if(screenType == 2){
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor(0, 0, 0, .7f);
            shapeRenderer.rect(0,0,world.getWidth(),world.getHeight());
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);

            sb.begin();
            for(int i=0;i<world.getLevelsButtons().getButtons().size();i++){
                TextureRegion currentButton = null;
                Button button = world.getLevelsButtons().getButtons().get(i);
                if (button.getButtonName().equalsIgnoreCase("beg")) {
                    currentButton=begLevelButton;
                } else if (button.getButtonName().equalsIgnoreCase("pro")) {
                    currentButton=proLevelButton;
                } else if (button.getButtonName().equalsIgnoreCase("unh")) {
                    currentButton=unhLevelButton;
                }
                sb.draw(currentButton,button.getX(),button.getY(),world.getLevelsButtons().getWidth(),world.getLevelsButtons().getHeight());
            }
            sb.end();
        }


    }

    // Draws a number as three digit sprites centred on the given position, zero-padded on the left.
    private void drawNumber(String number,int middleNumberPositionX,int middleNumberPositionY,int width,int height){
        if(Integer.parseInt(number)<10){
            number="00"+number;
        }else if(Integer.parseInt(number) < 100){
            number="0"+number;
        }
        sb.draw(numbers[Integer.parseInt(number.charAt(0)+"")],middleNumberPositionX-width-2,middleNumberPositionY,width,height);
        sb.draw(numbers[Integer.parseInt(number.charAt(1)+"")],middleNumberPositionX,middleNumberPositionY,width,height);
        sb.draw(numbers[Integer.parseInt(number.charAt(2)+"")],middleNumberPositionX+width+2,middleNumberPositionY,width,height);
    }

    /**
     * Frees only the objects this class created. The texture regions belong to AssetLoader and are
     * not disposed here.
     */
    public void dispose() {
        font.dispose();
        sb.dispose();
        shapeRenderer.dispose();
    }
}
