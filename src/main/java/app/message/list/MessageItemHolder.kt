/*
 * Holds the inflated message-row binding so adapters can rebind it.
 */
package app.message.list

import androidx.recyclerview.widget.RecyclerView

import app.binding.MessageListItemBinding

class MessageItemHolder(val binding: MessageListItemBinding) : RecyclerView.ViewHolder(binding.root)
