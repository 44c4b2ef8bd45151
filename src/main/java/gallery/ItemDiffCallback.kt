/*
 * Lets DiffUtil and the paging adapter decide whether two entries are the same item and whether
 * their shown content changed, choosing the comparison by mode. Each branch casts both entries to
 * the type it expects, so a mode that does not match T fails with ClassCastException. Identity
 * uses one key field per type and content uses full equality. An entry whose key stays the same
 * but whose fields change is therefore rebound in place, not removed and inserted.
 */
package gallery

import androidx.recyclerview.widget.DiffUtil
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity
import app.startup.Picture

/**
 * Diff callback shared by several lists; [mode] selects the compared item type:
 * 0 pictures, 1 teams, 2 message list entries, 3 notices, anything else teams.
 */
class ItemDiffCallback<T : Any>(val mode: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (mode) {
            0 -> {
                val oldPicture = oldItem as Picture
                val newPicture = newItem as Picture
                newPicture.fileUri == oldPicture.fileUri
            }
            1 -> areTeamItemsTheSame(oldItem as TeamEntity, newItem as TeamEntity)
            2 -> {
                val oldEntity = oldItem as HomeMessageListEntity
                val newEntity = newItem as HomeMessageListEntity
                // Message entries are keyed by type alone, so two entries sharing a type count as
                // one item.
                oldEntity.type == newEntity.type
            }
            3 -> {
                val oldEntity = oldItem as HomeNoticeEntity
                val newEntity = newItem as HomeNoticeEntity
                oldEntity.announcementId == newEntity.announcementId
            }
            else -> areTeamItemsTheSame(oldItem as TeamEntity, newItem as TeamEntity)
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (mode) {
            0 -> {
                val oldPicture = oldItem as Picture
                val newPicture = newItem as Picture
                // Content equality relies on Picture's own equals.
                newPicture == oldPicture
            }
            1 -> areTeamContentsTheSame(oldItem as TeamEntity, newItem as TeamEntity)
            2 -> {
                val oldEntity = oldItem as HomeMessageListEntity
                val newEntity = newItem as HomeMessageListEntity
                oldEntity == newEntity
            }
            3 -> {
                val oldEntity = oldItem as HomeNoticeEntity
                val newEntity = newItem as HomeNoticeEntity
                oldEntity == newEntity
            }
            else -> areTeamContentsTheSame(oldItem as TeamEntity, newItem as TeamEntity)
        }
    }

    fun areTeamContentsTheSame(oldItem: TeamEntity, newItem: TeamEntity): Boolean {
        return when (mode) {
            // Both branches compare the same way: the entries must be equal and their selected
            // flags must agree.
            1 -> oldItem == newItem && oldItem.selected == newItem.selected
            else -> oldItem == newItem && oldItem.selected == newItem.selected
        }
    }

    fun areTeamItemsTheSame(oldItem: TeamEntity, newItem: TeamEntity): Boolean {
        return when (mode) {
            // Teams are keyed by teamId in every mode.
            1 -> oldItem.teamId == newItem.teamId
            else -> oldItem.teamId == newItem.teamId
        }
    }
}
