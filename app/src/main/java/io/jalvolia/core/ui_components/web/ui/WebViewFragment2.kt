/*
 * Shows one web page per location id in a ViewPager2 and keeps the visible page in step with the
 * repository's current location. The repository's id list flows into the Adapter, and its diffed
 * list sets the item count, page ids and page fragments. Once that list is applied, a second flow
 * turns the current location id into a page index and moves the pager there without animation.
 * Swiping is disabled, so only repository updates change the page. Title and url come from the
 * arguments bundle, so instances must be built with the companion factory.
 */
package io.jalvolia.core.ui_components.web.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import dagger.hilt.android.AndroidEntryPoint

import io.jalvolia.appstructure.domain.model.WebUrl
import io.jalvolia.core.base.BaseFragment
import io.jalvolia.core.consumption.domain.repository.LocationRepository
import io.jalvolia.core.databinding.FragmentWebViewBinding
import io.jalvolia.core.utilities.extensions.Argument

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class WebViewFragment2 : Hilt_WebViewFragment2() {

    companion object {
        private val url = Argument<WebUrl>("Url")
        private val title = Argument<String>("Title")

        /**
         * Stores both values under the keys of the Argument fields above; onViewCreated reads the
         * title back and Adapter.createFragment reads the url.
         */
        fun WebViewFragment2(title: String, url: WebUrl): WebViewFragment2 =
            WebViewFragment2().apply { arguments = bundleOf(this@Companion.url.key to url, this@Companion.title.key to title) }
    }

    override val trackableScreen: Nothing? = null

    @Inject
    lateinit var locationRepository: LocationRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout = FragmentWebViewBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLocations()
        val bundle = requireArguments()
        // Typed getter is only available from API 33
        val titleValue = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable(title.key, String::class.java)
        else bundle.getSerializable(title.key) as? String
        // Throws if the title argument is absent, as happens when the fragment is created without
        // the factory.
        setTitle(titleValue!!)
        val binding = FragmentWebViewBinding.bind(view)

        val adapter = Adapter()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so no pager updates happen while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeLocations()
                    .onEach { locations ->
                        adapter.submitList(locations)
                        // submitList suspends until the differ has applied the list, so the
                        // adapter is attached with its item count already known and the index
                        // below is looked up in the applied list.
                        if (binding.pager.adapter == null) {
                            binding.pager.adapter = adapter
                        }
                    }
                    .transformLatest { emitAll(observeCurrentLocationIndex(it)) }
                    .collectLatest { binding.pager.setCurrentItem(it, false) }
            }
        }

        // Pages change only through setCurrentItem from the repository flow.
        binding.pager.isUserInputEnabled = false
        // Alpha falls linearly with distance from the centre: position 0.5 gives 0.5, and pages
        // beyond one page away are hidden.
        binding.pager.setPageTransformer { page, position ->
            page.alpha = if (position < -1 || position > 1) 0F
            else 1 - abs(position)
        }

    }

    /**
     * Example: locations [5, 9, 12] with current id 9 gives 1; repeats of the same index are
     * dropped so setCurrentItem is not called again.
     */
    private fun observeCurrentLocationIndex(locations: List<Int>): Flow<Int> =
        locationRepository.getCurrentLocationIdFlow()
            .filterNotNull()
            .map { locations.indexOf(it) }
            .distinctUntilChanged()

    /**
     * Empty lists are filtered out, so the pager is never cleared.
     */
    private fun observeLocations(): Flow<List<Int>> =
        locationRepository.getLocationIdsFlow()
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()


    /**
     * Location ids act as stable item ids, letting FragmentStateAdapter keep or discard page
     * fragments by id when the list changes.
     */
    inner class Adapter : FragmentStateAdapter(this@WebViewFragment2) {

        private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
        })

        // Turns the differ's commit callback into a suspension that resumes once the new list is
        // current.
        suspend fun submitList(newList: List<Int>) = suspendCoroutine<Unit> { continuation -> differ.submitList(newList) { continuation.resume(Unit) } }

        override fun getItemCount(): Int = differ.currentList.size

        override fun getItemId(position: Int): Long = differ.currentList[position].toLong()

        override fun containsItem(itemId: Long): Boolean = differ.currentList.any { it.toLong() == itemId }

        override fun createFragment(position: Int): WebViewPageFragment {
            val bundle = requireArguments()
            val webUrl = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable(url.key, WebUrl::class.java)
            else bundle.getSerializable(url.key) as? WebUrl
            // Every page loads the same url and differs only by its location id.
            return WebViewPageFragment.WebViewPageFragment(webUrl!!, differ.currentList[position])
        }
    }
}
