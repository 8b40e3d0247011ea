/*
 * Privacy panel with three option groups: who may help in hunting, who may send friend invites and
 * who may send messages. It reads the ProfileConfPacket from the packet registry and pre-checks
 * the option in each group that matches the stored code. Each click writes that option's code into
 * the same packet object and sends it. createSection adds a second listener per button that keeps
 * a single option checked within its group. A click on the outer area goes back through
 * screens.onBackPressed unless event.h() is true.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.logic.packets.ProfileConfPacket;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class PrivacySettingsDialog extends Table {
    Table body;

    public PrivacySettingsDialog() {
        body = new Table();
        setTouchable(Touchable.enabled);
        body.setTouchable(Touchable.enabled);
        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!event.h()) {
                    GameAssets.screens.onBackPressed();
                }
            }
        });
        body.R2(UiIcon.POTBACK.createNinePatchDrawable(1));
        // The body's own listener calls event.b() for each click inside the panel.
        body.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.b();
            }
        });
        n2().o().K();
        o2(body).D(ScaleUtils.toPixelsInt(16.0F)).F(ScaleUtils.toPixelsInt(16.0F)).B(ScaleUtils.toPixelsInt(16.0F)).p().K();
        body.N2(ScaleUtils.toPixelsInt(16.0F)).O2(ScaleUtils.toPixelsInt(16.0F));
        // All listeners below change fields on this one object and send it whole. For example,
        // choosing hunter 1 and then message 3 sends hunter 1 with message 3.
        ProfileConfPacket profile = (ProfileConfPacket) AppState.connection.getPacketRegistry().getPacket(PacketType.PROFILE_CONF);
        // Hunt help codes: 0 is everyone ("все") and 1 is friends ("друзья").
        final ActionButton b11 = new ActionButton("все", profile.hunter == 0);
        final ActionButton b12 = new ActionButton("друзья", profile.hunter == 1);
        // Invite codes: 0 is everyone, 1 is friends of friends and 2 is nobody.
        final ActionButton b21 = new ActionButton("все", profile.invite == 0);
        final ActionButton b22 = new ActionButton("друзья друзей", profile.invite == 1);
        final ActionButton b23 = new ActionButton("никто", profile.invite == 2);
        // Message codes do not follow display order: 0 is everyone, 2 is friends of friends, 1 is
        // friends and 3 is nobody. Each button is paired with its own code.
        final ActionButton b31 = new ActionButton("все", profile.message == 0);
        final ActionButton b32 = new ActionButton("друзья друзей", profile.message == 2);
        final ActionButton b33 = new ActionButton("друзья", profile.message == 1);
        final ActionButton b34 = new ActionButton("никто", profile.message == 3);
        // Each option ends up with two click listeners: this one sends the code, and the one added
        // in createSection updates the checked states.
        b11.g0(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.hunter = 0;
                AppState.connection.send(profile);
            }
        });
        b12.g0(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.hunter = 1;
                AppState.connection.send(profile);
            }
        });
        b21.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.invite = 0;
                AppState.connection.send(profile);
            }
        });
        b22.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.invite = 1;
                AppState.connection.send(profile);
            }
        });
        b23.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.invite = 2;
                AppState.connection.send(profile);
            }
        });
        b31.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.message = 0;
                AppState.connection.send(profile);
            }
        });
        b32.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.message = 2;
                AppState.connection.send(profile);
            }
        });
        b33.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.message = 1;
                AppState.connection.send(profile);
            }
        });
        b34.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                profile.message = 3;
                AppState.connection.send(profile);
            }
        });
        // Sections appear top to bottom in this order: hunting, invites, messages.
        body.o2(createSection("Помогать в охоте могут", b11, b12)).p().B(ScaleUtils.toPixelsInt(8.0F)).H(ScaleUtils.toPixelsInt(10.0F)).K();
        body.o2(createSection("Приглашать в друзья могут", b21, b22, b23)).p().B(ScaleUtils.toPixelsInt(8.0F)).H(ScaleUtils.toPixelsInt(10.0F)).K();
        body.o2(createSection("Отправлять сообщения могут", b31, b32, b33, b34)).p().B(ScaleUtils.toPixelsInt(8.0F)).H(ScaleUtils.toPixelsInt(10.0F)).K();
    }

    /**
     * Builds one bordered group: a title label at the top and a horizontal row of the given
     * buttons in argument order. The buttons are gathered into a list shared by their listeners,
     * so after any click only the clicked button is checked. If no stored code matched, the group
     * starts with nothing checked.
     */
    private Actor createSection(String name, final ActionButton... options) {
        final List<ActionButton> buttons = new ArrayList<ActionButton>();
        Table w = new Table();
        w.r2(UiIcon.BORDER_LINE.createNinePatchDrawable(1));
        w.K2(0.0F);
        Container<Actor> label = new Container<Actor>(UiIcon.main(name));
        label.o2(UiIcon.MAIN_DOT.createNinePatchDrawable(2));
        label.B2(ScaleUtils.toPixelsInt(4.0F)).C2(ScaleUtils.toPixelsInt(4.0F));
        w.o2(label).t().i().B(ScaleUtils.toPixelsInt(8.0F)).D(ScaleUtils.toPixelsInt(12.0F)).H(-ScaleUtils.toPixelsInt(10.0F)).K();
        HorizontalGroup hg = new HorizontalGroup();
        hg.g2(false);
        hg.x2(ScaleUtils.toPixelsInt(8.0F)).q2();
        hg.A2(ScaleUtils.toPixelsInt(8.0F));
        hg.y2();
        hg.n2(Align.center);
        // Each option goes into the shared list and into the row in the same order.
        for (final ActionButton b : options) {
            buttons.add(b);
            hg.K1(b);
            b.g0(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // only the clicked option stays checked
                    for (ActionButton btn : buttons) {
                        btn.setChecked(btn.equals(b));
                    }
                }
            });
        }
        w.o2(hg).fillX().p().B(ScaleUtils.toPixelsInt(12.0F)).D(ScaleUtils.toPixelsInt(16.0F)).F(ScaleUtils.toPixelsInt(16.0F));
        return w;
    }
}
