package app.screens2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

/**
 * A pool of actors that keeps a separate subpool for each item key.
 * Subclasses create new actors and bind them to positions.
 */
public abstract class ActorPool {

    /**
     * Internal storage for pooled actors.
     * Maps each subpool key to an array of available actor instances.
     */
    private final ArrayMap pool = new ArrayMap();


    /**
     * Acquires an actor from the specified subpool.
     * If the subpool is empty, creates a new actor instance.
     *
     * @param key The subpool key identifying the actor category
     * @return A ready-to-use actor of the specified type
     */
    private Actor acquire(String key) {
        // Subpools are created lazily on the first request for a key, as unordered arrays with an
        // initial capacity of 16.
        if (!pool.a(key)) {
            pool.l(key, new Array(false, 16));
        }

        Array subpool = (Array) pool.i(key);
        if (subpool.isEmpty()) {
            // A new actor is created only when the subpool for this key has nothing to hand out.
            Actor actor = createActor(key);
            actor.o1(key);
            return actor;
        }
        return (Actor) subpool.s();
    }

    /**
     * Returns an actor back to its subpool for reuse.
     * The actor is returned to the subpool identified by its name.
     *
     * @param actor The actor to return to the pool
     * @throws IllegalArgumentException If the actor is null
     */
    public void release(Actor actor) {
        if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
        // An actor whose v0() value is not an existing subpool key is dropped instead of being
        // pooled.
        if (pool.a(actor.v0())) {
            ((Array) pool.i(actor.v0())).a(actor);
        }
    }

    /**
     * Abstract method to get total item count.
     */
    public abstract int getItemCount();

    /**
     * Abstract method to bind actor data.
     */
    public abstract void bindActor(Actor actor, int position);

    /**
     * Abstract method to create new actors.
     */
    public abstract Actor createActor(String id);

    /**
     * Number of items to pre-populate; none by default.
     */
    public int getPreloadCount() {
        return 0;
    }

    /**
     * Derives the item key based on position.
     * Override this method for custom types of items.
     */
    public String keyFor(int position) {
        // With this default, every position shares the single "item" subpool.
        return "item";

    }

    /**
     * Takes an actor for the given position and binds it.
     * Returns null if no actor could be acquired.
     */
    public Actor obtain(int position) {
        Actor actor = null;
        try {
            // Any exception from keyFor or createActor makes obtain return null. An exception from
            // bindActor is not caught and reaches the caller.
            actor = acquire(keyFor(position));
        } catch (Exception exc) {
            return null;
        }
        bindActor(actor, position);
        return actor;
    }

}
