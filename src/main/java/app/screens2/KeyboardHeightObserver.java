package app.screens2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.badlogic.gdx.Gdx;

public abstract class KeyboardHeightObserver {

    public static void observeKeyboardHeight(final Activity activity, final KeyboardHeightListener listener) {
        final View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The listener is never removed and reports on every global layout, even when the value is
        // unchanged.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates
                content.getWindowVisibleDisplayFrame(r);
                //get screen height and calculate the difference with the useable area from the r
                int height = Gdx.graphics.getHeight();
                // For example, 1920 - 1200 gives 720; a frame as tall as the value gives 0.
                int diff = height - (r.height());
                // A final copy is needed for the anonymous Runnable.
                final int finalHeight = diff;
                //report on the GDX thread
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        listener.onKeyboardHeightChanged(finalHeight);
                    }
                });
            }
        });
    }
}
