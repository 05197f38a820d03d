/*
 * Builds ViewModels for a ViewModelProvider. Subclasses of ArgsViewModel get their public (Bundle,
 * Application) constructor called with the stored arguments and application. Every other class,
 * and any ArgsViewModel without that constructor, goes to the fallback factory, or to
 * NewInstanceFactory's no-argument creation when no fallback was given. The three fields are fixed
 * at construction, so one factory hands the same Bundle to every model it builds.
 */
package app.cache.livedata;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArgsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final Application application;

    /**
     * May be null; it is handed to the model constructor unchanged.
     */
    public final Bundle args;

    public final ViewModelProvider.Factory fallbackFactory;

    public ArgsViewModelFactory(@NotNull Application appApplication,
                                @Nullable Bundle args,
                                @Nullable ViewModelProvider.Factory defaultViewModelProviderFactory) {
        this.application = appApplication;
        this.args = args;
        this.fallbackFactory = defaultViewModelProviderFactory;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        if (ArgsViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // use the (Bundle, Application) constructor when the model declares one
                for (Constructor<?> constructor : modelClass.getConstructors()) {
                    Class<?>[] params = constructor.getParameterTypes();
                    // Parameter order must match exactly, so a constructor taking (Application,
                    // Bundle) or one with extra parameters is skipped.
                    if (Arrays.equals(new Class[]{Bundle.class, Application.class}, params)) {
                        return (T) constructor.newInstance(args, application);
                    }
                }
            } catch (Exception e) {
                // A failing constructor is reported to the caller with its cause.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        ViewModelProvider.Factory fallbackFactory = this.fallbackFactory;
        return fallbackFactory != null ?
                fallbackFactory.create(modelClass) : super.create(modelClass);
    }
}
