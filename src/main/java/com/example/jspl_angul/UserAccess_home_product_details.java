/*
 * Shows the details and a status colour for one product, identified by the "slr_no" intent extra,
 * using two independent requests started in onCreate. Volley fetches a JSON array of product
 * records, and each record is parsed into a ProductUserFreeAccess and listed in the RecyclerView.
 * Both progress dialogs are dismissed on success, on an empty body, on bad JSON and on a network
 * error. Retrofit fetches status records, and only the first one chooses one of four indicator
 * colours, red, yellow, green or black, along with the matching background of ln_layout. The Next
 * button opens Sample.
 */
package com.example.jspl_angul;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserAccess_home_product_details extends AppCompatActivity {

    ProgressDialog progressBar;
    /**
     * The product id is appended as a "pid" query parameter in loadProducts.
     */
    public static final String URL_PRODUCTS = "https://tag-service.example/plant/api/UserAccess_product_details.php";

    /**
     * Created empty in onCreate; loadProducts appends one entry per JSON element and then hands
     * the whole list to the adapter.
     */
    List<ProductUserFreeAccess> productList;
    List<ProjectColorConst> colorStatusList;
    RecyclerView recyclerView;
    SweetAlertDialog loadingDialog;
    /**
     * pid stays null when the intent has no extras. String concatenation then sends the text
     * "null" as the query value, and Retrofit receives a null argument.
     */
    String pid,str_1,str_2,str_3;
    Button button;
    ImageView imageView_black,imageView_yellow,imageView_green,imageView_red;
    TextView textView_black,textView_yellow,textView_green,textView_red;
    LinearLayout ln_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.useraccess_home_product_details);


        button = findViewById(R.id.next);
        button.setOnClickListener(new View.OnClickListener() {
            // Opens Sample on top of this screen without finishing it, so Back returns here.
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplication(), Sample.class);
                startActivity(i);
            }
        });

        Intent iin= getIntent();
        Bundle b = iin.getExtras();
        if(b!=null)
        {
            pid =(String) b.get("slr_no");
        }

        recyclerView = findViewById(R.id.recylcerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        productList = new ArrayList<>();
        // Two blocking dialogs are shown; both are dismissed once the product request answers or
        // fails.
        loadingDialog = new SweetAlertDialog(this,SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText("Please wait...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Both requests start before the indicator views below are looked up. This works because
        // Volley and Retrofit deliver their responses on the main thread, which is busy until
        // onCreate returns, so every view field is set before any callback runs.
        loadProducts(pid);
        getColorCodeStatus(pid);

        imageView_black = findViewById(R.id.img_black);
        imageView_yellow = findViewById(R.id.img_yellow);
        imageView_green = findViewById(R.id.img_green);
        imageView_red = findViewById(R.id.img_red);
        textView_black = findViewById(R.id.tv_black);
        textView_yellow = findViewById(R.id.tv_yellow);
        textView_green = findViewById(R.id.tv_green);
        textView_red = findViewById(R.id.tv_red);
        ln_layout = findViewById(R.id.ln_layout);
    }


    /**
     * Shows a second, non-cancelable spinner dialog on top of loadingDialog, then sends a GET.
     * Each branch of the listeners dismisses progressBar and loadingDialog.
     */
    private void loadProducts(String pid) {
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please wait...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.show();

        // For example, pid "A12" gives ".../UserAccess_product_details.php?pid=A12". The value is
        // concatenated as it is.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS +"?pid="+ pid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // An empty body counts as "no product"; a body that is not a JSON
                            // array throws JSONException, handled below.
                            if (response.isEmpty()) {
                                Toast.makeText(UserAccess_home_product_details.this, "No Product Found in Database....", Toast.LENGTH_SHORT).show();
                                progressBar.dismiss();
                                loadingDialog.dismiss();
                            }
                            else
                            {
                                // Every element must be an object that has all of the keys below.
                                // getString throws JSONException for a missing key, which jumps to
                                // the catch block. Elements parsed before the failure stay in
                                // productList, but the adapter is never set, so nothing is shown.
                                JSONArray array = new JSONArray(response);
                                ProductUserFreeAccess product = null;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = array.getJSONObject(i);
                                    // Arguments are passed by position, so their order must match
                                    // the ProductUserFreeAccess constructor: 30 specification
                                    // fields, then image, site, certification image, ten "other"
                                    // fields and two dates.
                                    product = new ProductUserFreeAccess(
                                            o.getString("tag_id"),
                                            o.getString("ser_no"),
                                            o.getString("product_category"),
                                            o.getString("sub_category"),
                                            o.getString("product_brand_name"),
                                            o.getString("product_name"),
                                            o.getString("certification"),
                                            o.getString("product_description"),
                                            o.getString("product_code"),
                                            o.getString("product_shelf_life"),
                                            o.getString("product_usage_life"),
                                            o.getString("product_inspe_frequency"),
                                            o.getString("specification1"),
                                            o.getString("specification2"),
                                            o.getString("specification3"),
                                            o.getString("specification4"),
                                            o.getString("specification5"),
                                            o.getString("specification6"),
                                            o.getString("specification7"),
                                            o.getString("specification8"),
                                            o.getString("specification9"),
                                            o.getString("specification10"),
                                            o.getString("specification11"),
                                            o.getString("specification12"),
                                            o.getString("specification13"),
                                            o.getString("specification14"),
                                            o.getString("specification15"),
                                            o.getString("specification16"),
                                            o.getString("specification17"),
                                            o.getString("specification18"),
                                            o.getString("specification19"),
                                            o.getString("specification20"),
                                            o.getString("specification21"),
                                            o.getString("specification22"),
                                            o.getString("specification23"),
                                            o.getString("specification24"),
                                            o.getString("specification25"),
                                            o.getString("specification26"),
                                            o.getString("specification27"),
                                            o.getString("specification28"),
                                            o.getString("specification29"),
                                            o.getString("specification30"),
                                            o.getString("product_image"),
                                            o.getString("site_name"),
                                            o.getString("certification_image"),
                                            o.getString("other1"),
                                            o.getString("other2"),
                                            o.getString("other3"),
                                            o.getString("other4"),
                                            o.getString("other5"),
                                            o.getString("other6"),
                                            o.getString("other7"),
                                            o.getString("other8"),
                                            o.getString("other9"),
                                            o.getString("other10"),
                                            o.getString("activation_date"),
                                            o.getString("insp_dated")
                                    );
                                    productList.add(product);
                                }
                                // Guards against a dialog that is already closed; the other
                                // branches call dismiss without this check.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                // The adapter is built once, after the loop, with the full list.
                                // An empty JSON array "[]" therefore gives an empty list and no
                                // toast.
                                ProductsAdapter_Userfreeaccesss adapter = new ProductsAdapter_Userfreeaccesss(UserAccess_home_product_details.this, productList);
                                recyclerView.setAdapter(adapter);
                                progressBar.dismiss();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(UserAccess_home_product_details.this, ""+e, Toast.LENGTH_SHORT).show();
                            progressBar.dismiss();
                            loadingDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors toast, log and free the screen.
                        Toast.makeText(UserAccess_home_product_details.this, ""+error, Toast.LENGTH_SHORT).show();
                        progressBar.dismiss();
                        loadingDialog.dismiss();

                        Log.d("er",String.valueOf(error));
                    }
                });
        //creating a request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    // Client with the platform's default certificate and hostname checks
    private static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * Runs independently of loadProducts; the colour may appear before or after the product list,
     * and its failure does not touch the dialogs.
     */
    private void getColorCodeStatus(String pid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://tag-service.example/plant/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        Call<List<ProjectColorConst>> call = api.GetColorCodeStatus(pid);
        call.enqueue(new Callback<List<ProjectColorConst>>() {
            @Override
            public void onResponse(Call<List<ProjectColorConst>> call, retrofit2.Response<List<ProjectColorConst>> response) {
                // A null body, such as from an error status, and an empty list both end in the
                // same "No data received" toast, and the indicators stay as the layout defines
                // them.
                if (response.body() != null && !response.body().isEmpty()) {
                    colorStatusList = response.body();
                    ProjectColorConst colorStatus = colorStatusList.get(0); // only the first entry is used

                    // A null first element is skipped silently, with no toast and no UI change.
                    if (colorStatus != null) {
                        String productStatus = colorStatus.getProduct_Status();
                        String inspectionStatus = colorStatus.getInspection_Status();
                        String statusd = colorStatus.getStatusd();

                        // Set UI based on product status, inspection status, and statusd
                        updateUIBasedOnStatus(productStatus, inspectionStatus, statusd);
                    }
                } else {
                    Toast.makeText(UserAccess_home_product_details.this, "No data received", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ProjectColorConst>> call, Throwable t) {
                Toast.makeText(UserAccess_home_product_details.this, "Failed to fetch data", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Checks in priority order: a statusd of "REJECT" beats an inspection status of "Due for
     * Inspection", which beats a product status of "Active". Anything else, including null values,
     * gives black. For example, statusd "OK", inspection "Due for Inspection" and product "Active"
     * give yellow. Calling equals on the literal makes null arguments simply fail the test. Each
     * branch shows exactly one indicator pair and hides the other three.
     */
    private void updateUIBasedOnStatus(String productStatus, String inspectionStatus, String statusd) {
        if ("REJECT".equals(statusd)) {
            setVisibility(imageView_red, textView_red, View.VISIBLE);
            setVisibility(imageView_green, textView_green, View.GONE);
            setVisibility(imageView_yellow, textView_yellow, View.GONE);
            setVisibility(imageView_black, textView_black, View.GONE);
            setLayoutColor("#ED1111");
        } else if ("Due for Inspection".equals(inspectionStatus)) {
            setVisibility(imageView_yellow, textView_yellow, View.VISIBLE);
            setVisibility(imageView_red, textView_red, View.GONE);
            setVisibility(imageView_green, textView_green, View.GONE);
            setVisibility(imageView_black, textView_black, View.GONE);
            setLayoutColor("#E3CD0C");
        } else if ("Active".equals(productStatus)) {
            setVisibility(imageView_green, textView_green, View.VISIBLE);
            setVisibility(imageView_red, textView_red, View.GONE);
            setVisibility(imageView_yellow, textView_yellow, View.GONE);
            setVisibility(imageView_black, textView_black, View.GONE);
            setLayoutColor("#80E10F");
        } else {
            setVisibility(imageView_black, textView_black, View.VISIBLE);
            setVisibility(imageView_red, textView_red, View.GONE);
            setVisibility(imageView_green, textView_green, View.GONE);
            setVisibility(imageView_yellow, textView_yellow, View.GONE);
            setLayoutColor("#000000");
        }
    }

    /**
     * Applies the same visibility to an icon and its label, so the two always appear and disappear
     * together.
     */
    private void setVisibility(View imageView, View textView, int visibility) {
        imageView.setVisibility(visibility);
        textView.setVisibility(visibility);
    }

    private void setLayoutColor(String colorCode) {
        // Color.parseColor accepts the "#RRGGBB" literals passed by updateUIBasedOnStatus; any
        // other format would throw IllegalArgumentException.
        ln_layout.setBackgroundColor(Color.parseColor(colorCode));
    }

}
