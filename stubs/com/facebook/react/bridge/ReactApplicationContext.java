// Stand-in for React Native.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {
    private final List<ActivityEventListener> listeners = new ArrayList<>();
    private final Activity currentActivity;

    /**
     * Keeps this one activity for good; React Native's constructor takes a Context, and its
     * current activity follows the lifecycle and can be null.
     */
    public ReactApplicationContext(Activity activity) {
        super(activity.getApplicationContext());
        currentActivity = activity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        listeners.add(listener);
    }

    public void onNewIntent(Intent intent) {
        for (ActivityEventListener listener : listeners) {
            listener.onNewIntent(intent);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    // each call into JS is written to the log, as JS would receive it
    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> jsModule) {
        return (T) Proxy.newProxyInstance(jsModule.getClassLoader(), new Class<?>[]{jsModule},
                (proxy, method, args) -> {
                    Log.i("ReactNativeJS", method.getName() + Arrays.toString(args));
                    return null;
                });
    }
}
