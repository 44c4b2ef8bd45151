package com.pelvidex.lighthouse.ui.operator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.remote.resource.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.ui.team.TeamListActivity
import com.pelvidex.lighthouse.viewmodel.OperatorViewModel
import com.weltevik.lighthouse.hd.R
import app.operator.inject.OperatorActivityBase
import app.binding.ActivityOperatorBinding
import app.clicks.CommonDialogFragment
import app.camera.ViewModelHolder

class OperatorActivity : OperatorActivityBase(), ViewModelHolder<OperatorViewModel> {
    companion object {
        private const val NAME = "data"

        @JvmStatic
        fun start(context: Context, qrcode: QrcodeEntity) {
            val intent = Intent(context, OperatorActivity::class.java)
            intent.putExtra(NAME, qrcode)
            // The new-task flag lets this be started from a Context that is not an Activity, which
            // Android otherwise rejects.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so the screen is only
     * attached once something reads the binding.
     */
    private val binding: ActivityOperatorBinding by lazy {
        ActivityOperatorBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    override val viewModel: OperatorViewModel by viewModels()

    override fun initData() {
        // If there is no extra or no relationId, nothing is queried, and the pending-team view
        // stays unset.
        intent.getParcelableExtra<QrcodeEntity>(NAME)?.let {
            it.relationId?.let { relationId ->
                val model = viewModel
                val teamRepository = model.teamRepository
                with(model) { teamRepository.request {
                    teamRepository.queryTeam(relationId)
                }.transformResource().onEach { team ->
                    if (team is Resource.SuccessState) model.updatePendingTeam(team)
                }.launchIn(viewModelScope) }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleToolbar.setNavigationOnClickListener {
            finish()
        }

        binding.teamView.setOnClickListener {
            // When currentTeamState already holds a team, it is passed on before TeamListActivity
            // opens.
            viewModel.currentTeamState.value?.let { current ->
                viewModel.teamEntity = TeamEntity(
                    current.teamId,
                    current.teamName
                )
            }

            startActivity(Intent(this, TeamListActivity::class.java))
        }

        binding.agreeButton.setOnClickListener {
            viewModel.confirmCollaborating()
        }

        binding.disagreeButton.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        lifecycleScope.launchWhenStarted {
            // Each emission from userInfo replaces the current team with the user's own relationId
            // and displayName.
            viewModel.userRepository.userInfo.collect { userProfile ->
                viewModel.changeTeam(
                    TeamEntity(
                        userProfile.relationId,
                        userProfile.displayName
                    )
                )
            }
        }

        lifecycleScope.launchWhenStarted {
            // The screen closes on any emission, whatever its value.
            viewModel.refreshState.collect {
                finish()
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.currentTeamState.collect {
                // Null values are skipped, so the binding keeps the last team it showed.
                it?.let { value ->
                    binding.team = value
                    binding.executePendingBindings()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.pendingTeamState.collect {
                it?.let { value ->
                    binding.currentTeam = value
                    binding.executePendingBindings()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Each emission opens a new dialog with the emitted text as its message.
            viewModel.loadingState.collect {
                val builder = CommonDialogFragment.Builder()
                builder.setTitle(getString(R.string.operator_join_error))
                builder.message = it
                builder.gravity = Gravity.CENTER
                builder.setRightButton(getString(R.string.known_it))
                builder.build().show(
                    supportFragmentManager,
                    "failure"
                )
            }
        }
    }
}
