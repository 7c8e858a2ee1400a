/*
 * The contract that BaseApplication relies on to inject fields into App.
 */
package app.injection;

import com.talbevio.aparat.tv.App;

public interface AppInjector {
    void inject(App app);
}
