/*
 * Adds no behaviour of its own; it only passes its text to GreenTextButton.
 */
package app.ui.text;

import app.ui3.GreenTextButton;

/**
 * The treasury's "transfer" button (TreasuryDialog): a green button with a centred text.
 */
public class TransferButton extends GreenTextButton {
    public TransferButton(String text) {
        super(text);
    }
}
