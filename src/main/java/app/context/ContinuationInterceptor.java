package app.context;

import kotlin.jvm.internal.Intrinsics;

public interface ContinuationInterceptor extends Context2.Element {

    InterceptorKey KEY = InterceptorKey.INSTANCE;

    final class InterceptorKey implements Context2.Key {

        static final InterceptorKey INSTANCE = new InterceptorKey();

        private InterceptorKey() {
        }
    }

    abstract class InterceptorHelper {

        /**
         * A ContextKey matches when it or its base is this interceptor's key and safeCast returns
         * non-null. Any other key matches only KEY, by identity.
         */
        public static Context2.Element getElement(ContinuationInterceptor interceptor, Context2.Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            if (key instanceof ContextKey) {
                ContextKey contextKey = (ContextKey) key;
                if (contextKey.matches(interceptor.getKey())) {
                    Context2.Element element = contextKey.cast(interceptor);
                    // Also filters out a null result from safeCast.
                    if (element instanceof Context2.Element) {
                        return element;
                    }
                }

                return null;
            } else {
                return KEY == key ? interceptor : null;
            }
        }

        /**
         * Uses the same matching rules as getElement. Returns EmptyContext when the interceptor is
         * removed and the interceptor itself otherwise.
         */
        public static Context2 minusElementKey(ContinuationInterceptor interceptor, Context2.Key key) {
            Context2 result = interceptor;
            Intrinsics.checkNotNullParameter(key, "key");
            if (key instanceof ContextKey) {
                ContextKey contextKey = (ContextKey) key;
                if (contextKey.matches(interceptor.getKey()) && contextKey.cast(interceptor) != null) {
                    result = (Context2) EmptyContext.INSTANCE;
                }

                return result;
            } else {
                return (Context2) (KEY == key ? EmptyContext.INSTANCE : interceptor);
            }
        }
    }
}
