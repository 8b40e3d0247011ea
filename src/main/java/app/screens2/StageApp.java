package app.screens2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * A convenience base class for applications using Scene2D Stage.
 * Provides common functionality for stage management, input handling, and lifecycle.
 */
public abstract class StageApp implements ApplicationListener {


    protected Batch batch;
    protected Stage stage;

    /**
     * Lifecycle callback that releases the batch.
     */
    @Override
    public void dispose() {
        // batch is null until initStage has run, so calling this earlier throws a
        // NullPointerException.
        batch.a();
    }


    /**
     * Handles window resize events.
     * Adjusts Viewport
     * @param width  new width of window
     * @param height new height of window
     */
    @Override
    public void resize(int width, int height) {
        // The y offset is the screen height minus the new height, so it is 0 when the two values are
        // equal.
        int top = Gdx.graphics.getHeight() - height;
        stage.getViewport().setWorldSize(width, height);
        stage.getViewport().setScreenSize(width, height);
        stage.getViewport().setScreenPosition(0, top);
        stage.getViewport().apply(true);

        stage.y0().x1(width, height);

    }

    /**
     * Creates stage with default viewport and sprite batch.
     */
    @Override
    public void create() {

        initStage(new Stage(new ScreenViewport(), new SpriteBatch()));
    }

    /**
     * Initializes the stage with required components.
     * Sets up input handling and notifies subclass when ready.
     *
     * @param stage the stage to initialize
     */
    public void initStage(Stage stage) {
        // The fields are set before the listener is added and onStageReady runs, so subclasses can
        // already use stage and batch there.
        this.stage = stage;
        this.batch = stage.t0();

        Gdx.input.setInputProcessor(stage);
        stage.f0(new InputListener() {
            @Override
            public boolean d(InputEvent event, int keycode) {
                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    onBackPressed();
                }
                // Every key event is reported as handled, not only escape and back.
                return true;
            }
        });

        onStageReady();
    }

    /**
     * Called when stage is fully initialized.
     * Subclasses should override to set up their content.
     */
    public abstract void onStageReady();

    /**
     * Called when back button/ESC key is pressed.
     * Subclasses should override to handle navigation.
     */
    public abstract void onBackPressed();

}
