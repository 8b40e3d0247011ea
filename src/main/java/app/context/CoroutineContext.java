/*
 * Declares the context contract with nested Key and Element types, plus static helpers that give
 * an Element single-entry behavior: fold applies the operation once, get and minusKey test the
 * element's own key, and plus hands off to combine, which folds the added context onto the base
 * through PlusAccumulator.
 */
package app.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable keyed set of elements. minusKey and plus build new contexts and never change this one.
 */
public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    interface Key {
    }

    /**
     * An Element is itself a context holding one entry under its own key.
     */
    interface Element extends CoroutineContext {
        Element get(Key key);

        Key getKey();

        abstract class ElementHelper {

            public static Object foldOf(Element element, Object initial, Function2 operation) {
                // A null operation is rejected; otherwise the result is operation(initial,
                // element).
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial, element);
            }

            public static Element getIfKey(Element element, Key key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with equals here, unlike the identity checks in ContextKey.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
            }

            public static CoroutineContext minusIfKey(Element element, Key key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves EmptyContext.INSTANCE; any other key
                // returns the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext plusContext(Element element, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // The element is the base, so elements of context replace it when their key
                // matches.
                return ContextHelper.combine(element, context);
            }
        }
    }

    abstract class ContextHelper {

        public static CoroutineContext combine(CoroutineContext base, CoroutineContext context) {
            // The empty-context shortcut below is an identity check on EmptyContext.INSTANCE.
            Intrinsics.checkNotNullParameter(context, "context");
            // Adding the empty context returns base unchanged. Otherwise each element of context
            // is folded onto base, and an element replaces any existing one with the same key.
            return context == EmptyContext.INSTANCE ? base : (CoroutineContext) context.fold(base, PlusAccumulator.INSTANCE);
        }
    }
}
