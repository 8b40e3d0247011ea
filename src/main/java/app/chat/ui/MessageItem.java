/*
 * Draws one chat message as a bubble: a wrapping label inside a background container, with a time
 * label added beside it. setMessage fills in the text, direction, colors and background.
 * updateLayout sets the bubble width by measuring the text and capping it with a width taken from
 * the parent when the item is attached. The layout is redone on each H1 pass and after each new
 * message.
 */
package app.chat.ui;

import static app.screens2.ScaleUtils.toPixelsInt;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import app.screens2.WrappingLabel;
import top.qualemex.goland.chat.TimeLabel;
import top.qualemex.goland.logic.packets.LastMessage;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.UiIcon;
import ui.Colors;

public class MessageItem extends Table {


  Cell contentCell;
  String text;
  WrappingLabel messageLabel;
  Container container;
  TimeLabel timeLabel;



  boolean mine;


  float maxWidth;

  /**
   * Shared by every item, so each call measures into it and reads the width right away.
   */
  static GlyphLayout TEXT_LAYOUT = new GlyphLayout();

  public MessageItem() {
    g2(false);
    M2(toPixelsInt(4)).N2(toPixelsInt(8)).O2(toPixelsInt(8));
    messageLabel = UiIcon.small("Message Message Message", Color.e, 2);
    messageLabel.setMode(2);
    messageLabel.X1(true);

    container = new Container<>(messageLabel);
    container.g2(false);
    container.o2(UiIcon.ITEM_UP.createNinePatchDrawable(1)).D2(toPixelsInt(2))
        .B2(toPixelsInt(8))
        .A2(toPixelsInt(4))
        .C2(toPixelsInt(8)).r2();

    timeLabel = new TimeLabel(Color.e);
    timeLabel.setMode(2);
    timeLabel.setTime(System.currentTimeMillis());
    contentCell = o2(container).i();
    K1(timeLabel);

  }

  private void updateLayout() {
    // Stays zero until the item gets a parent, so there is nothing to size against yet.
    if (maxWidth == 0) {
      return;
    }
    // Leaves 64 scaled pixels of margin; with maxWidth 400 at scale 1 the bubble can be at most
    // 336 wide.
    float bubbleMaxWidth = (maxWidth - toPixelsInt(32 + 16 * 2));
    // measure the text without its color markup, plus room for the time
    TEXT_LAYOUT.h(FontStyle.RUBIK12.font(), text.replaceAll("\\[#.*]", "") + "  00:00");
    // natural text width, capped at bubbleMaxWidth
    float width = Math.min(TEXT_LAYOUT.d, bubbleMaxWidth);
    container.E2(width);
    container.c0();

    container.setWidth(width);
    if (mine) {
      // Own messages place the time relative to the bubble width and other messages relative to
      // G0(), each with its own time color.
      timeLabel.t1(width + toPixelsInt(18), toPixelsInt(6), Align.bottomRight);
      timeLabel.F(Colors.OUTGOING_TIME);
    } else {
      timeLabel.t1(G0() - toPixelsInt(12), toPixelsInt(6), Align.bottomRight);
      timeLabel.F(Colors.INCOMING_TIME);
    }
  }

  @Override
  protected void H1() {
    super.H1();
    updateLayout();
  }

  public void setMessage(LastMessage msg) {
    text = msg.text;
    mine = msg.inState;
    // transparent placeholder keeps space for the time label
    messageLabel.V1(text + "[#00000000]00:00");
    messageLabel.getStyle().b = mine ? Colors.TEXT : Colors.INCOMING_TEXT;

    updateLayout();
    timeLabel.setTime(msg.dateMillis);
    contentCell.b(mine ? 8 : 16);

    UiIcon icon = mine ? UiIcon.MESSAGE_BACK : UiIcon.ITEM_UP_GREEN;
    container.o2(icon.createNinePatchDrawable(1));

  }


  @Override
  protected void r1(Group parent) {
    super.r1(parent);

    if (parent != null) {
      maxWidth = parent.y0().G0();
      c0();
      h();
    }
  }

  @Override
  public float t() {
    return maxWidth;
  }
}
