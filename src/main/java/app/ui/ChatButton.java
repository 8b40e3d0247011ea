/*
 * Round button with a chat icon that toggles a chat page: a click goes back when a ChatPanel is
 * the current page and shows a new ChatPanel otherwise. Both t() and J() report 64 scaled units.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.screens2.ScaleUtils;
import top.qualemex.goland.resources.GameAssets;

public class ChatButton extends Button {

    public ChatButton() {
        super(new ChatButtonStyle());
        Image chat = GameAssets.createAtlasImage("chatButton.2x");
        o2(chat).P(chat.t(), chat.J());

        g0(new ClickListener() {
            @Override
            public void clicked(InputEvent inputEvent, float x, float y) {
                // Toggles the chat panel
                if (GameAssets.pages.getCurrent() instanceof ChatPanel) {
                    GameAssets.pages.onBackPressed();
                } else {
                    // Each opening builds a fresh panel; none is kept or reused between clicks.
                    ChatPanel panel = new ChatPanel();
                    GameAssets.pages.show(panel);
                }
            }
        });
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(64.0f);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(64.0f);
    }

    public static class ChatButtonStyle extends ButtonStyle {

        public ChatButtonStyle() {
            // Uses the same circleBack region and the same negative one-unit k value as
            // FightButtonStyle.
            b = new TextureRegionDrawable(GameAssets.atlas.n("circleBack"));
            k = -ScaleUtils.toPixelsInt(1.0f);
        }
    }
}
