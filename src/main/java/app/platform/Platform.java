/*
 * Default platform: openStore and openWebsite both open one fixed site URL through
 * Gdx.net.openURI.
 */
package app.platform;

import com.badlogic.gdx.Gdx;

public class Platform {
    public void openStore() {
        openUrl("http://studio.example");
    }

    public void openUrl(String url) {
        Gdx.net.openURI(url);
    }

    public void openWebsite() {
        openStore();
    }
}
