/*
 * Panel showing a text title on a grayBack24h background strip, followed by a StatsTable of the
 * player's stats.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.getNinePatch;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import ui.BasePanel;
import ui.Colors;
import app.ui3.SmallBoldLabel;

public class InfoPanel extends BasePanel {
    Label title;
    StatsTable stats;
    public InfoPanel(CharSequence text) {
        super(3);
        stats = new StatsTable();
        // 1. заголовок
        title = new SmallBoldLabel(text, Colors.TITLE, 2);
        Container<Label> titleCont = new Container<>(title);
        titleCont.o2(new ModeNinePatchDrawable(getNinePatch("grayBack24h"), 1));
        titleCont.x2(0);      // Padding вокруг текста

        addCell(titleCont).p().r(toPixelsInt(24)).D(toPixelsInt(2)).F(toPixelsInt(2)).K();

        addEmptyCell().h().K();

        // 2. статы
        addCell(stats).B(toPixelsInt(2)).d().K();
    }

    @Override
    public void onDispose() {
        // StatsTable registers itself on the event bus in its constructor, so it has to be
        // unregistered here. Otherwise the bus keeps delivering CacheUpdatedEvent to a table that
        // is no longer shown.
        stats.unregister();
    }

}
