package com.example.jspl_angul;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that the first commit only opens; nothing of its own is here yet. */
public class HomeActivity extends AppCompatActivity {
}
