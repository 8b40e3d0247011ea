/*
 * Shows one item: a scrollable table with its name, description and any effect lines, then its
 * image above an action button, and below them a stats panel, a divider and a pot-grid variant.
 * The action button plays a sound, uses the item through the session storage and goes back. A
 * click anywhere else on the panel's content also goes back unless event.h() reports the event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import ui.BasePanel;
import ui.Colors;

import app.game.SoundEffect;
import app.hud.StatsPanel;
import app.ui3.GreenButton;
import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;
import app.ui3.SmallBoldLabel;

import static app.screens2.ScaleUtils.toPixelsInt;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.ItemCategory;
import top.qualemex.goland.logic.packets.ThingData;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;


/**
 * Detail view for one item, with its use button. onDispose() releases the stat bar and the pot
 * grid.
 */
public class ItemDetailPanel extends BasePanel {
    ThingData item;
    StatsPanel statBar;
    PotGridPanel potGrid;

    public ItemDetailPanel(ThingData data) {
        super(5);
        item = data;
        Table content = new Table();
        content.r2(UiIcon.BACK_16.createNinePatchDrawable(1));
        content.K2(toPixelsInt(16)).P2(toPixelsInt(12)).M2(toPixelsInt(12));
        Table imageHolder = new Table();
        Label header = new SmallBoldLabel(data.thingType.name, Colors.HEADER, 4);
        header.R1(Align.center);

        // Items whose usesType equals the POT category id get the first label, all others the
        // second.
        String txtButton = data.thingType.usesType == ItemCategory.POT.getId() ? "Выпить" : "Применить";
        SmallBoldLabel buttonLabel = new SmallBoldLabel(txtButton, Colors.BUTTON, 4);
        GreenButton button = new GreenButton();
        button.o2(buttonLabel);
        button.K2(toPixelsInt(8));
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SoundEffect.USE_POISON.play();
                // Using the item is followed by one back press; the outer content listener also
                // presses back but first tests event.h(), and this listener calls b() on the same
                // event.
                AppState.connection.getSession().getLogic().getStorage().useItem(data);
                GameAssets.pages.onBackPressed();
                event.b();
            }
        });
        Image itemImage = GameAssets.createShopImage(data.thingType.imageId, 4);
        imageHolder.o2(itemImage).O(toPixelsInt(80)).D(toPixelsInt(16)).F(toPixelsInt(16)).H(toPixelsInt(3)).B(toPixelsInt(16)).K();
        imageHolder.o2(button).B(toPixelsInt(3)).K();
        content.o2(header).B(toPixelsInt(8)).K();
        Label body = new Rubik12Label(data.thingType.description, Colors.TEXT);
        body.X1(true);
        body.R1(Align.left);
        content.o2(body).p().K();
        // The effects section, with a spacer row before it, is added only when the type lists at
        // least one effect.
        if (data.thingType.effects.length > 0) {
            content.n2().r(toPixelsInt(8)).f(2).K();
            for (String detail : data.thingType.effects) {
                Label label = new RubikLabel(detail, Colors.TEXT);
                label.X1(true);
                content.o2(label).p().B(toPixelsInt(4)).K();
            }
        }
        // Empty trailing row at the end of the scrolling table.
        content.n2().o().K();
        ScrollPane pane = new ScrollPane(content);
        // Empty rows above and below the scroll pane and image holder.
        addEmptyCell().o().K();
        addCell(pane).D(toPixelsInt(16)).H(toPixelsInt(3)).B(toPixelsInt(3)).p();
        addCell(imageHolder).K();
        addEmptyCell().o().K();
        addCell(statBar = new StatsPanel(1)).p().f(2).K();
        addCell(GameAssets.createScaledImage("bottomLine4.2x", 1)).p().H(-toPixelsInt(8)).f(2).K();
        addCell(potGrid = new PotGridPanelVariant(1)).p().f(2).K();
        // The text table takes no hits, so taps on it land on super.content directly; imageHolder
        // takes hits only on its children, and clicks on them still bubble up to super.content's
        // listener.
        super.content.setTouchable(Touchable.enabled);
        content.setTouchable(Touchable.disabled);
        imageHolder.setTouchable(Touchable.childrenOnly);
        super.content.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!event.h()) {
                    GameAssets.pages.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onDispose() {
        statBar.release();
        potGrid.unregister();
    }

    public ThingData getItem() {
        return item;
    }
}
