/*
 * Display contract driven by RosterManager, which checks isVisible only before calling showList.
 */
package roster;

import java.util.List;

public interface RosterView {
    void showList(List list);

    void showEntry(PlayerInfo entry);

    void removeEntry(String str);

    void refresh();

    void setListener(RosterListener listener);

    void setSubscriber(MessageListener listener);

    boolean isVisible();
}
