/*
 * Keeps up to four remembered logins, newest first, plus an auto-login flag, as a lazily loaded
 * singleton serialized with Gson into SessionController's credential storage. getInstance loads on
 * first use, while rememberLogin and setAutoLogin save by rewriting the whole JSON. current is
 * transient, so load re-derives it from the first saved entry.
 */
package top.qualemex.goland.logic;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import top.qualemex.goland.logic.packets.Login;

public class LoginSettings {
	private static LoginSettings instance;
	private static final Gson gson = new Gson();

	private transient Credentials current;
	@SerializedName("creds")
	private List<Credentials> credentials = new ArrayList<>();
	@SerializedName("autologin")
	private boolean autoLogin;

	public static LoginSettings getInstance() {
		if (instance == null) {
			load();
		}
		return instance;
	}

	public static void load() {
		// Any failure while reading or parsing is swallowed, and a null result, as from missing
		// content, falls back to empty settings.
		try {
			String content  = SessionController.getCredentials();
			instance = gson.fromJson(content, LoginSettings.class);
		} catch (Exception e) {}
		if (instance == null) {
			instance = new LoginSettings();
		}
		instance.selectCurrent();
	}

	private void selectCurrent() {
		// With no saved entries current is a blank entry with empty login and password, so
		// rememberLogin can compare against it.
		this.current = credentials.isEmpty() ? new Credentials() : credentials.get(0);
	}

	private void removeCredentials(String login) {
		Iterator<Credentials> iterator = credentials.iterator();
		while (iterator.hasNext()) {
			// Removes only the first entry with this login.
			if (iterator.next().login.contentEquals(login)) {
				iterator.remove();
				break;
			}
		}
	}

	public Credentials getCurrent() {
		return current;
	}

	public List<Credentials> getCredentials() {
		return credentials;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void rememberLogin(Login packet) {
		// Saves only when login or password differ from current. For example [a,b,c,d] plus a new
		// login e becomes [e,a,b,c], and b with a new password becomes [b,a,c,d].
		if (!current.login.contentEquals(packet.login) || !current.password.contentEquals(packet.password)) {
			removeCredentials(packet.login);
			current = new Credentials();
			current.login = packet.login;
			current.password = packet.password;
			credentials.add(0, current);
			while (credentials.size() > 4) {
				credentials.remove(4);
			}
			SessionController.setCredentials(gson.toJson(this));
		}
	}

	public void setAutoLogin(boolean enabled) {
		autoLogin = enabled;
		SessionController.setCredentials(gson.toJson(this));
	}

	public static class Credentials {
		@SerializedName("login")
		public String login = "";
		@SerializedName("password")
		public String password = "";

		/**
		 * Gson can still build these through the private constructor.
		 */
		private Credentials() {}
	}
}
