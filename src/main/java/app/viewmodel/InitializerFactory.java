package app.viewmodel;

import androidx.lifecycle.G_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.I_2;

/**
 * A factory that creates each model class through the initializer registered for it.
 */
public final class InitializerFactory implements H_2.b_2 {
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
    public G_2 a(Class cls) {
        return I_2.a(this, cls);
    }

    @Override
    public G_2 b(Class modelClass, CreationExtras extras) {
        G_2 viewModel = null;
        // Every initializer is checked, so when several match the same class the last match wins,
        // and a later match whose result is not a G_2 resets the result to null.
        for (ViewModelInitializer initializer : initializers) {
            if (initializer.getClazz().equals(modelClass)) {
                var created = initializer.getInitializer().invoke(extras);
                viewModel = (created instanceof G_2) ? (G_2) created : null;
            }
        }
        // Also thrown when the matching initializer returned null or an object of another type.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }
}
