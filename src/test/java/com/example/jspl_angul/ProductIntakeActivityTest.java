/*
 * Checks ProductIntakeActivity, the product registration screen, against the server that TestHost
 * runs. The setup starts that server if needed, stores a user uid and location, and opens the
 * screen with an epcid tag built from System.nanoTime, so each test uses a tag it has not
 * registered before. Tests wait with waitFor for the spinners to fill from the server, make
 * selections, press search or submit, and then read the fields, toasts, dialogs and server rows
 * that result.
 */
package com.example.jspl_angul;

import static com.example.jspl_angul.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.jspl_angul.databinding.ActivityProductIntakeBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductIntakeActivityTest {
    private ProductIntakeActivity activity;
    private SharedPrefHandler prefs;
    private String tagId;

    @Before
    public void start() throws Exception {
        TestHost.ensureRunning();
        prefs = new SharedPrefHandler(RuntimeEnvironment.getApplication());
        // These are stored before the build so the screen finds a logged-in user uid and a
        // location.
        prefs.setSharedPreferences("login_user_uid", "USR07");
        prefs.setSharedPreferences("lat_user", "20.8");
        prefs.setSharedPreferences("lng_user", "85.1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductIntakeActivity.class)
                .putExtra("epcid", tagId = "E" + System.nanoTime());
        activity = Robolectric.buildActivity(ProductIntakeActivity.class, intent).setup().get();
    }

    private List<String> items(int id) {
        return TestHost.items(activity.findViewById(id));
    }

    @Test
    public void pickersFillFromTheServerAndFollowTheChosenCategory() throws Exception {
        // The lists arrive asynchronously, so the test waits until the uid list has two entries
        // and the site list three before reading any picker.
        waitFor(() -> items(R.id.spr_product_uid).size() == 2 && items(R.id.et_site_name).size() == 3);
        assertEquals(Arrays.asList("Head Protection", "Fall Protection"), items(R.id.et_product_category));
        assertEquals(Arrays.asList("Helmet", "Face Shield"), items(R.id.et_sub_category));
        assertEquals(Arrays.asList("Karam", "Udyogi"), items(R.id.spr_product_brand_name));
        assertEquals(Arrays.asList("HP-001", "HP-002"), items(R.id.spr_product_uid));
        assertEquals(Arrays.asList("Angul Steel Plant", "Coal Handling Plant", "Power Plant"), items(R.id.et_site_name));

        ((Spinner) activity.findViewById(R.id.et_product_category)).setSelection(1);
        // Choosing the second category, Fall Protection, reloads the dependent pickers. The test
        // waits on the uid list and then expects the sub-category and brand lists to have followed
        // already.
        waitFor(() -> items(R.id.spr_product_uid).equals(Arrays.asList("FP-001")));
        assertEquals(Arrays.asList("Full Body Harness", "Lanyard"), items(R.id.et_sub_category));
        assertEquals(Arrays.asList("Karam", "3M"), items(R.id.spr_product_brand_name));
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void waitForPickers() throws InterruptedException {
        waitFor(() -> items(R.id.spr_product_uid).size() == 2 && items(R.id.et_site_name).size() == 3);
    }

    /**
     * Selects the uid at the given position, presses search and waits until the serial field is no
     * longer empty, which shows that the product details have arrived.
     */
    private void search(int uidPosition) throws InterruptedException {
        waitForPickers();
        ((Spinner) activity.findViewById(R.id.spr_product_uid)).setSelection(uidPosition);
        activity.findViewById(R.id.button_ser_no).performClick();
        waitFor(() -> field(R.id.et_ser_no).length() > 0);
    }

    private boolean imageShown(int resId) {
        ImageView image = activity.findViewById(R.id.img_product);
        // Compares the resource the drawable was created from, which tells the horizental
        // placeholder apart from an image Glide loaded.
        return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == resId;
    }

    @Test
    public void searchFillsTheProductAndShowsOnlyFilledSpecifications() throws Exception {
        search(0);
        assertEquals("SN1001", field(R.id.et_ser_no).getText().toString());
        assertEquals("Safety Helmet PN-521", field(R.id.et_groupd).getText().toString());
        assertEquals("IS 2925", field(R.id.et_certification).getText().toString());
        assertEquals("HDPE shell with ratchet", field(R.id.et_product_description).getText().toString());
        assertEquals("PN521", field(R.id.et_product_code).getText().toString());
        // Specifications 1 and 3 are filled for this product and shown; 2 and 30 are empty and
        // must be GONE, not merely blank.
        assertEquals(View.VISIBLE, field(R.id.et_specification1).getVisibility());
        assertEquals("Colour: Yellow", field(R.id.et_specification1).getText().toString());
        assertEquals(View.GONE, field(R.id.et_specification2).getVisibility());
        assertEquals("Weight: 400 g", field(R.id.et_specification3).getText().toString());
        assertEquals(View.GONE, field(R.id.et_specification30).getVisibility());
        waitFor(() -> !imageShown(R.drawable.horizental));

        // A product whose image the server lacks shows the placeholder again.
        ((Spinner) activity.findViewById(R.id.spr_product_brand_name)).setSelection(1);
        waitFor(() -> items(R.id.spr_product_uid).equals(Arrays.asList("HP-003")));
        activity.findViewById(R.id.button_ser_no).performClick();
        waitFor(() -> field(R.id.et_ser_no).getText().toString().equals("SN1003") && imageShown(R.drawable.horizental));
        assertEquals(View.GONE, field(R.id.et_specification2).getVisibility());
    }

    @Test
    public void activationDatePickerWritesDayMonthYear() {
        activity.findViewById(R.id.button_activation_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate is zero-based, so 2024, 2, 5 is 5 March, which the screen writes
        // day-month-year without padding as 5-3-2024.
        picker.updateDate(2024, 2, 5);
        TestHost.click(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("5-3-2024", field(R.id.et_activation_date).getText().toString());
    }

    /**
     * Fills the serial and tag, submits, and expects the given error on errorField with no dialog
     * open. Clearing the error afterwards means the next call checks only its own error.
     */
    private void submitExpectingError(String serial, String tag, int errorField, String error) {
        field(R.id.et_ser_no).setText(serial);
        field(R.id.et_tag_id).setText(tag);
        activity.findViewById(R.id.button_register_submit).performClick();
        assertEquals(error, field(errorField).getError().toString());
        assertNull("nothing is confirmed or posted", ShadowDialog.getLatestDialog());
        field(errorField).setError(null);
    }

    @Test
    public void submitRejectsAMissingSerialOrTagIdAndABadSerial() throws Exception {
        waitForPickers();
        // The checks run in order: an empty serial is reported first, then an empty tag. A serial
        // containing a space and a dash is refused with the same message as an empty one.
        submitExpectingError("", "", R.id.et_ser_no, "Serial Number Required");
        submitExpectingError("SN1001", "", R.id.et_tag_id, "Tag Id  Required");
        submitExpectingError("SN 10-01", tagId, R.id.et_ser_no, "Serial Number Required");
    }

    @Test
    public void searchAndSubmitWithoutAUidSayWhatIsMissing() throws Exception {
        // Before the lists arrive the uid and site spinners show nothing.
        activity.findViewById(R.id.button_ser_no).performClick();
        // Search reports the missing uid by toast. Submit, even with serial and tag filled,
        // reports the uid and site together and opens no dialog.
        assertEquals("System Uid Required", ShadowToast.getTextOfLatestToast());
        field(R.id.et_ser_no).setText("SN1001");
        field(R.id.et_tag_id).setText(tagId);
        activity.findViewById(R.id.button_register_submit).performClick();
        assertEquals("System Uid and Site Name Required", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A brand with no uid yet empties the uid list: no uid of the brand before it stays.
        waitForPickers();
        ((Spinner) activity.findViewById(R.id.et_product_category)).setSelection(1);
        waitFor(() -> items(R.id.spr_product_uid).equals(Arrays.asList("FP-001")));
        ((Spinner) activity.findViewById(R.id.et_sub_category)).setSelection(1);
        waitFor(() -> items(R.id.spr_product_uid).equals(Arrays.asList("FP-003")));
        ((Spinner) activity.findViewById(R.id.spr_product_brand_name)).setSelection(1);
        waitFor(() -> items(R.id.spr_product_uid).isEmpty());
        activity.findViewById(R.id.button_register_submit).performClick();
        // With an empty uid list, submit refuses again even though the site list is filled, and
        // gives the same combined message.
        assertEquals("System Uid and Site Name Required", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Fills the serial, the tag and a fixed activation date, confirms the first dialog, and checks
     * that the form is cleared at once, before the server answers. It then waits for the result
     * SweetAlertDialog, dismisses it and resets ShadowDialog so the next submit's dialog is the
     * latest one, and returns the result.
     */
    private SweetAlertDialog submit(String serial, String tag) throws InterruptedException {
        field(R.id.et_ser_no).setText(serial);
        field(R.id.et_tag_id).setText(tag);
        field(R.id.et_activation_date).setText("5-3-2026");
        activity.findViewById(R.id.button_register_submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestHost.click(confirm, DialogInterface.BUTTON_POSITIVE);
        assertEquals("", field(R.id.et_ser_no).getText().toString());
        assertEquals("", field(R.id.et_tag_id).getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog outcome = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        outcome.dismiss();
        ShadowDialog.reset();
        return outcome;
    }

    @Test
    public void submitPostsTheScreenAndATagIdTwiceIsADuplicate() throws Exception {
        waitForPickers();
        ((Spinner) activity.findViewById(R.id.et_site_name)).setSelection(2);
        // Site position 2 is Power Plant; idling lets the selection's callback run before the
        // submit.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Success", submit("SN1002", tagId).getTitleText());

        // Reads the rows back from the server by serial, which shows that the post carried the
        // tag, the entered activation date and the chosen site.
        String rows = TestHost.get("https://tag-service.example/plant/api/UserAccess_product_details.php?pid=SN1002");
        assertTrue(rows, rows.contains("\"tag_id\":\"" + tagId + "\""));
        assertTrue(rows, rows.contains("\"activation_date\":\"5-3-2026\""));
        assertTrue(rows, rows.contains("\"site_name\":\"Power Plant\""));

        // The same tag a second time is refused, and the dialog names that tag in its message.
        SweetAlertDialog duplicate = submit("SN1002", tagId);
        assertEquals("Duplicate Entry", duplicate.getTitleText());
        assertEquals("Tag Id " + tagId + " is already registered", duplicate.getContentText());
    }

    @Test
    public void submitWithTheServerUnreachableShowsNetworkError() throws Exception {
        waitForPickers();
        // Stopping the server after the pickers have filled makes only the submit fail, and it
        // shows Network Error rather than Success or Duplicate Entry.
        TestHost.stop();
        assertEquals("Network Error", submit("SN1002", tagId).getTitleText());
    }

    private Intent drawerItem(int id) {
        return TestHost.drawerItem(activity, id);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndFinish() throws Exception {
        // Items and screens are paired by index. The first two items also store a mode, so modes
        // covers only indices 0 and 1: both open MainActivity and differ only in the mode they
        // store.
        int[] items = {R.id.nav_tag_replacement, R.id.nav_product_reg, R.id.nav_product_migrations, R.id.nav_dashboard1,
                R.id.nav_report1, R.id.nav_profile1};
        Class<?>[] screens = {MainActivity.class, MainActivity.class, Product_migrations.class, UserHomeActivity.class,
                UserProductRegistration_Report.class, UserProfileActivity.class};
        String[] modes = {"REPLACEMENT", "PREGISTER"};
        for (int i = 0; i < items.length; i++) {
            start();
            assertEquals(screens[i].getName(), drawerItem(items[i]).getComponent().getClassName());
            if (i < modes.length) {
                assertEquals(modes[i], prefs.getSharedPreferences("mode"));
            }
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void logoutAsksAndOnlyYesLogsTheUserOut() throws Exception {
        prefs.setSharedPreferences("login_user", "true");
        // The logout item starts nothing itself but opens a confirmation; No leaves the screen
        // open and login_user still true.
        assertNull(drawerItem(R.id.nav_logout1));
        TestHost.click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertEquals("true", prefs.getSharedPreferences("login_user"));

        assertNull(drawerItem(R.id.nav_logout1));
        // Yes stores login_user as false, opens User_login and finishes the screen.
        TestHost.click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("false", prefs.getSharedPreferences("login_user"));
        assertEquals(User_login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensTheUserHome() {
        // Back does not just close the screen: it opens UserHomeActivity and finishes this one.
        activity.onBackPressed();
        assertEquals(UserHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindingBindsEveryViewAndNamesAMissingOne() throws Exception {
        ActivityProductIntakeBinding binding = ActivityProductIntakeBinding.inflate(LayoutInflater.from(activity));
        // Every public field of the binding must be a view whose id, converted from snake_case to
        // camelCase, equals the field's name; for example drawer_layout becomes drawerLayout.
        for (Field f : ActivityProductIntakeBinding.class.getFields()) {
            View view = (View) f.get(binding);
            String id = activity.getResources().getResourceEntryName(view.getId());
            StringBuilder camel = new StringBuilder();
            // The first part stays as it is and each later part gets its first letter upper-cased,
            // so et_ser_no becomes etSerNo.
            for (String part : id.split("_")) {
                camel.append(camel.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            }
            assertEquals(camel.toString(), f.getName());
        }
        assertEquals(binding.drawerLayout, binding.getRoot());

        View root = LayoutInflater.from(activity).inflate(R.layout.activity_product_intake, null);
        // Removing website from its parent makes bind fail, and the expected message gives the
        // full resource name of the missing id.
        View website = root.findViewById(R.id.website);
        ((ViewGroup) website.getParent()).removeView(website);
        try {
            ActivityProductIntakeBinding.bind(root);
            throw new AssertionError("bind accepted a layout without website");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.example.jspl_angul:id/website", e.getMessage());
        }
    }
}
