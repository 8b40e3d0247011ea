package app.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey implements Context2.Key {

    private final Function1 safeCast;
    private final Context2.Key baseKey;

    public ContextKey(Context2.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;

        // Nested keys collapse to the root base key, so matches needs only one comparison.
        if (baseKey instanceof ContextKey) {
            baseKey = ((ContextKey) baseKey).baseKey;
        }
        this.baseKey = baseKey;
    }

    /**
     * Matches this key or its base key, compared by identity rather than equals.
     */
    public final boolean matches(Context2.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        boolean isSelf = key == this;
        boolean matched = false;
        if (isSelf || this.baseKey == key) {
            matched = true;
        }
        return matched;
    }

    public final Context2.Element cast(Context2.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (Context2.Element) this.safeCast.invoke(element);
    }
}
