/*
 * A GreenTextButton with nothing added; its constructor passes the label text straight to the
 * parent.
 */
package top.qualemex.goland.start;

import app.ui3.GreenTextButton;

/**
 * The clan totem tab's buy button (TotemStatsTable); its text names the level to buy.
 */
public class TotemBuyButton extends GreenTextButton {
    public TotemBuyButton(String text) {
        super(text);
    }
}
