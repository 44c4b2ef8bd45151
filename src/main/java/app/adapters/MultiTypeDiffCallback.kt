/*
 * One DiffUtil item callback serves three list kinds, chosen once by kind; each method casts both
 * items to that kind's entity and compares them. DiffUtil asks areContentsTheSame only for pairs
 * that areItemsTheSame already matched, so the content rules decide whether a matched row is
 * rebound.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.pelvidex.lighthouse.entity.mine.LanguageEntity
import com.pelvidex.lighthouse.entity.mine.Permission
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity

// kind: 0 = languages, 1 = permissions, anything else = notice members
class MultiTypeDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Identity rules: languages by type, permissions by title, notice members by userId. An
     * item of the wrong class for kind throws ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                oldItem as LanguageEntity
                newItem as LanguageEntity
                oldItem.type == newItem.type
            }

            1 -> {
                oldItem as Permission
                newItem as Permission
                newItem.title == oldItem.title
            }

            else -> {
                oldItem as NoticeMemberEntity
                newItem as NoticeMemberEntity
                oldItem.userId == newItem.userId
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> {
                oldItem as LanguageEntity
                newItem as LanguageEntity
                // The extra selected check makes a flipped selection count as a change even where
                // equals alone would call the two items equal.
                oldItem == newItem && oldItem.selected == newItem.selected
            }

            1 -> {
                oldItem as Permission
                newItem as Permission
                // Only selected is compared, so for the same title, selected going from false to
                // true is a change, while edits to other fields are not.
                newItem.selected == oldItem.selected
            }

            else -> {
                oldItem as NoticeMemberEntity
                newItem as NoticeMemberEntity
                oldItem == newItem
            }
        }
    }
}
