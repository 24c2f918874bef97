/*
 * Tests UserAccess_home_product_details, which loads, for the serial passed as the slr_no extra,
 * product rows into a RecyclerView, an image per row, and a coloured status banner from the server
 * that TestHost starts. Whether the server answers with data, answers with nothing, or cannot be
 * reached, every dialog shown must end up closed, which waitDialogsClosed checks over all dialogs
 * Robolectric recorded. The banner test maps each sample serial to a status whose colour, image
 * and label pair are the only ones shown.
 */
package com.example.jspl_angul;

import static com.example.jspl_angul.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserAccess_home_product_detailsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.ensureRunning();
    }

    private static UserAccess_home_product_details start(String serial) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAccess_home_product_details.class)
                .putExtra("slr_no", serial);
        return Robolectric.buildActivity(UserAccess_home_product_details.class, intent).setup().get();
    }

    @Test
    public void productRowsShowTheSerialsProductsAndTheWaitDialogsClose() throws Exception {
        UserAccess_home_product_details activity = start("SN2001");
        RecyclerView rows = activity.findViewById(R.id.recylcerView);
        // SN2001 has exactly one product; the wait is needed because the list fills after the
        // server answers.
        waitFor(() -> rows.getChildCount() == 1);
        String details = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_product_details)).getText().toString();
        // Each field sits on its own "Label : value" line, and the last one has no trailing
        // newline.
        assertEquals("Tag Id : E200001\nSerial Number : SN2001\nCategory : Fall Protection\nSub Category : Full Body Harness\n"
                + "Brand : Karam\nProduct Name : Full Body Harness PN-21\nDescription : Polyester webbing, two D rings\n"
                + "Certification : EN 361\nSite Name : Angul Steel Plant\nActivation Date : 9-2-2026\n"
                + "Last Inspection Date : 02-11-2026", details);
        ImageView image = rows.getChildAt(0).findViewById(R.id.img_product);
        // The image loads separately from the text; the placeholder drawable is replaced only once
        // it arrives.
        waitFor(() -> shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.horizental);
        assertTrue(waitDialogsClosed());
    }

    private static boolean waitDialogsClosed() {
        // Looks at every dialog shown so far in this test, so if several wait dialogs were opened,
        // all must be closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void aSerialWithoutProductsSaysSoAndFreesTheScreen() throws Exception {
        start("NOSUCH1");
        // An unknown serial produces two separate toasts; both must appear before the dialogs are
        // checked.
        waitFor(() -> ShadowToast.showedToast("No Product Found in Database....")
                && ShadowToast.showedToast("No data received"));
        assertTrue(waitDialogsClosed());
    }

    @Test
    public void withTheServerUnreachableTheScreenIsFreed() throws Exception {
        // With no server, the fetch fails, yet it must still show its toast and close its dialogs.
        TestHost.stop();
        start("SN2001");
        waitFor(() -> ShadowToast.showedToast("Failed to fetch data") && waitDialogsClosed());
    }

    @Test
    public void bannerShowsOnlyThePairOfTheStatusThatWins() throws Exception {
        // Four parallel arrays: serials[i] must give the banner colour colours[i] and show only
        // pairs[i] and labels[i]; e.g. SN1002 gives #E3CD0C with img_yellow and tv_yellow visible
        // and the other three pairs GONE.
        String[] serials = {"SN1001", "SN1002", "SN1003", "SN1004"};
        int[] pairs = {R.id.img_red, R.id.img_yellow, R.id.img_green, R.id.img_black};
        int[] labels = {R.id.tv_red, R.id.tv_yellow, R.id.tv_green, R.id.tv_black};
        String[] colours = {"#ED1111", "#E3CD0C", "#80E10F", "#000000"};
        for (int i = 0; i < serials.length; i++) {
            UserAccess_home_product_details activity = start(serials[i]);
            View banner = activity.findViewById(R.id.ln_layout);
            int colour = android.graphics.Color.parseColor(colours[i]);
            // The colour is set only after the server answers, so waiting on it is the signal that
            // the status has been applied.
            waitFor(() -> banner.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) banner.getBackground()).getColor() == colour);
            for (int j = 0; j < pairs.length; j++) {
                // Every other pair must be GONE; INVISIBLE would fail this check.
                int expected = i == j ? View.VISIBLE : View.GONE;
                assertEquals(serials[i], expected, activity.findViewById(pairs[j]).getVisibility());
                assertEquals(serials[i], expected, activity.findViewById(labels[j]).getVisibility());
            }
        }
    }

    @Test
    public void nextOpensSample() {
        UserAccess_home_product_details activity = start("SN1003");
        activity.findViewById(R.id.next).performClick();
        assertEquals(Sample.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
