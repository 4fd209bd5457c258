/*
 * AsyncTask base that keeps the launching Activity. onPostExecute runs on the main thread and
 * hands the background result to the subclass's onResult.
 */
package com.dranodex.clsdk.base;

import android.app.Activity;
import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<Object, Void, Object> {
    protected final Activity context;

    public BaseTask(Activity context) {
        this.context = context;
    }

    @Override
    protected final void onPostExecute(Object result) {
        onResult(result);
    }

    protected abstract void onResult(Object result);
}
