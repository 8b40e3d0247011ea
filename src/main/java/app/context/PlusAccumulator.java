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
        return accumulate((Context2) acc, (Context2.Element) element);
    }

    // Adds the element, keeping an interceptor element at the end of the chain.
    public final Context2 accumulate(Context2 acc, Context2.Element element) {
        Context2 result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the old element under the same key makes the new one replace it instead of
        // duplicating it.
        Context2 remaining = acc.minusKey(element.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        // If nothing else remains, the element alone is the result, with no wrapper.
        if (remaining != empty) {
            Context2.Key interceptorKey = ContinuationInterceptor.KEY;
            // An interceptor is pulled out and re-added outermost, so get reaches it first. For
            // example, (I, A) plus B becomes ((A, B), I).
            ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
            if (interceptor == null) {
                result = (Context2) (new CombinedContext(remaining, element));
            } else {
                Context2 rest = remaining.minusKey(interceptorKey);
                if (rest == empty) {
                    // Only the interceptor was left besides the new element.
                    result = (Context2) (new CombinedContext(element, interceptor));
                } else {
                    result = (Context2) (new CombinedContext(new CombinedContext(rest, element), interceptor));
                }
            }
        }

        return result;
    }
}
