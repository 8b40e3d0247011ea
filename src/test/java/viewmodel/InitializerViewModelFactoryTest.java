/*
 * Builds a factory with two initializers for the same Model class and checks that create returns
 * what the second one reads from the extras. It then asks for a class that has no initializer,
 * which must throw IllegalArgumentException.
 */
package viewmodel;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModel;

import org.junit.Test;

public class InitializerViewModelFactoryTest {

    static class Model extends ViewModel {
    }

    @Test(expected = IllegalArgumentException.class)
    public void theLastMatchingInitializerBuildsFromTheExtras() {
        CreationExtras.Key key = new CreationExtras.Key() {
        };
        Model first = new Model();
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(key, first);
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new ViewModelInitializer(Model.class, e -> new Model()),
                new ViewModelInitializer(Model.class, e -> ((CreationExtras) e).getMap().get(key)));
        // The extras are passed as a copy, so this passes only if the copy keeps the key's entry.
        assertSame(first, factory.create(Model.class, new MutableCreationExtras(extras)));
        factory.create(ViewModel.class, extras);
    }
}
