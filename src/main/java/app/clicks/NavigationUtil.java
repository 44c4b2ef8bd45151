/*
 * Navigates a NavController to a destination id with an empty Bundle and no NavOptions.
 */
package app.clicks;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class NavigationUtil {

    public static void navigate(int destinationId, NavController navController) {
        navController.navigate(destinationId, new Bundle(), null);
    }
}
