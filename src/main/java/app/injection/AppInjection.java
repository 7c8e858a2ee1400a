/*
 * Static helpers that apply injected values to an App instance. Two of them hand an initializer
 * set to App's run methods, and one stores the worker factory in App's field.
 */
package app.injection;

import com.talbevio.aparat.tv.App;

import androidx.hilt.work.HiltWorkerFactory;

import java.util.Set;

public abstract class AppInjection {
    public static void setFeatures(App app, Set initializers) {
        app.runInitializers(initializers);
    }

    public static void setImageLoader(App app, HiltWorkerFactory loaderFactory) {
        app.workerFactory = loaderFactory;
    }

    public static void setPlugins(App app, Set initializers) {
        app.initializeAsync(initializers);
    }
}
