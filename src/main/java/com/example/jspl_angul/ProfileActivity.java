/*
 * Shows the signed-in inspector's profile, fetched from the remote API, and lets the inspector
 * send a new password; it also hosts the app's navigation drawer. onCreate reads the stored
 * inspector uid, wires the drawer, shows a blocking progress dialog and starts getProfile, whose
 * callback fills the views from the first returned record and closes the dialog on any outcome.
 * The update button captures the password field and UpdatePassword sends it with the same uid. On
 * success the login flag is cleared and, once the user confirms the dialog, the login screen
 * opens. Drawer items and the back key start another activity and finish this one.
 */
package com.example.jspl_angul;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the last profile response body, which may be null or empty; only index 0 is ever read.
     */
    List<InspectorConst> inspectorList;
    private DrawerLayout drawerLayout;
    TextView textView_Inspect_uid,textView_name,textView_mno,textView_email,textView_city,textView_address,editText_password;
    ImageView imageView;
    ProgressDialog progressBar;
    Button button;
    SharedPrefHandler sharedPrefHandler;
    /**
     * Read once in onCreate and shared by getProfile and UpdatePassword, so the fetch and the
     * password change always target the same inspector.
     */
    String inspector_uid;

    /**
     * str_passwor holds the field text captured at click time and is read by UpdatePassword.
     */
    String str_mno,str_passwor;

    /**
     * Shown before the profile request starts and dismissed in both callbacks, so the screen is
     * blocked only until the first response or failure.
     */
    SweetAlertDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        sharedPrefHandler = new SharedPrefHandler(this);
        // The uid must be read here, before getProfile is called at the end of onCreate, because
        // that request carries it.
        inspector_uid= sharedPrefHandler.getSharedPreferences("login_ispector_uid");
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        drawerLayout=findViewById(R.id.drawer_layout);
        NavigationView navigationView =findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.open_nav,R.string.close_nav);
        drawerLayout.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();

        textView_Inspect_uid=findViewById(R.id.textView_Inspect_uid);
        textView_name=findViewById(R.id.textView_name);
        textView_mno=findViewById(R.id.textView_mno);
        textView_email=findViewById(R.id.textView_email);
        textView_city=findViewById(R.id.textView_city);
        textView_address=findViewById(R.id.textView_address);
        // The password view is held as a TextView; getText().toString() works on it either way,
        // and setText is used to prefill it.
        editText_password=findViewById(R.id.edittext_password);

        imageView=findViewById(R.id.img_inspect_pic);
        button=findViewById(R.id.button_update_password);

        // Not cancelable, so the user cannot dismiss it before the profile request finishes.
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText("Please wait...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // Asynchronous: it returns at once, and Retrofit runs the callback on the main thread
        // later, where the views are filled.
        getProfile(inspector_uid);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, including an empty string; later edits are
                // not sent unless the button is pressed again.
                str_passwor= editText_password.getText().toString();
                UpdatePassword();
            }
        });



    }

    private void UpdatePassword() {
        progressBar = new ProgressDialog(ProfileActivity.this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // A new Retrofit instance is built for each call, using the same base URL and Gson
        // converter as getProfile.
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://inspection-api.example/app/site/api/").addConverterFactory(GsonConverterFactory.create()).build();

        Api api=retrofit.create(Api.class);

        Call<IsExist> call=api.UpdateProfile(str_passwor,inspector_uid);

        call.enqueue(new Callback<IsExist>() {
            @Override
            public void onResponse(Call<IsExist> call, Response<IsExist> response) {
                IsExist responseResult=response.body();
                // Success needs both a parsed body and a success flag of 1. An unsuccessful HTTP
                // response gives a null body in Retrofit, so it takes the error branch.
                if (responseResult != null && responseResult.getSuccess() == 1) {
                    // The stored session ends before the dialog appears, so it is already ended
                    // even if the user never presses OK.
                    sharedPrefHandler.setSharedPreferences("login_inspector","false");
                    // The screen leaves for the login only after the user has seen the dialog.
                    showAlert(SweetAlertDialog.SUCCESS_TYPE,"Success","Your Password Changed and Login Your Account")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    Intent intent=new Intent(getApplication(),Loginactivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                } else {
                    showAlert(SweetAlertDialog.ERROR_TYPE,"Error","Your Password is not Changed");
                }
            }

            @Override
            public void onFailure(Call<IsExist> call, Throwable t) {
                // Covers transport or conversion failures; the user sees the throwable's message.
                showAlert(SweetAlertDialog.ERROR_TYPE,"Network Error",t.getMessage());
            }
        });

    }

    /**
     * Builds and shows a non-cancelable dialog with a single OK button. It returns the dialog so a
     * caller can attach a confirm listener after show(), as the success path does.
     */
    private SweetAlertDialog showAlert(int alertType,String title,String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ProfileActivity.this, alertType);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setConfirmText("OK");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        return sweetAlertDialog;
    }

    /**
     * The parameter shadows the field of the same name; onCreate passes that field, so both hold
     * the same value.
     */
    private void getProfile(String inspector_uid) {
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://inspection-api.example/app/site/api/").addConverterFactory(GsonConverterFactory.create()).build();

        Api api=retrofit.create(Api.class);

        Call<List<InspectorConst>> call=api.GetInspectorProfile(inspector_uid);
        call.enqueue(new Callback<List<InspectorConst>>() {
            @Override
            public void onResponse(Call<List<InspectorConst>> call, Response<List<InspectorConst>> response) {
                // Stored even when null; the check below guards every index 0 access.
                inspectorList = response.body();
                Boolean success = false;

                // A null body (HTTP error) or an empty list leaves every view at its layout
                // default.
                if (response.body() != null && !response.body().isEmpty()) {
                    success = true;
                }
                if (success) {
                    // Only the first record is used; any extra records are ignored.
                    textView_Inspect_uid.setText(inspectorList.get(0).getInsp_id());
                    textView_name.setText(inspectorList.get(0).getName());
                    textView_mno.setText(inspectorList.get(0).getMno());
                    textView_email.setText(inspectorList.get(0).getEmail());
                    textView_city.setText(inspectorList.get(0).getCity());
                    textView_address.setText(inspectorList.get(0).getAddress());
                    // The stored password is placed in the field, so pressing the button without
                    // editing resends the same value.
                    editText_password.setText(inspectorList.get(0).getPassword());
                    // The same drawable is shown while the photo loads and when the load fails.
                    Glide.with(ProfileActivity.this)
                            .load(inspectorList.get(0).getinsp_photo())
                            .placeholder(R.drawable.horizental)
                            .error(R.drawable.horizental)
                            .into(imageView);


                }
                // Runs after the views are filled, whatever the outcome; the isShowing check
                // avoids dismissing a dialog that is already closed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<InspectorConst>> call, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Each case starts its target and finishes this activity. nav_profile therefore relaunches
     * this screen, which fetches the profile again.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        switch (menuItem.getItemId()){

            case R.id.nav_dashboard:
                Intent i_homre = new Intent(getApplication(), HomeActivity.class);
                startActivity(i_homre);
                finish();
                break;

            case R.id.nav_product_inspection:
                // QrcodeModelSelectionMode reads this "mode" value later to choose the scanner
                // screen, so it must be stored before the launch.
                sharedPrefHandler.setSharedPreferences("mode","INSPECTOR");
                Intent i_insp_mode = new Intent(getApplication(), Inspector_Insoection_mode.class);
                startActivity(i_insp_mode);
                finish();
                break;



            case R.id.nav_report:
                Intent i_report = new Intent(getApplication(), InspectionReportList.class);
                startActivity(i_report);
                finish();
                break;

            case R.id.nav_profile:
                Intent intentpr = new Intent(getApplication(), ProfileActivity.class);
                startActivity(intentpr);
                finish();
                break;

            case R.id.nav_logout:
                // Only shows a confirmation; the session ends only if the user picks Yes.
                Logout();
                break;
        }
        // Runs for every item, including logout, so the drawer closes behind the confirmation
        // dialog.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled and selected.
        return true;
    }


    @Override
    public void onBackPressed() {
        Intent intent=new Intent(getApplication(),HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is non-cancelable, so only Yes or No closes it. Yes clears the same
     * "login_inspector" flag as a successful password change and opens the login screen.
     */
    public void Logout(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Logout?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sharedPrefHandler.setSharedPreferences("login_inspector","false");
                        Intent intent=new Intent(getApplication(),Loginactivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes only the dialog; the session and this screen stay as they were.
                        dialog.cancel();
                    }

                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
