/*
 * A routing screen with no user interaction: it reads the "mode" preference and at once starts the
 * matching QR screen, then finishes itself.
 */
package com.example.jspl_angul;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class QrcodeModelSelectionMode extends AppCompatActivity {

    String selection_mode,pid;
    SharedPrefHandler sharedPrefHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_model_selection_mode);

        sharedPrefHandler=new SharedPrefHandler(this);

        selection_mode=sharedPrefHandler.getSharedPreferences("mode");
        // Java string switch cases are exact, case-sensitive matches. ProfileActivity's drawer
        // stores "INSPECTOR"; any other value leaves this activity open on its own layout.
        switch (selection_mode){

            case "INSPECTOR":

                Intent i_Inspector_qr_scan = new Intent(getApplication(), Inspector_qr_scan.class);
                startActivity(i_Inspector_qr_scan);
                // Finishing removes this router from the back stack, so back from the scanner does
                // not return here.
                finish();
                break;

            case "PREGISTER":

                Intent i_Inspector_qr_code_product_register = new Intent(getApplication(), Inspector_qr_code_product_register.class);
                startActivity(i_Inspector_qr_code_product_register);
                finish();
                break;


            case "REPLACEMENT":

                Intent i_Inspector_qr_code_replacement = new Intent(getApplication(), Inspector_qr_code_replacement.class);
                startActivity(i_Inspector_qr_code_replacement);
                finish();
                break;
        }

    }
}
