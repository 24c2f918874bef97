/*
 * Start screen where the user picks one of three modes: inspector, free access or user. Each
 * choice leads either to a login screen or straight to a home screen, depending on flags read
 * through SharedPrefHandler. The mode key is written before a home screen opens and always for
 * free access. On creation the activity also wires the toolbar to a navigation drawer whose items
 * open web pages. It then requests a fixed permission list if any permission is missing.
 */
package com.example.jspl_angul;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class ChooseModeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Button button_inspector, button_free_access,button_user;
    private DrawerLayout drawerLayout;
    /**
     * Created in onCreate before the click listeners are set, so every handler can rely on it
     * being present.
     */
    SharedPrefHandler sharedPrefHandler;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mode);


        sharedPrefHandler = new SharedPrefHandler(this);
        button_inspector = findViewById(R.id.button_inspector);
        button_free_access = findViewById(R.id.button_free_access);
        button_user = findViewById(R.id.button_user);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar; the title is
        // blanked so the toolbar shows no text.
        getSupportActionBar().setTitle("");

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the drawer icon to the drawer's current open or closed state; the
        // toggle must also be added as a drawer listener for the icon to follow later changes.
        toggle.syncState();

        // Order matters: onRequestPermissionsResult reads the grant results by index in this same
        // order.
        final String[] PERMISIION = new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_PRIVILEGED, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

        // Request code 1 ties this request to the check in onRequestPermissionsResult; the dialog
        // appears only when at least one permission is not yet granted.
        if (!hasPermision(this, PERMISIION)) {
            ActivityCompat.requestPermissions(this, PERMISIION, 1);
        }


        button_inspector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of NF is rewritten to false before opening login, so the next tap takes
                // the false branch. A flag of true skips login, sets mode INSPECTOR and opens
                // HomeActivity. Any other value makes the tap do nothing.
                if (sharedPrefHandler.getSharedPreferences("login_inspector").equals("NF")) {
                    sharedPrefHandler.setSharedPreferences("login_inspector", "false");

                    Intent inwhizz_gcm = new Intent(ChooseModeActivity.this, Loginactivity.class);
                    startActivity(inwhizz_gcm);

                } else if (sharedPrefHandler.getSharedPreferences("login_inspector").equals("false")) {
                    Intent inwhizz_gcm = new Intent(ChooseModeActivity.this, Loginactivity.class);
                    startActivity(inwhizz_gcm);
                } else if (sharedPrefHandler.getSharedPreferences("login_inspector").equals("true")) {
                    sharedPrefHandler.setSharedPreferences("mode", "INSPECTOR");

                    Intent i = new Intent(getBaseContext(), HomeActivity.class);
                    startActivity(i);
                }

            }
        });


        button_free_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the other two buttons, free access checks no stored flag and always opens
                // its login screen after setting the mode.
                sharedPrefHandler.setSharedPreferences("mode", "FREEACCESSUSER");
                Intent inwhizz_gcm = new Intent(ChooseModeActivity.this, UserAccess_login.class);
                startActivity(inwhizz_gcm);
            }
        });

        button_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three-way check as the inspector button but on login_user, leading to
                // User_login or, when true, to UserHomeActivity with mode USER.
                if (sharedPrefHandler.getSharedPreferences("login_user").equals("NF")) {

                    sharedPrefHandler.setSharedPreferences("login_user", "false");

                    Intent inwhizz_gcm = new Intent(ChooseModeActivity.this, User_login.class);
                    startActivity(inwhizz_gcm);

                } else if (sharedPrefHandler.getSharedPreferences("login_user").equals("false")) {
                    Intent inwhizz_gcm = new Intent(ChooseModeActivity.this, User_login.class);
                    startActivity(inwhizz_gcm);
                } else if (sharedPrefHandler.getSharedPreferences("login_user").equals("true")) {

                    sharedPrefHandler.setSharedPreferences("mode", "USER");
                    Intent i = new Intent(getBaseContext(), UserHomeActivity.class);
                    startActivity(i);
                }

            }
        });
    }

    /**
     * Returns false at the first permission not granted; a null context, a null array or an empty
     * array skips the checks and yields true.
     */
    private boolean hasPermision(Context context, String... PERMISIION) {
        if (context != null && PERMISIION != null) {
            for (String permission : PERMISIION) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only for request code 1 and only when at least 11 results arrived, so index 10
        // exists. An interrupted request can deliver an empty array, which this guard also covers.
        // Indices 0 to 10 line up with the first eleven entries of the permission array.
        if (requestCode == 1 && grantResults.length > 10) {
            int grantNetworkState = grantResults[0];
            int grantInternet = grantResults[1];
            int grantWifiState = grantResults[2];
            int grantBluetooth = grantResults[3];
            int grantBluetoothAdmin = grantResults[4];
            int grantBluetoothPrivileged = grantResults[5];
            int grantReadStorage = grantResults[6];
            int grantWriteStorage = grantResults[7];
            int grantWakeLock = grantResults[8];
            int grantCoarseLocation = grantResults[9];
            int grantFineLocation = grantResults[10];
        }

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        String url;
        Intent urlIntent;
        // Each known item opens its page through an ACTION_VIEW intent, which hands the link to
        // whatever app handles web URLs.
        switch (item.getItemId()) {

            case R.id.nav1:
                url = "https://www.portal.example/";
                urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(urlIntent);
                break;
            case R.id.nav2:
                url = "https://www.portal.example/about_app.php";
                urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(urlIntent);
                break;
            case R.id.nav3:
                url = "https://www.portal.example/contact_us.php";
                urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(urlIntent);
                break;
            case R.id.nav4:
                url = "https://www.portal.example/share_app.php";
                urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(urlIntent);
                break;
        }

        // The drawer closes after every item, including ids not listed above, and returning true
        // marks the selection as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
