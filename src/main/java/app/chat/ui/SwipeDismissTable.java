/*
 * A VirtualListPane that closes the current screen through screens.onBackPressed on a rightward
 * swipe, whether made as a fling or a pan. The dismissed flag limits swipes to a single back press
 * per instance. The h handler goes back whenever event.h() is false and does not check that flag.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import app.screens2.ActorPool;
import app.screens2.VirtualListPane;
import top.qualemex.goland.resources.GameAssets;

public class SwipeDismissTable extends VirtualListPane {
    protected boolean dismissed;

    public SwipeDismissTable(ActorPool adapter, boolean fadeEdges, int maxSize) {
        super(adapter, maxSize, 4);
        g0(new ActorGestureListener() {
            // a mostly horizontal swipe to the right closes the dialog once
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // The swipe must be at least seven times more horizontal than vertical and faster
                // than 150 to the right. With velocityX 200, velocityY 20 gives 140, so it
                // dismisses; velocityY 30 gives 210, so it does not.
                if (Math.abs(velocityX) > Math.abs(velocityY) * 7 && velocityX > 150) {
                    if (!dismissed) {
                        dismissed = true;
                        GameAssets.screens.onBackPressed();
                        event.b();
                    }
                }
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Pans use the same 7:1 ratio with a 40 minimum. With deltaX 50 and deltaY 5, 50 >
                // 35 and 50 > 40, so it dismisses.
                if (Math.abs(deltaX) > Math.abs(deltaY) * 7 && deltaX > 40) {
                    if (!dismissed) {
                        dismissed = true;
                        GameAssets.screens.onBackPressed();
                        event.b();
                    }
                }
            }

            @Override
            public void h(InputEvent event, float x, float y, int count, int button) {
                if (!event.h()) {
                    GameAssets.screens.onBackPressed();
                }
            }
        });
        // The fadeEdges argument is passed straight to setSmoothFill.
        setSmoothFill(fadeEdges);
    }
}
