/*
 * Runs a form screen that registers a tag id against a product chosen through four chained
 * spinners and a site, and sends it to a web service. onCreate binds the views, prefills the tag
 * id from the "epcid" extra and starts two independent fetches, one for categories and one for
 * site names. Filling a spinner selects its first entry, and that listener fetches the next list,
 * so category leads to sub-category, then brand, then system uid. The spinners' current selections
 * and many shared fields carry the chosen values between these asynchronous callbacks. Search
 * fills the product fields for the chosen uid, and Submit checks serial and tag, asks for
 * confirmation, sends the registration and reports the outcome in a dialog.
 */
package com.example.jspl_angul;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProductIntakeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Drawer opened by the toolbar toggle; onNavigationItemSelected closes it after handling a
     * pick.
     */
    private DrawerLayout drawerLayout;
    /**
     * Tag id and serial are typed or prefilled and sent on submit. The product fields and the
     * thirty specification fields are filled by getProductDetails and emptied by clearData, which
     * also empties tag id, serial and the manufacture and expiry dates.
     */
    EditText editText_tag_id,editText_ser_no,editText_groupd,editText_product_heading,editText_certification,editText_product_description,editText_product_code,
            editText_specification1,editText_specification2,editText_specification3,editText_specification4,editText_specification5,editText_specification6,editText_specification7,editText_specification8,editText_specification9,editText_specification10
            ,editText_specification11,editText_specification12,editText_specification13,editText_specification14,editText_specification15,editText_specification16,editText_specification17,editText_specification18
            ,editText_specification19,editText_specification20,editText_specification21,editText_specification22,editText_specification23,editText_specification24,editText_specification25,editText_specification26
            ,editText_specification27,editText_specification28,editText_specification29,editText_specification30,editText_manufacture_date,editText_expired_date,editText_activation_date;
    /**
     * Submit sends the registration, Search loads details for the chosen uid, and the activation
     * date button opens a date picker.
     */
    Button button_submit,button_search,button_activation_date;
    /**
     * Last response of each lookup: productList holds categories, productList1 sub-categories,
     * productList3 brand names and productList4 system uids. Each is replaced, never merged, when
     * its response arrives.
     */
    List<ProductNameConst> productList,productList1,productList3,productList4;
    /**
     * Last product details response; only its first element is ever read.
     */
    List<ItemConst> productList2;
    /**
     * A selection in each of the first three spinners starts the fetch that refills the next one.
     * The uid spinner starts nothing; Search and Submit read it.
     */
    Spinner spinner_category,spinner_sub_category,spinner_product_name,spinner_product_uid;
    /**
     * adapter, adapter1, adapter3 and adapter4 feed the category, sub-category, brand and uid
     * spinners, over the arrays products, products1, products3 and products4.
     */
    ArrayAdapter<String> adapter,adapter1,adapter3,adapter4;
    /**
     * Display strings built from the matching lists in the same order, so position i of a spinner
     * matches element i of its list.
     */
    String[] products,products1,products3,products4;
    /**
     * mYear, mMonth and mDay are set to today each time the date button is pressed and only seed
     * the picker; mMonth is zero-based, as Calendar gives it.
     */
    private int mYear,mMonth,mDay,mHour,mMinute;
    /**
     * Values copied out of the spinners inside the listeners and the Search click, then passed to
     * the next fetch; ser_no is read from the serial field on submit.
     */
    String product_cat_name,product_sub_cat_name,product_product_name,product_category,sub_category,product_uid,product_brand_name,ser_no;
    /**
     * Spinner of site names, filled by loadSiteNameListView; Submit stops while it has no
     * selection.
     */
    Spinner editText_site_name;
    /**
     * Site lookup result, mapped index for index into productssite for adaptersite.
     */
    List<SiteNameConst> productListsite;
    ArrayAdapter<String> adaptersite;
    String[] productssite;
    /**
     * tag_id, string_site_name, string_activation_date and string_uid are set at submit time and
     * handed to CreateUserAccount. str_lat, str_lng and string_user_id come from stored
     * preferences in onCreate, and str_epcid from the launching intent.
     */
    String tag_id,string_site_name,string_activation_date,string_uid,string_user_id,str_lat,str_lng,str_epcid;
    /**
     * Preference wrapper used for location, the user uid, the "mode" value written before opening
     * MainActivity, and the logout flag.
     */
    SharedPrefHandler sharedPrefHandler;
    /**
     * Shows the product image that Glide loads in getProductDetails.
     */
    ImageView imageView;

    /**
     * Binds views, wires the listeners and starts the first two lookups. The listeners are in
     * place before any list can arrive, because Retrofit delivers the responses later on the main
     * thread, after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup would return null.
        setContentView(R.layout.activity_product_intake);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        sharedPrefHandler = new SharedPrefHandler(this);
        // Location is read once here; a later change to the stored values is not seen until this
        // screen is created again.
        str_lat = sharedPrefHandler.getSharedPreferences("lat_user");
        str_lng = sharedPrefHandler.getSharedPreferences("lng_user");
        // The extra is optional; without it str_epcid stays null and the tag id field, set from it
        // further down, shows empty text.
        if (extras != null) {
            str_epcid = (String) extras.get("epcid");
        }
        spinner_product_name = findViewById(R.id.spr_product_brand_name);
        spinner_category = findViewById(R.id.et_product_category);
        spinner_sub_category = findViewById(R.id.et_sub_category);
        spinner_product_uid = findViewById(R.id.spr_product_uid);
        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        // Blank title. getSupportActionBar is non-null here because setSupportActionBar ran just
        // before.
        getSupportActionBar().setTitle("");
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        //ActionBarDrawerToggle used for make appear navigation drawer layout from one side.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(toggle);
        // syncState aligns the toggle icon with the drawer's current open or closed state.
        toggle.syncState();
        editText_tag_id= findViewById(R.id.et_tag_id);
        editText_ser_no= findViewById(R.id.et_ser_no);
        imageView= findViewById(R.id.img_product);
        editText_groupd= findViewById(R.id.et_groupd);
        editText_product_heading= findViewById(R.id.et_product_heading);
        editText_certification= findViewById(R.id.et_certification);
        editText_product_description= findViewById(R.id.et_product_description);
        editText_product_code= findViewById(R.id.et_product_code);
        editText_specification1= findViewById(R.id.et_specification1);
        editText_specification2= findViewById(R.id.et_specification2);
        editText_specification3= findViewById(R.id.et_specification3);
        editText_specification4= findViewById(R.id.et_specification4);
        editText_specification5= findViewById(R.id.et_specification5);
        editText_specification6= findViewById(R.id.et_specification6);
        editText_specification7= findViewById(R.id.et_specification7);
        editText_specification8= findViewById(R.id.et_specification8);
        editText_specification9= findViewById(R.id.et_specification9);
        editText_specification10= findViewById(R.id.et_specification10);
        editText_specification11= findViewById(R.id.et_specification11);
        editText_specification12= findViewById(R.id.et_specification12);
        editText_specification13= findViewById(R.id.et_specification13);
        editText_specification14= findViewById(R.id.et_specification14);
        editText_specification15= findViewById(R.id.et_specification15);
        editText_specification16= findViewById(R.id.et_specification16);
        editText_specification17= findViewById(R.id.et_specification17);
        editText_specification18= findViewById(R.id.et_specification18);
        editText_specification19= findViewById(R.id.et_specification19);
        editText_specification20= findViewById(R.id.et_specification20);

        editText_specification21= findViewById(R.id.et_specification21);
        editText_specification22= findViewById(R.id.et_specification22);
        editText_specification23= findViewById(R.id.et_specification23);
        editText_specification24= findViewById(R.id.et_specification24);
        editText_specification25= findViewById(R.id.et_specification25);
        editText_specification26= findViewById(R.id.et_specification26);
        editText_specification27= findViewById(R.id.et_specification27);
        editText_specification28= findViewById(R.id.et_specification28);
        editText_specification29= findViewById(R.id.et_specification29);
        editText_specification30= findViewById(R.id.et_specification30);
        editText_manufacture_date= findViewById(R.id.et_manufacture_date);
        editText_expired_date= findViewById(R.id.et_expired_date);
        editText_site_name= findViewById(R.id.et_site_name);
        editText_activation_date= findViewById(R.id.et_activation_date);
        button_submit= findViewById(R.id.button_register_submit);
        button_search= findViewById(R.id.button_ser_no);
        // Prefills the tag id from the extra. The user can still edit it, and the edited text is
        // what Submit sends.
        editText_tag_id.setText(str_epcid);
        // Read once and sent with every registration made from this screen.
        string_user_id = sharedPrefHandler.getSharedPreferences("login_user_uid");

        // Starts the category chain and the site list. Both run in the background and may finish
        // in either order; nothing waits for them, so the spinners stay empty until their
        // responses arrive.
        getCategory();
        GetSiteName();

        button_activation_date = findViewById(R.id.button_activation_date);
        button_activation_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, taken fresh at each click, not on a date
                // picked earlier.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ProductIntakeActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1. Day 5 with monthOfYear
                                // 2 becomes "5-3-" followed by the year, with no zero padding;
                                // this text is sent unchanged on submit.
                                editText_activation_date.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each category selection refetches sub-categories. When that list fills the next
                // spinner, its first entry becomes selected and the cascade goes on down to the
                // uid spinner.
                product_cat_name = adapterView.getItemAtPosition(i).toString();
                getSubCategory(product_cat_name);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                product_sub_cat_name = adapterView.getItemAtPosition(i).toString();
                // The category is read from its spinner again rather than from the field, so the
                // sub-category lookup pairs with what the category spinner shows now.
                product_cat_name = spinner_category.getSelectedItem().toString();
                getProductName(product_cat_name,product_sub_cat_name);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_product_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All three keys come from the spinners at this moment and go together to the uid
                // lookup.
                product_product_name = adapterView.getItemAtPosition(i).toString();
                product_category = spinner_category.getSelectedItem().toString();
                sub_category=spinner_sub_category.getSelectedItem().toString();
                getsystemUid(product_category,sub_category,product_product_name);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
       button_submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Tag id, serial and date are read as plain text. The date may be empty, since no
               // check below covers it.
               tag_id = editText_tag_id.getText().toString();
               ser_no = editText_ser_no.getText().toString();
               string_activation_date = editText_activation_date.getText().toString();
               // The uid and site are read from whatever the spinners show at click time. They are
               // not the values that were last fetched. A spinner shows none while its list has not
               // loaded or came back empty.
               if (spinner_product_uid.getSelectedItem() == null || editText_site_name.getSelectedItem() == null) {
                   Toast.makeText(ProductIntakeActivity.this, "System Uid and Site Name Required", Toast.LENGTH_SHORT).show();
                   return;
               }
               // Both selections are known to be non-null past the check above.
               string_uid = spinner_product_uid.getSelectedItem().toString();
               string_site_name = editText_site_name.getSelectedItem().toString();
               // The whole serial must consist of letters, digits, dot, underscore, comma or @.
               // "AB.12" passes; "AB-12" and "AB 12" fail, because matches tests the full string
               // and neither hyphen nor space is in the class.
               String patern_serno = "[a-zA-Z0-9._,@]+";
               // The checks run in a fixed order: empty serial, then empty tag id, then serial
               // pattern. Only the first failing rule is reported. An empty serial never reaches
               // the pattern test, so its message wins over the pattern's.
               if (ser_no.isEmpty()) {
                   editText_ser_no.setError("Serial Number Required");
                   Toast.makeText(ProductIntakeActivity.this, "Serial Number Required", Toast.LENGTH_SHORT).show();
               } else if (tag_id.isEmpty()) {
                   editText_tag_id.setError("Tag Id  Required");
                   Toast.makeText(ProductIntakeActivity.this, "Tag Id  Required", Toast.LENGTH_SHORT).show();
               } else if (!ser_no.matches(patern_serno)) {
                   editText_ser_no.setError("Serial Number Required");
                   Toast.makeText(ProductIntakeActivity.this, "Serial Number  Required", Toast.LENGTH_SHORT).show();
               } else {
                   // Nothing is sent until the user confirms. setCancelable(false) keeps back
                   // press and outside touch from closing the dialog, so only Yes or No does.
                   AlertDialog.Builder builder = new AlertDialog.Builder(ProductIntakeActivity.this);
                   builder.setCancelable(false);
                   builder.setMessage("Do you want to Submit Data?");
                   builder.setPositiveButton("Yes",
                           new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int which) {

                                   // CreateUserAccount reads the fields into the request before
                                   // its call is queued, so clearing the form right after does not
                                   // change what is sent. The form is cleared at once, before and
                                   // whatever the server answers.
                                   CreateUserAccount();
                                   clearData();
                               }
                           })
                           .setNegativeButton("No", new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int which) {
                                   dialog.cancel();

                               }
                           });
                   AlertDialog alert = builder.create();
                   alert.show();
               }
           }
       }); button_search.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The search key is the uid spinner's current selection. With none loaded yet, a
               // toast is shown and no request is made.
               if (spinner_product_uid.getSelectedItem() == null) {
                   Toast.makeText(ProductIntakeActivity.this, "System Uid Required", Toast.LENGTH_SHORT).show();
                   return;
               }
               product_uid=spinner_product_uid.getSelectedItem().toString();
               getProductDetails(product_uid);

           }
       });
       }
    private void UpdateLocation() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<IsExist> call = api.UpdateLocationProductIntake(str_lat,str_lng,str_epcid);
        call.enqueue(new Callback<IsExist>() {
            @Override
            public void onResponse(Call<IsExist> call, Response<IsExist> response) {
                IsExist responseResult = response.body();
                if (responseResult != null) {
                    int success=responseResult.getSuccess();
                }
            }

            @Override
            public void onFailure(Call<IsExist> call, Throwable t) {

            }
        });
    }
    /**
     * Resets only text. Visibility is not touched, so specification fields hidden by the last
     * search stay hidden, and the activation date, the spinners and the image keep their values.
     */
    private void clearData() {
        editText_tag_id.setText("");
        editText_ser_no.setText("");
        editText_groupd.setText("");
        editText_product_heading.setText("");
        editText_certification.setText("");
        editText_product_description.setText("");
        editText_product_code.setText("");
        editText_specification1.setText("");
        editText_specification2.setText("");
        editText_specification3.setText("");
        editText_specification4.setText("");
        editText_specification5.setText("");
        editText_specification6.setText("");
        editText_specification7.setText("");
        editText_specification8.setText("");
        editText_specification9.setText("");
        editText_specification10.setText("");
        editText_specification11.setText("");
        editText_specification12.setText("");
        editText_specification13.setText("");
        editText_specification14.setText("");
        editText_specification15.setText("");
        editText_specification16.setText("");
        editText_specification17.setText("");
        editText_specification18.setText("");
        editText_specification19.setText("");
        editText_specification20.setText("");
        editText_specification21.setText("");
        editText_specification22.setText("");
        editText_specification23.setText("");
        editText_specification24.setText("");
        editText_specification25.setText("");
        editText_specification26.setText("");
        editText_specification27.setText("");
        editText_specification28.setText("");
        editText_specification29.setText("");
        editText_specification30.setText("");
        editText_manufacture_date.setText("");
        editText_expired_date.setText("");

    }
    /**
     * Fetches the details of the product with the selected system uid. Only the first record in
     * the response is used to fill the form. A null or empty body leaves the form as it was and
     * shows "No Data Found"; a network failure shows its message.
     */
    private void getProductDetails(String product_uid) {
        // Each request in this class builds its own Retrofit instance for the same base URL; no
        // client is kept between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<List<ItemConst>> call = api.GetProductDetails(product_uid);
        call.enqueue(new Callback<List<ItemConst>>() {
            @Override
            public void onResponse(Call<List<ItemConst>> call, Response<List<ItemConst>> response) {
                // Stored before the check, so a null or empty body also replaces the previously
                // held details, even though the form keeps them.
                productList2 = response.body();
                Boolean isSuccess = false;
                if (response.body() != null && !response.body().isEmpty()) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    // The five product text fields are set only here. editText_groupd receives the
                    // product name, and editText_product_heading is never filled by this method.
                    editText_ser_no.setText(productList2.get(0).getSer_no());
                    editText_groupd.setText(productList2.get(0).getProduct_name());
                    editText_certification.setText(productList2.get(0).getCertification());
                    editText_product_description.setText(productList2.get(0).getProduct_description());
                    editText_product_code.setText(productList2.get(0).getProduct_code());
                    // Each specification follows one rule: empty text hides its field, other text
                    // shows and fills it. VISIBLE is set again because an earlier search may have
                    // hidden the field. If a product has text in specifications 1 to 3 only,
                    // fields 4 to 30 end up hidden and keep whatever text they had before.
                    if (productList2.get(0).getSpecification1().isEmpty()) {
                        editText_specification1.setVisibility(View.GONE);
                    } else {
                        editText_specification1.setVisibility(View.VISIBLE);
                        editText_specification1.setText(productList2.get(0).getSpecification1());
                    }
                    if (productList2.get(0).getSpecification2().isEmpty()) {
                        editText_specification2.setVisibility(View.GONE);
                    } else {
                        editText_specification2.setVisibility(View.VISIBLE);
                        editText_specification2.setText(productList2.get(0).getSpecification2());
                    }
                    if (productList2.get(0).getSpecification3().isEmpty()) {
                        editText_specification3.setVisibility(View.GONE);
                    } else {
                        editText_specification3.setVisibility(View.VISIBLE);
                        editText_specification3.setText(productList2.get(0).getSpecification3());
                    }
                    if (productList2.get(0).getSpecification4().isEmpty()) {
                        editText_specification4.setVisibility(View.GONE);
                    } else {
                        editText_specification4.setVisibility(View.VISIBLE);
                        editText_specification4.setText(productList2.get(0).getSpecification4());
                    }
                    if (productList2.get(0).getSpecification5().isEmpty()) {
                        editText_specification5.setVisibility(View.GONE);
                    } else {
                        editText_specification5.setVisibility(View.VISIBLE);
                        editText_specification5.setText(productList2.get(0).getSpecification5());
                    }
                    if (productList2.get(0).getSpecification6().isEmpty()) {
                        editText_specification6.setVisibility(View.GONE);
                    } else {
                        editText_specification6.setVisibility(View.VISIBLE);
                        editText_specification6.setText(productList2.get(0).getSpecification6());
                    }
                    if (productList2.get(0).getSpecification7().isEmpty()) {
                        editText_specification7.setVisibility(View.GONE);
                    } else {
                        editText_specification7.setVisibility(View.VISIBLE);
                        editText_specification7.setText(productList2.get(0).getSpecification7());
                    }
                    if (productList2.get(0).getSpecification8().isEmpty()) {
                        editText_specification8.setVisibility(View.GONE);
                    } else {
                        editText_specification8.setVisibility(View.VISIBLE);
                        editText_specification8.setText(productList2.get(0).getSpecification8());
                    }
                    if (productList2.get(0).getSpecification9().isEmpty()) {
                        editText_specification9.setVisibility(View.GONE);
                    } else {
                        editText_specification9.setVisibility(View.VISIBLE);
                        editText_specification9.setText(productList2.get(0).getSpecification9());
                    }
                    if (productList2.get(0).getSpecification10().isEmpty()) {
                        editText_specification10.setVisibility(View.GONE);
                    } else {
                        editText_specification10.setVisibility(View.VISIBLE);
                        editText_specification10.setText(productList2.get(0).getSpecification10());
                    }
                    if (productList2.get(0).getSpecification11().isEmpty()) {
                        editText_specification11.setVisibility(View.GONE);
                    } else {
                        editText_specification11.setVisibility(View.VISIBLE);
                        editText_specification11.setText(productList2.get(0).getSpecification11());
                    }
                    if (productList2.get(0).getSpecification12().isEmpty()) {
                        editText_specification12.setVisibility(View.GONE);
                    } else {
                        editText_specification12.setVisibility(View.VISIBLE);
                        editText_specification12.setText(productList2.get(0).getSpecification12());
                    }
                    if (productList2.get(0).getSpecification13().isEmpty()) {
                        editText_specification13.setVisibility(View.GONE);
                    } else {
                        editText_specification13.setVisibility(View.VISIBLE);
                        editText_specification13.setText(productList2.get(0).getSpecification13());
                    }
                    if (productList2.get(0).getSpecification14().isEmpty()) {
                        editText_specification14.setVisibility(View.GONE);
                    } else {
                        editText_specification14.setVisibility(View.VISIBLE);
                        editText_specification14.setText(productList2.get(0).getSpecification14());
                    }
                    if (productList2.get(0).getSpecification15().isEmpty()) {
                        editText_specification15.setVisibility(View.GONE);
                    } else {
                        editText_specification15.setVisibility(View.VISIBLE);
                        editText_specification15.setText(productList2.get(0).getSpecification15());
                    }
                    if (productList2.get(0).getSpecification16().isEmpty()) {
                        editText_specification16.setVisibility(View.GONE);
                    } else {
                        editText_specification16.setVisibility(View.VISIBLE);
                        editText_specification16.setText(productList2.get(0).getSpecification16());
                    }
                    if (productList2.get(0).getSpecification17().isEmpty()) {
                        editText_specification17.setVisibility(View.GONE);
                    } else {
                        editText_specification17.setVisibility(View.VISIBLE);
                        editText_specification17.setText(productList2.get(0).getSpecification17());
                    }
                    if (productList2.get(0).getSpecification18().isEmpty()) {
                        editText_specification18.setVisibility(View.GONE);
                    } else {
                        editText_specification18.setVisibility(View.VISIBLE);
                        editText_specification18.setText(productList2.get(0).getSpecification18());
                    }
                    if (productList2.get(0).getSpecification19().isEmpty()) {
                        editText_specification19.setVisibility(View.GONE);
                    } else {
                        editText_specification19.setVisibility(View.VISIBLE);
                        editText_specification19.setText(productList2.get(0).getSpecification19());
                    }
                    if (productList2.get(0).getSpecification20().isEmpty()) {
                        editText_specification20.setVisibility(View.GONE);
                    } else {
                        editText_specification20.setVisibility(View.VISIBLE);
                        editText_specification20.setText(productList2.get(0).getSpecification20());
                    }
                    if (productList2.get(0).getSpecification21().isEmpty()) {
                        editText_specification21.setVisibility(View.GONE);
                    } else {
                        editText_specification21.setVisibility(View.VISIBLE);
                        editText_specification21.setText(productList2.get(0).getSpecification21());
                    }
                    if (productList2.get(0).getSpecification22().isEmpty()) {
                        editText_specification22.setVisibility(View.GONE);
                    } else {
                        editText_specification22.setVisibility(View.VISIBLE);
                        editText_specification22.setText(productList2.get(0).getSpecification22());
                    }
                    if (productList2.get(0).getSpecification23().isEmpty()) {
                        editText_specification23.setVisibility(View.GONE);
                    } else {
                        editText_specification23.setVisibility(View.VISIBLE);
                        editText_specification23.setText(productList2.get(0).getSpecification23());
                    }
                    if (productList2.get(0).getSpecification24().isEmpty()) {
                        editText_specification24.setVisibility(View.GONE);
                    } else {
                        editText_specification24.setVisibility(View.VISIBLE);
                        editText_specification24.setText(productList2.get(0).getSpecification24());
                    }
                    if (productList2.get(0).getSpecification25().isEmpty()) {
                        editText_specification25.setVisibility(View.GONE);
                    } else {
                        editText_specification25.setVisibility(View.VISIBLE);
                        editText_specification25.setText(productList2.get(0).getSpecification25());
                    }
                    if (productList2.get(0).getSpecification26().isEmpty()) {
                        editText_specification26.setVisibility(View.GONE);
                    } else {
                        editText_specification26.setVisibility(View.VISIBLE);
                        editText_specification26.setText(productList2.get(0).getSpecification26());
                    }
                    if (productList2.get(0).getSpecification27().isEmpty()) {
                        editText_specification27.setVisibility(View.GONE);
                    } else {
                        editText_specification27.setVisibility(View.VISIBLE);
                        editText_specification27.setText(productList2.get(0).getSpecification27());
                    }
                    if (productList2.get(0).getSpecification28().isEmpty()) {
                        editText_specification28.setVisibility(View.GONE);
                    } else {
                        editText_specification28.setVisibility(View.VISIBLE);
                        editText_specification28.setText(productList2.get(0).getSpecification28());
                    }
                    if (productList2.get(0).getSpecification29().isEmpty()) {
                        editText_specification29.setVisibility(View.GONE);
                    } else {
                        editText_specification29.setVisibility(View.VISIBLE);
                        editText_specification29.setText(productList2.get(0).getSpecification29());
                    }
                    if (productList2.get(0).getSpecification30().isEmpty()) {
                        editText_specification30.setVisibility(View.GONE);
                    } else {
                        editText_specification30.setVisibility(View.VISIBLE);
                        editText_specification30.setText(productList2.get(0).getSpecification30());
                    }
                    // Loads the image asynchronously into imageView. The same drawable serves as
                    // placeholder while loading and as fallback on error, so a failed load looks
                    // the same as one still in progress.
                    Glide.with(ProductIntakeActivity.this)
                            .load(productList2.get(0).getProduct_image())
                            .apply(new RequestOptions().placeholder(R.drawable.horizental)
                                    .error(R.drawable.horizental))

                            .into(imageView);
                } else {
                    Toast.makeText(ProductIntakeActivity.this, "No Data  Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ItemConst>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * First link of the spinner chain: fetches all categories with no key, started once from
     * onCreate.
     */
    private void getCategory() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<List<ProductNameConst>> call = api.Getcategory();
        call.enqueue(new Callback<List<ProductNameConst>>() {
            @Override
            public void onResponse(Call<List<ProductNameConst>> call, Response<List<ProductNameConst>> response) {
                // A null body, as Retrofit gives for an error status, leaves the category spinner
                // as it was; an empty list reaches loadCategoryListView, which then sets nothing.
                productList = response.body();
                Boolean isSuccess = false;
                if (productList != null) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    loadCategoryListView();
                }
            }
            // Failure shows nothing and is not retried, so the chain never starts.
            @Override
            public void onFailure(Call<List<ProductNameConst>> call, Throwable t) {
            }
        });
    }
    /**
     * Maps each category record to its name, index for index. The adapter is rebuilt and set on
     * every pass over the same array, so after the last pass the spinner shows all n names; with
     * zero records the loop never runs and no adapter is set.
     */
    private void loadCategoryListView() {
        products = new String[productList.size()];
        for (int i = 0; i < productList.size(); i++) {
            products[i] = productList.get(i).getProduct_category();
            adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, products);
            spinner_category.setAdapter(adapter);
        }
    }
    /**
     * Fetches the sub-categories of one category name; called from the category listener with its
     * selection.
     */
    private void getSubCategory(String product_cat_name) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<List<ProductNameConst>> call = api.GetSubcategory(product_cat_name);
        call.enqueue(new Callback<List<ProductNameConst>>() {
            @Override
            public void onResponse(Call<List<ProductNameConst>> call, Response<List<ProductNameConst>> response) {
                // A null body skips the refill, so the sub-category spinner keeps the list it had
                // for the previous category.
                productList1 = response.body();
                Boolean isSuccess = false;
                if (productList1 != null) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    loadSubCategoryListView();
                }
            }
            // Failure is ignored, as in the category lookup.
            @Override
            public void onFailure(Call<List<ProductNameConst>> call, Throwable t) {
            }
        });
    }
    /**
     * Same mapping as loadCategoryListView, for sub-category names. An empty list sets no adapter,
     * so the spinner keeps its old entries and no new selection fires.
     */
    private void loadSubCategoryListView() {
        products1 = new String[productList1.size()];
        for (int i = 0; i < productList1.size(); i++) {
            products1[i] = productList1.get(i).getSub_category();
            adapter1 = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, products1);
            spinner_sub_category.setAdapter(adapter1);
        }
    }
    /**
     * Fetches brand names for a category and sub-category pair; getProduct_brand_name supplies the
     * names shown.
     */
    private void getProductName(String product_cat_name, String product_sub_cat_name) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<List<ProductNameConst>> call = api.GetProductName(product_cat_name,product_sub_cat_name);
        call.enqueue(new Callback<List<ProductNameConst>>() {
            @Override
            public void onResponse(Call<List<ProductNameConst>> call, Response<List<ProductNameConst>> response) {
                // A null body leaves the brand spinner on its previous list.
                productList3 = response.body();
                Boolean isSuccess = false;
                if (productList3 != null) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    loadBrandNameListView();
                }
            }
            // Failure is ignored here too.
            @Override
            public void onFailure(Call<List<ProductNameConst>> call, Throwable t) {
            }
        });
    }
    /**
     * Same mapping for brand names into spinner_product_name, whose selection in turn starts the
     * uid lookup.
     */
    private void loadBrandNameListView() {
        products3 = new String[productList3.size()];
        for (int i = 0; i < productList3.size(); i++) {
            products3[i] = productList3.get(i).getProduct_brand_name();
            adapter3= new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, products3);
            spinner_product_name.setAdapter(adapter3);
        }
    }
    /**
     * Last lookup of the chain, keyed by category, sub-category and brand; its result fills the
     * uid spinner that Search and Submit read.
     */
    private void getsystemUid(String product_category, String sub_category, String product_product_name) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<List<ProductNameConst>> call = api.GetSystemUid(product_category,sub_category,product_product_name);
        call.enqueue(new Callback<List<ProductNameConst>>() {
            @Override
            public void onResponse(Call<List<ProductNameConst>> call, Response<List<ProductNameConst>> response) {
                // A null body leaves the uid spinner on its previous list.
                productList4 = response.body();
                Boolean isSuccess = false;
                if (productList4 != null) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    loadSystemUidListView();
                }
            }
            // Failure is ignored, leaving the uid spinner as it was.
            @Override
            public void onFailure(Call<List<ProductNameConst>> call, Throwable t) {
            }
        });
    }
    /**
     * Same mapping for system uids. This is the last spinner in the chain, and nothing is fetched
     * automatically from it; the Search button uses its selection. An empty list empties it, so no
     * uid of the brand chosen before stays on offer.
     */
    private void loadSystemUidListView() {
        products4 = new String[productList4.size()];
        for (int i = 0; i < productList4.size(); i++) {
            products4[i] = productList4.get(i).getSystem_uid();
        }
        adapter4= new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, products4);
        spinner_product_uid.setAdapter(adapter4);
    }

    /**
     * Loads the list of site names for the site spinner. Like the product details lookup, its
     * network failure is shown to the user, as a toast with the exception message.
     */
    private void GetSiteName() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<List<SiteNameConst>> call = api.GetSiteNameDetails();
        call.enqueue(new Callback<List<SiteNameConst>>() {
            @Override
            public void onResponse(Call<List<SiteNameConst>> call, Response<List<SiteNameConst>> response) {
                // A null body leaves the site spinner without entries, and Submit then stops at
                // its required check.
                productListsite = response.body();
                Boolean isSuccess = false;
                if (productListsite != null) {
                    isSuccess = true;
                }
                if (isSuccess) {
                    loadSiteNameListView();
                }
            }
            @Override
            public void onFailure(Call<List<SiteNameConst>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same loop as the other fills. An empty site list sets no adapter, so the spinner has no
     * selection and Submit still stops.
     */
    private void loadSiteNameListView() {
        productssite = new String[productListsite.size()];
        for (int i = 0; i < productListsite.size(); i++) {
            productssite[i] = productListsite.get(i).getSite_name();
            adaptersite= new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, productssite);
            editText_site_name.setAdapter(adaptersite);
        }
    }

    /**
     * Sends the registration from the values Submit set: tag id, serial, activation date, system
     * uid and site name, plus the stored user uid and location. Its response only decides which
     * dialog appears, since the form was already cleared.
     */
    private void CreateUserAccount() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://intake.example/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Api api = retrofit.create(Api.class);
        Call<IsExistNew> call = api.CreateAccount(tag_id,ser_no,string_activation_date,string_uid,string_site_name,string_user_id,str_lat,str_lng);
        call.enqueue(new Callback<IsExistNew>() {
            @Override
            public void onResponse(Call<IsExistNew> call, Response<IsExistNew> response) {
                // Three outcomes: a 2xx status with a body, any other status or a missing body,
                // and a transport failure in onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    IsExistNew responseResult = response.body();
                    // Only a success value of exactly 1 counts as registered. Any other value is
                    // shown under "Duplicate Entry" with the message the server sent.
                    if (responseResult.getSuccess() == 1) {
                        showAlert(SweetAlertDialog.SUCCESS_TYPE,
                                "Success",
                                "Product registered successfully");
                    } else {
                        showAlert(SweetAlertDialog.WARNING_TYPE,
                                "Duplicate Entry",
                                responseResult.getMessage());
                    }
                } else {
                    // Reached for an error status, where Retrofit gives no parsed body, or for a
                    // 2xx reply with no body.
                    showAlert(SweetAlertDialog.ERROR_TYPE,
                            "Server Error",
                            "Please try again later");
                }
            }

            @Override
            public void onFailure(Call<IsExistNew> call, Throwable t) {
                // Network or conversion failure; the exception message becomes the dialog text.
                showAlert(SweetAlertDialog.ERROR_TYPE,
                        "Network Error",
                        t.getMessage());
            }
        });
    }
    /**
     * Builds and shows a dialog of the given SweetAlertDialog type. It is not cancelable, so back
     * press and outside touch leave it open until the OK button is used.
     */
    private void showAlert(int type, String title, String message) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, type);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setConfirmText("OK");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        //this method call when any item in navigation drawer layout click, here we fire specific activity according to the clicking position
        switch (menuItem.getItemId()) {
            // Both MainActivity entries open the same screen and differ only in the "mode" value
            // written first, REPLACEMENT here and PREGISTER below. Each screen entry finishes this
            // activity, so it is not left on the back stack.
            case R.id.nav_tag_replacement:
                sharedPrefHandler.setSharedPreferences("mode", "REPLACEMENT");
                Intent intent1 = new Intent(getApplication(), MainActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.nav_product_reg:
                sharedPrefHandler.setSharedPreferences("mode", "PREGISTER");
                Intent intent11 = new Intent(getApplication(), MainActivity.class);
                startActivity(intent11);
                finish();
                break;
            case R.id.nav_product_migrations:
                Intent intent12 = new Intent(getApplication(), Product_migrations.class);
                startActivity(intent12);
                finish();
                break;
            case R.id.nav_dashboard1:
                Intent intent = new Intent(getApplication(), UserHomeActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.nav_report1:
                Intent intent_home11 = new Intent(getApplication(), UserProductRegistration_Report.class);
                startActivity(intent_home11);
                finish();
                break;
            case R.id.nav_profile1:
                Intent intentpr = new Intent(getApplication(), UserProfileActivity.class);
                startActivity(intentpr);
                finish();
                break;
            // Only asks for confirmation; this activity stays open unless Yes is chosen.
            case R.id.nav_logout1:
                Logout();
                break;
        }
        // Runs for every item, including those that just called finish and the logout entry, whose
        // dialog stays up over the closed drawer.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled, so the drawer shows it as selected.
        return true;
    }
    /**
     * Yes stores "false" under "login_user", opens User_login and finishes this screen. Other
     * stored values, such as the user uid and location, are left as they were.
     */
    public void Logout() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ProductIntakeActivity.this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Logout?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        sharedPrefHandler.setSharedPreferences("login_user", "false");
                        Intent intent = new Intent(getApplication(), User_login.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    @Override
    public void onBackPressed() {
        // Back always opens UserHomeActivity and finishes this screen instead of returning to
        // whatever launched it, even while the drawer is open.
        Intent intent = new Intent(getApplication(), UserHomeActivity.class);
        startActivity(intent);
        finish();
    }
}
