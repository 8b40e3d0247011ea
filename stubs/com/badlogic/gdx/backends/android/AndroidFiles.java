// Plain stand-in for libGDX's AndroidFiles for this project: internal = the app's assets, local = its files dir.
package com.badlogic.gdx.backends.android;

import android.app.Activity;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

class AndroidFiles implements Files {
    private final Activity activity;

    AndroidFiles(Activity activity) {
        this.activity = activity;
    }

    public FileHandle internal(String path) { return new FileHandle(path, activity.getAssets(), null); }

    public FileHandle local(String path) { return new FileHandle(path, null, activity.getFilesDir()); }
}
