/*
 * Builds a card that shows one chat message (time, author and text) above one checkbox row for
 * each ban entry held by the session logic, with a ban button at the bottom. The checkbox
 * listeners leave only the clicked row checked and copy its id into selectedPlayerId. Each click
 * passes whether that id is 0 to the button's b3. Pressing the button sends a BanGivePacket that
 * pairs the quoted message with the current id, then goes back in the popup stack.
 */
package top.qualemex.goland.chat;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.List;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.BanEntry;
import top.qualemex.goland.logic.packets.BanGivePacket;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.start.MenuTextButton;

public class BanPlayersTable extends Table {

    /**
     * Holds every LabeledCheckBox created in the constructor, in ban-list order; the click handler
     * walks it to sync the checked state of all rows.
     */
    Array playerRows = new Array<>();
    /**
     * 0 stands for no selection: it is the starting value, and the click handler resets it to 0
     * when a box is unchecked.
     */
    int selectedPlayerId = 0;

    MenuTextButton banButton;

    /**
     * Returns a fixed 328 scaled through toPixelsInt, whatever the content.
     */
    @Override
    public float t() {
        return toPixelsInt(328.0F);
    }

    public BanPlayersTable(final ChatMessage message) {
        r2(new NinePatchDrawable(GameAssets.getNinePatch("msgback")));
        K2(toPixelsInt(4.0F));

        Table paneContainer = new Table();


        paneContainer.r2(new NinePatchDrawable(GameAssets.getNinePatch("white15Dot")));

        paneContainer.K2(0.0F);

        TimeLabel timeLabel = new TimeLabel(Color.e);
        timeLabel.setTime(message.time);
        Label ownerLabel = new Label(message.owner, FontStyle.RUBIK12.white());

        Label messageLabel = new Label(message.message, FontStyle.RUBIK12.white());
        messageLabel.X1(true);

        paneContainer.K2(toPixelsInt(8.0F));
        paneContainer.o2(timeLabel).F(toPixelsInt(4.0F));
        paneContainer.o2(ownerLabel).F(toPixelsInt(4.0F));
        paneContainer.n2().i().K();

        paneContainer.o2(messageLabel).p().H(toPixelsInt(4.0F)).f(3).K();

        o2(paneContainer).k().K();

        n2().r(toPixelsInt(16.0F)).K();

        // The unchecked cast expects getBans() to yield BanEntry items; each becomes a checkbox
        // keyed by entryId and labelled with entryName.
        for (BanEntry entry : (List<BanEntry>) AppState.connection.getSession().getLogic().getBans()) {
            final LabeledCheckBox checkbox = new LabeledCheckBox(entry.entryId, entry.entryName);
            o2(checkbox).J().F(toPixelsInt(8.0F)).K();
            playerRows.a(checkbox);
            checkbox.g0(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (checkbox.V2()) {
                        selectedPlayerId = checkbox.getId();
                        // only one entry stays checked
                        for (Object cb : playerRows) {
                            ((LabeledCheckBox) cb).setChecked(((LabeledCheckBox) cb).getId() == checkbox.getId());
                        }
                    } else {
                        selectedPlayerId = 0;
                    }
                    // banButton is assigned only after this loop, but this listener runs on later
                    // clicks, by which time the constructor has set the field.
                    banButton.b3(selectedPlayerId == 0);
                }
            });
        }

        banButton = new MenuTextButton("Забанить");
        // Starts with the same b3 value the click handler passes when selectedPlayerId is 0.
        banButton.b3(true);
        o2(banButton).h().x(toPixelsInt(16.0F)).K();
        banButton.g0(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Sends whatever id is current when pressed, together with the message this card
                // quotes.
                AppState.connection.send(new BanGivePacket(message, selectedPlayerId));
                GameAssets.popups.onBackPressed();
            }
        });

        n2().h().K();

        // touchDown returns false, so this listener does not claim the touch and gets no later
        // events from that gesture.
        g0(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.b();
                return false;
            }
        });
    }

}
