/*
 * Registration form: the register listener sends RegisterHero with both trimmed field texts, then
 * disables the button. The panel registers on the bus in its constructor. A MsgBoxPacket
 * re-enables the button. An InitOkPacket posts location, UI-reset and chat-clear events, then
 * opens the main menu. Each ChatLayoutEvent is answered with a ChatEvent sized from
 * AppState.intValue. back() is the only place the panel unregisters; it also hides the keyboard
 * and posts ChatEvent(0, false).
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import events.ChatEvent;
import events.ChatLayoutEvent;
import events.ClearChatEvent;
import events.LocationEvent;
import events.ResetUiEvent;

import app.screens2.ScaleUtils;
import app.ui3.InGameScreen;
import app.ui3.TextItemButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameFlow;
import top.qualemex.goland.logic.packets.InitOkPacket;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.RegisterHero;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class RegisterPanel extends Table {

    TextField usernameField;
    TextField passwordField;
    TextItemButton registerButton;

    /**
     * Inverts the flag: setButtonEnabled(true) passes false to b3.
     */
    public void setButtonEnabled(boolean enabled){
        registerButton.b3(!enabled);
    }

    /**
     * Called by RegisterScreen.onDispose; until then the panel keeps receiving bus events.
     */
    public void back(){
        EventBusLogger.unregister2(this);
        Gdx.input.setOnscreenKeyboardVisible(false);

        EventBus.getDefault().post(new ChatEvent(0, false));
    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event) {
        if (AppState.intValue.get() > 0){
            // A positive intValue yields intValue minus CLOSED_HEIGHT; zero or a negative value
            // yields 0.
            EventBus.getDefault().post(new ChatEvent(AppState.intValue.get() - InGameScreen.CLOSED_HEIGHT, false));
        }else {
            EventBus.getDefault().post(new ChatEvent(0, false));
        }
    }


    @Subscribe
    public void onMessageEvent(InitOkPacket packet){
        // The three events are posted in this order before the main menu opens.
        EventBus.getDefault().post(new LocationEvent());
        EventBus.getDefault().post(new ResetUiEvent());
        EventBus.getDefault().post(new ClearChatEvent());

        GameFlow.openMainMenu();
    }

    @Subscribe
    public void onMessageEvent(MsgBoxPacket packet){
        // Any MsgBoxPacket re-enables the button, so the player can submit again after a server
        // message.
        setButtonEnabled(true);
    }


    public RegisterPanel() {

        // A single cursor NinePatch is shared by both fields.
        NinePatch cursor = new NinePatch(GameAssets.getNinePatch("cursor"));

        // Both fields start with null text, unlike LoginPanel, which prefills saved credentials.
        usernameField = new TextField(null,
                new TextField.TextFieldStyle(FontStyle.RUBIK14.font(),
                        Color.i,
                        new NinePatchDrawable(cursor),
                        null,
                        new NinePatchDrawable(GameAssets.getNinePatch("inputBack"))));

        passwordField = new TextField(null,
                new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Color.i,
                        new NinePatchDrawable(cursor), null,
                        new NinePatchDrawable(GameAssets.getNinePatch("inputBack"))));

        registerButton = new TextItemButton("регистрация");

        registerButton.g0(new ClickListener(){
            @Override
            public void l(InputEvent event, float x, float y) {
                // Sends only when W2 is false, then disables the button so repeated input cannot
                // send a second request before a reply.
                if (!registerButton.W2()){
                    AppState.connection.send(new RegisterHero(usernameField.b2().trim(), passwordField.b2().trim()));
                    setButtonEnabled(false);
                }
            }
        });

        o2(UiIcon.bold("Логин:", 0)).t().K();
        o2(usernameField).T(ScaleUtils.toPixelsInt(160)).K();

        o2(UiIcon.bold("Пароль:", 0)).t().K();
        o2(passwordField).T(ScaleUtils.toPixelsInt(160)).K();

        o2(registerButton).P(ScaleUtils.toPixelsInt(160), ScaleUtils.toPixelsInt(33))
                .H(ScaleUtils.toPixelsInt(16)).K();

        EventBusLogger.register2(this);
    }
}
