/*
 * Shows the activity_sales_main layout and nothing else; no views or listeners are wired up here.
 */
package com.example.sbs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SalesMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_main);
    }
}
