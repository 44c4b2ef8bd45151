/*
 * Asks for confirmation before switching language. Invoking it with a LanguageEntity shows a
 * centred dialog on the fragment's child fragment manager, tagged "changeLanguage".
 */
package com.pelvidex.lighthouse.ui.mine

import android.view.Gravity
import app.clicks.ClickDispatcher
import app.clicks.CommonDialogFragment
import com.pelvidex.lighthouse.entity.mine.LanguageEntity
import com.weltevik.lighthouse.hd.R

class ChangeLanguageAction(private val fragment: ChangeLanguageFragment) : (LanguageEntity) -> Unit {
    override fun invoke(language: LanguageEntity) {
        CommonDialogFragment.Builder().apply {
            setTitle(fragment.getString(R.string.change_language_title))
            message = fragment.getString(R.string.change_language_desc)
            gravity = Gravity.CENTER
            // Only the confirm button gets a listener, and that listener receives the chosen
            // language. The cancel button is given none here.
            setRightButton(fragment.getString(R.string.confirm_change_language), listener = ClickDispatcher(fragment, language, 5))
            setLeftButton(fragment.getString(R.string.cancel))
        }
            .build()
            .show(fragment.childFragmentManager, "changeLanguage")
    }
}
