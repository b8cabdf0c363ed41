package com.syvetor.main;

import android.app.Application;

import unnamed.AppContextHolder;
import unnamed.ModuleRegistry2;
import unnamed.ServiceLocator2;

public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        ModuleRegistry2.init(this);
        ServiceLocator2.init(this);
    }
}
