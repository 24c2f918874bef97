/*
 * Builds a plain-text inspection report for one serial number and hands it to an email app.
 * onCreate takes the serial from the "slr_no" extra and a profile key from the "loguser"
 * preference, then starts two independent requests. getData composes final_report_msg from the
 * first inspection record, and getUserData stores the first profile's email as the recipient. The
 * mail button reads both fields at click time, so the mail carries whatever the two callbacks have
 * stored by then.
 */
package com.example.jspl_angul;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Report_page_SerialMode extends AppCompatActivity {

    /**
     * Request code that onActivityResult checks before it keeps the returned data Uri.
     */
    private static final int PICK_FROM_GALLERY = 101;
    TextView textView;
    Button button_mail;
    SharedPrefHandler sharedPrefHandler;
    /**
     * useremail is passed as the lookup key to GetInspectorProfile; str_report_email is set from
     * that profile's email.
     */
    String useremail,str_report_email;
    List<FinalInspection> productList;
    List<InspectorConst> inspectorList;
    Uri URI = null;
    /**
     * Assigned only when the inspection response has at least one record.
     */
    String final_report_msg;
    String string_tag_id,str1,str2,str3,str4,str5,str6,str7,str8,str9,str10;
    String str11,str12,str13,str14,str15,str16,str17,str18,str19,str20;
    String str21,str22,str23,str24,str25,str26,str27,str28,str29,str30;
    String str31,str32,str33,str34,str35,str36;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_page__serial_mode);

        sharedPrefHandler = new SharedPrefHandler(this);
        useremail=sharedPrefHandler.getSharedPreferences("loguser");

        Intent iin= getIntent();
        Bundle b = iin.getExtras();

        // Without extras neither request is made, so the report text and recipient are never set.
        if (b != null) {

            string_tag_id = (String) b.get("slr_no");
            getData(string_tag_id);
            // The two requests run concurrently and may finish in either order; each writes only
            // its own field.
            getUserData(useremail);


        }

        button_mail = findViewById(R.id.btn_send_mail_serialMode);
        button_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in
                // one.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{str_report_email});
                email.putExtra(Intent.EXTRA_SUBJECT, "Inspection Report Mail");
                email.putExtra(Intent.EXTRA_TEXT, final_report_msg);

                //need this to prompts email client only
                email.setType("message/rfc822");
                // The chooser is shown on every click instead of using a default app.
                startActivity(Intent.createChooser(email, "Choose an Email client :"));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match; a cancelled pick leaves URI unchanged.
        if (requestCode == PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            URI = data.getData();
        }
    }

    private void getData(String string_tag_id) {
        {
            Retrofit retrofit=new Retrofit.Builder()
                    .baseUrl("https://inspection-api.example/app/site/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            Api api=retrofit.create(Api.class);

            // A new Retrofit instance is built for each call; the serial number is the only
            // argument.
            Call<List<FinalInspection>> call=api.GetInspectionDataSerial(string_tag_id);

            call.enqueue(new Callback<List<FinalInspection>>() {
                @Override
                public void onResponse(Call<List<FinalInspection>> call, Response<List<FinalInspection>> response) {
                    productList = response.body();
                    Boolean success=false;

                    // A null body (HTTP error) or an empty list shows the toast and leaves
                    // final_report_msg unset.
                    if(response.body()!= null && !response.body().isEmpty()){
                        success=true;
                    } else {
                        Toast.makeText(Report_page_SerialMode.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                    if(success){
                        // Produces 37 lines separated by newlines, with no trailing newline: seven
                        // header lines, then getInsp1 to getInsp30 in order. For example, a record
                        // with tag id T1 starts "Tag Id : T1" on the first line. Java string
                        // concatenation writes a null getter value as "null".
                        final_report_msg = "Tag Id : " + productList.get(0).getTag_id()
                                +"\n"+ "Serial Number : " + productList.get(0).getSer_no()
                                +"\n"+ "Last Inspection Date : " + productList.get(0).getInsp_dated()
                                +"\n"+ "Time : " + productList.get(0).getInsp_time()
                                +"\n"+ "Inspector Name : " + productList.get(0).getInspector_name()
                                +"\n"+ "Product Status : " + productList.get(0).getproduct_status()
                                +"\n"+ "Site Name : " + productList.get(0).getSite_name()

                                +"\n"+ "Inspection : " + productList.get(0).getInsp1()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp2()
                                +"\n"+ "Inspection : " + productList.get(0).getInsp3()
                                +"\n"+ "Inspection : " + productList.get(0).getInsp4()
                                +"\n"+ "Inspection : " + productList.get(0).getInsp5()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp6()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp7()
                                +"\n"+ "Inspection : " + productList.get(0).getInsp8()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp9()
                                +"\n"+ "Inspection : " + productList.get(0).getInsp10()

                                +"\n"+ "Inspection.: " + productList.get(0).getInsp11()
                                +"\n"+ "Inspection : " + productList.get(0).getInsp12()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp13()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp14()
                                +"\n"+ "Inspection. : " + productList.get(0).getInsp15()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp16()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp17()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp18()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp19()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp20()

                                +"\n"+ "Inspection: " + productList.get(0).getInsp21()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp22()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp23()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp24()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp25()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp26()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp27()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp28()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp29()
                                +"\n"+ "Inspection: " + productList.get(0).getInsp30();

                    }
                }

                @Override
                public void onFailure(Call<List<FinalInspection>> call, Throwable t) {
                    // Only a toast is shown; final_report_msg keeps its previous value.
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * The parameter shadows the field; onCreate passes the field, so both hold the same value.
     */
    private void getUserData(String useremail) {
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://inspection-api.example/app/site/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api=retrofit.create(Api.class);

        Call<List<InspectorConst>> call=api.GetInspectorProfile(useremail);

        call.enqueue(new Callback<List<InspectorConst>>() {
            @Override
            public void onResponse(Call<List<InspectorConst>> call, Response<List<InspectorConst>> response) {
                inspectorList = response.body();
                Boolean success=false;

                // Guards the index 0 access below; a null or empty body leaves the recipient
                // unset.
                if(response.body()!= null && !response.body().isEmpty()){
                    success=true;
                }
                if(success){
                    // Only the first profile's email is used as the recipient.
                    str_report_email = inspectorList.get(0).getEmail();
                }
            }

            @Override
            public void onFailure(Call<List<InspectorConst>> call, Throwable t) {

            }
        });
    }

}
