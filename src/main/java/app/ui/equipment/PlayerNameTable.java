/*
 * Shows a player's name, a level icon, the rank number and an optional tinted online indicator
 * before the n2 call, then the label "В игре:" in Colors.k and the server name after it. Every
 * padding passes through ScaleUtils.toPixelsInt.
 */
package app.ui.equipment;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screens2.ScaleUtils;

import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;

import ui.Colors;

import top.qualemex.goland.resources.GameAssets;

public class PlayerNameTable extends Table {
    public PlayerNameTable(String playerName, int playerRank, String server, boolean showOnline) {
        o2(new RubikLabel(playerName)).F(ScaleUtils.toPixelsInt(4.0f));
        o2(GameAssets.createScaledImage("nameLevel.2x", 1)).F(ScaleUtils.toPixelsInt(4.0f));
        o2(new RubikLabel(String.valueOf(playerRank)));
        if (showOnline) {
            Actor indicator = GameAssets.createScaledImage("online.2x", 1);
            // Tints the indicator image to 80% grey at full opacity.
            indicator.setColor(0.8f, 0.8f, 0.8f, 1.0f);
            o2(indicator).O(ScaleUtils.toPixelsInt(10.0f)).D(ScaleUtils.toPixelsInt(4.0f)).F(ScaleUtils.toPixelsInt(4.0f));
        }
        n2().i();
        o2(new Rubik12Label("В игре:", Colors.k)).F(ScaleUtils.toPixelsInt(4.0f));
        o2(new RubikLabel(server));
        Q2();
    }
}
