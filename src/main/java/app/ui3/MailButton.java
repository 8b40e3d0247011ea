/*
 * Shows a mail image and, when the session reports new mail, a count badge. The constructor and
 * every MailNewCount packet both run refreshCount, which rebuilds the content from the mailIn flag
 * fixed at construction and reads the count from the session logic rather than from the packet.
 * positionBadge runs after each rebuild and after every H1 pass so the badge follows the button's
 * current size. Registration through register2 is undone only in dispose.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import app.game.SoundEffect;
import app.screens2.ScaleUtils;
import ui.Colors;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.MailNewCount;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public class MailButton extends Button implements Disposable {
    Container countBadge;
    /** The constructor's choice of the mail-in image, kept for every later rebuild. */
    boolean mailIn;

    public MailButton(boolean mailIn) {
        super(new MailButtonStyle(mailIn));
        this.mailIn = mailIn;
        refreshCount(mailIn);
        EventBusLogger.register2(this);
    }

    private void refreshCount(boolean mailIn) {
        Q1();
        // The mail-in image gets 2 scaled pixels passed to H; the plain image gets 0.
        o2(GameAssets.createScaledImage(mailIn ? "mail1.2x" : "mail.2x", 1))
                .H(mailIn ? ScaleUtils.toPixelsInt(2) : 0);
        Q2();
        int count = AppState.connection.getSession().getLogic().getMailCount().news;
        // A zero or negative count adds no badge.
        if (count > 0) {
            countBadge = new Container<>(new Rubik12Label(String.valueOf(count), Colors.n));
            countBadge.o2(UiIcon.NOTIFICATION_9.createNinePatchDrawable(1));
            countBadge.x2(0)
                    .B2(ScaleUtils.toPixelsInt(1))
                    .C2(ScaleUtils.toPixelsInt(1));
            countBadge.c0();
            addActor(countBadge);
            positionBadge();
        }
    }

    private void positionBadge() {
        if (countBadge != null)
            countBadge.t1(getWidth() + ScaleUtils.toPixelsInt(8), getHeight() - ScaleUtils.toPixelsInt(1), Align.topRight);
    }

    @Override
    protected void H1() {
        super.H1();
        positionBadge();
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(MailNewCount packet) {
        // The sound plays only when the packet reports new mail, but the rebuild runs for every
        // packet.
        if (packet.news > 0)
            SoundEffect.ITEM.play(0.1f);
        // The image follows the constructor's choice, as the style does.
        refreshCount(mailIn);
    }

    public static class MailButtonStyle extends ButtonStyle {
        public MailButtonStyle(boolean mailIn) {
            // Field a uses the buttonTopActiveL patch when mailIn is true and buttonTopOutL
            // otherwise; b always uses buttonTopInL.
            a = new ModeNinePatchDrawable(GameAssets.getNinePatch(mailIn ? "buttonTopActiveL" : "buttonTopOutL"), 1);
            b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonTopInL"), 1);
            k = -ScaleUtils.toPixelsInt(1);
        }
    }
}
