package m1;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import k1.f_2;
import l1.a_2;

public final class b_2 extends a_2 {
    @Override
    public Random c() {
        // Returns the calling thread's own generator, so threads never contend on one shared
        // instance.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        f_2.c(current, "current()");
        return current;
    }
}
