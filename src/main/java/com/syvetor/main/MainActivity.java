package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
