/*
 * Runs the React Native app and gives JS two native modules: one that receives files shared into
 * the app and one that lists installed apps.
 */
package love.sunday.sunday;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

import love.sunday.sunday.installedApps.InstalledAppsPackage;
import love.sunday.sunday.shareReceiver.ShareReceiverPackage;

public class MainActivity extends ReactActivity {

    // Регистрируем наши нативные модули в React Native
    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(
                new ShareReceiverPackage(),
                new InstalledAppsPackage()
        );
    }
}
