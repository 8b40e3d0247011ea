/*
 * Shows a server message box as a popup: an optional quest-giver image, a scrollable text body
 * with an optional link button, and a column of answer controls built from the packet's buttons.
 * Tapping a coloured button calls sendAnswer, which sends a MsgBoxActionPacket with the text of
 * every input field, marks the dialog finished and then closes it through dismissDialog. canLeave
 * decides whether the dialog may close, using two flags: finished, set by answers, and dismissed,
 * set by cancel, dismiss and close bus events. The instance subscribes to EventBusLogger when
 * constructed and unsubscribes in onDispose. The showInfo helpers reuse the dialog for local
 * notices that send nothing.
 */
package app.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import events.CancelEvent;
import events.DismissEvent;
import events.ChatLayoutEvent;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;

import app.ui3.RatioValue;

import widgets.TableGroup;

import app.game.SoundEffect;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.IndexedTextField;
import top.qualemex.goland.logic.packets.MsgBoxActionPacket;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.MsgBoxClosePacket;
import top.qualemex.goland.logic.packets.MsgBoxInput;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class QuestDialog extends BaseScreen {

    /**
     * Supplies the text, the image choice, the buttons, the id echoed in replies and the mandatory
     * flag checked by canLeave.
     */
    public MsgBoxPacket questPacket;
    Table bodyTable;
    Table imageTable;
    /**
     * Set only through markFinished once an answer has been given; canLeave uses it to let the
     * dialog close without waiting.
     */
    boolean finished = false;
    /**
     * Set by the cancel, dismiss and close event handlers; canLeave then returns true at once,
     * even for mandatory packets.
     */
    boolean dismissed = false;
    /**
     * One entry per input-type button, in button order; sendAnswer reads all of them and
     * onActivate focuses the first.
     */
    List<IndexedTextField> pendingAnswers = new ArrayList<>();

    public QuestDialog(MsgBoxPacket questPacket) {
        this(questPacket, null);
    }

    public QuestDialog(MsgBoxPacket questPacket, LinkAction link) {
        this.questPacket = questPacket;

        Widget darkOverlay = new Image(GameAssets.getNinePatch("black04Dot"));
        darkOverlay.L1(true);
        K1(darkOverlay);

        K1(imageTable = new Table());

        // Givers 0 through 6 load a fixed file at natural size, e.g. questGiver 3 loads
        // quests/quest3.png. Any other value falls back to the packet's own image name under
        // quests/, sized from 160 scaled pixels. With neither, imageTable stays empty.
        if (questPacket.questGiver >= 0 && questPacket.questGiver <= 6) {
            Image image = GameAssets.createImage("quests/quest" + questPacket.questGiver + ".png");
            imageTable.n2().h().K();
            imageTable.o2(image);
            imageTable.x1(ScaleUtils.toPixelsInt(360), ScaleUtils.toPixelsInt(203));
        } else if (questPacket.hasImage()) {
            Image image = GameAssets.createImage("quests/" + questPacket.getImage());
            imageTable.n2().h().K();
            imageTable.o2(image).r(ScaleUtils.toPixelsInt(160)).U(new RatioValue(ScaleUtils.toPixelsInt(160)));
            imageTable.x1(ScaleUtils.toPixelsInt(360), ScaleUtils.toPixelsInt(203));
        }

        // The HEADER font and FontStyle.setTags are used only when bootAssets.W returns non-null
        // for the HEADER resource name; otherwise the raw text is shown in RUBIK14.
        boolean fancyText = GameAssets.bootAssets.W(FontStyle.HEADER.getResourceName(), false) != null;
        BitmapFont font = fancyText ? FontStyle.HEADER.font() : FontStyle.RUBIK14.font();
        CharSequence actualText = fancyText ? FontStyle.setTags(questPacket.text) : questPacket.text;

        Table textTable = new Table();
        // The override makes t() return a fixed 240 scaled pixels, whatever the text.
        Label label = new Label(actualText, new Label.LabelStyle(font, null)) {
            @Override
            public float t() {
                return ScaleUtils.toPixelsInt(240);
            }
        };
        label.X1(true);
        label.R1(Align.center);
        textTable.o2(label).K();
        // The one-argument constructor passes null here, so plain message boxes never get a link
        // button.
        if (link != null) {
            ImageLabelButton imageButton = new ImageLabelButton(link.getText());
            textTable.o2(imageButton).x(ScaleUtils.toPixelsInt(16));
            // Tapping the link button opens its URL through AppState.platform.openUrl.
            imageButton.g0(new ActorGestureListener() {
                @Override
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    AppState.platform.openUrl(link.getUrl());
                    event.b();
                }
            });
        }

        // The text table goes into a ScrollPane so text taller than the space left by the image
        // and buttons can be scrolled instead of pushing the buttons off screen.
        ScrollPane scrollPane = new ScrollPane(textTable);

        bodyTable = new TableGroup(0, 5);
        bodyTable.r2(UiIcon.MSGBACK.createNinePatchDrawable(0));
        bodyTable.K2(ScaleUtils.toPixelsInt(8));

        bodyTable.o2(scrollPane).x(ScaleUtils.toPixelsInt(4)).H(ScaleUtils.toPixelsInt(8)).B(ScaleUtils.toPixelsInt(16)).v(ScaleUtils.toPixelsInt(64)).K();

        // This call also fills pendingAnswers, which onActivate and sendAnswer depend on later.
        Actor answerButtons =  buildAnswerButtons(questPacket);

        bodyTable.o2(answerButtons).D(ScaleUtils.toPixelsInt(16)).F(ScaleUtils.toPixelsInt(16)).B(ScaleUtils.toPixelsInt(8)).p().K();
        bodyTable.c0();

        K1(bodyTable);

        // With exactly one button, a tap anywhere on the dialog closes it unless event.h() is
        // true. The tap only dismisses; canLeave then sends the single button's id if nothing was
        // answered yet.
        if (hasSingleOption()) {
            g0(new ClickListener() {
                @Override
                public void l(InputEvent event, float x, float y) {
                    if (!event.h()) {
                        dismissDialog();
                    }
                }
            });
        }

        // Registration comes last so a ChatLayoutEvent, which calls sizeChanged, can only arrive
        // once bodyTable and imageTable exist.
        EventBusLogger.register2(this);
    }

    /**
     * Turns each MsgBoxButton, in array order, into either a text input or a coloured button,
     * stacked in a VerticalGroup. Input entries send nothing themselves; their fields are kept in
     * pendingAnswers, and their text goes out with whichever coloured button is pressed.
     */
    private Actor buildAnswerButtons(MsgBoxPacket questPacket) {
        VerticalGroup choiceTable = new VerticalGroup();
        choiceTable.g2(false);
        choiceTable.s2(ScaleUtils.toPixelsInt(8));
        choiceTable.p2();
        choiceTable.q2();
        for (MsgBoxButton button : questPacket.buttons) {
            ColoredButton.ButtonVariant variant = null;
            switch (button.color) {
                case YELLOW: {
                    variant = ColoredButton.ButtonVariant.YELLOW;
                    break;
                }
                case RED: {
                    variant = ColoredButton.ButtonVariant.RED;
                    break;
                }
                // default is stacked on GREEN, so any signal colour other than YELLOW or RED also
                // gets the green variant.
                default:
                case GREEN: {
                    variant = ColoredButton.ButtonVariant.GREEN;
                    break;
                }
            }
            // input is a Boolean, so null counts as false; only an explicit true produces a text
            // field.
            if (button.input != null && button.input) {
                NinePatchDrawable cursor = new NinePatchDrawable(new NinePatch(GameAssets.getNinePatch("cursor")));
                // The field draws its text in the variant's colour over the variant's input
                // nine-patch, with the shared cursor nine-patch.
                TextField.TextFieldStyle inputStyle = new TextField.TextFieldStyle(FontStyle.SMALL_BOLD.font(), variant.getColor(), cursor, null, new ModeNinePatchDrawable(GameAssets.getNinePatch(variant.getInput()), 1));
                TextField textField = new TextField(null, inputStyle);
                // For inputs, the button label becomes the field's starting text rather than a
                // caption.
                if (button.label != null) {
                    textField.u2(button.label);
                }
                textField.n2(textField.b2().length());
                textField.g0(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        event.b();
                    }
                });
                Table inputTable = new Table();
                inputTable.o2(textField).r(ScaleUtils.toPixelsInt(32)).B(ScaleUtils.toPixelsInt(8)).p();
                choiceTable.K1(inputTable);
                // The button id is stored with the field, so sendAnswer reports each typed value
                // against the button that defined it.
                pendingAnswers.add(new IndexedTextField(button.id, textField));
            } else {
                Button answerButton = new ColoredButton(button.label, variant);
                answerButton.g0(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        // sendAnswer runs before dismissDialog, so finished is already true if
                        // canLeave is consulted while the dialog closes.
                        sendAnswer(button.id);
                        answerButton.b3(true);
                        dismissDialog();
                        event.b();
                    }
                });
                choiceTable.K1(answerButton);
            }
        }
        return choiceTable;
    }

    /**
     * Shows a local notice with one green Ok button (id 1); imageId follows the same 0 to 6 rule
     * as questGiver. The anonymous subclass replaces sendAnswer with markFinished alone, so the
     * notice never sends a packet, and with a single button a tap anywhere closes it.
     */
    public static void showInfo(int imageId, String text) {
        MsgBoxPacket packet = new MsgBoxPacket();
        packet.questGiver = imageId;
        packet.text = text;
        packet.buttons = new MsgBoxButton[] { new MsgBoxButton(1, "Ok", SignalColor.GREEN) };

        QuestDialog questDialog = new QuestDialog(packet) {
            @Override
            protected void sendAnswer(int buttonId) {
                markFinished();
            }
        };
        questDialog.show();
    }

    /**
     * Same as showInfo, plus a link button under the text when link is non-null.
     */
    public static void showInfoWithAction(int imageId, String text, LinkAction link) {
        MsgBoxPacket packet = new MsgBoxPacket();
        packet.questGiver = imageId;
        packet.text = text;
        packet.buttons = new MsgBoxButton[] { new MsgBoxButton(1, "Ok", SignalColor.GREEN) };

        QuestDialog questDialog = new QuestDialog(packet, link) {
            @Override
            protected void sendAnswer(int buttonId) {
                markFinished();
            }
        };
        questDialog.show();
    }

    /**
     * A null button array counts as not single, so such a dialog gets no tap-anywhere close and
     * canLeave waits.
     */
    private boolean hasSingleOption() {
        return questPacket.buttons != null && questPacket.buttons.length == 1;
    }

    @Override
    protected void sizeChanged() {
        // The image band is 203 scaled pixels high, and the body is clipped 221 pixels down,
        // leaving an 18-pixel gap under the image.
        float imageHeight = ScaleUtils.toPixelsInt(203);
        float clipHeight = ScaleUtils.toPixelsInt(221);
        float imageY = u0() - imageHeight;
        float clipY = u0() - clipHeight;

        // A positive AppState.intValue anchors the body's bottom centre at that y with no height
        // cap. Otherwise the body is capped and hung from clipY. E.g. with unit scaling and u0()
        // of 800, clipY is 579 and the height is capped at 571.
        if (AppState.intValue.get() > 0) {
            bodyTable.t1(G0() / 2, AppState.intValue.get(), Align.bottom | Align.center);
        } else {
            bodyTable.n1(Math.min(bodyTable.u0(), clipY - ScaleUtils.toPixelsInt(8)));
            bodyTable.t1(G0() / 2, clipY, Align.top | Align.center);
        }

        imageTable.s1(0, imageY);
    }

    @Override
    public void onDispose() {
        super.onDispose();
        EventBusLogger.unregister2(this);
        // The session logic may be null here, so the queue is cleared only when it exists.
        if (AppState.connection.getSession().getLogic() != null) {
            AppState.connection.getSession().getLogic().getPacketQueue().clear();
        }
        // Reverses the setOnscreenKeyboardVisible(true) call that onActivate makes when inputs exist.
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    @Override
    public boolean canLeave() {
        // An unfinished dialog can be left only if it has one option, which is answered
        // automatically, or once an event closed it. Otherwise leaving waits for an answer.
        if (!finished && !dismissed) {
            if (hasSingleOption()) {
                sendAnswer(questPacket.buttons[0].id);
            } else {
                return false;
            }
        }
        // A dismissed dialog closes without markIdle and without the mandatory check.
        if (dismissed) {
            SoundEffect.BUTTON.play(0.1f);
            return true;
        }
        // Reached only after an answer, given here or earlier; the packet queue is told it is idle
        // before the mandatory check.
        if (AppState.connection.getSession().getLogic() != null) {
            AppState.connection.getSession().getLogic().getPacketQueue().markIdle();
        }
        // A mandatory packet keeps the dialog open even after it has been answered, until a bus
        // event sets dismissed.
        if (questPacket.mandatory) {
            return false;
        }
        SoundEffect.BUTTON.play(0.1f);
        return super.canLeave();
    }

    @Override
    public void onActivate() {
        // Only dialogs with input fields take focus and raise the onscreen keyboard; the first
        // field in button order gets the focus.
        if (!pendingAnswers.isEmpty()) {
            D0().H0(pendingAnswers.get(0).getField());
            Gdx.input.setOnscreenKeyboardVisible(true);
        }
    }

    /**
     * Every close path in this class goes through here: coloured buttons, single-option taps and
     * the three close events.
     */
    protected void dismissDialog() {
        GameAssets.popups.onBackPressed();
    }

    /**
     * Called by sendAnswer and by the showInfo overrides, which skip the network send but still
     * need canLeave to see an answer.
     */
    protected void markFinished() {
        finished = true;
    }

    @Subscribe
    public void onMessageEvent(CancelEvent event) {
        // Cancel, dismiss and server close all end the same way: the dialog is marked dismissed
        // and then closed, with no answer sent.
        dismissed = true;
        dismissDialog();
    }

    @Subscribe
    public void onMessageEvent(DismissEvent event) {
        dismissed = true;
        dismissDialog();
    }

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event) {
        // Re-runs the layout, so the body is placed again against the current AppState.intValue.
        sizeChanged();
    }

    @Subscribe
    public void onMessageEvent(MsgBoxClosePacket event) {
        dismissed = true;
        dismissDialog();
    }

    /**
     * inputs stays null when the dialog has no fields; otherwise it holds one MsgBoxInput per
     * field, in button order, paired with that field's button id. The reply names the message box
     * by questPacket.id and the chosen button by id.
     */
    protected void sendAnswer(int id) {
        List<MsgBoxInput> inputs = null;
        if (!pendingAnswers.isEmpty()) {
            inputs = new ArrayList<>();
            for (IndexedTextField f : pendingAnswers) {
                inputs.add(new MsgBoxInput(f.getIndex(), f.getField().b2()));
            }
        }
        AppState.connection.send(new MsgBoxActionPacket(questPacket.id, id, inputs));
        markFinished();
    }

    /**
     * Pushes onto GameAssets.popups; dismissDialog pops the same stack.
     */
    public void show() {
        GameAssets.popups.showScreen(this, false);
    }

}
