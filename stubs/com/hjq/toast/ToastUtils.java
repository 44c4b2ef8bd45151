/*
 * Stand-in for com.hjq.toast.ToastUtils (the old ToastUtils API, before the library became
 * Toaster): the JitPack artifact is not served here. Written from the app's call sites: init and
 * show(CharSequence). Shows a plain android.widget.Toast on the main thread.
 */
package com.hjq.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** A null or empty text shows nothing. Without init() the current application is used. */
    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Context context = application != null ? application : ActivityThread.currentApplication();
        if (context == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
