/*
 * Wraps one new ClanMemberRow in a Container whose J and t return the fixed values toPixelsInt(32)
 * and toPixelsInt(286), whatever the row holds.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.scenes.scene2d.ui.Container;

import quatania.ClanMemberRow;

public class ClanMemberCell extends Container {
  public ClanMemberCell() {
    super(new ClanMemberRow());
    A2(toPixelsInt(4)).B2(toPixelsInt(8));
    r2();
  }

  @Override
  public float J() {
    return toPixelsInt(32);
  }

  @Override
  public float t() {
    return toPixelsInt(286);
  }
}
