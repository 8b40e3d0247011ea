// Stand-in for a helper the release build placed in androidx.fragment.app; it is no androidx API
// and its body is not in the code. PooledActions.fallbackAction is its only caller and treats the
// call as never returning, so this one always throws.
package androidx.fragment.app;

public final class l_2 {
    private l_2() {
    }

    public static void a(Object action) {
        throw new IllegalStateException("no fallback action for " + action);
    }
}
