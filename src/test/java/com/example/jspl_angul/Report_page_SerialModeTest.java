/*
 * Checks Report_page_SerialMode against the local server for the serial passed as the slr_no
 * extra. For a serial with inspections, the send-mail button must open a chooser wrapping an
 * ACTION_SEND mail, addressed to the logged-in inspector, whose body lists the product header and
 * each inspected item. For a serial without inspections, a toast says so.
 */
package com.example.jspl_angul;

import static com.example.jspl_angul.TestHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Report_page_SerialModeTest {

    @Test
    public void sendMailsTheFirstInspectionToTheInspector() throws Exception {
        TestHost.ensureRunning();
        // loguser selects whose address receives the report; INS01's profile email is the expected
        // recipient.
        new SharedPrefHandler(RuntimeEnvironment.getApplication()).setSharedPreferences("loguser", "INS01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Report_page_SerialMode.class).putExtra("slr_no", "SN2001");
        Report_page_SerialMode activity = Robolectric.buildActivity(Report_page_SerialMode.class, intent).setup().get();
        // Both the report text and the address arrive asynchronously; the test reads the
        // activity's own fields to know when sending can work.
        waitFor(() -> activity.final_report_msg != null && activity.str_report_email != null);

        activity.findViewById(R.id.btn_send_mail_serialMode).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Inspection Report Mail", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"ravi.kumar@portal.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String report = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Seven header lines come first, then one line per inspected item; only the first item
        // line has a space before its colon.
        assertTrue(report, report.startsWith("Tag Id : E200001\nSerial Number : SN2001\nLast Inspection Date : 02-11-2026\n"
                + "Time : 10:15\nInspector Name : Ravi Kumar\nProduct Status : Active\nSite Name : Angul Steel Plant\n"
                + "Inspection : Webbing 1: OK\n"));
        assertTrue(report, report.contains("Inspection: Chest strap 1: Worn\n"));
        assertTrue(report, report.endsWith("Inspection: Keepers 3: OK"));
        // 37 lines are the 7 header lines plus 30 item lines; the endsWith check above also shows
        // that the body has no trailing newline.
        assertEquals(37, report.split("\n").length);
    }

    @Test
    public void aSerialWithoutInspectionsSaysSo() throws Exception {
        TestHost.ensureRunning();
        // SN1001 has no inspection records on the server, so only the toast is expected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Report_page_SerialMode.class).putExtra("slr_no", "SN1001");
        Robolectric.buildActivity(Report_page_SerialMode.class, intent).setup();
        waitFor(() -> ShadowToast.showedToast("No Data Found"));
    }
}
