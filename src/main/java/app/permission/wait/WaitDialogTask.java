/*
 * Base AsyncTask that shows a WaitDialog before the background work starts and dismisses it before
 * the result is passed to onResult. Both hooks run on the main thread. Subclasses supply the
 * background work and onResult.
 */
package app.permission.wait;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * <p>Wait dialog task.</p>
 */

public abstract class WaitDialogTask<T> extends AsyncTask<Void, Void, T> {

    /**
     * Static and single-threaded, so every task run on this executor waits for the one before it.
     */
    public static Executor executor = Executors.newSingleThreadExecutor();

    public Dialog waitDialog;

    public WaitDialogTask(Context context) {
        this.waitDialog = new WaitDialog(context);
        // The back key cannot close the wait dialog; only onPostExecute dismisses it.
        this.waitDialog.setCancelable(false);
    }

    /**
     * 使在主线程中。
     */
    @Override
    public final void onPostExecute(T result) {
        // The isShowing checks here and in onPreExecute avoid dismissing a dialog that is closed
        // or showing one that is already open.
        if (waitDialog.isShowing()) waitDialog.dismiss();
        onResult(result);
    }

    /**
     * 使在主线程中。
     */
    @Override
    public final void onPreExecute() {
        if (!waitDialog.isShowing()) waitDialog.show();
    }

    /**
     * 最终的执行结果。
     *
     * @param result 函数执行结果。
     */
    public abstract void onResult(T result);
}
