/*
 * Matches team members by userId and treats them as unchanged only when equals holds, so a member
 * whose fields change under the same userId is updated in place, not removed and reinserted.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity

class TeamMemberDiffCallback : DiffUtil.ItemCallback<TeamMemberEntity>() {
    override fun areItemsTheSame(oldItem: TeamMemberEntity, newItem: TeamMemberEntity): Boolean {
        return oldItem.userId == newItem.userId
    }

    override fun areContentsTheSame(oldItem: TeamMemberEntity, newItem: TeamMemberEntity): Boolean {
        return oldItem == newItem
    }
}
