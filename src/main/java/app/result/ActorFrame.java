/*
 * Table group that draws two yellow gradient nine-patch bands around a target actor. layout
 * derives the band bounds from the target and from the group's D2() entries. y2 paints both bands
 * after the normal drawing.
 */
package app.result;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import widgets.TableGroup;
import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.UiIcon;

public class ActorFrame extends TableGroup {
    Actor target;

    float frameX;
    float frameWidth;
    float topInset;
    float bottomY;
    float topHeight;
    float bottomHeight;

    Drawable topDrawable;
    Drawable bottomDrawable;

    public ActorFrame(int mode, int groupId, Actor target) {
        super(mode, groupId);

        topDrawable = UiIcon.YELLOW_GRADIENT9.createNinePatchDrawable();
        bottomDrawable = UiIcon.YELLOW_GRADIENT9.createNinePatchDrawable();

        this.target = target;
    }

    @Override
    public void layout() {
        // The fields stay at zero until this runs, so drawing before the first layout paints
        // zero-sized bands.
        super.layout();

        frameWidth = target.G0() + ScaleUtils.toPixelsInt(16.0F);
        // At scale one, a target at x 50 with G0() of 100 gives frameX 42 and frameWidth 116.
        frameX = target.getX() - ScaleUtils.toPixelsInt(8.0F);

        topInset = target.J0() - ScaleUtils.toPixelsInt(24.0F);
        // Uses D2()'s entry at index e - 2, lowered by 24 scaled units.
        bottomY = D2().get(D2().e - 2).n() - ScaleUtils.toPixelsInt(24.0F);

        topHeight = D2().get(0).n() - topInset - ScaleUtils.toPixelsInt(12.0F);

        bottomHeight = target.J0() - bottomY - ScaleUtils.toPixelsInt(12.0F);

    }

    @Override
    protected void y2(Batch batch, float parentAlpha, float x, float y) {
        super.y2(batch, parentAlpha, x, y);

        // Vertical positions add the y passed in, while frameX is used as layout computed it.
        topDrawable.o(batch, frameX, y + topInset, frameWidth, topHeight);
        bottomDrawable.o(batch, frameX, y + bottomY, frameWidth, bottomHeight);
    }
}
