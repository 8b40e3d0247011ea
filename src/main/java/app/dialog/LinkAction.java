/*
 * Stores the label text and URL passed to the constructor and returns them unchanged from the
 * getters; neither value is checked for null.
 */
package app.dialog;

/**
 * The extra button of an info dialog: its label and the link it leads to, which the dialog opens
 * through AppState.platform.openUrl when the button is tapped.
 */
public class LinkAction {
    String text;
    String url;

    public LinkAction(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
