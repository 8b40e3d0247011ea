/*
 * Builds a popup menu of action buttons for another player's character, using permission flags
 * carried on the CharacterOther and the session's own state. The constructor fills up to four
 * lists of ItemButton and hands each to layoutButtons in turn, which places it as one row that
 * splits a fixed scaled width between its buttons. Each tap handler sends a packet over
 * AppState.connection, opens a screen or dialog, or posts an event on the default EventBus. Only
 * the report, ban and reply handlers use the message argument. Most buttons also require that the
 * character is not the user's own, compared by user id.
 */
package app.ui.equipment;

import app.chat.ui.ChatScreen;
import app.chat.ui.PagedMessageList;

import app.screens2.ScaleUtils;
import app.ui.report.ReportDialog;
import app.ui3.ItemButton;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import events.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.chat.BanPlayersTable;
import top.qualemex.goland.chat.DismissablePanel;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.CharacterOther;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.logic.packets.ClanAssignPacket;
import top.qualemex.goland.logic.packets.ClanInvite;
import top.qualemex.goland.logic.packets.FriendRemove;
import top.qualemex.goland.logic.packets.FriendRequest;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;
import top.qualemex.goland.shop.BuybackScreen;

public class ActionMenu extends Table {

    /**
     * An empty list adds nothing. Spacing is 4 scaled units when there are more than two buttons
     * and 10 otherwise, and the width left after the gaps is split evenly. Example with three
     * buttons, if toPixelsInt gave 296 and 4: 296 - 2*4 = 288, so each button gets 96; with two
     * buttons and a spacing of 10, 296 - 10 = 286 gives 143 each.
     */
    private void layoutButtons(List buttons) {
        final float width = ScaleUtils.toPixelsInt(296.0f);
        if (buttons.size() > 0) {
            int buttonSpacing = ScaleUtils.toPixelsInt(buttons.size() > 2 ? 4.0f : 10.0f);
            float availableWidth = width - ((buttons.size() - 1) * buttonSpacing);
            float space = availableWidth / buttons.size();
            Table buttonRow = new Table();
            float leftPad = 0.0f;
            // leftPad is 0 only for the first button and buttonSpacing for each later one, which
            // matches the size - 1 gaps subtracted above.
            for (ItemButton itemButton : (List<ItemButton>) buttons) {
                buttonRow.o2(itemButton).r(ScaleUtils.toPixelsInt(48.0f)).T(space).D(leftPad);
                leftPad = buttonSpacing;
            }
            o2(buttonRow).p().H(ScaleUtils.toPixelsInt(8.0f)).K();
        }
    }

    public ActionMenu(final CharacterOther character, final boolean showDiff, final boolean canBan, final ChatMessage message) {
        // False here means the menu is for the user's own character, and that hides most buttons
        // below.
        final boolean belongsToAnother = character.userId != AppState.connection.getSession().getLogic().getUserId();
        // Read from isClanHead for the session user, not from the character.
        final boolean isPlayerClan = AppState.connection.getSession().getLogic().isClanHead();
        final boolean playerInClan = character.clanId != null;
        List firstRow = new ArrayList();
        // The character's Boolean flags may be null, and null counts as not allowed, as in most
        // checks below.
        if (character.canSendCheck != null && character.canSendCheck && belongsToAnother) {
            ItemButton sendCheckBtn = new ItemButton(1, UiIcon.main("Передать чек"));
            // Opens the buyback screen for this character; no packet is sent from this handler.
            sendCheckBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    BuybackScreen.open(character);
                    event.b();
                }
            });
            firstRow.add(sendCheckBtn);
        }
        if (character.addFriend != null && character.addFriend && belongsToAnother) {
            final ItemButton addFriendBtn = new ItemButton(1, UiIcon.main("Предложить\nдружбу").center());
            addFriendBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // Sends the request only; unlike the remove handler, it leaves the local
                    // friends list unchanged.
                    AppState.connection.send(new FriendRequest(character.userId));
                    D2().x(C2(addFriendBtn), true);
                    a2(addFriendBtn);
                    event.b();
                }
            });
            firstRow.add(addFriendBtn);
        }
        if (character.cancelFriend != null && character.cancelFriend && belongsToAnother) {
            final ItemButton removeFriendBtn = new ItemButton(1, UiIcon.main("Разорвать\nдружбу").center());
            removeFriendBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // The server request goes out first; then the id is removed from the local
                    // friends list and a FriendRemove is posted on the EventBus for its
                    // subscribers.
                    AppState.connection.send(new FriendRemove(character.userId));
                    D2().x(C2(removeFriendBtn), true);
                    a2(removeFriendBtn);
                    AppState.connection.getSession().getLogic().getFriends().removeById(character.userId);
                    EventBus.getDefault().post(new FriendRemove(character.userId));
                    event.b();
                }
            });
            firstRow.add(removeFriendBtn);
        }
        // Rows are laid out in the order of the layoutButtons calls, so a row with no allowed
        // buttons adds nothing.
        layoutButtons(firstRow);
        List secondRow = new ArrayList();
        if (character.invite && belongsToAnother) {
            ItemButton inviteBtn = new ItemButton(1, UiIcon.main("Пригласить в клан").center());
            inviteBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // false marks an invite; the cancel button below sends the same packet with
                    // true.
                    AppState.connection.send(new ClanInvite(character.userId, false));
                    event.b();
                }
            });
            secondRow.add(inviteBtn);
        }
        if (character.cancelInvite && belongsToAnother) {
            ItemButton cancelInviteBtn = new ItemButton(1, UiIcon.main("Отменить приглашение в клан").center());
            cancelInviteBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    AppState.connection.send(new ClanInvite(character.userId, true));
                    event.b();
                }
            });
            secondRow.add(cancelInviteBtn);
        }
        // Needs the character to be in a clan, isPartyLeader true for the session, and isInMatch
        // true for the character's clan.
        if (playerInClan && belongsToAnother && isPlayerClan) {
            // isInClan is checked against the character's clanId; the outer test has already made
            // sure that id is not null and that the session user is clan head.
            if (AppState.connection.getSession().getLogic().isInClan(character.clanId)) {
                // Read once when the menu is built, so the label and the code sent stay fixed
                // until a new menu is made: 2 when the character is already a clan master, 1
                // otherwise.
                final boolean promoted = AppState.connection.getSession().getLogic().isClanMaster(character.userId);
                final ItemButton promoteBtn = new ItemButton(1, UiIcon.main(promoted ? "Снять\nдесятника" : "Назначить\nдесятником").center());
                promoteBtn.g0(new ActorGestureListener() {
                    public void h(InputEvent event, float x, float y, int pointer, int button) {
                        if (promoted) {
                            AppState.connection.send(new ClanAssignPacket(character.userId, 2));
                        } else {
                            AppState.connection.send(new ClanAssignPacket(character.userId, 1));
                        }
                        D2().x(C2(promoteBtn), true);
                        a2(promoteBtn);
                        event.b();
                    }
                });
                secondRow.add(promoteBtn);
            }
        }
        // Unlike the other clan buttons, this one does not check belongsToAnother, so it can
        // appear for the user's own character; it sends code 4.
        if (character.clanSelect != null && character.clanSelect) {
            ItemButton selectBtn = new ItemButton(1, UiIcon.main("Выставить\nчемпионом").center());
            selectBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    AppState.connection.send(new ClanAssignPacket(character.userId, 4));
                    event.b();
                }
            });
            secondRow.add(selectBtn);
        }
        if (character.canClanKick != null && character.canClanKick && belongsToAnother) {
            final ItemButton kickBtn = new ItemButton(1, UiIcon.main("Выгнать\nиз клана").center());
            kickBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // Sends code 3, then posts a FriendRemove on the EventBus, as the
                    // remove-friend handler does.
                    AppState.connection.send(new ClanAssignPacket(character.userId, 3));
                    D2().x(C2(kickBtn), true);
                    a2(kickBtn);
                    EventBus.getDefault().post(new FriendRemove(character.userId));
                    event.b();
                }
            });
            secondRow.add(kickBtn);
        }
        layoutButtons(secondRow);
        List thirdRow = new ArrayList();
        // Reporting is on unless disableClaim is true; null counts as enabled here.
        if ((character.disableClaim == null || !character.disableClaim) && belongsToAnother) {
            ItemButton claimBtn = new ItemButton(1, UiIcon.main("Пожаловаться\nна игрока").center());
            claimBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // The dialog gets both the character and the chat message this menu was opened
                    // for.
                    ReportDialog dialog = new ReportDialog(character, message);
                    GameAssets.popups.show(dialog);
                    event.b();
                }
            });
            thirdRow.add(claimBtn);
        }
        // Direct messages need an active timer in the session and are hidden when showDiff is
        // true.
        if (AppState.connection.getSession().getLogic().hasActiveTimer() && belongsToAnother && !showDiff) {
            ItemButton writeBtn = new ItemButton(1, UiIcon.main("Написать\nигроку").center());
            writeBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    PagedMessageList list = AppState.connection.getSession().getLogic().getContacts();
                    // Gets a conversation for this user id and name from the session's contacts
                    // list and opens it in the chat screen.
                    ChatScreen.openChat(list.createMessage(character.userId, character.name));
                    event.b();
                }
            });
            thirdRow.add(writeBtn);
        }
        layoutButtons(thirdRow);
        // Fourth row only when canBan holds and the character is someone else. banBtn also needs
        // isInRoom on the session, while replyBtn is always added here.
        if (canBan && belongsToAnother) {
            List fourthRow = new ArrayList();
            // Within the fourth row, the ban button also needs the session user to be a moderator.
            if (AppState.connection.getSession().getLogic().isModerator()) {
                ItemButton banBtn = new ItemButton(1, UiIcon.main("Выдать бан").center());
                banBtn.g0(new ActorGestureListener() {
                    public void h(InputEvent event, float x, float y, int pointer, int button) {
                        // The ban table is built from the chat message rather than from the
                        // character.
                        GameAssets.popups.showScreen(new DismissablePanel(new BanPlayersTable(message)), false);
                        event.b();
                    }
                });
                fourthRow.add(banBtn);
            }
            ItemButton replyBtn = new ItemButton(1, UiIcon.main("Ответить в чате").center());
            replyBtn.g0(new ActorGestureListener() {
                public void h(InputEvent event, float x, float y, int pointer, int button) {
                    // The popup back action runs first; then the message is posted as a
                    // MessageEvent for subscribers.
                    GameAssets.popups.onBackPressed();
                    EventBus.getDefault().post(new MessageEvent(message));
                    event.b();
                }
            });
            fourthRow.add(replyBtn);
            layoutButtons(fourthRow);
        }
    }
}
