package com.obdevia.wifianalyzer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.OnClickDispatcher;

/**
 * About screen: the app's name and version, and a button that mails support.
 */
public final class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The dispatcher is given kind 0 and this activity; it handles the contact button.
        findViewById(R.id.contact_button).setOnClickListener(new OnClickDispatcher(0, this));
    }
}
