package com.pelvidex.lighthouse.ui.team

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import databinding.ActivityCreateOrJoinTeamBinding

class CreateOrJoinTeamActivity : BaseActivity() {
    /**
     * Inflated on first access, which also sets it as the content view, so the layout is attached
     * only once initViews touches binding.
     */
    private val binding by lazy { ActivityCreateOrJoinTeamBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.createGroupView.setOnClickListener{
            startActivity(Intent(this@CreateOrJoinTeamActivity, CreateTeamActivity::class.java))
        }
        binding.joinGroupView.setOnClickListener{
            startActivity(Intent(this@CreateOrJoinTeamActivity, JoinTeamActivity::class.java))
        }
    }
}
