/*
 * Injects JoinTeamActivity through JoinTeamActivityEntryPoint once its context is available,
 * sharing the injected flag with JoinTeamActivityBase.
 */
package app.identity.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity;

public class JoinTeamActivityContextListener implements OnContextAvailableListener {
    public final JoinTeamActivityBase activity;

    public JoinTeamActivityContextListener(JoinTeamActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        JoinTeamActivityBase activity = this.activity;
        // Inject only once, on the first available context.
        if (!activity.injected) {
            // The flag is raised before injecting, so a repeated or re-entrant callback skips
            // injection. The cast requires the activity to be a JoinTeamActivity.
            activity.injected = true;
            ((JoinTeamActivityEntryPoint) activity.generatedComponent())
                    .inject(((JoinTeamActivity) activity));
        }
    }
}
