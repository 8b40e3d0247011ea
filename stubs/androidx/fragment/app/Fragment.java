// Stand-in for androidx Fragment (the fragment library is an AAR, not a jar on Maven Central).
// The code only names it as a type.
package androidx.fragment.app;

public class Fragment {
}
