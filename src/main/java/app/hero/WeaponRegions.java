/*
 * Supplies weapon atlas regions by level, with TURNED ones taking an a suffix, plus vertical
 * nudges for them.
 */
package app.hero;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import top.qualemex.goland.resources.GameAssets;

public abstract class WeaponRegions {

    public static int yOffset(int level, PartMode partMode) {
        TextureRegion region = regionFor(level, partMode);
        switch (partMode) {
            case WEAPON:
                // Takes integer halves of the excess height: a height of 30 gives 4 here, and 45
                // gives -5 for TURNED.
                return (region.getRegionHeight() - 22) / 2;
            case TURNED:
                return -(region.getRegionHeight() - 35) / 2;
        }
        return 0;
    }

    public static TextureRegion regionFor(int level, PartMode partMode) {
        // Levels outside 5 to 16 reuse the level-5 weapon.
        if (level < 5 || level > 16) {
            return GameAssets.atlas.findRegion("heroes/weapon5" + (partMode == PartMode.TURNED ? "a" : ""));
        }
        return GameAssets.atlas.findRegion("heroes/weapon" + level + (partMode == PartMode.TURNED ? "a" : ""));
    }
}
