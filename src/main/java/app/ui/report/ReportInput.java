/*
 * Wraps a libGDX TextArea in a framed group that serves as the report message box. ReportDialog
 * focuses it through focusInput and reads the cleaned text through getText.
 */
package app.ui.report;

import app.screens2.ScaleUtils;
import ui.Colors;
import widgets.TableGroup;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

/**
 * A multi-line text area inside a nine-patch frame. The draw mode is passed straight to
 * TableGroup.
 */
public class ReportInput extends TableGroup {
    TextArea textArea;

    public ReportInput(int mode) {
        super(mode, 1);
        R2(UiIcon.INPUT_CHAT_9.createNinePatchDrawable());
        K2(ScaleUtils.toPixelsInt(4.0F));
        NinePatch cursorNinePatch = GameAssets.getNinePatch("cursor");
        // A new NinePatch built from the shared cursor patch. TextFieldStyle takes it as the
        // cursor drawable, with selection and background left null.
        NinePatch ninePatchSelection = new NinePatch(cursorNinePatch);
        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle(FontStyle.RUBIK14.font(), Colors.fontColor, new NinePatchDrawable(ninePatchSelection), null, null);
        fieldStyle.k = Colors.cursorColor;
        textArea = new TextArea(null, fieldStyle);
        textArea.p2("Сообщение");
        textArea.G2(8.0F);
        o2(textArea).p();
        textArea.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char c) {
                // Either carriage return or line feed reaches onSubmit; any newline left in the
                // text is stripped later by getText.
                if (c == '\r' || c == '\n') {
                    onSubmit();
                }
            }
        });
    }

    // Enter key is ignored; the report is sent with the button
    private void onSubmit() {
    }

    /**
     * Called from ReportDialog.onHide, just before the on-screen keyboard is requested.
     */
    public void focusInput() {
        D0().H0(textArea);
        textArea.n2(textArea.b2().length());
    }

    public String getText() {
        // Each newline is removed rather than replaced by a space, and trimming happens
        // afterwards. For example, "bad\nplayer " becomes "badplayer".
        return textArea.b2().replace("\n", "").trim();
    }
}
