package app.activity;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/** Abstract Activity base that implements {@link LifecycleOwner}. */
public abstract class LifecycleActivity extends Activity implements LifecycleOwner {
}
