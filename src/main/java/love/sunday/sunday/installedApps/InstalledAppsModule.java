/*
 * Lets JS fetch the installed apps. getInstalledApps queries PackageManager once, maps each
 * ApplicationInfo to a {packageName, label} map and resolves the promise with the array. JS finds
 * the module under the name getName returns.
 */
package love.sunday.sunday.installedApps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;

/**
 * Gives JS the list of apps installed on the device.
 */
public class InstalledAppsModule extends ReactContextBaseJavaModule {

    public InstalledAppsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    // отдаёт в JS массив установленных приложений
    @ReactMethod
    public void getInstalledApps(Promise promise) {
        PackageManager pm = getReactApplicationContext().getPackageManager();
        WritableArray writableArray_for_react = new WritableNativeArray();

        // Flags 0 asks for no extra metadata; on newer Android, package visibility rules can leave
        // apps out of this list.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // {packageName, label} для реакта
            WritableMap result = Arguments.createMap();
            result.putString("packageName", info.packageName);
            // getApplicationLabel falls back to the package name when no label is set, so
            // toString() always has text to return.
            result.putString("label", pm.getApplicationLabel(info).toString());
            writableArray_for_react.pushMap(result);
        }
        // Resolves once, after the loop; a device with no listed apps gives an empty array, and
        // nothing here rejects the promise.
        promise.resolve(writableArray_for_react);
    }

    @Override
    public String getName() {
        // JS finds this module as NativeModules.InstalledApps
        return "InstalledApps";
    }
}
