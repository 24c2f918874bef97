package com.example.jspl_angul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseModeActivityTest {

    @Test
    public void launcherStartsChooseModeWithItsButtonsAndDrawer() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(ChooseModeActivity.class.getName(), launcher.activityInfo.name);

        ChooseModeActivity activity = Robolectric.buildActivity(ChooseModeActivity.class,
                main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();
        assertEquals("Inspector", ((Button) activity.findViewById(R.id.button_inspector)).getText().toString());
        assertEquals("Free Access", ((Button) activity.findViewById(R.id.button_free_access)).getText().toString());
        assertEquals("User", ((Button) activity.findViewById(R.id.button_user)).getText().toString());
        assertNotNull((DrawerLayout) activity.findViewById(R.id.drawer_layout));
    }
}
