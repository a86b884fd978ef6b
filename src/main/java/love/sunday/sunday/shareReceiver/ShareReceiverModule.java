package love.sunday.sunday.shareReceiver;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

/**
 * Bridges Android share intents to JS. The launch intent is read when JS asks for it, and later
 * intents are pushed as events.
 */
public class ShareReceiverModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public ShareReceiverModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Log.i("ReactNative", "ShareReceiverModule.init()");
        // Without this registration onNewIntent is never called, so shares arriving while the app
        // is already running would not reach JS.
        reactContext.addActivityEventListener(this);
    }

    // отдаёт в JS медиа из интента, с которым была запущена активити
    @ReactMethod
    public void getInitialShareMediaRequest(Promise promise) {
        Activity mActivity = getCurrentActivity();
        // With no activity attached, JS gets null, the same result as when nothing was shared.
        if (mActivity == null) {
            promise.resolve(null);
            return;
        }
        Intent mIntent = mActivity.getIntent();
        // Resolves null when the launch intent is neither ACTION_SEND nor ACTION_SEND_MULTIPLE
        // or has no stream.
        promise.resolve(getShareMediaRequestFromIntent(mIntent));
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i("ReactNative", "onNewIntent: " + intent.getAction());
        // Only send intents produce an event; any other new intent is ignored.
        WritableArray mediaRequest = getShareMediaRequestFromIntent(intent);
        if (mediaRequest != null) {
            sendEvent("shareMediaRequested", mediaRequest);
        }
    }

    // отправляет событие из Java для обработки в JS
    private void sendEvent(String eventName, WritableArray params) {
        // Emitted on the global device event emitter, so JS subscribes by event name.
        getReactApplicationContext().
                getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                emit(eventName, params);
    }

    // получает медиа в интенте, если он есть
    private WritableMap getShareSingleMediaRequestFromIntent(Intent intent) {
        // если интент содержит какие-то файлы
        if (intent != null && Intent.ACTION_SEND.equals(intent.getAction()) && intent.hasExtra(Intent.EXTRA_STREAM)) {
            String fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM).toString();

            // перехожу в контекст окружения
            ContentResolver cR = this.getReactApplicationContext().getContentResolver();

            // получаем MIME
            String mime = cR.getType(Uri.parse(fileUri));

            /*
             * структура для передачи в реакт
             * {
             *   uri: uri to file,
             *   mime: MIME
             * }
             * */

            WritableMap result = Arguments.createMap();
            result.putString("uri", fileUri);
            // getType returns null for an unknown type, so mime may reach JS as null.
            result.putString("mime", mime);
            return result;
        } else {
            return null;
        }
    }

    // получает массив медиа, если он есть, в интенте
    private WritableArray getShareMediaRequestFromIntent(Intent intent) {
        //если юзер просто добавил несколько
        if (intent != null && Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction()) && intent.hasExtra(Intent.EXTRA_STREAM)) {
            List<Uri> mediaUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

            // перехожу в контекст окружения
            ContentResolver cR = this.getReactApplicationContext().getContentResolver();

            // всё для реакта
            WritableArray writableArray_for_react = new WritableNativeArray();

            // проходим циклом по всем юри из интента
            for (Uri mu : mediaUris) {
                // получаем MIME
                String mime = cR.getType(mu);

                /*
                 * структура для передачи в реакт
                 * {
                 *   uri: uri to file,
                 *   mime: MIME
                 * }
                 * */
                WritableMap result = Arguments.createMap();
                result.putString("uri", mu.toString());
                // Each entry has the same {uri, mime} shape as the single-file case.
                result.putString("mime", mime);
                // добавляем новую мапу во Writable массив
                writableArray_for_react.pushMap(result);
            }
            return writableArray_for_react;
        } else if (intent != null && Intent.ACTION_SEND.equals(intent.getAction()) && intent.hasExtra(Intent.EXTRA_STREAM)) {
            // A single stream is still wrapped in a one-element array, so JS always receives the
            // same shape.
            String fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM).toString();

            // один файл
            ContentResolver cR = this.getReactApplicationContext().getContentResolver();
            String mime = cR.getType(Uri.parse(fileUri));
            WritableArray writableArray_for_react = new WritableNativeArray();
            WritableMap result = Arguments.createMap();

            result.putString("uri", fileUri);
            result.putString("mime", mime);

            // добавляем новую мапу во Writable массив
            writableArray_for_react.pushMap(result);

            return writableArray_for_react;

        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        // JS finds this module as NativeModules.ShareReceiver, so renaming it breaks the JS side.
        return "ShareReceiver";
    }

    /**
     * Required by ActivityEventListener; activity results are not used here.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

    }
}
