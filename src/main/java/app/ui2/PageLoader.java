/*
 * Returns placeholder tables for help pages requested over AppState.connection and fills them when
 * the reply arrives. loadPage records each placeholder under its path, and onPacket renders the
 * HelpPage text into every placeholder waiting on that name.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.HelpPage;
import top.qualemex.goland.logic.packets.HelpRequest;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

/**
 * Асинхронная загрузка страниц
 * создаёт заглушку послать запрос, дождаться ответа
 */
public class PageLoader implements Disposable {
    Map<String, List<Table>> pending = new HashMap<>();

    public PageLoader() {
        EventBusLogger.register2(this);
    }

    private Table createLoadingTable(String path) {
        Table table = new Table();
        table.o2(UiIcon.main("Загрузка..."));
        return table;
    }

    @Override
    public void dispose() {
        EventBusLogger.unregister2(this);

    }

    public Table loadPage(String path) {
        // Only the first caller for a path sends a HelpRequest; later calls made before the reply
        // only add another placeholder.
        if (!pending.containsKey(path)) {
            pending.put(path, new ArrayList<>());
            AppState.connection.send(new HelpRequest(path));
        }
        Table loadingTable = createLoadingTable(path);
        pending.get(path).add(loadingTable);
        return loadingTable;
    }

    @Subscribe
    public void onPacket(HelpPage page) {
        if (pending.containsKey(page.name)) {
            // remove clears the entry, so a later loadPage for the same path sends a new request;
            // a page whose name has no entry is ignored.
            for (Table pendingTable: pending.remove(page.name)) {
                MarkdownRenderer.render(page.text, pendingTable);
                pendingTable.h();
            }
        }
    }
}
