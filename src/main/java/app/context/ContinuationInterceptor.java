/*
 * Element type stored under one shared key, with static helpers that set its get and minusKey
 * rules: a plain key must be KEY itself, while a ContextKey must match the interceptor's own key
 * and accept it through its cast.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;

public interface ContinuationInterceptor extends CoroutineContext.Element {

    InterceptorKey KEY = InterceptorKey.INSTANCE;

    final class InterceptorKey implements CoroutineContext.Key {

        static final InterceptorKey INSTANCE = new InterceptorKey();

        /**
         * The private constructor leaves INSTANCE as the only key, so the helpers can compare by
         * identity.
         */
        private InterceptorKey() {
        }
    }

    abstract class InterceptorHelper {

        public static CoroutineContext.Element getElement(ContinuationInterceptor interceptor, CoroutineContext.Key key) {
            Intrinsics.checkNotNullParameter(key, "key");
            if (key instanceof ContextKey) {
                ContextKey contextKey = (ContextKey) key;
                if (contextKey.matches(interceptor.getKey())) {
                    CoroutineContext.Element element = contextKey.cast(interceptor);
                    // The type check also turns a null cast result into a miss.
                    if (element instanceof CoroutineContext.Element) {
                        return element;
                    }
                }

                return null;
            } else {
                return KEY == key ? interceptor : null;
            }
        }

        public static CoroutineContext minusElementKey(ContinuationInterceptor interceptor, CoroutineContext.Key key) {
            CoroutineContext result = interceptor;
            Intrinsics.checkNotNullParameter(key, "key");
            if (key instanceof ContextKey) {
                ContextKey contextKey = (ContextKey) key;
                // Removal mirrors getElement: the interceptor gives way to EmptyContext only when
                // the same key would have found it, and otherwise it is returned unchanged.
                if (contextKey.matches(interceptor.getKey()) && contextKey.cast(interceptor) != null) {
                    result = EmptyContext.INSTANCE;
                }

                return result;
            } else {
                return KEY == key ? EmptyContext.INSTANCE : interceptor;
            }
        }
    }
}
