/*
 * Builds a header bar with a centered bold title between two growing empty cells. When a button is
 * given it sits at the left, and an empty cell of the same size is added at the right. setTitle
 * swaps the text shown.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

import top.qualemex.goland.resources.UiIcon;

public class TitledHeader extends Table implements Disposable {

  Label titleLabel;

  public TitledHeader(String defaultTitle, MoreButton moreButton) {
    r2(UiIcon.SHOP_MENU_BACK_9.createNinePatchDrawable(1));
    K2(0);
    if (moreButton != null) {
      o2(moreButton).P(toPixelsInt(42), toPixelsInt(24));
    }
    n2().i();
    o2(this.titleLabel = UiIcon.bold(defaultTitle)).p();
    titleLabel.R1(Align.center);
    n2().i();
    // keeps the title centered when a button is on the left
    if (moreButton != null) n2().P(toPixelsInt(42), toPixelsInt(24));
  }

  public void setTitle(String title) {
    titleLabel.V1(title);
  }

  @Override
  public void a() {

  }
}
