// Stand-in for React Native.
package com.facebook.react.bridge;

import java.util.ArrayList;

/**
 * A plain ArrayList here, not native-backed as in React Native.
 */
public class WritableNativeArray extends ArrayList<Object> implements WritableArray {
    @Override
    public void pushMap(WritableMap map) {
        add(map);
    }
}
