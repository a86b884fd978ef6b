/*
 * Runs MainActivity under Robolectric and drives its native modules as JS would: with a share at
 * launch, with shares arriving while the app runs, and with the installed-apps list. call()
 * invokes a module method and returns the value handed to its promise. Events sent to JS are read
 * back from the log, where getJSModule writes them under the tag ReactNativeJS. SharingApp plays
 * the app that owns the shared content URIs.
 */
package love.sunday.sunday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // the sharing app: a file's type is its path
    public static class SharingApp extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getPath().substring(1); }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static final Uri IMAGE = Uri.parse("content://shared/image/png");
    private static final Uri VIDEO = Uri.parse("content://shared/video/mp4");
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(SharingApp.class, "shared");
    }

    // as JS calls NativeModules[module][method]()
    private static Object call(Intent launch, String module, String method) throws Exception {
        // setup() takes the activity through create, start and resume, so onCreate has built the
        // modules before the lookup by name.
        NativeModule nativeModule = Robolectric.buildActivity(MainActivity.class, launch).setup().get()
                .getNativeModule(module);
        // Preset so a method that does not resolve synchronously returns "unresolved" rather than
        // null, which would pass for a null resolve.
        Object[] result = {"unresolved"};
        // The lambda can serve as a Promise because that interface has only resolve.
        nativeModule.getClass().getMethod(method, Promise.class).invoke(nativeModule, (Promise) value -> result[0] = value);
        return result[0];
    }

    @Test
    public void shareAtLaunchGivesTheFileAndPlainLaunchNull() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, IMAGE);
        // First checks that the manifest routes ACTION_SEND of image/png to MainActivity.
        assertEquals(MainActivity.class.getName(), pm.resolveActivity(send, 0).activityInfo.name);
        assertEquals("[{mime=image/png, uri=" + IMAGE + "}]",
                String.valueOf(call(send, "ShareReceiver", "getInitialShareMediaRequest")));

        // The launcher intent carries no share data, so the promise must resolve to null, not stay
        // "unresolved".
        Intent launch = pm.getLaunchIntentForPackage("love.sunday.sunday");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertNull(call(launch, "ShareReceiver", "getInitialShareMediaRequest"));
    }

    @Test
    public void shareWhileRunningIsOneEventAndOtherIntentsNone() {
        // One activity gets four intents in turn; only the first, SEND_MULTIPLE with two streams,
        // carries files. VIEW, SEND without a stream and SEND_MULTIPLE without streams must emit
        // nothing.
        Robolectric.buildActivity(MainActivity.class).setup()
                .newIntent(new Intent(Intent.ACTION_SEND_MULTIPLE)
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(IMAGE, VIDEO))))
                .newIntent(new Intent(Intent.ACTION_VIEW, IMAGE))
                .newIntent(new Intent(Intent.ACTION_SEND)).newIntent(new Intent(Intent.ACTION_SEND_MULTIPLE));

        // Each JS call logs one line under this tag, so the count is the number of events sent.
        List<ShadowLog.LogItem> js = ShadowLog.getLogsForTag("ReactNativeJS");
        assertEquals(1, js.size());
        // The message is the method name plus Arrays.toString(args). The intent sets no type, yet
        // each mime matches SharingApp.getType for its URI.
        assertEquals("emit[shareMediaRequested, [{mime=image/png, uri=" + IMAGE + "}, {mime=video/mp4, uri="
                + VIDEO + "}]]", js.get(0).msg);
    }

    @Test
    public void installedAppsListsEachAppWithItsLabel() throws Exception {
        PackageInfo gallery = new PackageInfo();
        gallery.packageName = "org.example.gallery";
        gallery.applicationInfo = new ApplicationInfo();
        gallery.applicationInfo.packageName = gallery.packageName;
        // A fixed, non-localized label gives getApplicationLabel a known value.
        gallery.applicationInfo.nonLocalizedLabel = "Gallery";
        shadowOf(pm).installPackage(gallery);
        // Compares as text through HashMap and ArrayList toString, so the order of keys inside
        // each map follows HashMap iteration.
        assertEquals("[{packageName=love.sunday.sunday, label=Sunday}, {packageName=org.example.gallery, label=Gallery}]",
                String.valueOf(call(null, "InstalledApps", "getInstalledApps")));
    }
}
