package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load

/** Shows an avatar or team logo picture; the name is its content description. */
class DefaultAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setAvatar(avatar: String?, name: String?) {
        contentDescription = name
        if (avatar.isNullOrBlank()) setImageDrawable(null) else load(avatar)
    }
}
