/*
 * Builds the shared frame for the clan screens: a header titled with the current clan's name, a
 * leave notice, a scrolling list area for subclasses to fill, and a bar of five clan tab buttons.
 * The header's more button opens the leave dialog. The constructor registers the instance with
 * EventBusLogger and plays a sound. onDispose undoes both, releases the widgets and resets the
 * parent's social tab. Subclasses receive their @Subscribe events through that registration.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ui.BasePanel;
import app.game.SoundEffect;
import app.ui3.SocialTab;
import app.ui3.SocialTabs;
import app.screens2.ScaleUtils;
import quatania.ClanLeaveNotice;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.ClanPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public abstract class ClanBaseScreen extends BasePanel {
    AutoScrollContainer listArea;
    ClanLeaveNotice leaveNotice;
    MenuTable tabs;
    SocialTabs parentScreen;
    SocialTabs contentScreen;
    TitledHeader header;
    public ClanBaseScreen(SocialTabs parent) {
        super(5);
        SoundEffect.CHANGE.play(0.2f);
        content.r2(UiIcon.BLACK05.createNinePatchDrawable());
        // getClan() may return null when the player has no clan, so the header title falls back to
        // a fixed text.
        ClanPacket clan = AppState.connection.getSession().getLogic().getClan();
        parentScreen = parent;
        listArea = new AutoScrollContainer();
        MoreButton moreButton = new MoreButton();
        addCell(header = new TitledHeader((clan != null) ? clan.name : "Клан", moreButton)).p().H(-ScaleUtils.toPixelsInt(6.0F)).B(-ScaleUtils.toPixelsInt(8.0F)).K();
        // Clicking the three-dots button in the header opens a LeaveClanDialog as a popup.
        moreButton.g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameAssets.popups.show(new LeaveClanDialog());
                event.b();
            }
        });
        addCell(leaveNotice = new ClanLeaveNotice()).K();
        addCell(listArea).D(ScaleUtils.toPixelsInt(54.0F)).F(ScaleUtils.toPixelsInt(8.0F)).o().K();
        // The argument order sets the order of the tab buttons, and each button is bound to one
        // ClanTab value.
        addCell(tabs = new MenuTable(
                new ClanMenuButton(UiIcon.CLAN, ClanTab.CLAN_LIST),
                new ClanMenuButton(UiIcon.TREASURE, ClanTab.CLAN_PURSE),
                new ClanMenuButton(UiIcon.TOTEM, ClanTab.CLAN_TOTEM),
                new ClanMenuButton(UiIcon.ATTACK, ClanTab.CLAN_FIGHTS),
                new ClanMenuButton(UiIcon.CAPTURE, ClanTab.CLAN_LANDS)
                )).p().H(-ScaleUtils.toPixelsInt(8.0F)).K();
        content.K1(contentScreen = new SocialTabs(parent));
        // Subclass @Subscribe handlers depend on this registration, and onDispose must keep the
        // matching unregister call.
        EventBusLogger.register2(this);
    }

    @Override
    public void onDispose() {
        contentScreen.dispose();
        tabs.dispose();
        // Closing the clan screen clears the parent's selected social tab so it shows no tab.
        parentScreen.setTab(SocialTab.NONE);
        leaveNotice.dispose();
        EventBusLogger.unregister2(this);
        SoundEffect.CHANGE.play(0.2f);
    }

    /**
     * Header and tab bar are always shown or hidden together; ClanScreen hides both for the
     * clan-creation view.
     */
    public void setBarsVisible(boolean visible) {
        header.A1(visible);
        tabs.A1(visible);
    }
}
