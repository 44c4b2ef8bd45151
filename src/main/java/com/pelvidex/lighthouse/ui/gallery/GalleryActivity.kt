/*
 * Displays a paged picture grid from which up to maxCount pictures can be selected, with maxCount
 * read from the intent and defaulting to 1. Pictures passed in the "selected" extra are
 * preselected, cut to maxCount. The view model's pagingFlow is collected while started and
 * submitted to the adapter. loadRequests drives the LoadingHelper on the list, adding an empty
 * state when a successful load leaves no items. Retry refreshes the adapter's paging data.
 */
package com.pelvidex.lighthouse.ui.gallery

import gallery.GalleryAdapter
import app.startup.Picture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import app.binding.GalleryActivityBinding as ActivityGalleryBinding
import com.pelvidex.lighthouse.entity.LoadingStatus
import app.camera.ViewModelHolder
import app.base.BaseActivity
import loading.LoadingHelper
import app.gallery.GalleryMenuClickListener
import loading.observeLoadingState
import loading.restoreUILoadingState
import app.coroutines.LoadingListViewModel

/**
 * 图库
 * 提供选择[maxCount]个图片的功能
 * @property adapter GalleryAdapter
 * @property maxCount Int
 */
class GalleryActivity : BaseActivity(), ViewModelHolder<LoadingListViewModel> {

    companion object {
        /**
         * Start index used when trimming an oversized previous selection.
         */
        private const val DEFAULT_POSITION = 0
    }

    /**
     * The first access inflates the layout and calls setContentView, so initView must touch
     * binding before any view is used.
     */
    private val binding: ActivityGalleryBinding by lazy {
        // Calls the binding class's static inflate(LayoutInflater) by reflection, which is why
        // invoke takes a null receiver.
        val inflated = ActivityGalleryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGalleryBinding
        setContentView(inflated.root)
        inflated
    }
    val adapter: GalleryAdapter by lazy {
        // maxCount is read once here, so changing the intent later does not change the adapter's
        // limit, and count changes are ignored by CountChangeHandler.
        GalleryAdapter(maxCount, CountChangeHandler)
    }

    /**
     * Read from the intent on every access; a missing extra yields 1.
     */
    private val maxCount: Int
        get() = intent.getIntExtra("maxCount", 1)

    override val viewModel: LoadingListViewModel by viewModels()
    private lateinit var loading: LoadingHelper

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleGallery.setNavigationOnClickListener { finish() }
            titleGallery.setOnMenuItemClickListener(GalleryMenuClickListener(this@GalleryActivity))

            loading = LoadingHelper.attach(rvGallery).apply {
                retryListener = { adapter.refresh() }
            }

            // Null when the extra is absent; isNullOrEmpty skips both null and empty lists.
            val selected = intent.getParcelableArrayListExtra<Picture>("selected")
            if (!selected.isNullOrEmpty()) {
                /*如果是上次选中的图片超过了最大数量，取前面的maxCount张*/
                if (selected.size > maxCount) {
                    // For example, 5 previous pictures with maxCount 3 gives subList(0, 3),
                    // keeping the first three.
                    adapter.selectedUris.addAll(selected.subList(DEFAULT_POSITION, maxCount))
                } else {
                    adapter.selectedUris.addAll(selected)
                }
            }
            /*禁用RecyclerView的动画*/
            (rvGallery.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            rvGallery.adapter = adapter
        }
    }

    override fun initObserver() {
        val value = viewModel.pagingFlow
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the activity is below STARTED;
            // submitData needs the lifecycle to scope the submitted page data.
            value.collect {
                adapter.submitData(lifecycle, it)
            }
        }

        val loadState = viewModel.loadRequests
        // Passes the same loadRequests flow that is collected below, together with the adapter, to
        // observeLoadingState.
        viewModel.observeLoadingState(lifecycleScope, loadState, adapter)
        lifecycleScope.launchWhenStarted {
            loadState.collect {
                it.restoreUILoadingState(loading, null)

                // Runs after restoreUILoadingState, so for a successful load with zero items the
                // empty view is the last state set and replaces the success display.
                if (it.state == LoadingStatus.SUCCESS && adapter.itemCount <= 0) {
                    loading.showEmpty()
                }
            }
        }
    }
}
