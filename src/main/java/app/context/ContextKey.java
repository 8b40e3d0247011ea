/*
 * Key that matches elements stored under itself or under one base key, and casts a matched element
 * with a supplied function, so a lookup by this key can reach an element registered under the base
 * key.
 */
package app.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey implements CoroutineContext.Key {

    private final Function1 safeCast;
    private final CoroutineContext.Key baseKey;

    public ContextKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;

        // A base that is itself a ContextKey is replaced by its own base, so baseKey is never a
        // ContextKey and matches needs just two identity checks.
        if (baseKey instanceof ContextKey) {
            baseKey = ((ContextKey) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }

    public final boolean matches(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSelf = key == this;
        boolean matched = false;
        if (isSelf || this.baseKey == key) {
            matched = true;
        }
        return matched;
    }

    public final CoroutineContext.Element cast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
