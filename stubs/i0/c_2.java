// Stand-in for Play Core's OnSuccessListener (not on Maven Central).
package i0;

public interface c_2 {
    /** onSuccess */
    void a(Object result);
}
