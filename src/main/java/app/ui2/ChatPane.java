/*
 * Wraps a StackedScreenManager's root actor in a Container drawn over the POTBACK nine-patch, so
 * BaseScreen pages can be stacked inside it. addMessage pushes a page with slide actions, and H1
 * resizes the manager to the container minus its inner margins.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.ui.Container;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;
import app.screens2.StackedScreenManager;
import top.qualemex.goland.resources.UiIcon;

public class ChatPane extends Container {
    public ChatPane() {
        super();
        r2();
        o2(UiIcon.POTBACK.createNinePatchDrawable(1));
        x2(ScaleUtils.toPixelsInt(12)).B2(ScaleUtils.toPixelsInt(16)).C2(ScaleUtils.toPixelsInt(16));
        F2(messages.getRoot());
    }

    /**
     * Field initializers run before the constructor body, so messages already exists when the
     * constructor passes its root to F2.
     */
    StackedScreenManager messages = new StackedScreenManager();

    @Override
    protected void H1() {
        // 32 is 16 on each side and 24 is 12 on each side, the same offsets the next line passes
        // to s1.
        messages.resize((int)G0()-ScaleUtils.toPixelsInt(32), (int)u0()-ScaleUtils.toPixelsInt(24));
        messages.getRoot().s1(ScaleUtils.toPixelsInt(16), ScaleUtils.toPixelsInt(12));
    }

    public void addMessage(BaseScreen screen) {
        StackedScreenManager manager = messages;
        manager.pushScreenAnimated(screen, manager.slideInAction(0f), messages.slideOutAction(0.1f), messages.slideOutAction(0f), messages.slideInAction(0.1f), true);
    }

    public ChatPane(BaseScreen screen) {
        this();
        messages.show(screen);
    }
}
