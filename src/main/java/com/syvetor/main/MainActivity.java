package com.syvetor.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.drama.R;

import unnamed.ActionCallback;
import unnamed.AppStarter;

public class MainActivity extends AppCompatActivity {

    final ActionCallback privacyCallback = new ActionCallback() {
        @Override
        public void onStatus(int status) {
        }

        @Override
        public void onComplete() {
            AppStarter.getInstance().onPrivacyAccepted();
            AppStarter.getInstance().start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
