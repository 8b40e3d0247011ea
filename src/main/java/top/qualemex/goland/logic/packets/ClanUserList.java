/*
 * Keeps the clan member list in memory. On handling, the whole packet goes to the session logic as
 * the current clan list, and each member's online flag is copied into the online registry.
 * addUser, setRatio and updateStatus edit the list and then re-sort it, so it stays in descending
 * ratio order.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.network.GameSession;

//Массив членов клана
public class ClanUserList extends BasePacket {

    @SerializedName("list")
    public List<ClanUser> list = new ArrayList<>();

    public ClanUserList() {
        super(PacketType.CLAN_USER_LIST);
    }

    @Override
    public void handle(GameSession ctx) {
        ctx.getLogic().setClanUsers(this);
        for (ClanUser clanUser : list) {
            ctx.getLogic().getOnlineRegistry().setOnline(clanUser.id, clanUser.online);
        }
    }

    public void addUser(ClanUser clanUser) {
        // Removing first keeps ids unique, so adding an existing member replaces it.
        removeUser(clanUser.id);
        list.add(clanUser);
        sortByRatio();
    }

    public void removeUser(Long userId) {
        Iterator<ClanUser> iterator = list.iterator();
        while (iterator.hasNext()) {
            ClanUser user = iterator.next();
            // The Long userId unboxes against the long id, so this compares values; only the first
            // match is removed.
            if (user.id == userId) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Updates every member with that id, then re-sorts because the ratio order may change.
     */
    public void setRatio(Long userId, Integer ratio) {
        for (ClanUser clanUser : list) {
            if (clanUser.id == userId) {
                clanUser.ratio = ratio;
            }
        }
        sortByRatio();
    }

    public void updateStatus(Long userId, int status, boolean selected) {
        for (ClanUser clanUser : list) {
            if (clanUser.id == userId) {
                clanUser.status = status;
                clanUser.selected = selected;
            }
        }
        sortByRatio();
    }

    //сортировка по убыванию доли
    public void sortByRatio() {
        Collections.sort(list, new Comparator<ClanUser>() {
            public int compareRatio(ClanUser a1, ClanUser a2) {
                return Integer.compare(a2.ratio, a1.ratio);
            }

            @Override
            public int compare(ClanUser a1, ClanUser a2) {
                return compareRatio(a1, a2);
            }
        });
    }
}
