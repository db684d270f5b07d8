/*
 * Application subclass that adds nothing to start-up beyond calling the superclass.
 */
package com.zenberia.parallel.ui.application;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
