package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable keyed set of elements. minusKey and plus build new contexts and never change this one.
 */
public interface Context2 {
    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    Context2 minusKey(Key key);

    interface Key {
    }

    /**
     * An Element is itself a context holding one entry under its own key.
     */
    interface Element extends Context2 {
        Element get(Key key);

        Key getKey();

        abstract class ElementHelper {

            public static Object foldOf(Element element, Object initial, Function2 operation) {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static Element getIfKey(Element element, Key key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with equals here, unlike the identity checks in ContextKey.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
            }

            public static Context2 minusIfKey(Element element, Key key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual(element.getKey(), key) ? (Context2) EmptyContext.INSTANCE : (Context2) element;
            }

            public static Context2 plusContext(Element element, Context2 context) {
                Intrinsics.checkNotNullParameter(context, "context");
                return ContextHelper.combine(element, context);
            }
        }
    }

    abstract class ContextHelper {

        public static Context2 combine(Context2 base, Context2 context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context returns base unchanged. Otherwise each element of context
            // is folded onto base, and an element replaces any existing one with the same key.
            return context == EmptyContext.INSTANCE ? base : (Context2) context.fold(base, PlusAccumulator.INSTANCE);
        }
    }
}
