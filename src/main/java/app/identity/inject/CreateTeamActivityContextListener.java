/*
 * Injects CreateTeamActivity through CreateTeamActivityEntryPoint once its context is available,
 * sharing the injected flag with CreateTeamActivityBase.
 */
package app.identity.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.identity.CreateTeamActivity;

public class CreateTeamActivityContextListener implements OnContextAvailableListener {
    public final CreateTeamActivityBase activity;

    public CreateTeamActivityContextListener(CreateTeamActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        CreateTeamActivityBase activity = this.activity;
        // Inject only once, on the first available context.
        if (!activity.injected) {
            // The flag is raised before injecting, so a repeated or re-entrant callback skips
            // injection. The cast requires the activity to be a CreateTeamActivity.
            activity.injected = true;
            ((CreateTeamActivityEntryPoint) activity.generatedComponent())
                    .inject(((CreateTeamActivity) activity));
        }
    }
}
