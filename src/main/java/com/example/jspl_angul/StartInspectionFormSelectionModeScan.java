/*
 * Screen reached after a tag scan, where the user picks a form number and then starts an
 * inspection. It shows the category, sub-category and product name read from shared preferences.
 * Picking a form name sends those three values and the form name to the API, and the returned
 * records fill the form-number spinner. The search button passes the chosen form number and the
 * scanned "epcid" extra to StartInspection_Activity, then closes this screen. Back always goes to
 * HomeActivity.
 */
package com.example.jspl_angul;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StartInspectionFormSelectionModeScan extends AppCompatActivity {
    String[]products;
    String[]products1;
    String[]formNos;
    /**
     * Taken from the "epcid" extra and passed unchanged to the inspection screen as "epcid".
     */
    String string_ser_no;
    String product_cat_name;
    String product_sub_cat_name;
    String str_form_name;
    String string_cat;
    String string_sub_cat;
    List<InspectionMasterConst> productList;
    List<InspectionMasterConst> productList1;
    /**
     * Latest non-null result of getFormNo. Each successful response replaces it, and
     * loadFormNoListView reads it.
     */
    List<InspectionMasterConst> formNoList;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapter1;
    ArrayAdapter<String> formNoAdapter;
    Spinner spr_form_name,spinner_form_no;
    SharedPrefHandler sharedPrefHandler;
    TextView spinner_category,spinner_sub_cat,spr_form_product_name;
    Button button_search;
    String string_form_no,string_product_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_inspection_form_selection_mode_scan);
        sharedPrefHandler = new SharedPrefHandler(this);
        // Read-only here; these keys are written elsewhere and are sent as parameters of every
        // form-number request.
        product_cat_name = sharedPrefHandler.getSharedPreferences("scan_cat");
        product_sub_cat_name = sharedPrefHandler.getSharedPreferences("scan_sub_cat");
        string_product_name = sharedPrefHandler.getSharedPreferences("slr_product_name");
        Toast.makeText(StartInspectionFormSelectionModeScan.this,""+string_product_name,Toast.LENGTH_SHORT).show();
        Intent iin = getIntent();
        // get on the extras Bundle returns Object, hence the cast to String.
        string_ser_no = (String) iin.getExtras().get("epcid");
        spinner_category = findViewById(R.id.spr_form_catt);
        spinner_sub_cat = findViewById(R.id.spr_form_sub_catt);
        spinner_form_no = findViewById(R.id.spr_form_not);
        spr_form_name = findViewById(R.id.spr_form_namet);
        spr_form_product_name = findViewById(R.id.spr_form_product_namesc);
        button_search = findViewById(R.id.button_start_inspection_slr_form_searcht);
        // These TextViews only display the saved values and cannot be chosen from.
        spinner_category.setText(product_cat_name);
        spinner_sub_cat.setText(product_sub_cat_name);
        spr_form_product_name.setText(string_product_name);
        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form-number spinner has no selection until a form name's lookup returns a
                // non-empty list.
                if (spinner_form_no.getSelectedItem() == null) {
                    Toast.makeText(StartInspectionFormSelectionModeScan.this, "Form Number Required", Toast.LENGTH_SHORT).show();
                    return;
                }
                string_form_no = spinner_form_no.getSelectedItem().toString();
                Intent intent = new Intent(getApplication(), StartInspection_Activity.class);
                intent.putExtra("scan_st_form_no",string_form_no);
                intent.putExtra("epcid",string_ser_no);
                // finish() after startActivity closes this screen, so Back from the inspection
                // screen does not come back to it.
                startActivity(intent);
                finish();
            }
        });
        spr_form_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection, even a repeat, sends a new request. If selections change
                // quickly, the spinner shows whichever response arrives last.
                str_form_name= spr_form_name.getSelectedItem().toString();
                getFormNo(product_cat_name,product_sub_cat_name,str_form_name,string_product_name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new Retrofit client on every call. On Android, Retrofit runs the enqueue callbacks
     * on the main thread, so they may update the spinner directly.
     */
    private void getFormNo(String product_cat, String product_sub_cat,String str_form_name,String product_name) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://tag-service.example/plant/api/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        Api api = retrofit.create(Api.class);
        Call<List<InspectionMasterConst>> call =api.GetFormNo(product_cat,product_sub_cat,str_form_name,product_name);
        call.enqueue(new Callback<List<InspectionMasterConst>>() {
            @Override
            public void onResponse(Call<List<InspectionMasterConst>> call, Response<List<InspectionMasterConst>> response) {
                // A null body (error status or empty payload) leaves the previous form-number list
                // and spinner untouched, and says so.
                formNoList = response.body();
                Boolean status = formNoList != null;
                if (status){
                    loadFormNoListView();
                } else {
                    Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                }}

            @Override
            public void onFailure(Call<List<InspectionMasterConst>> call, Throwable t) {
                // A network or conversion failure only shows the error message and leaves the
                // current spinner contents as they are.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void loadFormNoListView() {
        // Maps each record to its form number in list order. For example, three records give a
        // three-element array, where index 0 holds the first record's number.
        formNos = new String[formNoList.size()];

        for (int i=0;i<formNoList.size();i++) {
            formNos[i] = formNoList.get(i).getInspe_form_number();
        }
        // Set after the loop, so an empty list empties the spinner and no form number of the form
        // name chosen before stays on offer.
        formNoAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, formNos);
        spinner_form_no.setAdapter(formNoAdapter);
    }

    @Override
    public void onBackPressed() {
        // Starts HomeActivity fresh and closes this screen rather than returning to whatever
        // screen is below it.
        Intent intent = new Intent(getApplication(), HomeActivity.class);
        startActivity(intent);
        finish();
    }

}
