/*
 * Callback whose raw list RosterManager reads as RosterEntry items.
 */
package roster;

import java.util.List;

public interface RosterListener {
    void onEntriesLoaded(List lst);
}
