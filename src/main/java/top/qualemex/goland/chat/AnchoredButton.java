package top.qualemex.goland.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Align;

import app.screens2.ScaleUtils;

/**
 * Fixed 48×48 scaled button that repositions itself each time it gets a parent. It does nothing
 * while it has none.
 */
public class AnchoredButton extends Button {
    public void positionBelow() {
        if(this.y0() != null) {
            // x is always 0 and y comes from the parent's u0(). ChatRoomScreen also calls this during
            // its layout.
            this.t1(0.0F, this.y0().u0(), Align.topLeft);
        }

    }

    @Override
    protected void r1(Group parent) {
        super.r1(parent);
        this.positionBelow();
    }

    public AnchoredButton() {
        super(new ButtonStyle());
        this.x1(ScaleUtils.toPixelsInt(48.0F), ScaleUtils.toPixelsInt(48.0F));
    }
}
