/*
 * Lays out one stat line: a wrapping title label, an optional image looked up by icon name, and
 * then the given right-hand actor.
 */
package app.item.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import ui.Colors;

import app.screens2.ScaleUtils;
import app.ui3.RubikLabel;

import top.qualemex.goland.resources.GameAssets;

public class StatRow extends Table {

    public StatRow(String text, String icon, Actor right) {
        Label statLabel = new RubikLabel(text, Colors.TEXT);
        statLabel.X1(true);
        o2(statLabel)
                .T(ScaleUtils.toPixelsInt(90))
                .D(ScaleUtils.toPixelsInt(8)).F(ScaleUtils.toPixelsInt(8));
        // Price rows and unknown style ids pass null, so their rows have no image.
        if (null != icon) {
            o2(GameAssets.createScaledImage(icon, 1))
                    .F(ScaleUtils.toPixelsInt(4));
        }
        // The value actor is added as given; its text and colour are set by the caller.
        o2(right);
        n2().i();
    }

}
