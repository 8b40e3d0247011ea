// Plain stand-in for libGDX's AssetManager for this project: loads queued assets by name, one per update.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetManager implements Disposable {
    private final Map<Class, Map<String, AssetLoader>> loaders = new HashMap<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final List<Task> queue = new ArrayList<>();

    private record Task(String fileName, Class type, AssetLoaderParameters parameter) {}

    public AssetManager() {
        this(new InternalFileHandleResolver());
    }

    public AssetManager(FileHandleResolver resolver) {
        setLoader(Texture.class, new TextureLoader(resolver));
        setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
        setLoader(TextureAtlas.class, new AssetLoader(resolver) {
            public Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter) {
                return new TextureAtlas(resolve(fileName));
            }
        });
        setLoader(Sound.class, new AssetLoader(resolver) {
            public Object load(AssetManager manager, String fileName, AssetLoaderParameters parameter) {
                FileHandle file = resolve(fileName);
                if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file);
                return new Sound() {
                    long lastId;

                    // Play only counts the calls and returns the new count as its id, where libGDX
                    // plays the sound and returns an instance id, or -1 on failure.
                    public long play(float volume) { return ++lastId; }

                    public void stop() {}

                    public String toString() { return file.toString(); }
                };
            }
        });
    }

    public void setLoader(Class type, AssetLoader loader) {
        setLoader(type, "", loader);
    }

    public void setLoader(Class type, String suffix, AssetLoader loader) {
        loaders.computeIfAbsent(type, t -> new HashMap<>()).put(suffix, loader);
    }

    public void load(String fileName, Class type, AssetLoaderParameters parameter) {
        queue.add(new Task(fileName, type, parameter));
    }

    public void m0(String fileName, Class type) { load(fileName, type, null); } // load(String, Class)

    /** update(): loads the next queued asset; true once the queue is empty. */
    public boolean u0() {
        if (queue.isEmpty()) return true;
        // Each call loads one queued asset at once on the caller's thread, where libGDX loads on a
        // background executor across several updates.
        Task task = queue.remove(0);
        if (!assets.containsKey(task.fileName)) {
            try {
                assets.put(task.fileName, loader(task).load(this, task.fileName, task.parameter));
            } catch (RuntimeException e) {
                throw new GdxRuntimeException("Couldn't load asset: " + task.fileName, e);
            }
        }
        if (task.parameter != null && task.parameter.a != null) task.parameter.a.a(this, task.fileName, task.type);
        return queue.isEmpty();
    }

    public boolean update(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            boolean done = u0();
            if (done || System.currentTimeMillis() > end) return done;
        }
    }

    public void J() { while (!u0()) ; } // finishLoading()

    public boolean l0(String fileName) { return assets.containsKey(fileName); } // isLoaded(String)

    public void t0(String fileName) { // unload(String)
        // The asset goes at once whatever number of times it was loaded, and it is not disposed,
        // unlike libGDX, which counts references and disposes only at zero.
        assets.remove(fileName);
        queue.removeIf(task -> task.fileName.equals(fileName));
    }

    /** get(String, boolean required) */
    public <T> T W(String fileName, boolean required) {
        Object asset = assets.get(fileName);
        if (asset == null && required) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        return (T) asset;
    }

    public <T> T L(String fileName) { return W(fileName, true); } // get(String)

    /**
     * The type is ignored, where libGDX looks the name up among assets of that type only.
     */
    public <T> T P(String fileName, Class<T> type) { return W(fileName, true); } // get(String, Class)

    public void a() { // dispose()
        // Assets are dropped without being disposed, unlike libGDX, whose dispose disposes each
        // loaded asset.
        assets.clear();
        queue.clear();
    }

    /** The loader for the type whose suffix is the longest one the file name ends with. */
    private AssetLoader loader(Task task) {
        AssetLoader found = null;
        int length = -1;
        for (Map.Entry<String, AssetLoader> entry : loaders.getOrDefault(task.type, Map.of()).entrySet()) {
            if (task.fileName.endsWith(entry.getKey()) && entry.getKey().length() > length) {
                found = entry.getValue();
                length = entry.getKey().length();
            }
        }
        if (found == null) throw new GdxRuntimeException("No loader for type: " + task.type.getSimpleName());
        return found;
    }
}
