package app.activity;

import android.app.Activity;

import androidx.lifecycle.g_2;

/** Abstract Activity base that implements {@link g_2}. */
public abstract class LifecycleActivity extends Activity implements g_2 {
}
