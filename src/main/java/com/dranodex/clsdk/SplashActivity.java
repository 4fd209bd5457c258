/*
 * Launcher screen that runs the init task on the thread-pool executor and, when asked, starts the
 * game activity named in its manifest meta-data.
 */
package com.dranodex.clsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

public final class SplashActivity extends Activity {
    Activity context;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        new InitTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    final void enterGame() {
        try {
            // Reads the string cl_game_activity from this activity's meta-data. A missing entry or
            // class is caught and logged, and finish runs either way.
            startActivity(new Intent().setClassName(this, getPackageManager().getActivityInfo(
                    getComponentName(), PackageManager.GET_META_DATA).metaData.getString("cl_game_activity")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
