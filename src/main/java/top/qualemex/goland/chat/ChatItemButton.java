/*
 * A button that shows a chat user's name in the user-name colour, drawn with the itemUp and
 * itemDown nine-patches from GameAssets. The listener it attaches passes the user's id to
 * ProfileDialog.showProfile unless that id is 0.
 */
package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import ui.Colors;
import app.screens2.ScaleUtils;
import app.ui3.SmallBoldLabel;
import app.ui.equipment.ProfileDialog;
import top.qualemex.goland.logic.packets.ChatUser;
import top.qualemex.goland.resources.GameAssets;

public class ChatItemButton extends Button {
    /**
     * This is a copy of item.userId taken once in the constructor; the listener reads item.userId
     * directly instead.
     */
    long itemId;

    public ChatItemButton(final ChatUser item) {
        super(new ChatItemButtonStyle());
        this.itemId = item.userId;
        this.M2(ScaleUtils.toPixelsInt(1.0F)).P2(ScaleUtils.toPixelsInt(0.0F)).N2(ScaleUtils.toPixelsInt(4.0F)).O2(ScaleUtils.toPixelsInt(4.0F));
        this.o2(new SmallBoldLabel(item.name, Colors.userNameColor, 0)).p();
        this.c0();
        this.g0(new ActorGestureListener() {
            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                // A userId of 0 opens no profile, so such entries do nothing here.
                if(item.userId != 0L) {
                    ProfileDialog.showProfile(item.userId);
                }

            }
        });
    }

    public static class ChatItemButtonStyle extends ButtonStyle {
        public ChatItemButtonStyle() {
            this.a = new NinePatchDrawable(GameAssets.getNinePatch("itemUp"));
            this.b = new NinePatchDrawable(GameAssets.getNinePatch("itemDown"));
            this.k = -ScaleUtils.toPixelsInt(1.0F);
        }
    }
}
