package b1;

abstract class b_2 {
    public static void a(Throwable throwable, Throwable exception) {
        k1.f_2.d(throwable, "<this>");
        k1.f_2.d(exception, "exception");
        // nothing happens when both arguments are the same object
        if (throwable != exception) {
            e1.b_2.a.a(throwable, exception);
        }
    }
}
