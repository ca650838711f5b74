/*
 * Shows the portrait capture layout when the screen is created; it keeps no state and sets up no
 * listeners.
 */
package com.example.sbs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class activity_portrait_capture extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_capture);


    }
}
