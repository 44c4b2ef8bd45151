/*
 * Injects IdentityActivity through IdentityActivityEntryPoint once its context is available,
 * sharing the injected flag with IdentityActivityBase.
 */
package app.identity.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.identity.IdentityActivity;

public class IdentityActivityContextListener implements OnContextAvailableListener {
    public final IdentityActivityBase activity;

    public IdentityActivityContextListener(IdentityActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        IdentityActivityBase activity = this.activity;
        // Inject only once, on the first available context.
        if (!activity.injected) {
            // The flag is raised before injecting, so a repeated or re-entrant callback skips
            // injection. The cast requires the activity to be an IdentityActivity.
            activity.injected = true;
            ((IdentityActivityEntryPoint) activity.generatedComponent())
                    .inject(((IdentityActivity) activity));
        }
    }
}
