// Stand-in for the companion class the release build made for the default
// ViewModelProvider.Factory.create(Class) (lifecycle-viewmodel, an AAR): a factory that needs
// extras cannot create from a class alone.
package androidx.lifecycle;

public final class s_2 {
    private s_2() {
    }

    public static ViewModel a(ViewModelProvider.Factory factory, Class modelClass) {
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
