/*
 * A table of toggle tab buttons, one for each ChatTab the current session may use. MAIN is added
 * together with CLAN when the session logic has a clan, and together with MD when it reports a
 * moderator; with neither, the bar stays empty. Clicking an unselected tab unselects every button,
 * selects the clicked one, stores that tab and hands its chatId to the subclass through
 * onTabChanged.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

import app.screens2.ScaleUtils;
import app.game.SoundEffect;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.UiIcon;

public abstract class ChatTabBar extends Table {
    /**
     * This is 52 scaled units per tab; J multiplies it by the tab count.
     */
    static final int TAB_WIDTH = ScaleUtils.toPixelsInt(52.0F);
    ChatTab selectedTab;
    /**
     * The buttons are kept in the order they were added; clearSelection walks this list, and J and
     * e use its size.
     */
    List tabButtons;

    private void addTab(final ChatTab tab) {
        final ToggleImageButton button = new ToggleImageButton(tab, new ToggleImageButton.ToggleButtonStyle());
        button.o2(UiIcon.USERS.createImage());
        // Only the button for selectedTab starts selected, and selectedTab is MAIN before any tab
        // is added.
        button.b3(this.selectedTab == tab);
        this.tabButtons.add(button);
        this.o2(button).T(ScaleUtils.toPixelsInt(36.0F)).q().K();
        button.g0(new ClickListener() {
            @Override
            public boolean i(InputEvent event, float x, float y, int pointer, int buttons) {
                // Clicking the tab that is already selected calls nothing, but the event is still
                // handled and the method still returns true.
                if(ChatTabBar.this.selectedTab != tab) {
                    ChatTabBar.this.clearSelection();
                    button.b3(true);
                    // selectedTab is assigned before onTabChanged runs, so getSelectedTab inside
                    // the callback already returns the new tab.
                    ChatTabBar.this.onTabChanged((ChatTabBar.this.selectedTab = tab).chatId);
                }

                event.b();
                return true;
            }
        });
    }

    private void clearSelection() {
        for(ToggleImageButton button : (List<ToggleImageButton>)this.tabButtons) {
            button.b3(false);
        }

        SoundEffect.BUTTON.play(0.2F);
    }

    @Override
    public float J() {
        return this.tabButtons.size() * TAB_WIDTH;
    }

    public ChatTab getSelectedTab() {
        return this.selectedTab;
    }

    abstract void onTabChanged(int chatId);

    @Override
    public float e() {
        // This is 33 scaled units per tab; for example, three tabs give 99.
        return this.tabButtons.size() * ScaleUtils.toPixelsInt(33.0F);
    }

    @Override
    public void n1(float height) {
        super.n1(height);
        // A1 gets true only when the height is at least e(); with no tabs e() is 0.
        this.A1(height >= this.e());
    }

    public ChatTabBar() {
        this.selectedTab = ChatTab.MAIN;
        this.tabButtons = new ArrayList();
        boolean listedInMd = AppState.connection.getSession().getLogic().isModerator();
        boolean inClan = AppState.connection.getSession().getLogic().getClan() != null;
        // Without either role no tab is added, so J and e both return 0.
        if(listedInMd || inClan) {
            this.addTab(ChatTab.MAIN);
            if(inClan) {
                this.addTab(ChatTab.CLAN);
            }

            if(listedInMd) {
                this.addTab(ChatTab.MD);
            }

            this.c0();
        }
    }
}
