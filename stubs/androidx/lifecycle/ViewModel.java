// Stand-in for androidx ViewModel (lifecycle-viewmodel is an AAR, not a jar on Maven Central).
// The code only names it as a type.
package androidx.lifecycle;

public abstract class ViewModel {
}
