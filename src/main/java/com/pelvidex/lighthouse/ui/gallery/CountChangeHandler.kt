package com.pelvidex.lighthouse.ui.gallery

/** Ignores changes of the selected count. */
object CountChangeHandler : (Int) -> Unit {
    /**
     * The count is unused; every value, including zero, is accepted.
     */
    override fun invoke(count: Int) {}
}
