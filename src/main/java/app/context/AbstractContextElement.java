/*
 * Base for a context element that holds one fixed key and hands fold, get, minusKey and plus to
 * static ElementHelper methods, passing itself as the only element.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {

    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        // A null key fails here, so getKey never returns null to lookups that compare keys.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public Object fold(Object initial, Function2 operation) {
        return ElementHelper.foldOf(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return ElementHelper.getIfKey(this, key);
    }

    public CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return ElementHelper.minusIfKey(this, key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        return ElementHelper.plusContext(this, context);
    }
}
