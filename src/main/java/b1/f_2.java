package b1;

abstract class f_2 {
    public static d_2 a(j1.a_2 initializer) {
        k1.f_2.d(initializer, "initializer");
        // mask 2 discards the lock argument, so the k_2 locks on itself
        return new k_2(initializer, null, 2, null);
    }
}
