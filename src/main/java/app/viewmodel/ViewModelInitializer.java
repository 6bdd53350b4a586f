package app.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * A descriptor for initializing a model with [InitializerFactory] and it's [initializer]
 *
 * @param clazz [Class] reference of the model which should be instantiated
 * @param initializer Function, which receives [CreationExtras] and returns the model
 */
public final class ViewModelInitializer {
    /**
     * Neither argument is checked; a null clazz makes InitializerFactory.create fail with a
     * NullPointerException on equals.
     */
    public ViewModelInitializer(Class clazz, Function1 initializer) {
        this.clazz = clazz;
        this.initializer = initializer;
    }

    private final Class clazz;
    private final Function1 initializer;

    public final Class getClazz() {
        return clazz;
    }

    /**
     * The function gets the extras passed to InitializerFactory.create; a result that is not a ViewModel
     * counts as missing.
     */
    public final Function1 getInitializer() {
        return initializer;
    }
}
