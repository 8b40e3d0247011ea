/*
 * Puts an empty spacer row above a centered, truncated text label drawn on a nine-patch
 * background, with both rows sized from scaled pixel values.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import top.qualemex.goland.resources.UiIcon;

public class LabelPanel extends Table {

  public LabelPanel(String text) {
    n2().r(toPixelsInt(268)).T(toPixelsInt(278)).K();
    Container label = new Container<>(UiIcon.main(text).truncate().center());
    label.o2(UiIcon.ITEMBACK.createNinePatchDrawable(1)).x2(toPixelsInt(16));
    label.r2();
    o2(label).T(toPixelsInt(278)).d().K();
    c0();
  }
}
