/*
 * Calls Throwable.addSuppressed through reflection; any Exception from the method lookup or the
 * call is swallowed.
 */
package support;

import java.lang.reflect.Method;

public abstract class Throwables {
    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class});
            method.invoke(throwable, new Object[]{exception});
        } catch (Exception ex) {
        }
    }
}
