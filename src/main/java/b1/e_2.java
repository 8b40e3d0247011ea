package b1;

import kotlin.jvm.functions.Function0;

public abstract class e_2 extends g_2 {
    /**
     * the returned d_2 caches the first successfully computed value
     */
    public static d_2 a(Function0 initializer) {
        return f_2.a(initializer);
    }
}
