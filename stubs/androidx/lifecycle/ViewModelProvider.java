// Stand-in for androidx ViewModelProvider (lifecycle-viewmodel is an AAR, not a jar on Maven
// Central): only its Factory, which takes the project's own copy of CreationExtras.
package androidx.lifecycle;

import viewmodel.CreationExtras;

public class ViewModelProvider {

    public interface Factory {
        /** Without extras there is nothing to build from. */
        default ViewModel create(Class modelClass) {
            throw new UnsupportedOperationException(
                    "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }

        default ViewModel create(Class modelClass, CreationExtras extras) {
            return create(modelClass);
        }
    }
}
