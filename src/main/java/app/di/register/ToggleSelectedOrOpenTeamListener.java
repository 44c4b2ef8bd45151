/*
 * Two shared listeners, chosen by kind: kind 0 flips the clicked view's selected state, and any
 * other kind starts CreateOrJoinTeamActivity from the clicked view's context.
 */
package app.di.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvidex.lighthouse.ui.team.CreateOrJoinTeamActivity;

/**
 * Click listener with two behaviours chosen by kind.
 *
 * kind: 0 -> toggle selected state
 * other -> open CreateOrJoinTeamActivity (uses view.context)
 */
public final class ToggleSelectedOrOpenTeamListener implements View.OnClickListener {
    /**
     * The listener keeps no state besides kind, so one shared instance can serve any number of
     * views.
     */
    public static final ToggleSelectedOrOpenTeamListener toggleSelectedInstance = new ToggleSelectedOrOpenTeamListener(0);

    public static final ToggleSelectedOrOpenTeamListener openTeamInstance = new ToggleSelectedOrOpenTeamListener(1);

    public final int kind;

    public ToggleSelectedOrOpenTeamListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                {
                    // Each click inverts the current state, so successive clicks go false, true,
                    // false.
                    it.setSelected(!it.isSelected());
                    return;
                }
            default:
                {
                    Context context = it.getContext();
                    Intent intent = new Intent(it.getContext(), CreateOrJoinTeamActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The view's context should be an Activity; starting an activity from another
                    // kind of context without FLAG_ACTIVITY_NEW_TASK can fail.
                    context.startActivity(intent);
                    return;
                }
        }
    }
}
