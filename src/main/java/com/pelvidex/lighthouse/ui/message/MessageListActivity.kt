/*
 * Hosts a message list screen. The view binding is inflated on first use, and the "data" intent
 * extra is handed to MessageListViewModel, which the base class sees as its view model.
 */
package com.pelvidex.lighthouse.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.base.BaseViewModel
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel
import app.binding.MessageListActivityBinding
import message.args.HiltMessageListActivity
import app.camera.ViewModelHolder

class MessageListActivity: HiltMessageListActivity(), ViewModelHolder<BaseViewModel> {

    /**
     * Calls the binding's static inflate method through reflection. The first access also sets the
     * content view, which is why initView reads binding once.
     */
    private val binding: MessageListActivityBinding by lazy {
        (MessageListActivityBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            as MessageListActivityBinding
        ).also { setContentView(it.root) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 加载布局
        binding
        // Stores null when the intent carries no "data" extra.
        messageListViewModel.homeMessageList = intent.getParcelableExtra<HomeMessageListEntity>("data")
    }

    private val messageListViewModel by viewModels<MessageListViewModel>()
    override val viewModel: BaseViewModel
        get() = messageListViewModel

    override fun initObserver() {

    }

}
