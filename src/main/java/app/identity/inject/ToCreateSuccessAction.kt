package app.identity.inject

import android.os.Bundle
import com.weltevik.lighthouse.hd.R
import app.bundle.v_2

/**
 * Carries the name as the argument for the toCreateSuccess navigation action.
 */
data class ToCreateSuccessAction(val name: String) : v_2 {
    val actionId: Int = R.id.toCreateSuccess

    override fun a(): Bundle {
        val bundle = Bundle()
        bundle.putString("name", name)
        return bundle
    }

    override fun b(): Int = actionId

    override fun toString(): String = "ToCreateSuccess(name=$name)"
}
