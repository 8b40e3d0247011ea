/*
 * A button drawn as underlined, link-coloured text. On click it posts a PageEvent on the default
 * EventBus, which MarkdownScreen handles by opening a .md path as a page or by passing any other
 * path to openUrl. The one-argument form shows the page name and appends .md; the two-argument
 * form shows separate text and posts the target unchanged.
 */
package app.ui2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.screens2.ScaleUtils;
import ui.Colors;

import org.greenrobot.eventbus.EventBus;

import top.qualemex.goland.resources.UiIcon;

public class LinkButton extends Button {
    public static class LinkButtonStyle extends ButtonStyle {
        public LinkButtonStyle() {
            super();
            k = -ScaleUtils.toPixelsInt(1);
        }
    }

    public LinkButton(final String page) {
        super(new LinkButtonStyle());
        o2(new Container<>(UiIcon.main(page, Colors.LINK)).o2(UiIcon.UNDER.createNinePatchDrawable(1).tint(Colors.LINK))).x(ScaleUtils.toPixelsInt(1)).H(0);
        K2(0);
        P2(-ScaleUtils.toPixelsInt(4));
        c0();

        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // For example, page "rules" posts "rules.md", so PageEvent.isMarkdown is true.
                String mdPage = page +".md";
                EventBus.getDefault().post(new PageEvent(mdPage));
                event.b();
            }

        });
    }

    public LinkButton(String text, final String page) {
        super(new LinkButtonStyle());
        o2(new Container<>(UiIcon.main(text, Colors.LINK)).o2(UiIcon.UNDER.createNinePatchDrawable(1).tint(Colors.LINK))).x(ScaleUtils.toPixelsInt(1)).H(0);
        K2(0);
        P2(-ScaleUtils.toPixelsInt(4));
        c0();

        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // No suffix is added here, so a target such as "guide" without .md is sent to
                // openUrl.
                EventBus.getDefault().post(new PageEvent(page));
                event.b();
            }

        });
    }
}
