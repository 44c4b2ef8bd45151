package app.clicks;

import android.os.Bundle;

import app.bundle.m_2;

public final class NavigationUtil {

    /**
     * Always passes a fresh empty Bundle and null as the last argument.
     */
    public static void navigate(int destinationId, m_2 navController) {
        navController.l(destinationId, new Bundle(), null);
    }
}
