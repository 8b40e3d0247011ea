/*
 * Offers a quest as a screen with a Yes and, when allowed, a No button, and reports the player's
 * choice. The quest's state picks which caption is shown and which buttons appear. A tap stores
 * the choice in selectedChoice and calls GameAssets.screens.onBackPressed. canLeave then turns the
 * stored choice into a QuestButtonPressPacket carrying the quest id, the choice and the current
 * location id. Accepting an available quest also queues a local MsgBoxPacket that shows
 * captionStarted.
 */
package app.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.screens2.BaseScreen;
import app.screens2.ScaleUtils;

import app.ui3.RatioValue;

import widgets.TableGroup;

import app.game.SoundEffect;

import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.MsgBoxPacket;
import top.qualemex.goland.logic.packets.MsgBoxButton;
import top.qualemex.goland.logic.packets.QuestButtonPressPacket;
import top.qualemex.goland.logic.packets.QuestPacket;
import top.qualemex.goland.logic.packets.SignalColor;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;

public class YesNoQuestDialog extends BaseScreen {

    /**
     * Both buttons are always created, but each is added to the layout and given a listener only
     * in the state branches below.
     */
    private final Button yesButton = new ColoredButton("Да", ColoredButton.ButtonVariant.GREEN);

    private final Button noButton = new ColoredButton("Нет", ColoredButton.ButtonVariant.RED);
    Table bodyTable;
    Table imageTable;
    public QuestPacket questPacket;
    /**
     * -1 means no choice yet, 0 means Yes and 1 means No; the value is sent as-is in
     * QuestButtonPressPacket.
     */
    int selectedChoice = -1;

    public YesNoQuestDialog(QuestPacket questPacket) {
        this.questPacket = questPacket;

        String actualText;

        Widget darkOverlay = new Image(GameAssets.getNinePatch("black04Dot"));
        darkOverlay.L1(true);
        K1(darkOverlay);

        K1(imageTable = new Table());


        // Unlike QuestDialog, only a negative giver skips the image: any non-negative number
        // builds quests/questN.png at the 160-pixel size.
        if (questPacket.questQiver >= 0) {
            Image image = GameAssets.createImage("quests/quest" + questPacket.questQiver + ".png");
            imageTable.n2().h().K();
            imageTable.o2(image).r(ScaleUtils.toPixelsInt(160)).U(new RatioValue(ScaleUtils.toPixelsInt(160)));
            imageTable.x1(ScaleUtils.toPixelsInt(360), ScaleUtils.toPixelsInt(203));
        }

        VerticalGroup choiceTable = new VerticalGroup();
        choiceTable.g2(false);
        choiceTable.s2(ScaleUtils.toPixelsInt(8));
        choiceTable.p2();
        choiceTable.q2();

        // AVAILABLE and JUST_NOW offer the quest using caption. STARTED and OLD show
        // captionStarted, and ENDED shows captionEnded, each with a single Yes. Any other state
        // shows empty text with no buttons.
        switch (questPacket.state) {
            case AVAILABLE:
            case JUST_NOW:
                actualText = questPacket.caption;
                choiceTable.K1(yesButton);
                yesButton.g0(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        // The choice is stored before onBackPressed so canLeave already has
                        // something to send.
                        selectedChoice = 0;
                        GameAssets.screens.onBackPressed();
                        // A null, empty or whitespace-only captionStarted queues nothing.
                        if (questPacket.captionStarted != null && !questPacket.captionStarted.trim().isEmpty()) {
                            MsgBoxPacket packet = new MsgBoxPacket();
                            packet.id = 0;
                            packet.text = questPacket.captionStarted;
                            packet.buttonsIds = new int[] { 1 };
                            packet.buttonsLabels = new String[] { "Ok" };
                            packet.buttons = new MsgBoxButton[] { new MsgBoxButton(1, "Ok", SignalColor.GREEN) };
                            packet.questGiver = questPacket.questQiver;

                            // The queued box is shaped like showInfo's: packet id 0, one green Ok
                            // button with id 1, and the same quest giver, so the same picture is
                            // shown.
                            AppState.connection.getSession().getLogic().getPacketQueue().enqueue(packet);
                        }
                    }
                });
                // Without startDeny there is no No button, and canLeave refuses to close until Yes
                // is pressed.
                if (questPacket.startDeny) {
                    choiceTable.K1(noButton);
                    noButton.g0(new ClickListener() {
                        @Override
                        public void l(InputEvent event, float x, float y) {
                            selectedChoice = 1;
                            GameAssets.screens.onBackPressed();
                        }
                    });
                }
                break;
            case STARTED:
            case OLD:
                actualText = questPacket.captionStarted;
                choiceTable.K1(yesButton);
                yesButton.g0(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        selectedChoice = 0;
                        GameAssets.screens.onBackPressed();
                    }
                });
                break;
            case ENDED:
                actualText = questPacket.captionEnded;
                choiceTable.K1(yesButton);
                yesButton.g0(new ClickListener() {
                    @Override
                    public void l(InputEvent event, float x, float y) {
                        selectedChoice = 0;
                        GameAssets.screens.onBackPressed();
                    }
                });
                break;
            // With no buttons and no startDeny, canLeave keeps returning false.
            default:
                actualText = "";
                break;
        }

        // The text always goes through setTags and the HEADER style here; QuestDialog checks
        // whether the HEADER font is loaded first.
        Label label = new Label(FontStyle.setTags(actualText), FontStyle.HEADER.style(null)) {
            @Override
            public float t() {
                return ScaleUtils.toPixelsInt(240);
            }
        };
        label.X1(true);
        label.R1(Align.center);

        bodyTable = new TableGroup(0, 5);
        bodyTable.r2(new ModeNinePatchDrawable(GameAssets.getNinePatch("msgback"), 0));
        bodyTable.K2(ScaleUtils.toPixelsInt(8));

        bodyTable.o2(new ScrollPane(label)).x(ScaleUtils.toPixelsInt(4)).v(ScaleUtils.toPixelsInt(64)).K();
        bodyTable.o2(choiceTable).x(ScaleUtils.toPixelsInt(16)).B(ScaleUtils.toPixelsInt(8)).p().K();
        bodyTable.c0();

        K1(bodyTable);
    }

    /**
     * Same placement as QuestDialog's fallback branch: the body is capped at u0() minus 229 scaled
     * pixels and hung top-centre 221 pixels below u0(), with the image 203 pixels below.
     */
    @Override
    protected void sizeChanged() {
        float imageHeight = ScaleUtils.toPixelsInt(203);
        float clipHeight = ScaleUtils.toPixelsInt(221);
        float imageY = u0() - imageHeight;
        float clipY = u0() - clipHeight;

        bodyTable.n1(Math.min(bodyTable.u0(), clipY - ScaleUtils.toPixelsInt(8)));
        bodyTable.t1(G0() / 2, clipY, Align.top | Align.center);

        imageTable.s1(0, imageY);
    }

    @Override
    public void onDispose() {
        super.onDispose();
        // Any packets still queued for the session are dropped when the screen goes away.
        AppState.connection.getSession().getLogic().getPacketQueue().clear();
    }

    @Override
    public boolean canLeave() {
        // The click sound plays on every call, including calls that refuse to close.
        SoundEffect.BUTTON.play(0.1f);
        // Leaving without a choice counts as No when No is allowed. E.g. backing out of an
        // AVAILABLE quest with startDeny set sends choice 1; without startDeny nothing is sent and
        // the screen stays.
        if (selectedChoice == -1) {
            if (questPacket.startDeny) {
                selectedChoice = 1;
            }
        }
        if (selectedChoice != -1) {
            // The packet also carries the id of the world's current location at the moment of
            // leaving.
            AppState.connection.send(new QuestButtonPressPacket(questPacket.questId, selectedChoice, AppState.connection.getSession().getLogic().getWorld().getCurrentLocation().getId()));
        } else {
            return false;
        }
        return true;
    }
}
