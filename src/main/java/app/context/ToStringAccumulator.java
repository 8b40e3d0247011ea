/*
 * Fold operation that joins element strings with commas, used by CombinedContext.toString, which
 * starts it from a string with no characters.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ToStringAccumulator extends Lambda implements Function2 {

    public static final ToStringAccumulator INSTANCE = new ToStringAccumulator();

    ToStringAccumulator() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        return append((String) acc, (CoroutineContext.Element) element);
    }

    public final String append(String acc, CoroutineContext.Element element) {
        boolean isEmpty = true;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        CharSequence chars = acc;
        if (chars.length() != 0) {
            isEmpty = false;
        }

        // Only the first element gets no separator; e.g. elements A then B give A, then A, B.
        return isEmpty ? element.toString() : acc + ", " + element;
    }
}
