/*
 * Pairs each packet kind with a numeric id and the class that represents it. Packet classes pass
 * their constant to the base constructor to tag themselves, and two static lookups turn either a
 * constant name or a numeric id back into a class or constant, both falling back to NONE when
 * nothing matches. The class of a constant can be replaced at run time through setTypeClass, and
 * because enum constants are single shared instances, such a change is seen by every later lookup.
 */
package top.qualemex.goland.logic.packets;

/**
 * Constants are not listed in id order and the ids have gaps, so lookups scan all values rather
 * than index by id; a new constant needs an id not used by another, because getTypeById returns
 * the first match in declaration order.
 */
public enum PacketType {
    /**
     * NONE with id 0 is the fallback of both lookups, so an unknown id or name gives the same
     * result as id 0 or the name NONE.
     */
    NONE(0, NonePacket.class),
    HELLO(1, Hello.class),
    LOCATION_SHOW(15, LocationShow.class),
    CHARACTER_OTHER_REQUEST(46, CharacterOtherRequest.class),
    LOGIN(93, Login.class),
    RELOGIN(90, Relogin.class),
    START_INIT(99, StartInit.class),
    INIT_INFO(117, InitInfoPacket.class),
    REVISION(118, Revision.class),
    INIT_CONF(43, InitConfPacket.class),
    MAIL_NEW_COUNT(129, MailNewCount.class),
    LOCATION_NAME(16, LocationName.class),
    LOCATION_TRANSITIONS(128, LocationTransitions.class),
    LOCATION_ENTER(79, LocationEnter.class),
    SIMUL_ENTER(182, SimulEnter.class),
    HUNTER_BOT_ITEM(115, HunterBotItemPacket.class),
    HUNTER_MONSTER_LIST(21, HunterMonsterListPacket.class),
    ATTACK_MONSTER(20, AttackMonsterPacket.class),
    FIGHT_ACTION(9, FightAction.class),
    INITOK(19, InitOkPacket.class),
    FIGHT_FINISH(10, FightFinishPacket.class),
    FIGHT_HERO_L(3, FightHeroLeftPacket.class),
    FIGHT_HERO_R(4, FightHeroRightPacket.class),
    FIGHT_BLOW(6, FightBlow.class),
    FIGHT_RESULT(22, FightResultPacket.class),
    STATUSBAR(18, StatusPacket.class),
    FIGHT_EFFECTS(8, FightEffects.class),
    CHARACTER_STATE(23, CharacterState.class),
    THING_TYPE(27, ThingTypePacket.class),
    THINGS_WEARED(82, ThingsWearedPacket.class),
    QUEST(60, QuestPacket.class),
    QUEST_STATE(119, QuestState.class),
    QUEST_BUTTON_PRESS(69, QuestButtonPressPacket.class),
    FIGHT_RESULT_OK(94, FightResultOk.class),
    MSGBOX(31, MsgBoxPacket.class),
    MSGBOX_ACTION(32, MsgBoxActionPacket.class),
    THING_REMOVE(98, ThingRemovePacket.class),
    LOCATION_NOTIFY(81, LocationNotify.class),
    THING_ADD(97, ThingAddPacket.class),
    HUNTER_BOT_ITEM_REMOVE(116, HunterBotItemRemovePacket.class),
    SHOP(26, Shop.class),
    THING_BUY(29, ThingBuyPacket.class),
    CHARACTER_INFO(24, CharacterInfo.class),
    FIGHT_KILLED(91, FightKilledPacket.class),
    FIGHT_ACTION_POT(12, FightActionPot.class),
    PING(124, PingPacket.class),
    THING_REPAIR(92, ThingRepairPacket.class),
    THING_SELL(103, ThingSellPacket.class),
    LOGIN_ERROR(95, LoginError.class),
    START_NEW(83, StartNew.class),
    INIT_FINISH(186, InitFinishPacket.class),
    REGISTER_HERO(187, RegisterHero.class),
    LOCATION_NOTIFY_REMOVE(113, LocationNotifyRemove.class),
    FIGHT_ACTION_SHIELD(13, FightActionShield.class),
    FIGHT_STATE(5, FightState.class),
    DUELS_START_PRIVATE(62, PrivateDuelStart.class),
    DUELS_START_PUBLIC(63, PublicDuelStart.class),
    DUELS_CANCEL_REQUEST(64, DuelsCancelRequestPacket.class),
    DUELS_CANCEL_RESPONSE(65, DuelsCancelResponsePacket.class),
    COMPASS(111, CompassPacket.class),
    COMPASS_ALL(126, CompassAllPacket.class),
    TOP_REQUEST(141, TopRequestPacket.class),
    TOP(140, TopPacket.class),
    FIGHT_SBLOWS(125, FightSblows.class),
    BATCH(177, BatchPacket.class),
    CHAT_START(35, ChatStart.class),
    CHAT_STOP(36, ChatStopPacket.class),
    CHAT_MESSAGE(37, ChatMessage.class),
    BAN_LIST(175, BanListPacket.class),
    BAN_GIVE(176, BanGivePacket.class),
    SHOP_THING_ADD(101, ShopThingAdd.class),
    SHOP_THING_REMOVE(102, ShopThingRemove.class),
    UPDATE(188, Update.class),
    URL(189, Url.class),
    FIGHT_DETAILING(67, FightDetailing.class),
    FIGHT_DETAILING_REQUEST(66, FightDetailingRequest.class),
    FIGHT_LIST_REQUEST(49, FightListRequestPacket.class),
    FIGHT_LIST(48, FightListPacket.class),
    FIGHT_JOIN(77, FightJoinPacket.class),
    CHARACTER_OTHER(45, CharacterOther.class),
    CONTACT_LIST(38, ContactListPacket.class),
    CONTACT(75, ContactPacket.class),
    CONTACTS_REQUEST(106, ContactsRequestPacket.class),
    DIALOG_REQUEST(40, DialogRequestPacket.class),
    CONTACT_STATUS(130, ContactStatusPacket.class),
    DIALOG(39, DialogPacket.class),
    COPY_HERO(190, UntypedPacket.class),
    MAIL_SEND(42, MailSend.class),
    MAIL_THREAD_ADD(41, MailThreadAdd.class),
    MAIL_THREAD_READ(68, MailThreadReadPacket.class),
    CHAT_IS_EMPTY(104, ChatIsEmpty.class),
    CHAT_REQUEST(191, ChatRequest.class),
    UNLOCK(33, Unlock.class),
    TOURNAMENT_STATE_REQUEST(172, TournamentStateRequest.class),
    TOURNAMENT_STATE(173, TournamentState.class),
    TOURNAMENT_REGISTER(174, TournamentRegister.class),
    FIGHT_STEP(192, FightStep.class),
    FIGHT_LEAVE(110, FightLeavePacket.class),
    CHAT_USERLIST(53, ChatUserListPacket.class),
    CHAT_USERLIST_REQUEST(54, ChatUserListRequestPacket.class),
    CHAT_EVENT(193, ChatEvent.class),
    CLAN(142, ClanPacket.class),
    CLAN_ASSIGN(159, ClanAssignPacket.class),
    CLAN_CHANGE(161, ClanChangePacket.class),
    CLAN_CREATE(149, ClanCreatePacket.class),
    CLAN_CREATE_RESULT(150, ClanCreateResultPacket.class),
    CLAN_DATA(143, ClanDataPacket.class),
    CLAN_FIGHTS(154, ClanFightsPacket.class),
    CLAN_FIGHTS_REQUEST(155, ClanFightsRequestPacket.class),
    CLAN_INFO(153, ClanInfo.class),
    CLAN_INFO_REQUEST(152, ClanInfoRequest.class),
    CLAN_INVITE(147, ClanInvite.class),
    CLAN_LEAVE(146, ClanLeave.class),
    CLAN_LIST_REQUEST(151, ClanListRequest.class),
    CLAN_PURSE_PAY(148, ClanPursePay.class),
    CLAN_ROBBERY_CANCEL(157, ClanRobberyCancel.class),
    CLAN_ROBBERY_START(156, ClanRobberyStart.class),
    TOTEM(145, Totem.class),
    CLAN_TOTEM_BUY(162, ClanTotemBuy.class),
    CLAN_USER_LIST(144, ClanUserList.class),
    CLAN_USER(160, ClanUser.class),
    FRIEND_REQUEST(57, FriendRequest.class),
    FRIEND_REMOVE(47, FriendRemove.class),
    APP_STATE(164, AppStatePacket.class),
    LAND(165, LandPacket.class),
    LAND_ACTION(171, LandActionPacket.class),
    LAND_LIST(166, LandListPacket.class),
    LAND_OWN(168, LandOwnPacket.class),
    LAND_OWN_LIST(169, LandOwnListPacket.class),
    LAND_REQUEST(170, LandRequest.class),
    CMD(194, CommandPacket.class),
    CLAIM(195, ClaimPacket.class),
    FIGHT_TIMER(120, FightTimer.class),
    FIGHT_LEAVE_BUTTON(112, FightLeaveButtonPacket.class),
    BANK_PURCHASE(196, BankPurchase.class),
    BANK_PURCHASE_RESULT(197, BankPurchaseResult.class),
    BANK(198, BankPacket.class),
    BANK_GET_BUYBACK(199, BankGetBuyback.class),
    BANK_BUYBACK(200, BankBuyback.class),
    BANK_ACTION_REFRESH(201, BankActionRefreshPacket.class),
    THING_LOCK(202, ThingLockPacket.class),
    START_COMMENT(86, AbstractPacket.class),
    RATING_LIST(76, RatingList.class),
    LOCATION_LOADED(100, LocationLoaded.class),
    PROFILE_CONF(59, ProfileConfPacket.class),
    ADD_EVENT(80, AddEvent.class),
    QUEST_CHECK(70, QuestCheckPacket.class),
    FRIEND_INVITE_REMOVE(74, FriendInviteRemove.class),
    FIGHT_JOIN_ENABLE(203, FightJoinEnablePacket.class),
    FIGHT_STEP_OBSERVER(204, FightStepObserver.class),
    HELP_REQUEST(205, HelpRequest.class),
    HELP_PAGE(206, HelpPage.class),
    ONLINE_CONTACTS(58, OnlineContactsPacket.class),
    TASK(207, TaskPacket.class),
    MSGBOX_CLOSE(208, MsgBoxClosePacket.class),
    EFFECTS(209, Effects.class),
    AUCTION(210, AuctionPacket.class),
    AUCTION_BID(211, AuctionBidPacket.class);


    /**
     * Fixed per constant and compared by getTypeById.
     */
    final int id;
    /**
     * Defaults to NonePacket.class, which the one-argument constructor keeps; every constant here
     * uses the two-argument form, so the default only applies to constants added with one
     * argument.
     */
    Class typeClass = NonePacket.class;

    PacketType(int id){
        this.id = id;
    }

    /**
     * Replaces the NonePacket default with the given class; no null check is made.
     */
    PacketType(int id,Class typeClass){
        this.id = id;
        this.typeClass = typeClass;
    }

    /**
     * Matches the constant's enum name ignoring case, so "character_info" and "CHARACTER_INFO"
     * both give CharacterInfo.class; no match, including a null name since equalsIgnoreCase(null)
     * is false, gives NONE's current class.
     */
    public static Class getClass(String name){
        for (PacketType value : values()) {
            if (value.name().equalsIgnoreCase(name)){
                return value.getTypeClass();
            }
        }
        return NONE.getTypeClass();
    }

    /**
     * A linear scan that copies the values array on each call; for example id 24 returns
     * CHARACTER_INFO, while id 2, used by no constant, returns NONE.
     */
    public static PacketType getTypeById(int id){
        for (PacketType value : values()) {
            if (value.getId() == id){
                return value;
            }
        }
        return NONE;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the current class, which differs from the declared one after setTypeClass.
     */
    public Class getTypeClass() {
        return typeClass;
    }

    /**
     * Changes the class for this constant for every caller, since each constant is one shared
     * instance; a null passed here is later returned by getTypeClass and by getClass.
     */
    public void setTypeClass(Class typeClass) {
        this.typeClass = typeClass;
    }
}
