package com.syvetor.main;

import android.app.Application;

public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
