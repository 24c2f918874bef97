package com.example.jspl_angul;

import static com.example.jspl_angul.StubServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductIntakeActivityTest {
    private ProductIntakeActivity activity;

    @Before
    public void start() throws Exception {
        StubServer.ensureRunning();
        SharedPrefHandler prefs = new SharedPrefHandler(RuntimeEnvironment.getApplication());
        prefs.setSharedPreferences("login_user_uid", "USR07");
        prefs.setSharedPreferences("lat_user", "20.8");
        prefs.setSharedPreferences("lng_user", "85.1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductIntakeActivity.class)
                .putExtra("epcid", "E" + System.nanoTime());
        activity = Robolectric.buildActivity(ProductIntakeActivity.class, intent).setup().get();
    }

    private List<String> items(int id) {
        Spinner spinner = activity.findViewById(id);
        List<String> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    @Test
    public void pickersFillFromTheServerAndFollowTheChosenCategory() throws Exception {
        waitFor(() -> items(R.id.spr_product_uid).size() == 2 && items(R.id.et_site_name).size() == 3);
        assertEquals(Arrays.asList("Head Protection", "Fall Protection"), items(R.id.et_product_category));
        assertEquals(Arrays.asList("Helmet", "Face Shield"), items(R.id.et_sub_category));
        assertEquals(Arrays.asList("Karam", "Udyogi"), items(R.id.spr_product_brand_name));
        assertEquals(Arrays.asList("HP-001", "HP-002"), items(R.id.spr_product_uid));
        assertEquals(Arrays.asList("Angul Steel Plant", "Coal Handling Plant", "Power Plant"), items(R.id.et_site_name));

        ((Spinner) activity.findViewById(R.id.et_product_category)).setSelection(1);
        waitFor(() -> items(R.id.spr_product_uid).equals(Arrays.asList("FP-001")));
        assertEquals(Arrays.asList("Full Body Harness", "Lanyard"), items(R.id.et_sub_category));
        assertEquals(Arrays.asList("Karam", "3M"), items(R.id.spr_product_brand_name));
    }
}
