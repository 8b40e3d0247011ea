/*
 * The constructor builds a bold header chosen by start, a ScrollPane over the list table and a
 * bottom line, registers on the event bus and then sends a FightListRequestPacket with the same
 * flag. Each FightListPacket runs Q1 on the table and fills it with a no-fights label for a null
 * or empty list, or one ItemButton per fight. A tap plays the button sound and shows a new
 * FightLogScreen for that fight, passing start on.
 */
package app.fights;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.ui2.BackButton;
import app.ui3.ItemButton;
import app.ui3.RubikLabel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FightInfo;
import top.qualemex.goland.logic.packets.FightListPacket;
import top.qualemex.goland.logic.packets.FightListRequestPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import ui.BasePanel;
import ui.Colors;

/**
 * A list of fights (FIGHT_LIST_REQUEST): those gathering fighters (start) or those running. Each
 * row shows both sides with their hits; a tap opens the fight in FightLogScreen.
 */
public class FightRoomScreen extends BasePanel {
    /**
     * Picks the header and travels with the list request and with every opened FightLogScreen.
     */
    final boolean start;
    Table list = new Table();

    public FightRoomScreen(boolean start) {
        super(3);
        this.start = start;
        content.K1(new BackButton());
        addCell(UiIcon.bold(start ? "Заявки на бой" : "Текущие бои", 3).center()).p().H(toPixelsInt(8)).K();
        list.x2().t();
        addCell(new ScrollPane(list)).o().K();
        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-toPixelsInt(8)).K();
        EventBusLogger.register2(this);
        AppState.connection.send(new FightListRequestPacket(start));
    }

    @Override
    public void onDispose() {
        // After this, later FightListPackets no longer reach the closed screen.
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(FightListPacket packet) {
        list.Q1();
        if (packet.items == null || packet.items.isEmpty()) {
            list.o2(new RubikLabel("Боёв нет", Colors.LABEL)).K();
            return;
        }
        // Each listener captures its own fight, so a tap opens the row it was built for.
        for (final FightInfo fight : packet.items) {
            Table row = new Table();
            // With leftHits 3 and leftMaxHits 10 this label ends in 3/10; the right side is built
            // the same way.
            row.o2(new RubikLabel(fight.heroLeftName + " " + fight.leftHits + "/" + fight.leftMaxHits, Colors.TEXT));
            row.o2(new RubikLabel(" vs ", Colors.ACCENT));
            row.o2(new RubikLabel(fight.heroRightName + " " + fight.rightHits + "/" + fight.rightMaxHits, Colors.TEXT));
            ItemButton button = new ItemButton(1, row);
            button.g0(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    SoundEffect.BUTTON.play(0.2f);
                    GameAssets.pages.show(new FightLogScreen(fight.fightId, start));
                    event.b();
                }
            });
            list.o2(button).p().x(toPixelsInt(4)).K();
        }
    }
}
