/*
 * Registers one native module, InstalledAppsModule, with React Native: createNativeModules builds
 * it around the given context, and createViewManagers supplies none.
 */
package love.sunday.sunday.installedApps;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class InstalledAppsPackage implements ReactPackage {
    /**
     * Each call builds a new one-element list with a new module bound to the context passed in.
     */
    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext context) {
        // Создаем спиок нативных модулей
        return Arrays.<NativeModule>asList(
                new
                        InstalledAppsModule(context) // Добавляем наш модуль
        );
    }

    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext context) {
        // An empty list means this package adds no native UI components.
        return Arrays.asList();
    }
}
