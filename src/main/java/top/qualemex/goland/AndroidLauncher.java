/*
 * Android entry activity: onCreate starts the libGDX app with GameScreen and immersive mode turned
 * off. It then puts Android-specific services into the shared AppState and GameConfig statics and
 * turns libGDX logging off.
 */
package top.qualemex.goland;

import android.os.Bundle;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.game.GameScreen;

import app.screens2.KeyboardHeightObserver;

import app.platform.AndroidPlatform;
import app.platform.BillingManager;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.GameConfig;
import top.qualemex.goland.logic.Platform;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = false;

		initialize(new GameScreen(), config);

		// Keeps AppState.intValue updated; ChatScreen treats a value above zero as the keyboard
		// being up and zero as it being closed.
		KeyboardHeightObserver.observeKeyboardHeight(this, AppState.intValue);

		AppState.platform = new AndroidPlatform(AndroidLauncher.this);

		GameConfig.platform = Platform.ANDROID.getId();

		AppState.connection.getSession().getBilling().setView(new BillingManager(AndroidLauncher.this));

		Gdx.app.setLogLevel(Application.LOG_NONE);
	}


}
