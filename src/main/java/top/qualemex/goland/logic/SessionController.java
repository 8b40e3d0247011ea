/*
 * Keeps client settings in settings.json, loading them once on first use and rewriting the whole
 * file from every setter. It also tracks whether the current connection has finished its
 * handshake. A HELLO is answered with an InitInfoPacket, a REVISION marks the session ready, and a
 * NetStateEvent while disconnected clears that mark. The instance's event subscription is made in
 * init and ended in unregister.
 */
package top.qualemex.goland.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import events.NetStateEvent;
import top.qualemex.goland.logic.packets.Hello;
import top.qualemex.goland.logic.packets.InitInfoPacket;
import top.qualemex.goland.logic.packets.Revision;
import top.qualemex.goland.resources.EventBusLogger;

/**
 * The stored settings (static, kept as JSON in the local file settings.json) and the session
 * handshake (instance), as app.network.PacketSender describes them.
 */
public class SessionController {
	private static final Gson gson = new Gson();
	private static Settings settings;

	/**
	 * False from creation until a REVISION arrives.
	 */
	boolean ready;

	private static Settings getSettings() {
		if (settings == null) {
			try {
				FileHandle file = Gdx.files.local("settings.json");
				if (file.exists()) {
					// Gson builds Settings through its no-argument constructor, so keys missing
					// from an older file keep the defaults declared below.
					settings = gson.fromJson(file.reader(), Settings.class);
				}
			} catch (Exception e) {}
			if (settings == null) {
				settings = new Settings();
			}
		}
		return settings;
	}

	private static void save() {
		// Overwrites the whole file with every field, using the JSON keys from Settings'
		// SerializedName annotations.
		Gdx.files.local("settings.json").writeBytes(gson.toJson(settings).getBytes(StandardCharsets.UTF_8), false);
	}

	public static String getServer() {
		String server = getSettings().server;
		// A saved value wins over the game.server system property, which is read again on every
		// call.
		return server != null ? server : System.getProperty("game.server", "");
	}

	public static void setServer(String server) {
		getSettings().server = server;
		save();
	}

	public static int getPort() {
		Integer port = getSettings().port;
		return port != null ? port : Integer.getInteger("game.port", 0);
	}

	/**
	 * Null clears the saved port, so getPort falls back to game.port and then to 0.
	 */
	public static void setPort(Integer port) {
		getSettings().port = port;
		save();
	}

	public static String getCredentials() {
		return getSettings().credentials;
	}

	public static void setCredentials(String credentials) {
		getSettings().credentials = credentials;
		save();
	}

	/**
	 * A random id, made and stored on first use.
	 */
	public static String getUid() {
		if (getSettings().uid == null) {
			// getSettings on the line above has already loaded settings, so the field is not null
			// here.
			settings.uid = UUID.randomUUID().toString();
			save();
		}
		return settings.uid;
	}

	public static boolean isSoundOn() {
		return getSettings().soundOn;
	}

	public static void setSoundOn(boolean soundOn) {
		getSettings().soundOn = soundOn;
		save();
	}

	/**
	 * True until the terms notice has been shown once.
	 */
	public static boolean isTermsPending() {
		return getSettings().termsPending;
	}

	public static void setTermsPending(boolean termsPending) {
		getSettings().termsPending = termsPending;
		save();
	}

	/**
	 * True until the chat rules have been shown once.
	 */
	public static boolean isChatRulesPending() {
		return getSettings().chatRulesPending;
	}

	public static void setChatRulesPending(boolean chatRulesPending) {
		getSettings().chatRulesPending = chatRulesPending;
		save();
	}

	public void init(app.network.GameSession session) {
		EventBusLogger.register2(this);
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Ends the subscription made by init; called when the game is disposed.
	 */
	public void unregister() {
		EventBusLogger.unregister2(this);
	}

	/**
	 * Sent before each login: the client's version, "0.32" as 32.
	 */
	public void sendRevision() {
		// Every dot is removed before parsing, so "1.2.3" is sent as 123; any other non-digit
		// makes parseLong throw NumberFormatException.
		AppState.connection.send(new Revision(Long.parseLong(GameConfig.version.replace(".", ""))));
	}

	@Subscribe
	public void onPacket(Hello packet) {
		// Each HELLO is answered with a new InitInfoPacket on the shared connection.
		AppState.connection.send(new InitInfoPacket());
	}

	/**
	 * Runs before other subscribers to REVISION, so they already see the session ready; the
	 * session's app.event.NetStateEvent follows them.
	 */
	@Subscribe(priority = 1)
	public void onPacket(Revision packet) {
		ready = true;
		EventBus.getDefault().post(new app.event.NetStateEvent());
	}

	/**
	 * A dropped connection's handshake is over: the next one is ready after its own REVISION.
	 */
	@Subscribe
	public void onMessageEvent(NetStateEvent event) {
		if (!AppState.connection.isConnected()) {
			// Only a disconnect clears the flag; a NetStateEvent while connected leaves it
			// unchanged.
			ready = false;
		}
	}

	/**
	 * Renaming a SerializedName key makes existing files lose that value, because Gson no longer
	 * finds the old key.
	 */
	static class Settings {
		@SerializedName("server")
		String server;
		@SerializedName("port")
		Integer port;
		@SerializedName("creds")
		String credentials;
		@SerializedName("uid")
		String uid;
		@SerializedName("sound")
		boolean soundOn = true;
		@SerializedName("terms")
		boolean termsPending = true;
		@SerializedName("chatTerms")
		boolean chatRulesPending = true;
	}
}
