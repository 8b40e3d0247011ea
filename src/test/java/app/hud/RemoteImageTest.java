/*
 * Serves pictures from a loopback HTTP server, whose address goes into a system property before
 * launch; it records each requested path and answers with PICTURE, or with an empty body when
 * status is changed. The village header picture must be downloaded once, written to local storage
 * and shown. A failed download must leave no file and an image without a drawable. A picture
 * already in the app's files directory must never be requested. The tests also check that loaded
 * location pictures are capped at eight.
 */
package app.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sun.net.httpserver.HttpServer;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.resources.GameAssets;

/**
 * The location header's picture is taken from a local file, else downloaded from the
 * image host (a local stand-in here) and kept locally; a failed download leaves the placeholder.
 */
public class RemoteImageTest extends GameTest {
    /**
     * One relative path serves as the asset name, the local file path and the tail of the
     * requested URL path.
     */
    static final String VILLAGE = "locations/village.2x.jpg";
    /** A picture's header as the engine stand-in reads it: the signature and a 610 x 366 size. */
    static final byte[] PICTURE = ByteBuffer.allocate(24).put(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10})
            .putInt(13).put("IHDR".getBytes()).putInt(610).putInt(366).array();
    /** The paths asked of the image host. */
    final List<String> requests = new CopyOnWriteArrayList<>();
    HttpServer images;
    /**
     * Read by the handler on each request; a test sets it to 404 before login to make every
     * download fail.
     */
    int status = 200;

    @Override
    protected void beforeLaunch() throws Exception {
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/images/", exchange -> {
            // The list is a CopyOnWriteArrayList, so the handler can add paths while the test
            // thread streams over them.
            requests.add(exchange.getRequestURI().getPath());
            byte[] body = status == 200 ? PICTURE : new byte[0];
            // With an empty body the length is -1, which HttpServer takes as no response body.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        images.start();
        System.setProperty("net.host.assets.example", "http://127.0.0.1:" + images.getAddress().getPort());
    }

    @After
    public void stopImages() {
        System.clearProperty("net.host.assets.example");
        images.stop(0);
    }

    @Test
    public void aDownloadedImageIsShownAndKept() throws Exception {
        loginAs("hero", "secret");
        // Waits until the asset manager reports the picture loaded before checking the local copy.
        assertTrue(until(() -> GameAssets.assets.l0(VILLAGE), 10));
        assertTrue(Gdx.files.local(VILLAGE).exists());
        assertTrue(until(() -> drawable() != null, 10));
        // Exactly one request, so the download is not repeated.
        assertEquals(1, asked());
    }

    @Test
    public void aFailedDownloadLeavesThePlaceholder() throws Exception {
        status = 404;
        loginAs("hero", "secret");
        // The request is awaited, then ten frames, so the failed answer has been handled before
        // checking that nothing was kept.
        assertTrue(until(() -> asked() > 0, 10));
        frames(10);
        assertFalse(GameAssets.assets.l0(VILLAGE));
        assertFalse(Gdx.files.local(VILLAGE).exists());
        // The header image still exists; only its drawable is missing.
        assertNotNull(find(LocationPanel.class).headerImage);
        assertNull(drawable());
    }

    @Test
    public void aLocalImageIsNotDownloaded() throws Exception {
        // Written into the app's files directory under the same relative path before login, so the
        // picture is found locally and never asked for.
        File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), VILLAGE);
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), PICTURE);
        loginAs("hero", "secret");
        assertTrue(until(() -> drawable() != null, 10));
        assertEquals(0, asked());
    }

    /** The rule under the preloading of neighbours: only the last 8 location pictures stay loaded. */
    @Test
    public void onlyTheLastEightLocationPicturesStay() throws Exception {
        loginAs("hero", "secret");
        assertTrue(until(() -> GameAssets.assets.l0(VILLAGE), 10));
        // Eight more pictures are written locally and queued after the village one; once all eight
        // are loaded, the cap of eight leaves the village picture out.
        for (int i = 1; i <= 8; i++) {
            Gdx.files.local("locations/place" + i + ".jpg").writeBytes(PICTURE, false);
            GameAssets.loadImage("locations/place" + i + ".jpg", null, true);
        }
        assertTrue(until(() -> GameAssets.assets.l0("locations/place8.jpg"), 10));
        assertFalse("the oldest is let go", GameAssets.assets.l0(VILLAGE));
        for (int i = 1; i <= 8; i++) assertTrue(GameAssets.assets.l0("locations/place" + i + ".jpg"));

        // Nine asked for at once: the first is still loading when the ninth comes, and stays.
        for (int i = 9; i <= 17; i++) {
            Gdx.files.local("locations/place" + i + ".jpg").writeBytes(PICTURE, false);
            GameAssets.loadImage("locations/place" + i + ".jpg", null, true);
        }
        assertTrue(until(() -> GameAssets.assets.l0("locations/place17.jpg"), 10));
        // After place17 has loaded, place9 must still be loaded.
        assertTrue(GameAssets.assets.l0("locations/place9.jpg"));
    }

    long asked() {
        // Counts only requests for the village picture; other paths the handler saw are ignored.
        return requests.stream().filter(path -> path.equals("/images/" + VILLAGE)).count();
    }

    /**
     * Reads Image's private drawable field by reflection; null when there is no LocationPanel or
     * header image yet, or when the image has no drawable.
     */
    Object drawable() {
        try {
            Field field = Image.class.getDeclaredField("drawable");
            field.setAccessible(true);
            LocationPanel panel = find(LocationPanel.class);
            return panel == null || panel.headerImage == null ? null : field.get(panel.headerImage);
        } catch (ReflectiveOperationException e) {
            // Reflection errors become an unchecked exception, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }
}
