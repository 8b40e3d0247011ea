/*
 * Horizontal row of buttons whose t() always reports 176 scaled units, and whose constructor flag,
 * also kept in expanded, chooses between calling t2 and s2.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;

import app.screens2.ScaleUtils;

public class ButtonRow extends HorizontalGroup {

    boolean expanded;

    public ButtonRow(boolean expanded) {
        this.expanded = expanded;
        g2(false);
        y2();
        x2(ScaleUtils.toPixelsInt(4.0f));

        if (expanded){
            t2();
        } else {
            s2();
        }
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(176.0f);
    }
}
