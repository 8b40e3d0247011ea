/*
 * Image that shows the ONLINE or OFFLINE icon according to AppState.connection.isConnected(). The
 * icon is set once in the constructor and again on each NetStateEvent. It registers with
 * EventBusLogger when built, and only dispose() unregisters it, so events keep arriving until
 * dispose() is called.
 */
package app.ui3;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;

import org.greenrobot.eventbus.Subscribe;

import events.NetStateEvent;
import app.screens2.ScaleUtils;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public class OnlineStatusIcon extends Image implements Disposable {
	public OnlineStatusIcon() {
		// The drawable is set before registering, so it already exists before any event arrives.
		updateStatus();
		EventBusLogger.register2(this);
	}

	private void updateStatus() {
		setDrawable((AppState.connection.isConnected() ? UiIcon.ONLINE : UiIcon.OFFLINE).getDrawable());
	}

	@Override
	public float J() {
		return ScaleUtils.toPixelsInt(12);
	}

	@Override
	public void dispose() {
		EventBusLogger.unregister2(this);
	}

	@Subscribe
	public void onMessageEvent(NetStateEvent event) {
		updateStatus();
	}

	@Override
	public float t() {
		return ScaleUtils.toPixelsInt(12);
	}
}
