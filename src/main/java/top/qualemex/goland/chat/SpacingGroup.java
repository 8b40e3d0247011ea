/*
 * Empty widget group whose J() always returns a fixed spacing, 6 scaled pixels by default.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import app.screens2.ScaleUtils;

public class SpacingGroup extends WidgetGroup {

    int spacing;

    @Override
    public float J() {
        return spacing;
    }

    public SpacingGroup(int spacing) {
        this.spacing = spacing;
        // Called once at construction; spacing is not changed afterwards.
        c0();
    }

    public SpacingGroup() {
        this(ScaleUtils.toPixelsInt(6f));
    }
}
