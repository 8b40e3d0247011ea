/*
 * Applies one incremental clan change from the server to the cached clan and its member list. The
 * type code picks the change: param carries the new number, userId names the member, and user
 * carries the new member record for ADD. Clan fields and member fields are each updated only when
 * their cache is loaded, so a change that arrives after ClanDataPacket has cleared the caches is
 * dropped.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

import app.network.GameSession;

public class ClanChangePacket extends BasePacket {
    @SerializedName("type")
    public int type;

    @SerializedName("param")
    public Integer param;

    @SerializedName("userId")
    public Long userId;

    @SerializedName("user")
    public ClanUser user = null;

    @Override
    public void handle(GameSession session) {
        ClanPacket clan = session.getLogic().getClan();
        ClanUserList clanUsers = session.getLogic().getClanUsers();
        session.getLogic().getClanList();

        // Codes 6 to 8 change the clan itself, and each replaces the stored value with param
        // rather than adding to it.
        if (clan != null) {
            if (type == ClanChangeType.CLAN_RATIO.id) {
                clan.ratio = param;
            } else if (type == ClanChangeType.CLAN_PURSE.id) {
                clan.purse = param;
            } else if (type == ClanChangeType.CLAN_TOTEM.id) {
                clan.currentLevel = param;
            }
        }

        if (clanUsers != null) {
            if (type == ClanChangeType.USER_RATIO.id) {
                clanUsers.setRatio(userId, param);
            } else if (type == ClanChangeType.STATUS_HEAD.id || type == ClanChangeType.STATUS_MASTER.id || type == ClanChangeType.STATUS_MEMBER.id) {
                // Codes 1 to 3 set the member's status with selected false; codes 10 to 12 map
                // onto the same statuses with selected true, so 12 becomes 3 (STATUS_MEMBER).
                clanUsers.updateStatus(userId, type, false);
            } else if (type == ClanChangeType.STATUS_HEAD_SELECTED.id || type == ClanChangeType.STATUS_MASTER_SELECTED.id || type == ClanChangeType.STATUS_MEMBER_SELECTED.id) {
                // selected statuses are the plain status ids shifted by 9
                clanUsers.updateStatus(userId, type - 9, true);
            } else if (type == ClanChangeType.ADD.id) {
                clanUsers.addUser(user);
            } else if (type == ClanChangeType.REMOVE.id) {
                clanUsers.removeUser(userId);
            }
        }
    }

    public ClanChangePacket() { super(PacketType.CLAN_CHANGE); }

    /**
     * Wire codes for the change type. Each SELECTED id must stay exactly 9 above its plain status
     * id, or the shift in handle maps it to the wrong status; any code not listed here leaves both
     * caches untouched.
     */
    public enum ClanChangeType {
        STATUS_HEAD(1),
        STATUS_MASTER(2),
        STATUS_MEMBER(3),
        ADD(4),
        REMOVE(5),
        CLAN_TOTEM(6),
        CLAN_PURSE(7),
        CLAN_RATIO(8),
        USER_RATIO(9),

        STATUS_HEAD_SELECTED(10),
        STATUS_MASTER_SELECTED(11),
        STATUS_MEMBER_SELECTED(12);

        public final int id;
        ClanChangeType(int id) { this.id = id; }
    }
}
