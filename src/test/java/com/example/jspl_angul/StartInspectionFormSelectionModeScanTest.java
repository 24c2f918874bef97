/*
 * Tests StartInspectionFormSelectionModeScan, which shows a scanned product's category,
 * sub-category and name from preferences and fills a form-number spinner from the server for the
 * selected form name. start writes those preferences, passes the tag id as the epcid extra and
 * builds the activity. @Before uses a harness product, and a test may call start again to replace
 * the activity with another product. The start button must pass the chosen form number and tag id
 * to StartInspection_Activity, or refuse with a toast when no number is left.
 */
package com.example.jspl_angul;

import static com.example.jspl_angul.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartInspectionFormSelectionModeScanTest {
    /**
     * Replaced by each call to start; every check acts on the latest activity.
     */
    private StartInspectionFormSelectionModeScan activity;

    @Before
    public void start() throws Exception {
        start("Fall Protection", "Full Body Harness", "Full Body Harness PN-21");
    }

    /**
     * Preferences must be written before setup(), because the screen reads them while it is
     * created.
     */
    private void start(String category, String subCategory, String product) throws Exception {
        TestHost.ensureRunning();
        SharedPrefHandler prefs = new SharedPrefHandler(RuntimeEnvironment.getApplication());
        prefs.setSharedPreferences("scan_cat", category);
        prefs.setSharedPreferences("scan_sub_cat", subCategory);
        prefs.setSharedPreferences("slr_product_name", product);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartInspectionFormSelectionModeScan.class)
                .putExtra("epcid", "E200001");
        activity = Robolectric.buildActivity(StartInspectionFormSelectionModeScan.class, intent).setup().get();
    }

    /**
     * Comma-joined spinner items, or "" while the spinner has no adapter or no items; a single
     * string keeps the waitFor conditions short.
     */
    private String formNumbers() {
        return String.join(",", TestHost.items(activity.findViewById(R.id.spr_form_not)));
    }

    @Test
    public void formNumbersFollowTheFormNameAndStartOpensTheInspection() throws Exception {
        assertEquals("Fall Protection", ((TextView) activity.findViewById(R.id.spr_form_catt)).getText().toString());
        assertEquals("Full Body Harness", ((TextView) activity.findViewById(R.id.spr_form_sub_catt)).getText().toString());
        assertEquals("Full Body Harness PN-21", ((TextView) activity.findViewById(R.id.spr_form_product_namesc)).getText().toString());
        // Form numbers for the initially selected form name arrive only after the server answers.
        waitFor(() -> formNumbers().equals("FI-101,FI-102"));

        Spinner formName = activity.findViewById(R.id.spr_form_namet);
        assertEquals("Site Inspection", formName.getAdapter().getItem(1));
        // Selecting item 1 triggers a new fetch, which replaces FI-101,FI-102 with SI-201.
        formName.setSelection(1);
        waitFor(() -> formNumbers().equals("SI-201"));

        // SI-201 is then the only number and the selected one, so it is what the start button
        // passes on.
        activity.findViewById(R.id.button_start_inspection_slr_form_searcht).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartInspection_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("SI-201", next.getStringExtra("scan_st_form_no"));
        assertEquals("E200001", next.getStringExtra("epcid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFormNameWithoutFormsLeavesNoNumberToStartWith() throws Exception {
        // The activity is rebuilt for a helmet, whose second form name has no forms on the server.
        start("Head Protection", "Helmet", "Safety Helmet PN-521");
        waitFor(() -> formNumbers().equals("FI-111"));
        ((Spinner) activity.findViewById(R.id.spr_form_namet)).setSelection(1);
        // An empty list leaves nothing selected, so the start button must refuse with a toast.
        waitFor(() -> formNumbers().isEmpty());

        activity.findViewById(R.id.button_start_inspection_slr_form_searcht).performClick();
        assertEquals("Form Number Required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOpensTheInspectorHome() {
        activity.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
