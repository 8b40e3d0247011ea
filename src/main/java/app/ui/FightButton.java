/*
 * Round fight button whose icon follows fight state, a pressed flag and W2(), with a small shield
 * image kept on top. Each update method calls Q1, adds a new icon and then re-adds shieldImage
 * through K1, so the shield always comes after the icon. setPressed and reset differ in the value
 * they pass to b3, and refreshImage reuses the pressed flag they leave behind.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.FightTimer;
import top.qualemex.goland.logic.packets.PacketType;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

public class FightButton extends Button {

    Image shieldImage;

    public FightButton() {
        super(new FightButtonStyle());
        K2(ScaleUtils.toPixelsInt(2.0f));
        o2(UiIcon.FIGHT_BUTTON.createImage());
        shieldImage = GameAssets.createAtlasImage("shieldSmall");
        K1(shieldImage);
        shieldImage.t1(ScaleUtils.toPixelsInt(6.0f), ScaleUtils.toPixelsInt(64.0f), Align.topLeft);
    }

    private void updateImage(){
        UiIcon icon;
        // An inactive fight shows the off icon. In an active fight, a timer packet with time 1
        // gives yellow and 0 gives red, while any other time, e.g. 5, or no packet gives the
        // normal icon.
        if (AppState.connection.getSession().getLogic().getFight().isActive()){
            if (AppState.connection.getPacketRegistry().getPacket(PacketType.FIGHT_TIMER)!=null){
                FightTimer ft = (FightTimer) AppState.connection.getPacketRegistry().getPacket(PacketType.FIGHT_TIMER);

                if (ft.time == 1){
                    icon = UiIcon.FIGHT_BUTTON_YELLOW;
                } else if (ft.time == 0){
                    icon = UiIcon.FIGHT_BUTTON_RED;
                } else {
                    icon = UiIcon.FIGHT_BUTTON;
                }
            } else {
                icon = UiIcon.FIGHT_BUTTON;
            }
        } else {
            icon = UiIcon.FIGHT_BUTTON_OFF;
        }
        o2(icon.createImage());
    }

    boolean pressed;
    public void setPressed(boolean pressed){
        UiIcon icon;
        Q1();
        // Unlike reset, this ignores fight state: pressed gives the pressed icon, otherwise the
        // off icon.
        icon = pressed ? UiIcon.FIGHT_BUTTON_PRESSED : UiIcon.FIGHT_BUTTON_OFF;
        o2(icon.createImage());
        K1(shieldImage);
        b3(true);
        this.pressed = pressed;
    }

    public void reset(){
        // Clearing pressed makes a later refreshImage pick one of the unpressed icons.
        pressed = false;
        Q1();
        updateImage();
        K1(shieldImage);
        b3(false);
    }

    public void setShieldVisible(boolean visible){
        shieldImage.A1(visible);
    }

    public void refreshImage(){
        Q1();
        UiIcon icon;
        // Four icons come from two flags; e.g. pressed with W2() true gives
        // FIGHT_BUTTON_OFF_PRESSED.
        icon = pressed ?
                (W2() ? UiIcon.FIGHT_BUTTON_OFF_PRESSED : UiIcon.FIGHT_BUTTON_PRESSED) :
                (W2() ? UiIcon.FIGHT_BUTTON_OFF : UiIcon.FIGHT_BUTTON);
        o2(icon.createImage());
        K1(shieldImage);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(78.0f);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(78.0f);
    }

    public static class FightButtonStyle extends ButtonStyle {

        public FightButtonStyle(){
            b = new TextureRegionDrawable(GameAssets.atlas.n("circleBack"));
            k = -ScaleUtils.toPixelsInt(1.0f);
        }
    }
}
