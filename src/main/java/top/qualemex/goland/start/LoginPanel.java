/*
 * A login form. Its username and password fields start filled from LoginSettings' current
 * credentials, and an eye image switches password masking. An auto-login checkbox is saved in
 * LoginSettings and copied into the connection. sendLogin sends the revision and a Login packet,
 * then sets pending; a LoginError clears pending, re-evaluates the submit button and shows an
 * error dialog. A Login event saves the credentials and writes them back into the fields. The
 * panel registers on the bus in its constructor, and its owner must call unregisterBus.
 */
package top.qualemex.goland.start;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import org.greenrobot.eventbus.Subscribe;

import ui.Colors;

import app.dialog.QuestDialog;
import app.screens2.ScaleUtils;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.LoginSettings;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.LoginError;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class LoginPanel extends Table {


    /**
     * Kept in step with passwordField: r2 always receives the negation of this flag, starting from
     * the r2(true) set in the constructor.
     */
    boolean passwordVisible = false;
    /**
     * True from sendLogin until a LoginError or setPending(false); MainScreen reads it to decide
     * whether to auto-login.
     */
    boolean pending = false;

    TextField usernameField;
    TextField passwordField;
    EnterButton submitButton;
    StyledCheckBox autoLoginButton;

    /**
     * b3 gets true if either field is empty or val is false; sendLogin passes false, so b3 gets
     * true whatever the fields hold.
     */
    public void updateSubmitButton(boolean val){
        submitButton.b3(usernameField.b2().isEmpty() || passwordField.b2().isEmpty() || !val);
    }

    /**
     * Checks only for empty fields and ignores pending, so typing during a pending login
     * re-evaluates emptiness alone.
     */
    public void refreshSubmitButton(){
        submitButton.b3(usernameField.b2().isEmpty() || passwordField.b2().isEmpty());
    }

    public boolean isPending() {
        return pending;
    }

    public void sendLogin() {
        AppState.session.sendRevision();
        // Only the sent values are trimmed; the fields keep their text as typed.
        AppState.connection.send(new Login(usernameField.b2().trim(), passwordField.b2().trim()));
        updateSubmitButton(false);
        // Set after sending, so isPending() is true only once the Login packet has been handed to
        // the connection.
        pending = true;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void unregisterBus(){
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(Login login) {
        // Passes false regardless of field contents, undoing the true set by sendLogin.
        submitButton.b3(false);
        LoginSettings.getInstance().rememberLogin(login);
        Gdx.input.setOnscreenKeyboardVisible(false);
        // Overwrites whatever was typed with the values carried by the received packet.
        usernameField.u2(login.login);
        passwordField.u2(login.password);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(360);
    }

    @Subscribe
    public void onPacket(LoginError error) {
        // Passing true lets the button state depend on field emptiness again.
        pending = false;
        updateSubmitButton(true);
        QuestDialog.showInfo(-1, "Ошибка!\nНеправильное имя или пароль.");
    }

    public LoginPanel() {
        Table table = new Table();

        // One NinePatch instance backs the cursor drawable of both fields.
        NinePatch blackTransparentCursor = new NinePatch(GameAssets.getNinePatch("cursor"));

        // Requires LoginSettings.getCurrent() to be non-null when the panel is built.
        usernameField = new TextField(LoginSettings.getInstance().getCurrent().login,
                new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Colors.TEXT,
                        new NinePatchDrawable(blackTransparentCursor), null,
                        UiIcon.GRAd_BACK_START.createNinePatchDrawable()));

        passwordField = new TextField(LoginSettings.getInstance().getCurrent().password,
                new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Colors.TEXT,
                        new NinePatchDrawable(blackTransparentCursor), null,
                        UiIcon.GRAd_BACK_START.createNinePatchDrawable()));

        passwordField.q2('*');
        passwordField.r2(true);

        submitButton = new EnterButton( );
        refreshSubmitButton();
        submitButton.g0(new ClickListener() {
            @Override
            public void l(InputEvent event, float x, float y) {
                // The login is sent only when W2 returns false for the submit button.
                if (!submitButton.W2()){
                    sendLogin();
                }
            }
        });

        usernameField.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void a(TextField textField, char c) {
                // Runs for every typed character, so the submit button tracks emptiness as the
                // user types.
                refreshSubmitButton();
            }
        });
        passwordField.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void a(TextField textField, char c) {
                refreshSubmitButton();
            }
        });

        Image eye = GameAssets.createAtlasImage("eye");
        eye.O().d = 0.1f;
        eye.g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                passwordVisible = !passwordVisible;
                passwordField.r2(!passwordVisible);
                // The value 1.0 goes with the visible state and 0.1 with the hidden one, matching
                // the 0.1 set above for the initial hidden state.
                eye.O().d = passwordVisible ? 1.0f : 0.1f;
                // Delegates to the superclass so ClickListener's own handling of the event still
                // runs.
                return super.i(event, x, y, pointer, button);
            }
        });

        table.n2();
        table.o2(new Label("Логин:", FontStyle.RUBIK14.style(Colors.TEXT))).t().K();
        table.n2();
        table.o2(usernameField).T(ScaleUtils.toPixelsInt(160)).K();
        table.n2();
        table.o2(new Label("Пароль:", FontStyle.RUBIK14.style(Colors.TEXT))).t().K();
        table.o2(eye).F(ScaleUtils.toPixelsInt(4));
        table.o2(passwordField).T(ScaleUtils.toPixelsInt(160)).K();
        autoLoginButton = new StyledCheckBox("автологин");

        autoLoginButton.setChecked(LoginSettings.getInstance().isAutoLogin());
        // Copies the stored setting into the connection at build time, so the two match before the
        // checkbox is touched.
        AppState.connection.setAutoLogin(LoginSettings.getInstance().isAutoLogin());

        table.n2();
        table.o2(autoLoginButton).H(ScaleUtils.toPixelsInt(8)).K();

        autoLoginButton.g0(new ClickListener(){
            @Override
            public void l(InputEvent event, float x, float y) {
                // The checkbox value is stored first, then read back from LoginSettings, so the
                // connection always follows the saved setting.
                LoginSettings.getInstance().setAutoLogin(autoLoginButton.V2());
                AppState.connection.setAutoLogin(LoginSettings.getInstance().isAutoLogin());
            }
        });

        o2(table).D(ScaleUtils.toPixelsInt(10));

        o2(submitButton).H(ScaleUtils.toPixelsInt(44)).i().d().S().K();

        c0();

        // Registered last, once every field the subscribers use has been created.
        EventBusLogger.register2(this);
    }

}
