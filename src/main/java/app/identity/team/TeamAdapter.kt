/*
 * Shows teams as a list whose rows carry a logo, the team name and an admin line rendered from an
 * HTML format string. The click listener is attached once per holder when it is created, not on
 * each bind. It finds the clicked team from the holder's current adapter position at click time
 * and passes its teamId to the view model's changeIdentity.
 */
package app.identity.team

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemIdentityTeamListBinding
import app.ui.click.clicks
import app.ui.click.throttleFirst
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel
import com.weltevik.lighthouse.hd.R
import gallery.ItemDiffCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeamAdapter(
    val viewModel: IdentityViewModel
) : ListAdapter<TeamEntity, TeamViewHolder>(ItemDiffCallback(1)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val holder = TeamViewHolder(
            ItemIdentityTeamListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Throttled clicks switch the identity to the clicked team, while the list's view lives
        holder.binding.root.clicks().throttleFirst(500).onEach {
            // The position is read when the click arrives, not when the holder is created, because
            // a recycled holder shows other items. NO_POSITION means the row is being removed or
            // rebound, so the click is dropped.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@onEach
            val team = getItem(position)
            viewModel.changeIdentity(team.teamId)
        }.launchIn(parent.findViewTreeLifecycleOwner()!!.lifecycleScope)
        return holder
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team = getItem(position)
        val context = holder.binding.root.context
        holder.binding.ivTeamLogo.setAvatar(team.teamLogo, team.teamName)
        // Markup in the format resource is rendered, so it can style the admin line.
        holder.binding.tvTeamAdmin.text = HtmlCompat.fromHtml(
            context.getString(R.string.format_identity_admin, team.superAdminName),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        holder.binding.tvTeamName.text = team.teamName
    }

}
