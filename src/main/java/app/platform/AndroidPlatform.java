package app.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.badlogic.gdx.Gdx;

/**
 * Android version of Platform: the store and URL openers go through view intents on the given
 * activity.
 */
public class AndroidPlatform extends Platform {

    Activity activity;

    public AndroidPlatform(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.studio.game"));
        // With no app able to handle the intent, the failure is only logged and the call returns
        // normally.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Gdx.app.i("Exception", e.getMessage());
        }
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Gdx.app.i("Exception", e.getMessage());
        }
    }

    @Override
    public void openWebsite() {
        final j0.b_2 manager = j0.c_2.a(activity);
        manager.a().b(
                new i0.c_2() {
                    @Override
                    public void a(Object o) {
                        handleResult((j0.a_2) o);
                    }

                    public void handleResult(j0.a_2 appUpdateInfo) {
                        if (appUpdateInfo.c() == 2) {
                            // Request the update.
                            if (appUpdateInfo.a(1)) {
                                try {
                                    // A failed send is only printed; nothing retries it.
                                    manager.b(appUpdateInfo, 1, activity, 1);
                                    return;
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // No update to request: the store page opens instead.
                        openStore();
                    }
                });
    }


}
