/*
 * Builds the app's dependency graph from one Android Context. The nested builder requires a
 * context, and the constructor then runs initialize. Initialize creates each provider from
 * providers assigned earlier in the same method, and several of these are wrapped with
 * LazyProvider.of. The two overrides expose the graph by calling get on the use-case and screen
 * providers and casting the result.
 */
package di;

import android.content.Context;

import provider.ValueProvider;

import service.ServiceBinder;
import service.ServiceFactory;

import support.ContextModule;
import support.LazyProvider;
import support.Preconditions;

import render.RenderPipeline;
import render.ResourceFactory;
import render.StateStore;

import engine.DataSourceFactory;
import engine.EngineFactory;

import data.ClockModule;
import data.ConfigModule;
import data.NetworkModule;
import data.RepositoryFactory;
import data.SessionFactory;
import data.StorageModule;
import data.UseCase;

import dispatch.DispatcherModule;
import dispatch.SchedulerModule;

final class AppComponentImpl extends AppComponent {
    /**
     * Each provider field is one node of the graph. All of them are assigned only in initialize,
     * which the constructor calls, so they stay null until construction finishes.
     */
    private ValueProvider settingsProvider;

    private ValueProvider contextProvider;

    private ValueProvider serviceFactory;

    private ValueProvider serviceProvider;

    private ValueProvider repositoryProvider;

    private ValueProvider storageProvider;

    private ValueProvider useCaseProvider;

    private ValueProvider assetLoaderFactory;

    private ValueProvider stateStoreProvider;

    private ValueProvider renderPipelineProvider;

    private ValueProvider engineProvider;

    private ValueProvider dataSourceProvider;

    private ValueProvider screenProvider;

    private AppComponentImpl(final Context context) {
        this.initialize(context);
    }

    /**
     * Callers set a context on the returned builder and then call build. Calling build without
     * setContext fails in Preconditions.requireSet.
     */
    public static Builder builder() {
        return new ComponentBuilder();
    }

    /**
     * The order of assignments matters because each create call reads fields set above it. For
     * example, moving the stateStoreProvider assignment above useCaseProvider would pass a null
     * provider into StateStore.create.
     */
    private void initialize(final Context context) {
        this.settingsProvider = LazyProvider.of(SettingsModule.create());
        this.contextProvider = ContextModule.create(context);
        // The service factory reads contextProvider, so it must follow the context assignment. The
        // service binder below then wraps both of them.
        this.serviceFactory = ServiceFactory.create(this.contextProvider, SchedulerModule.create(), DispatcherModule.create());
        this.serviceProvider = LazyProvider.of(ServiceBinder.create(this.contextProvider, this.serviceFactory));
        this.repositoryProvider = SessionFactory.create(this.contextProvider, ClockModule.create(), ConfigModule.create());
        this.storageProvider = LazyProvider.of(StorageModule.create(this.contextProvider));
        // The use-case provider consumes repositoryProvider and storageProvider, so both must
        // already be assigned when this runs.
        this.useCaseProvider =
                LazyProvider.of(
                        RepositoryFactory.create(
                                SchedulerModule.create(),
                                DispatcherModule.create(),
                                NetworkModule.create(),
                                this.repositoryProvider,
                                this.storageProvider));
        this.assetLoaderFactory = ResourceFactory.create(SchedulerModule.create());
        this.stateStoreProvider =
                StateStore.create(
                        this.contextProvider,
                        this.useCaseProvider,
                        this.assetLoaderFactory,
                        DispatcherModule.create());
        // useCaseProvider fills two argument slots here, so both slots receive the same provider
        // instance.
        this.renderPipelineProvider =
                RenderPipeline.create(
                        this.settingsProvider,
                        this.serviceProvider,
                        this.stateStoreProvider,
                        this.useCaseProvider,
                        this.useCaseProvider);
        // The same useCaseProvider instance is passed into three separate argument slots of the
        // engine factory.
        this.engineProvider =
                EngineFactory.create(
                        this.contextProvider,
                        this.serviceProvider,
                        this.useCaseProvider,
                        this.stateStoreProvider,
                        this.settingsProvider,
                        this.useCaseProvider,
                        SchedulerModule.create(),
                        DispatcherModule.create(),
                        this.useCaseProvider);
        this.dataSourceProvider =
                DataSourceFactory.create(
                        this.settingsProvider,
                        this.useCaseProvider,
                        this.stateStoreProvider,
                        this.useCaseProvider);
        // The screen provider is assigned last because ScreenFactory consumes the render, engine
        // and data-source providers built just above.
        this.screenProvider =
                LazyProvider.of(
                        ScreenFactory.create(
                                SchedulerModule.create(),
                                DispatcherModule.create(),
                                this.renderPipelineProvider,
                                this.engineProvider,
                                this.dataSourceProvider));
    }

    @Override
    UseCase getUseCase() {
        // If the provider yields anything other than a UseCase, this cast throws
        // ClassCastException.
        return (UseCase) this.useCaseProvider.get();
    }

    @Override
    GameScreen getScreen() {
        return (GameScreen) this.screenProvider.get();
    }

    private static final class ComponentBuilder implements Builder {
        private Context context;

        @Override
        public AppComponent build() {
            // The context is checked here rather than in the constructor, so a missing setContext
            // call surfaces when build is called.
            Preconditions.requireSet(this.context, Context.class);
            return new AppComponentImpl(this.context);
        }

        @Override
        public ComponentBuilder setContext(final Context context) {
            // A null context is rejected by Preconditions.requireNonNull before it is stored. The
            // builder returns itself so calls can be chained.
            this.context = Preconditions.requireNonNull(context);
            return this;
        }
    }
}
