/*
 * Drives ChooseModeActivity and QrcodeModelSelectionMode in Robolectric and checks where each
 * button or stored mode leads. Each test builds a fresh activity with start(), clicks a view and
 * reads the intent that started through click(). The prefs handler reads and writes the same
 * stored values as the screens under test: tests set login and mode keys before starting a screen
 * and check them afterwards. Each test begins with a new application, so a key the test has not
 * set reads NF.
 */
package com.example.jspl_angul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.Button;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChooseModeActivityTest {
    /**
     * These are the exact permissions, in this order, that the screen is expected to request with
     * code 1 when none are granted; assertArrayEquals fails if the order or the count differs.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_PRIVILEGED, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private final SharedPrefHandler prefs = new SharedPrefHandler(RuntimeEnvironment.getApplication());

    private static ChooseModeActivity start() {
        return Robolectric.buildActivity(ChooseModeActivity.class).setup().get();
    }

    /**
     * Returns the class name of the activity the click started, or null if nothing was started.
     * getNextStartedActivity also takes that intent off the queue, so a later call sees only later
     * starts.
     */
    private static String click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs two seconds of frames, drawing each: the drawer's slide only moves as it is drawn. */
    private static void runFrames(Activity activity) {
        // The 480 by 800 bitmap is only a surface to draw into; 120 frames of 16 ms each make the
        // two seconds.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void launcherStartsChooseModeWithItsButtonsAndDrawer() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Resolving the launcher intent first shows that the manifest makes ChooseModeActivity the
        // entry screen; the activity is then started with that same intent.
        assertEquals(ChooseModeActivity.class.getName(), launcher.activityInfo.name);

        ChooseModeActivity activity = Robolectric.buildActivity(ChooseModeActivity.class,
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        assertEquals("Inspector", ((Button) activity.findViewById(R.id.button_inspector)).getText().toString());
        assertEquals("Free Access", ((Button) activity.findViewById(R.id.button_free_access)).getText().toString());
        assertEquals("User", ((Button) activity.findViewById(R.id.button_user)).getText().toString());
        assertNotNull((DrawerLayout) activity.findViewById(R.id.drawer_layout));
    }

    @Test
    public void inspectorButtonRoutesByTheInspectorLoginState() {
        // With no stored login, the first click opens Loginactivity and stores login_inspector as
        // false, and mode stays NF. Only once login_inspector is true does the click open
        // HomeActivity and store INSPECTOR.
        assertEquals(Loginactivity.class.getName(), click(start(), R.id.button_inspector));
        assertEquals("false", prefs.getSharedPreferences("login_inspector"));
        assertEquals(Loginactivity.class.getName(), click(start(), R.id.button_inspector));
        assertEquals("NF", prefs.getSharedPreferences("mode"));

        prefs.setSharedPreferences("login_inspector", "true");
        assertEquals(HomeActivity.class.getName(), click(start(), R.id.button_inspector));
        assertEquals("INSPECTOR", prefs.getSharedPreferences("mode"));
    }

    @Test
    public void userButtonRoutesByTheUserLoginState() {
        // The user button follows the same rule with login_user, leading to User_login or, once
        // that key is true, to UserHomeActivity with mode USER.
        assertEquals(User_login.class.getName(), click(start(), R.id.button_user));
        assertEquals("false", prefs.getSharedPreferences("login_user"));
        assertEquals(User_login.class.getName(), click(start(), R.id.button_user));
        assertEquals("NF", prefs.getSharedPreferences("mode"));

        prefs.setSharedPreferences("login_user", "true");
        assertEquals(UserHomeActivity.class.getName(), click(start(), R.id.button_user));
        assertEquals("USER", prefs.getSharedPreferences("mode"));
    }

    @Test
    public void freeAccessOpensItsLoginInItsMode() {
        // Free Access sets mode to FREEACCESSUSER on its first click without any login key being
        // set.
        assertEquals(UserAccess_login.class.getName(), click(start(), R.id.button_free_access));
        assertEquals("FREEACCESSUSER", prefs.getSharedPreferences("mode"));
    }

    @Test
    public void permissionsAreAskedOnlyWhenNotGranted() {
        // A fresh start with nothing granted asks for all the permissions in one request; after
        // every one is granted, a new activity asks for none.
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void drawerItemsOpenTheirWebPagesAndCloseTheDrawer() {
        int[] items = {R.id.nav1, R.id.nav2, R.id.nav3, R.id.nav4};
        String[] urls = {"https://www.portal.example/", "https://www.portal.example/about_app.php",
                "https://www.portal.example/contact_us.php", "https://www.portal.example/share_app.php"};
        ChooseModeActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < items.length; i++) {
            // The drawer opens without animation and the looper is idled, so the open state has
            // settled before each item is chosen.
            drawer.openDrawer(GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            Intent page = TestHost.drawerItem(activity, items[i]);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(urls[i], page.getDataString());
            // The drawer animates as it closes, so frames must run before it reports closed;
            // without runFrames, isDrawerOpen would still be true.
            runFrames(activity);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void qrCodeModeSelectionOpensTheScreenOfTheStoredMode() {
        String[] modes = {"INSPECTOR", "PREGISTER", "REPLACEMENT", "USER"};
        // null marks USER: with that mode the screen starts nothing and stays open, while each of
        // the other three starts its screen and finishes.
        Class<?>[] screens = {Inspector_qr_scan.class, Inspector_qr_code_product_register.class,
                Inspector_qr_code_replacement.class, null};
        for (int i = 0; i < modes.length; i++) {
            prefs.setSharedPreferences("mode", modes[i]);
            QrcodeModelSelectionMode activity = Robolectric.buildActivity(QrcodeModelSelectionMode.class).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i] == null ? null : screens[i].getName(), next == null ? null : next.getComponent().getClassName());
            assertEquals(screens[i] != null, activity.isFinishing());
        }
    }
}
