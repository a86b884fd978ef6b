// Stand-in for React Native.
package com.facebook.react.uimanager;

public class ViewManager {
}
