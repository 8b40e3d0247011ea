/*
 * Builds one animation frame of a hero from atlas pieces and draws them relative to the actor's
 * position. addPart converts each Part's source coordinates into scaled offsets around the origin
 * and swaps in weapon art by level. Because of this, setOrigin has to be called before the parts
 * are added.
 */
package app.hero;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import app.screens2.ScaleUtils;

import top.qualemex.goland.data.Part;
import top.qualemex.goland.resources.GameAssets;

public class HeroLayer {

    public static class Piece {
        public TextureRegion region;
        public float x, y;
        public float width, height;

        public Piece(TextureRegion region, float x, float y, float width, float height) {
            this.region = region;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * A part named arm with srcX 0 and srcY 12 maps to heroes/arm-0-12.
     */
    private String regionName(Part part){
        return "heroes/" + part.name + "-" + part.srcX + "-" + part.srcY;
    }

    public void addPart(Part part, int level, boolean flipped) {
        TextureRegion defaultRegion = GameAssets.atlas.findRegion(regionName(part));
        PartMode partMode = PartMode.parse(part);
        TextureRegion region = partMode != PartMode.NO ? WeaponRegions.regionFor(level, partMode) : defaultRegion;
        // Flipping mirrors x around originX.
        float x = flipped? originX - part.dstX : part.dstX;
        // Turns the top-down dstY into a y-up offset of the piece's bottom edge: originY 100, dstY
        // 20 and height 30 give 50.
        float y = originY - part.dstY - region.getRegionHeight();
        // A negative width draws the region mirrored leftwards from x. Flipped and mirror together
        // cancel out.
        float width = (flipped ^ part.mirror) ? -region.getRegionWidth() : region.getRegionWidth();
        float height = region.getRegionHeight();

        if (partMode != PartMode.NO) {
            y += WeaponRegions.yOffset(level, partMode);
        }
        // Keeps a mirrored piece on the same span: width 10 and dstX 3 give x 13, drawn back to 3;
        // flipped, it is drawn forwards from the span's left end.
        if (part.mirror) {
            x += flipped ? -region.getRegionWidth() : region.getRegionWidth();
        }
        // Scaling is applied last, to the offsets and the size alike.
        float s = ScaleUtils.scale;
        pieces.add(new Piece(region, x * s, y * s, width * s, height * s));
    }

    private int originX, originY;

    private Array pieces = new Array();

    public void drawAll(Batch batch, float x, float y, boolean flipped) {
        for (int i = 0; i < pieces.e; i++) {
            Piece piece = (Piece) pieces.get(i);
            // Negative widths from addPart make these pieces draw mirrored.
            batch.draw(piece.region, x + piece.x, y + piece.y,
                    piece.width, piece.height);
        }
    }

    public void setOrigin(int x, int y) {
        originX = x;
        originY = y;
    }
}
