package com.pelvidex.lighthouse.ui.team

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.binding.CreateOrJoinTeamBinding
import com.pelvidex.lighthouse.ui.identity.CreateTeamActivity
import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity

class CreateOrJoinTeamActivity : BaseActivity() {
    /**
     * Inflated on first access, which also sets it as the content view, so the layout is attached
     * only once initView touches binding.
     */
    private val binding by lazy { CreateOrJoinTeamBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.createGroupView.setOnClickListener{
            startActivity(Intent(this@CreateOrJoinTeamActivity, CreateTeamActivity::class.java))
        }
        binding.joinGroupView.setOnClickListener{
            startActivity(Intent(this@CreateOrJoinTeamActivity, JoinTeamActivity::class.java))
        }
    }
}
