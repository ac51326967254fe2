/*
 * Gives out one shared ViewModel instance per requested class for the whole process. create first
 * looks for the exact class in a static map. If that fails, it takes any cached instance whose
 * class is a subtype of the request. Only when neither exists does it build a new instance through
 * the no-argument constructor and store it. Nothing in this class removes map entries, so every
 * owner asking for a class gets the same object.
 */
package com.zennerix.framework.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

public class AppViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Cache keyed by the concrete class that was first requested; shared by every caller because
     * it is static.
     */
    private static Map<Class<? extends ViewModel>, ViewModel> creators = new HashMap<>();

    /**
     * Holder idiom: the singleton is built lazily, when getInstance first touches this nested
     * class.
     */
    private static class AppViewModelFactoryHolder {
        private static AppViewModelFactory viewModelFactory = new AppViewModelFactory();
    }

    public static AppViewModelFactory getInstance() {
        return AppViewModelFactoryHolder.viewModelFactory;
    }

    private AppViewModelFactory() {
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        ViewModel viewModel = creators.get(modelClass);
        //如果缓存中没有
        if (viewModel == null) {
            // Subtype fallback: if LoginViewModel extends BaseViewModel and only LoginViewModel is
            // cached, asking for BaseViewModel returns that instance. HashMap order is
            // unspecified, so with several matches the winner is not fixed.
            for (Map.Entry<Class<? extends ViewModel>, ViewModel> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    viewModel = entry.getValue();
                    break;
                }
            }
        }

        if (viewModel == null) {
            try {
                // Needs an accessible no-argument constructor; otherwise the reflective exceptions
                // below are rethrown unchecked.
                viewModel = modelClass.newInstance();
                creators.put(modelClass, viewModel);
                return (T) viewModel;
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return (T) viewModel;
    }
}
