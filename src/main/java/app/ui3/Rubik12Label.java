/*
 * Label in the RUBIK12 font style with that style's line height. The shorter constructors fill in
 * mode 3 or Colors.TEXT and delegate to the full one, which applies the mode after WrappingLabel
 * is built. center and truncate return the label for chaining.
 */
package app.ui3;

import app.screens2.WrappingLabel;
import ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import top.qualemex.goland.resources.FontStyle;

public class Rubik12Label extends WrappingLabel {

	/**
	 * Default mode 3 and colour Colors.TEXT.
	 */
	public Rubik12Label(CharSequence text) {
        this(text, 3);
    }
    
    public Rubik12Label(CharSequence text, int mode) {
        this(text, Colors.TEXT, mode);
    }
    
    public Rubik12Label(CharSequence text, Color color) {
        this(text, color, 3);
    }
    
    public Rubik12Label(CharSequence text, Color color, int mode) {
        super(text,
                FontStyle.RUBIK12.style(color),
                FontStyle.RUBIK12.getHeight());
        setMode(mode);
    }
	
	public Rubik12Label center() {
        R1(Align.center);
        return this;
    }
    
    public Rubik12Label truncate() {
        X1(true);
        return this;
    }
    
}
