/*
 * Registers ShareReceiverModule with React Native so JS can read shared media from the launch
 * intent and get later share events; it adds no view managers.
 */
package love.sunday.sunday.shareReceiver;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

public class ShareReceiverPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The module's constructor registers itself as an activity event listener, so creating it
        // here is what lets onNewIntent reach JS.
        return Arrays.<NativeModule>asList(
                new ShareReceiverModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList();
    }

}
