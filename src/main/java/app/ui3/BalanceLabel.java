/*
 * Wraps a single SmallBoldLabel whose text can be set directly or, when showsPlayerText is true,
 * replaced with the session's player name whenever an InitConfPacket or Login packet reaches its
 * Subscribe methods. The constructor passes the instance to EventBusLogger.register2 and only
 * dispose undoes that, so dispose must run when the label is dropped or it keeps receiving
 * packets.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import ui.Colors;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.InitConfPacket;
import top.qualemex.goland.resources.EventBusLogger;

public class BalanceLabel extends Container implements Disposable {

    private boolean showsPlayerText;

    public BalanceLabel(CharSequence text, boolean showsPlayerText) {
        super(new SmallBoldLabel(text, Colors.g, 0));
        this.showsPlayerText = showsPlayerText;
        x2(0);
        c0();
        EventBusLogger.register2(this);
    }

    /**
     * This assumes getActor() still returns the SmallBoldLabel passed to super. Any other child throws
     * ClassCastException.
     */
    public void setText(CharSequence text) {
        ((SmallBoldLabel) getActor()).setText(text);
    }

    /**
     * Compares the label's current text as a String, so a null argument gives false rather than an
     * exception.
     */
    public boolean hasText(String text) {
        return (((SmallBoldLabel) getActor()).getText().toString().equals(text));
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);
    }

    @Subscribe
    public void onPacket(InitConfPacket packet) {
        // Both handlers do the same thing; with showsPlayerText false the packets are ignored and
        // the text set through setText stays.
        if (showsPlayerText) setText(AppState.connection.getSession().getLogic().getPlayerName());
    }

    @Subscribe
    public void onPacket(Login packet) {
        if (showsPlayerText) setText(AppState.connection.getSession().getLogic().getPlayerName());
    }
}
