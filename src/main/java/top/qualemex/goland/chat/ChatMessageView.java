/*
 * Builds one chat message bubble. setMessage picks an icon and a background from type2, adds the
 * owner's name and level when ownerId is nonzero, and then lays out the words and smiles. While
 * laying them out it tracks the total width so the time label can either join the last line or
 * take its own row. r1 copies the parent's width into maxWidth, which caps the line length, and t
 * reports that width. Tapping a message that has an owner opens that owner's profile.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import ui.Colors;
import app.screens2.ScaleUtils;
import app.ui.equipment.ProfileDialog;
import events.ChatEvent;
import top.qualemex.goland.logic.packets.ChatMessage;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class ChatMessageView extends Table {


    static Pattern SMILE_PATTERN = Pattern.compile("@(9[0-4]|[1-8][0-9]|[1-9])");
    static String TOKEN_REGEX = "(@\\d+)|\\s+";
    static Pattern TOKEN_PATTERN = Pattern.compile(TOKEN_REGEX);

    ChatMessage message;

    ModeNinePatchDrawable yellowBackground;
    ModeNinePatchDrawable redBackground;
    ModeNinePatchDrawable greenBackground;
    ModeNinePatchDrawable inFightBackground;
    float maxWidth;

    private boolean isSmile(String word) {
        return SMILE_PATTERN.matcher(word).matches();
    }

    // Adds the words and smiles to the group and returns the total laid-out width,
    // counting the unused rest of every wrapped line.
    private float layoutText(String text, HorizontalGroup horizontalGroup, boolean bold, float x, float maxX) {
        // Null text gives 0. Each item adds its t() value plus a 4-pixel gap. On overflow, x also
        // takes the unused rest of the line. Example with maxX 100, start 0 and three items of 40:
        // x goes to 44, then 88; the third overflows, so x becomes 100, then 144, and after the
        // final gap is removed 140 is returned. That is 100 for the full line plus 40 on the last
        // line.
        if (text != null) {
            List<String> drawSegments = splitText(text);
            float lineX = x;
            for (String s : drawSegments) {
                if (isSmile(s)) {
                    // The digits after "@" select the image, so "@47" loads "smile47".
                    Image ch = GameAssets.createSizedImage("smile" + s.substring(1), 0, ScaleUtils.toPixelsInt(14f), 1);
                    horizontalGroup.K1(ch);
                    if (lineX + ch.t() > maxX) {
                        x += (maxX - lineX);
                        x += ch.t() + ScaleUtils.toPixelsInt(4f);
                        lineX = ch.t() + ScaleUtils.toPixelsInt(4f);
                    } else {
                        x += ch.t() + ScaleUtils.toPixelsInt(4f);
                        lineX += ch.t() + ScaleUtils.toPixelsInt(4f);
                    }
                } else {
                    Label label;
                    if (bold) {
                        label = UiIcon.smallB(s, 3);
                    } else {
                        label = UiIcon.small(s, Colors.CHAT_TEXT, 2);
                    }
                    horizontalGroup.K1(label);

                    if (lineX + label.t() > maxX) {
                        x += (maxX - lineX);
                        x += label.t() + ScaleUtils.toPixelsInt(4f);
                        lineX = label.t() + ScaleUtils.toPixelsInt(4f);
                    } else {
                        x += label.t() + ScaleUtils.toPixelsInt(4f);
                        lineX += label.t() + ScaleUtils.toPixelsInt(4f);
                    }
                }
            }
            // Removes the gap counted after the last item, so the width ends at that item's right
            // edge.
            x -= ScaleUtils.toPixelsInt(4f);
            return x;
        }
        return 0;
    }

    private List<String> splitText(String text) {

        // Keeps the text between matches and the matches themselves in order, and then the tail
        // after the last match.
        Matcher matcher = TOKEN_PATTERN.matcher(text);
        List<String> tokens = new ArrayList<>();

        int lastEnd = 0;
        while (matcher.find()) {
            String nonMatch = text.substring(lastEnd, matcher.start());
            tokens.add(nonMatch);
            String match = matcher.group();
            tokens.add(match);
            lastEnd = matcher.end();
        }
        if (lastEnd < text.length()) {
            tokens.add(text.substring(lastEnd));
        }
        List<String> splittedText = new ArrayList<>();
        for (String s : tokens) {
            // Whitespace tokens and empty pieces are dropped here, so only words and "@" tokens
            // reach the layout.
            String[] split = s.split("\\s+");
            for (String s2 : split) {
                if (!s2.isEmpty()) {
                    splittedText.add(s2);
                }
            }

        }

        return splittedText;
    }

    public void setMessage(ChatMessage message) {
        this.message = message;
        i0();
        Table wrap = new Table();
        wrap.P2(ScaleUtils.toPixelsInt(4f)).N2(ScaleUtils.toPixelsInt(8f)).M2(ScaleUtils.toPixelsInt(4f)).O2(ScaleUtils.toPixelsInt(8f));
        o2(wrap).t().i().K();

        HorizontalGroup horizontalGroup = new HorizontalGroup().y2().x2(ScaleUtils.toPixelsInt(4f))
                .A2(ScaleUtils.toPixelsInt(2f)).w2();
        horizontalGroup.g2(false);
        ModeNinePatchDrawable messageBackground = yellowBackground;
        float textStartX = 0;
        // type2 from 1 to 6 adds an icon and chooses a background. Any other value keeps the
        // yellow background and adds no icon.
        if (message.type2 != null && message.type2 >= 1 && message.type2 <= 6) {

            String name = null;
            switch (message.type2) {
                case 1:
                    name = "fightIcon";
                    messageBackground = greenBackground;
                    break;
                case 2:
                    name = "inFightIcon";
                    messageBackground = inFightBackground;
                    break;
                case 3:
                    name = "smile47";
                    messageBackground = redBackground;
                    break;
                case 4:
                    name = "bag";
                    messageBackground = greenBackground;
                    break;
                case 5:
                    name = UiIcon.CLAN_ICO_SMALL.getName();
                    messageBackground = greenBackground;
                    break;
                case 6:
                    name = UiIcon.NAME_LEVEL.getName();
                    messageBackground = greenBackground;
                    break;
            }

            Image iconImage = GameAssets.createSizedImage(name, 0, ScaleUtils.toPixelsInt(14f), 1);
            horizontalGroup.K1(iconImage);
            // The icon's G0() plus a gap moves the first line's start, so the icon counts against
            // the first line's limit.
            textStartX += iconImage.G0() + ScaleUtils.toPixelsInt(4f);
        }
        boolean hasOwner = message.ownerId != 0;
        if (hasOwner) {

            Table playerInfo = new Table();
            // race 1 uses RACE_FIRST and any other value uses RACE_SECOND. The color is copied
            // before d is set to 0.6, so the shared constant stays unchanged.
            Color ownerColor = message.race == 1 ? Colors.RACE_FIRST : Colors.RACE_SECOND;
            Color disabledOwnerColor = new Color(ownerColor);
            disabledOwnerColor.d = 0.6f;
            playerInfo.o2(UiIcon.small(message.owner, disabledOwnerColor, 2))
                    .F(ScaleUtils.toPixelsInt(4f));
            playerInfo.o2(GameAssets.createScaledImage("chatLevel.2x", 1).withTint(disabledOwnerColor))
                    .O(ScaleUtils.toPixelsInt(8f)).F(ScaleUtils.toPixelsInt(2f));
            playerInfo.o2(UiIcon.small(String.valueOf(message.level), disabledOwnerColor, 2));
            playerInfo.c0();
            horizontalGroup.K1(playerInfo);
            textStartX += playerInfo.G0() + ScaleUtils.toPixelsInt(4f);
        } else {
            // Ownerless messages without a type turn green. Ownerless messages with a type keep
            // that type's background.
            if (message.type2 == null) {
                messageBackground = greenBackground;
            }
        }

        boolean defaultPadding = false;
        // Owner messages of types 1, 4, 5 and 6, and all ownerless messages, get 10, 8, 10, 8 on
        // P2, N2, M2, O2. defaultPadding marks these cases so the later 6-pixel change skips them.
        if (hasOwner && message.type2 != null && (message.type2 == 1 || message.type2 == 5 || message.type2 == 6 || message.type2 == 4)) {
            wrap.P2(ScaleUtils.toPixelsInt(10f)).N2(ScaleUtils.toPixelsInt(8f)).M2(ScaleUtils.toPixelsInt(10f))
                    .O2(ScaleUtils.toPixelsInt(8f));
            defaultPadding = true;
        } else if (!hasOwner) {
            wrap.P2(ScaleUtils.toPixelsInt(10f)).N2(ScaleUtils.toPixelsInt(8f)).M2(ScaleUtils.toPixelsInt(10f))
                    .O2(ScaleUtils.toPixelsInt(8f));
            defaultPadding = true;
        }
        wrap.r2(messageBackground);

        // The line limit passed to layoutText is maxWidth minus 20 scaled pixels.
        float remaining = maxWidth - ScaleUtils.toPixelsInt(20f);
        // Ownerless text is drawn in the bold style.
        float textMaxX = layoutText(message.message, horizontalGroup, !hasOwner, textStartX, remaining);
        horizontalGroup.c0();
        TimeLabel timeLabel = new TimeLabel(Colors.CHAT_TIME);
        timeLabel.setMode(2);
        timeLabel.setTime(message.time);

        // The time goes on the text's last line if it fits, otherwise into its own row.
        Cell cell;
        // textMaxX counts every wrapped line, so only text whose total fits on one line can take
        // the time inline. Example: with remaining 200 and a time width of 30, text of 150 gives
        // 184 and stays inline, but text of 180 gives 214 and moves the time to its own row.
        if (textMaxX + ScaleUtils.toPixelsInt(4f) + timeLabel.G0() < remaining) {
            horizontalGroup.K1(timeLabel);
            textMaxX += ScaleUtils.toPixelsInt(4f) + timeLabel.G0();
            if (!defaultPadding) {
                wrap.P2(ScaleUtils.toPixelsInt(6f)).M2(ScaleUtils.toPixelsInt(6f));
            }
            textMaxX = Math.min(textMaxX, remaining);

            cell = wrap.o2(horizontalGroup).T(textMaxX).t();
        } else {
            float clampedX = Math.min(textMaxX, remaining);
            wrap.o2(horizontalGroup).T(clampedX).t().K();
            // The remainder gives the width of the last line, using layoutText's accounting. 140
            // over 100 leaves 40. If the rest of that line, 60, holds the gap plus the time, H
            // gets minus the label's u0(). An exact multiple gives 0, and then no offset is
            // applied.
            float last = textMaxX % remaining;
            boolean offset = (remaining - last) >= ScaleUtils.toPixelsInt(4f) + timeLabel.G0() && last > 0;
            cell = wrap.o2(timeLabel).J().i().H(offset ? -timeLabel.u0() : 0);
        }

        cell.K();
        wrap.setTouchable(Touchable.enabled);
        wrap.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                // Only messages with an owner react. The event is stopped only in that case.
                if (ChatMessageView.this.message.hasOwner()) {
                    Gdx.input.setOnscreenKeyboardVisible(false);
                    EventBus.getDefault().post(new ChatEvent(0, true));
                    ProfileDialog.showEquipment(message);
                    event.b();
                }
            }
        });
    }


    @Override
    protected void r1(Group parent) {
        super.r1(parent);
        // maxWidth updates only when attached to a parent. With no parent, the last width stays,
        // and setMessage uses whatever value maxWidth holds at call time.
        if (parent != null) {
            maxWidth = parent.y0().G0();
            c0();
            h();
        }
    }

    @Override
    public float t() {
        // Reports the full available width rather than the bubble's own content width.
        return maxWidth;
    }

    public ChatMessageView() {

        yellowBackground = UiIcon.CHAT_ITEM_BACK_YELLOW9.createNinePatchDrawable(1);
        redBackground = UiIcon.CHAT_ITEM_BACK_RED9.createNinePatchDrawable(1);
        greenBackground = UiIcon.CHAT_ITEM_BACK_GREEN9.createNinePatchDrawable(1);
        // Built from the same yellow asset as yellowBackground.
        inFightBackground = UiIcon.CHAT_ITEM_BACK_YELLOW9.createNinePatchDrawable(1);
        // This default applies until r1 receives a parent.
        maxWidth = ScaleUtils.toPixelsInt(360f);

        g2(false);
        K2(ScaleUtils.toPixelsInt(0f)).N2(ScaleUtils.toPixelsInt(2f)).O2(ScaleUtils.toPixelsInt(2f));
    }

}
