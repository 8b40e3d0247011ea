/*
 * Fold operation that adds one element to an accumulated context. It replaces any entry under the
 * same key and rebuilds the chain so that a continuation interceptor, if present, stays the newest
 * node, where lookup reaches it first.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlusAccumulator extends Lambda implements Function2 {

    public static final PlusAccumulator INSTANCE = new PlusAccumulator();

    PlusAccumulator() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object element) {
        return accumulate((CoroutineContext) acc, (CoroutineContext.Element) element);
    }

    // Adds the element, keeping an interceptor element at the end of the chain.
    public final CoroutineContext accumulate(CoroutineContext acc, CoroutineContext.Element element) {
        CoroutineContext result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the key first turns a repeated key into a replacement; if nothing is left, the
        // element alone is the result.
        CoroutineContext remaining = acc.minusKey(element.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        if (remaining != empty) {
            CoroutineContext.Key interceptorKey = ContinuationInterceptor.KEY;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(remaining, element);
            } else {
                CoroutineContext rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    result = new CombinedContext(element, interceptor);
                } else {
                    result = new CombinedContext(new CombinedContext(rest, element), interceptor);
                }
            }
        }

        return result;
    }
}
