package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A factory that creates each model class through the initializer registered for it.
 */
public final class InitializerFactory implements ViewModelProvider.Factory {
    final private ViewModelInitializer[] initializers;

    /**
     * Creates an [InitializerFactory] with the given [initializers] as a way to define
     * how each distinct class is instantiated.
     */
    public InitializerFactory(ViewModelInitializer... initializers) {
        // The array is kept as passed, not copied.
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class cls) {
        return ViewModelProvider.Factory.DefaultImpls.create(this, cls);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // Every initializer is checked, so when several match the same class the last match wins,
        // and a later match whose result is not a ViewModel resets the result to null.
        for (ViewModelInitializer initializer : initializers) {
            if (initializer.getClazz().equals(modelClass)) {
                var created = initializer.getInitializer().invoke(extras);
                viewModel = (created instanceof ViewModel) ? (ViewModel) created : null;
            }
        }
        // Also thrown when the matching initializer returned null or an object of another type.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }
}
