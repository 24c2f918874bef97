/*
 * Drives ProfileActivity under Robolectric against the local server that TestHost.ensureRunning
 * starts. It checks the loaded profile, the password update, the drawer, logout and back
 * navigation. Each test first marks an inspector as logged in through SharedPrefHandler, then
 * start stores the inspector id and builds the activity. waitFor pumps the main looper until the
 * server's answer reaches the views, outcome picks the alert that follows the wait dialog, and the
 * login_inspector flag shows whether an update logged the inspector out.
 */
package com.example.jspl_angul;

import static com.example.jspl_angul.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * Built on the Robolectric application; tests write the keys the activity reads and read back
     * the login_inspector flag it changes.
     */
    private SharedPrefHandler prefs;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the server is up again even after an earlier test called
        // TestHost.stop.
        TestHost.ensureRunning();
        prefs = new SharedPrefHandler(RuntimeEnvironment.getApplication());
        // A successful update must turn this to "false"; a failed or unreachable update must leave
        // it "true".
        prefs.setSharedPreferences("login_inspector", "true");
    }

    private ProfileActivity start(String inspector) {
        // The id goes in under login_ispector_uid before setup() runs onCreate, so the new screen
        // sees it from the start.
        prefs.setSharedPreferences("login_ispector_uid", inspector);
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True while the photo view still holds the drawable created from R.drawable.horizental, i.e.
     * no server image has replaced it yet.
     */
    private static boolean placeholderShown(ProfileActivity activity) {
        ImageView photo = activity.findViewById(R.id.img_inspect_pic);
        return shadowOf(photo.getDrawable()).getCreatedFromResId() == R.drawable.horizental;
    }

    @Test
    public void profileOfTheStoredInspectorIsShown() throws Exception {
        ProfileActivity activity = start("INS01");
        // Taken right after setup, the latest dialog is the wait dialog opened on creation; once
        // loading ends it must be closed.
        SweetAlertDialog wait = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Text and photo arrive asynchronously, so this waits for both the name to be filled and
        // the placeholder to be swapped out.
        waitFor(() -> !text(activity, R.id.textView_name).isEmpty() && !placeholderShown(activity));
        assertEquals("INS01", text(activity, R.id.textView_Inspect_uid));
        assertEquals("Ravi Kumar", text(activity, R.id.textView_name));
        assertEquals("9000000001", text(activity, R.id.textView_mno));
        assertEquals("ravi.kumar@portal.example", text(activity, R.id.textView_email));
        assertEquals("Angul", text(activity, R.id.textView_city));
        assertEquals("Sector 2, Angul", text(activity, R.id.textView_address));
        assertEquals("ravi@123", text(activity, R.id.edittext_password));
        assertTrue("the password is masked",
                ((TextView) activity.findViewById(R.id.edittext_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(wait.isShowing());

        // An inspector whose photo the server lacks keeps the placeholder.
        ProfileActivity other = start("INS02");
        // Waiting on the name makes sure loading has finished before the photo is checked.
        waitFor(() -> text(other, R.id.textView_name).equals("Sunita Das"));
        assertTrue(placeholderShown(other));
    }

    @Test
    public void updatePasswordPostsItAndSendsTheInspectorToLogin() throws Exception {
        ProfileActivity activity = start("INS02");
        // The nanoTime suffix makes the password differ on each run, so finding it on the server
        // proves this run's post arrived.
        String password = "pw" + System.nanoTime();
        ((TextView) activity.findViewById(R.id.edittext_password)).setText(password);
        activity.findViewById(R.id.button_update_password).performClick();
        SweetAlertDialog done = outcome(activity);
        assertEquals("Success", done.getTitleText());
        // The flag is already cleared while the Success alert is still open, before OK is pressed.
        assertEquals("false", prefs.getSharedPreferences("login_inspector"));
        assertFalse("the screen waits for OK", activity.isFinishing());
        // confirm_button comes from the SweetAlert library's own resources; clicking it starts the
        // login screen and finishes the activity.
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Loginactivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The update is checked end to end: the profile endpoint is polled directly until it
        // returns the new password, then a fresh screen must show it too.
        String url = "https://portal.example/service/Angul/api/GetInspectorProfile.php?f1=INS02";
        waitFor(() -> {
            try {
                return TestHost.get(url).contains(password);
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed GET is rethrown as
                // an AssertionError and fails the test.
                throw new AssertionError(e);
            }
        });
        ProfileActivity again = start("INS02");
        waitFor(() -> text(again, R.id.edittext_password).equals(password));
    }

    /** The alert that the password update shows once the server has answered. */
    private static SweetAlertDialog outcome(ProfileActivity activity) throws InterruptedException {
        // Compares against whatever dialog is latest at call time, so it must be called before the
        // looper runs after the click; if the answer's alert were already latest, this would wait
        // for another dialog and time out.
        SweetAlertDialog wait = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != wait);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anUnknownInspectorFreesTheScreenAndAFailedUpdateKeepsTheLogin() throws Exception {
        // INS99 has no profile on the server.
        ProfileActivity activity = start("INS99");
        SweetAlertDialog wait = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The wait dialog closing is the only sign that the empty answer was handled; the name
        // then stays "".
        waitFor(() -> !wait.isShowing());
        assertEquals("", text(activity, R.id.textView_name));

        activity.findViewById(R.id.button_update_password).performClick();
        assertEquals("Error", outcome(activity).getTitleText());
        assertEquals("true", prefs.getSharedPreferences("login_inspector"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withTheServerUnreachableTheScreenIsFreedAndTheUpdateSaysSo() throws Exception {
        // Stopping the server makes both the profile load and the update fail to connect.
        TestHost.stop();
        ProfileActivity activity = start("INS01");
        SweetAlertDialog wait = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());

        activity.findViewById(R.id.button_update_password).performClick();
        assertEquals("Network Error", outcome(activity).getTitleText());
        assertEquals("true", prefs.getSharedPreferences("login_inspector"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndFinish() {
        // Parallel arrays: items[i] must open screens[i]; a fresh activity is built per item
        // because each choice finishes the one before.
        int[] items = {R.id.nav_dashboard, R.id.nav_product_inspection, R.id.nav_report, R.id.nav_profile};
        Class<?>[] screens = {HomeActivity.class, Inspector_Insoection_mode.class, InspectionReportList.class, ProfileActivity.class};
        for (int i = 0; i < items.length; i++) {
            ProfileActivity activity = start("INS01");
            assertEquals(screens[i].getName(), TestHost.drawerItem(activity, items[i]).getComponent().getClassName());
            assertTrue(activity.isFinishing());
            if (items[i] == R.id.nav_product_inspection) {
                assertEquals("INSPECTOR", prefs.getSharedPreferences("mode"));
            }
        }
    }

    @Test
    public void logoutAsksAndAfterYesTheLauncherAsksTheInspectorToLogIn() {
        ProfileActivity activity = start("INS01");
        // Logout starts no screen by itself; it opens a confirmation dialog, so the drawer helper
        // returns null.
        assertNull(TestHost.drawerItem(activity, R.id.nav_logout));
        // Answering no keeps the screen, so the second logout below must ask again.
        TestHost.click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        assertNull(TestHost.drawerItem(activity, R.id.nav_logout));
        TestHost.click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Loginactivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // setUp marked the inspector logged in, yet the launcher's inspector button now leads to
        // login, which shows that confirming logout cleared that state.
        ChooseModeActivity launcher = Robolectric.buildActivity(ChooseModeActivity.class).setup().get();
        launcher.findViewById(R.id.button_inspector).performClick();
        assertEquals(Loginactivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheInspectorHome() {
        ProfileActivity activity = start("INS01");
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
