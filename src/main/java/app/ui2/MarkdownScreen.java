/*
 * A panel that shows index.md inside a ChatPane and listens on the EventBus for PageEvents,
 * pushing each markdown page onto the pane's stack. canLeave turns the back action into page
 * history: while more than one page is stacked, it pops one and refuses to leave. Registration in
 * the constructor is paired with unregistration in onDispose.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import events.ScreenEvent;
import app.screens2.ScaleUtils;
import ui.BasePanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class MarkdownScreen extends BasePanel {
    ChatPane markdownView;

    public MarkdownScreen() {
        super(5);
        Table titleTable = new Table();
        titleTable.o2(UiIcon.main("test"));
        titleTable.u2();
        // The index page is the first entry on the stack, and canLeave never pops it.
        addCell(markdownView = new ChatPane(new PageView(GameAssets.createTable("index.md")))).x(8).D(ScaleUtils.toPixelsInt(4)).F(ScaleUtils.toPixelsInt(4)).o().K();
        addCell(UiIcon.BOTTOM_LINE4.createImage(1)).p().H(-ScaleUtils.toPixelsInt(8)).K();
        backButton = new BackButton(5);
        content.K1(backButton);
        EventBusLogger.register2(this);
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    @Override
    public boolean canLeave() {
        // With index.md plus two pages the size is 3: two backs pop down to 1, and only the third
        // returns true.
        if (markdownView.messages.getStackSize() > 1) {
            markdownView.messages.onBackPressed();
            return false;
        }
        return true;
    }

    @Override
    public void onActivate() {
        EventBus.getDefault().post(new ScreenEvent(0));
    }

    @Subscribe
    public void onMessageEvent(PageEvent event) {
        // Paths ending in md open as a new stacked page; any other path goes to
        // AppState.platform.openUrl.
        if (event.isMarkdown()) {
            Table page = GameAssets.createTable(event.getPath());
            markdownView.addMessage(new PageView(page));
        } else {
            AppState.platform.openUrl(event.path);
        }
    }

    BackButton backButton;
}
