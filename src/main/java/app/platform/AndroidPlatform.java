/*
 * Android platform actions. Store and URL opening go through ACTION_VIEW intents on the held
 * Activity, and a missing handler is logged rather than thrown. openWebsite asks the Play in-app
 * update API whether an update exists and starts an immediate update flow when that is allowed;
 * otherwise it falls back to openStore.
 */
package app.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.badlogic.gdx.Gdx;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public class AndroidPlatform extends Platform {

    Activity activity;

    public AndroidPlatform(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=example.studio.game"));
        // An ActivityNotFoundException, thrown when no installed app handles the market URI, is
        // only logged.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Gdx.app.log("Exception", e.getMessage());
        }
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Gdx.app.log("Exception", e.getMessage());
        }
    }

    @Override
    public void openWebsite() {
        final AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        // Only a success listener is attached, so when the update-info request fails, neither the
        // update flow nor the store page opens.
        manager.getAppUpdateInfo().addOnSuccessListener(
                new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((AppUpdateInfo) result);
                    }

                    public void handleResult(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                            // Request the update.
                            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                try {
                                    // Request code 1 tags this flow's result for the activity;
                                    // after a successful start the method returns, so the store
                                    // page is not opened as well.
                                    manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1);
                                    return;
                                } catch (IntentSender.SendIntentException e) {
                                    // A failed intent send falls through to openStore below.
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
