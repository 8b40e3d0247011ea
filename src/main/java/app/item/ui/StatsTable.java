/*
 * Seven-cell grid of the player's stats, each cell holding an icon and its value on an itemUp
 * background. Values are read from the current session's logic at construction and again on each
 * CacheUpdatedEvent. The table registers itself on the event bus when built, so its owner must
 * call unregister when done, as InfoPanel.onDispose does.
 */
package app.item.ui;

import static app.screens2.ScaleUtils.toPixelsInt;
import static top.qualemex.goland.resources.GameAssets.createScaledImage;
import static top.qualemex.goland.resources.GameAssets.getNinePatch;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import events.CacheUpdatedEvent;
import org.greenrobot.eventbus.Subscribe;
import app.screens2.ModeImage;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.EventBusLogger;
import app.ui3.Rubik12Label;

/** Наглядный список характеристик. */
public class StatsTable extends Table {

    private final Label lifeValue = new Rubik12Label("");
    private final Label damageValue = new Rubik12Label("");
    private final Label accuracyValue = new Rubik12Label("");
    private final Label armorValue = new Rubik12Label("");
    private final Label dodgeValue = new Rubik12Label("");
    private final Label stunningValue = new Rubik12Label("");
    private final Label blockValue = new Rubik12Label("");

    public StatsTable() {
        ModeImage lifeIcon = createScaledImage("life.2x", 1);
        ModeImage dmgIcon = createScaledImage("damage.2x", 1);
        ModeImage accIcon = createScaledImage("accuracy.2x", 1);
        ModeImage armIcon = createScaledImage("armor.2x", 1);
        ModeImage dodIcon = createScaledImage("dodge.2x", 1);
        ModeImage stunningIcon = createScaledImage("stunning.2x", 1);
        ModeImage blockIcon = createScaledImage("block.2x", 1);
        x2().D(toPixelsInt(1)).F(toPixelsInt(1));

        // Display order is life, damage, accuracy, stunning, armor, dodge, block, which differs
        // from the field order. Each icon and label are passed as a pair, so any reordering must
        // keep every pair together.
        addStatRow(lifeIcon, lifeValue);
        addStatRow(dmgIcon, damageValue);
        addStatRow(accIcon, accuracyValue);
        addStatRow(stunningIcon, stunningValue);
        addStatRow(armIcon, armorValue);
        addStatRow(dodIcon, dodgeValue);
        addStatRow(blockIcon, blockValue);

        // Filled before registering, so the labels have text even if no event ever arrives.
        refreshStats();
        EventBusLogger.register2(this);
    }

    /**
     * Each stat gets its own nested table with the itemUp nine-patch background. That table is
     * added to this one with T set to 49 scaled pixels.
     */
    private void addStatRow(Image icon, Label value) {
        Table cell = new Table();
        cell.r2(new ModeNinePatchDrawable(getNinePatch("itemUp"), 1));
        cell.K2 (0);
        cell.x2().D(toPixelsInt(4)).F(toPixelsInt(4));
        cell.o2(icon).H(toPixelsInt(4));
        cell.Q2();
        cell.o2(value).B(toPixelsInt(2));
        o2(cell).T(toPixelsInt(49));
    }


    /**
     * Re-reads every value from AppState.connection's session on each call, so the labels show
     * what the session logic holds when the event fires. Ranged stats are written as base and
     * total joined by three dots, e.g. base 5 and total 9 give "5...9". The other stats show a
     * single total.
     */
    private void refreshStats() {
        lifeValue.setText(String.valueOf(AppState.connection.getSession().getLogic().getTotalAgility()));
        damageValue.setText(AppState.connection.getSession().getLogic().getBaseMagic() + "..." + AppState.connection.getSession().getLogic().getTotalMagic());
        accuracyValue.setText(AppState.connection.getSession().getLogic().getBaseAccuracy() + "..." + AppState.connection.getSession().getLogic().getTotalAccuracy());
        armorValue.setText(String.valueOf(AppState.connection.getSession().getLogic().getTotalHitMin()));
        dodgeValue.setText(AppState.connection.getSession().getLogic().getBaseEndurance() + "..." + AppState.connection.getSession().getLogic().getTotalEndurance());
        stunningValue.setText(AppState.connection.getSession().getLogic().getBaseLuck() + "..." + AppState.connection.getSession().getLogic().getTotalLuck());
        blockValue.setText(String.valueOf(AppState.connection.getSession().getLogic().getTotalInitiative()));
        c0();
    }

    @Override
    public float J() {
        return toPixelsInt(44);
    }

    public void unregister() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onMessageEvent(CacheUpdatedEvent event) {
        refreshStats();
    }
}
