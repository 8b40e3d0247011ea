package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Context holding exactly this one element; every operation delegates to ElementHelper with this
 * as the element.
 */
public abstract class AbstractContextElement implements Context2.Element {

    private final Context2.Key key;

    public AbstractContextElement(Context2.Key key) {
        // The key is fixed at construction and never replaced.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public Object fold(Object initial, Function2 operation) {
        return ElementHelper.foldOf(this, initial, operation);
    }

    @Override
    public Context2.Element get(Context2.Key key) {
        return ElementHelper.getIfKey(this, key);
    }

    public Context2.Key getKey() {
        return this.key;
    }

    @Override
    public Context2 minusKey(Context2.Key key) {
        return ElementHelper.minusIfKey(this, key);
    }

    public Context2 plus(Context2 context) {
        return ElementHelper.plusContext(this, context);
    }
}
