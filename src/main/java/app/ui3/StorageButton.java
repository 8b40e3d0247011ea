/*
 * A top-row button whose style picks the "buttonTopActive" or "buttonTopOut" patch, plus
 * "buttonTopIn", with a "storage1.2x" or "storage.2x" icon. It tracks the checked state in its own
 * field.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import app.screens2.ScaleUtils;
import top.qualemex.goland.chat.ModeNinePatchDrawable;
import top.qualemex.goland.resources.GameAssets;

/**
 * Keeps its own checked flag. V2 reports the last value passed to setChecked rather than anything stored
 * by the superclass.
 */
public class StorageButton extends Button {

    /**
     * Starts false, so V2 returns false until setChecked is first called.
     */
    boolean checked = false;

    public static class StorageButtonStyle extends ButtonStyle {
        public StorageButtonStyle(boolean active) {
            this.a = new ModeNinePatchDrawable(GameAssets.getNinePatch(active ? "buttonTopActive" : "buttonTopOut"), 1);
            this.b = new ModeNinePatchDrawable(GameAssets.getNinePatch("buttonTopIn"), 1);
            this.k = -ScaleUtils.toPixelsInt(1.0f);
        }
    }

    public StorageButton(boolean active) {
        super(new StorageButtonStyle(active));
        // The icon cell gets a scaled value of 2 when active and 0 otherwise.
        o2(GameAssets.createScaledImage(active ? "storage1.2x" : "storage.2x", 1)).H(active ? ScaleUtils.toPixelsInt(2.0f) : 0.0f);
    }

    @Override
    public boolean V2() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean value) {
        // The superclass is called first so its own handling of the change still runs. The field
        // records the value only after that call returns.
        super.setChecked(value);
        this.checked = value;
    }
}
