/*
 * A column of three tab buttons that open MailPanel, OnlinePanel or ClanScreen through
 * GameAssets.screens. An instance may be built from an earlier SocialTabs: it inherits that one's
 * selected tab and takes values from it in attachActor. setTab passes each change up the parent
 * chain, so every ancestor holds the same tab. Each click first backs out of the open panel with
 * leaveTab, then opens the clicked tab, or falls back to NONE when that tab was already selected.
 * Each new panel receives this instance.
 */
package app.ui3;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Align;

import app.chat.ui.ClanScreen;
import app.chat.ui.MailPanel;
import app.chat.ui.OnlinePanel;
import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;

public class SocialTabs extends Group implements Disposable {
    MailButton contactsTab;
    SocialTabs parent;
    RatingButton onlineTab;
    ClanButton clanTab;
    SocialTab tab;

    public SocialTabs(SocialTabs socialTabs) {
        this.parent = socialTabs;
        // Without a parent, no tab starts selected, so all three buttons are built inactive.
        this.tab = socialTabs != null ? socialTabs.getTab() : SocialTab.NONE;
        this.contactsTab = new MailButton(this.tab == SocialTab.CONTACTS);
        this.onlineTab = new RatingButton(this.tab == SocialTab.ONLINE);
        this.clanTab = new ClanButton(this.tab == SocialTab.CLAN);
        K1(this.contactsTab);
        K1(this.onlineTab);
        K1(this.clanTab);
        this.contactsTab.g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SocialTabs.this.leaveTab(SocialTabs.this.tab);
                SocialTabs socialTabs2 = SocialTabs.this;
                // Clicking the selected tab acts as a toggle. leaveTab has already closed its
                // panel, so only the state is reset to NONE.
                if (socialTabs2.tab != SocialTab.CONTACTS) {
                    socialTabs2.setTab(SocialTab.CONTACTS);
                    // The tab is set before the panel is built, so the panel sees the new
                    // selection through this instance.
                    GameAssets.screens.showScreen(new MailPanel(SocialTabs.this), false);
                } else {
                    socialTabs2.setTab(SocialTab.NONE);
                }
                event.b();
                return true;
            }
        });
        this.onlineTab.g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SocialTabs.this.leaveTab(SocialTabs.this.tab);
                SocialTabs socialTabs2 = SocialTabs.this;
                if (socialTabs2.tab != SocialTab.ONLINE) {
                    socialTabs2.setTab(SocialTab.ONLINE);
                    GameAssets.screens.showScreen(new OnlinePanel(SocialTabs.this), false);
                } else {
                    socialTabs2.setTab(SocialTab.NONE);
                }
                event.b();
                return true;
            }
        });
        this.clanTab.g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int button) {
                SocialTabs.this.leaveTab(SocialTabs.this.tab);
                SocialTabs socialTabs2 = SocialTabs.this;
                if (socialTabs2.tab != SocialTab.CLAN) {
                    socialTabs2.setTab(SocialTab.CLAN);
                    GameAssets.screens.showScreen(new ClanScreen(SocialTabs.this), false);
                } else {
                    socialTabs2.setTab(SocialTab.NONE);
                }
                event.b();
                return true;
            }
        });
        // Called after all the buttons are added; with a null argument it does nothing.
        attachActor(socialTabs);
    }

    // Closes the panel of the currently open tab, if any.
    private void leaveTab(SocialTab tab) {
        if (tab != SocialTab.NONE) {
            GameAssets.screens.onBackPressed();
        }
    }

    private void attachActor(Actor actor) {
        if (actor != null) {
            n1(actor.u0());
            Vector2 position = actor.X0(new Vector2(0.0f, 0.0f));
            s1(position.d, position.e);
        }
    }

    @Override
    protected void H1() {
        // With a scale of one and a height of 320, each tab is (320 - 20) / 3 = 100 tall. The tabs
        // span 312 to 212, 210 to 110 and 108 to 8, which leaves 8 at both ends and 2 between
        // tabs.
        float tabHeight = (u0() - ScaleUtils.toPixelsInt(20.0f)) / 3.0f;
        this.contactsTab.x1(ScaleUtils.toPixelsInt(44.0f), tabHeight);
        this.contactsTab.t1(0.0f, u0() - ScaleUtils.toPixelsInt(8.0f), Align.topLeft);
        this.onlineTab.x1(ScaleUtils.toPixelsInt(44.0f), tabHeight);
        this.onlineTab.t1(0.0f, u0() / 2.0f, Align.center | Align.left);
        this.clanTab.x1(ScaleUtils.toPixelsInt(44.0f), tabHeight);
        this.clanTab.t1(0.0f, ScaleUtils.toPixelsInt(8.0f), Align.bottomLeft);
    }

    @Override
    public void dispose() {
        this.contactsTab.dispose();
    }

    public SocialTab getTab() {
        return this.tab;
    }

    public void setTab(SocialTab tab) {
        this.tab = tab;
        // The recursion stops at the first instance built without a parent.
        SocialTabs socialTabs = this.parent;
        if (socialTabs != null) {
            socialTabs.setTab(tab);
        }
    }
}
