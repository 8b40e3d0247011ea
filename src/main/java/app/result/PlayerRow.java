package app.result;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.screens2.ModeImage;
import app.screens2.ScaleUtils;

import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * This is one player line in the results: avatar over circle over frame, then name, damage and
 * experience.
 */
public class PlayerRow extends Table {
    /** Round backdrop behind the avatar. */
    Image circle;
    /**
     * Background bar of the row, sized and placed at the right edge in
     * {@link #H1}.
     */
    Image frame;
    /** Race icon for races 1 and 2, mob image otherwise; sized in {@link #H1}. */
    Image raceIcon;
    /** Race of the player. Used by {@link #H1} to size the avatar. */
    int raceType;

    /**
     * @param unitName           player name
     * @param unitType           race; 1 and 2 show a race icon, others a mob image
     * @param unitAvatarId       number of the {@code mob} image
     * @param damageDone         damage shown in the row
     * @param experienceChange   experience gained, shown with a leading "+" when positive
     */
    public PlayerRow(String unitName, int unitType, int unitAvatarId,
                     int damageDone, int experienceChange) {
        // raceType is kept so that H1() sizes the avatar the same way the constructor chose it.
        this.raceType = unitType;
        g2(false);

        this.frame = new ModeImage(UiIcon.PARAM_BACK9.createPatch(), 1);
        this.circle = UiIcon.PARAM_CIRCLE.createImage(1);
        // Race icon for races 1 and 2, atlas mob image for everything else.
        this.raceIcon = (unitType == 1 || unitType == 2)
                ? createRaceIcon(unitType)
                : GameAssets.createScaledImage("mob" + unitAvatarId, 1);

        // Stacking order: frame under circle under avatar.
        K1(this.frame);
        K1(this.circle);
        K1(this.raceIcon);

        Label nameLabel = UiIcon.small(unitName);
        nameLabel.T1(true);
        nameLabel.X1(true);
        o2(nameLabel).D(ScaleUtils.toPixelsInt(38.0F)).p();

        o2(UiIcon.smallB(String.valueOf(damageDone), 2).center())
                .T(ScaleUtils.toPixelsInt(60.0F))
                .d();
        // For example, 15 shows "+15", 0 shows "0" and -3 shows "-3".
        o2(UiIcon.smallB((experienceChange > 0 ? "+" : "") + experienceChange, 2).center())
                .T(ScaleUtils.toPixelsInt(36.0F))
                .d();
    }

    private Image createRaceIcon(int race) {
        // Case 2 breaks out to the scaled race2 image below. Any other value gets the atlas race0
        // image.
        switch (race) {
            default:
                return GameAssets.createAtlasImage("race0");
            case 1:
                return GameAssets.createScaledImage("race1", 1);
            case 2:
                break;
        }
        return GameAssets.createScaledImage("race2", 1);
    }

    /**
     * Size the avatar by {@link #raceType}, put the circle at the left and
     * the frame at the right edge, and centre the avatar on the circle.
     */
    @Override
    protected void H1() {
        super.H1();

        // The circle is a square whose side equals the row height.
        this.circle.x1(u0(), u0());
        this.frame.x1(G0() - ScaleUtils.toPixelsInt(15.0F), ScaleUtils.toPixelsInt(24.0F));
        if (this.raceType == 1 || this.raceType == 2) {
            // Race icons are drawn at 18 scaled units, and mob images at 42.
            this.raceIcon.x1(ScaleUtils.toPixelsInt(18.0F), ScaleUtils.toPixelsInt(18.0F));
        } else {
            this.raceIcon.x1(ScaleUtils.toPixelsInt(42.0F), ScaleUtils.toPixelsInt(42.0F));
        }

        this.frame.t1(G0(), u0() / 2.0F, Align.right | Align.center);
        this.circle.s1(0.0F, 0.0F);
        this.raceIcon.t1(this.circle.getX(Align.center), this.circle.K0(Align.center), Align.center);
    }
}
