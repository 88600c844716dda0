/*
 * An activity that, on creation, only shows the activity_test layout and holds no state of its
 * own.
 */
package com.miririo.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.miririo.xunkubase.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
