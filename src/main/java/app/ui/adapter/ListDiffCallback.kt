/*
 * Gives ListAdapter one DiffUtil callback for two entity types, chosen by the type code passed at
 * construction. Type 0 treats items as MiniApplicationEntity; any other value treats them as
 * MessageListEntity. Identity is appId or messageId, and content equality uses equals.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.pelvidex.lighthouse.entity.message.MessageListEntity

class ListDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // The casts are unchecked against T, so a type code that doesn't match the list's element
        // type throws ClassCastException on the first comparison, e.g. type 1 with
        // MiniApplicationEntity items.
        when (type) {
            0 -> {
                val mOldItem = oldItem as MiniApplicationEntity
                val mNewItem = newItem as MiniApplicationEntity
                return mOldItem == mNewItem
            }
            else -> {
                val mOldItem = oldItem as MessageListEntity
                val mNewItem = newItem as MessageListEntity
                return mOldItem == mNewItem
            }
        }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        when (type) {
            0 -> {
                val mOldItem = oldItem as MiniApplicationEntity
                val mNewItem = newItem as MiniApplicationEntity
                return mOldItem.appId == mNewItem.appId
            }
            else -> {
                val mOldItem = oldItem as MessageListEntity
                val mNewItem = newItem as MessageListEntity
                return mOldItem.messageId == mNewItem.messageId
            }
        }
    }
}
