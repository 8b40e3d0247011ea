/*
 * Creates ViewModels by matching the requested class against ViewModelInitializer entries and
 * running the matched initializer function with the creation extras.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/** Creates ViewModels based on a set of initializer blocks. */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class cls) {
        // The overload without extras defers to the interface's default and does not use the
        // initializers.
        return ViewModelProvider.Factory.super.create(cls);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        ViewModel viewModel = null;
        for (ViewModelInitializer viewModelInitializer : this.initializers) {
            // Every entry whose class equals modelClass is invoked, and the last match wins, so
            // duplicate entries all run.
            if (Intrinsics.areEqual(viewModelInitializer.getClazz(), modelClass)) {
                Object created = viewModelInitializer.getInitializer().invoke(extras);
                // A result that is not a ViewModel counts as null, which ends in the exception
                // below unless a later match replaces it.
                ViewModel candidate = created instanceof ViewModel ? (ViewModel) created : null;
                viewModel = candidate;
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
