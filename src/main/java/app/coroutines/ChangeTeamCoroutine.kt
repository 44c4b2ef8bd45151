/*
 * Refreshes the view model's userInfo through a call that does not suspend.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel

fun ChangeTeamViewModel.ChangeTeamCoroutine() = userInfo.refresh()
