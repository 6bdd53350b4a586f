/*
 * Collects pairs of a class and a creating function and turns them into an InitializerFactory.
 * Each addInitializer converts the Kotlin class to its Java class. build copies the list into an
 * array in insertion order, and since the factory lets the last match win, a later entry for the
 * same class overrides an earlier one.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class InitializerFactoryBuilder {
    private final List initializers;

    public InitializerFactoryBuilder() {
        initializers = new ArrayList();
    }

    public final void addInitializer(KClass clazz, Function1 initializer) {
        initializers.add(new ViewModelInitializer(JvmClassMappingKt.getJavaClass(clazz), initializer));
    }

    public final ViewModelProvider.Factory build() {
        // Each build copies the list as it stands, so entries added afterwards only reach later
        // builds.
        return new InitializerFactory((ViewModelInitializer[]) initializers.toArray(new ViewModelInitializer[0]));
    }
}
