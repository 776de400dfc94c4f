/*
 * Shows the interceptor's captured network logs as a filterable list, and lets the user open a
 * log's details, open other debug screens, download the logs or clear them. Logs come from
 * interceptor.logs and are combined with three local flows: the search text, the full-URL option
 * and the time option. transformLogs turns them into adapter items on a background dispatcher. The
 * options dialog writes those flows and the autoScrollEnabled flag, so the list re-renders as soon
 * as an option changes. setUpAdapter must run before anything calls scrollToMostRecent, because it
 * assigns the lateinit adapter.
 */
package io.jalvolia.debugtool.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.TypedValueCompat
import androidx.core.view.MenuCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import io.jalvolia.debugtool.R
import io.jalvolia.debugtool.databinding.ActivityLogsBinding
import io.jalvolia.debugtool.interceptor.DebugInterceptor
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class LogsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLogsBinding
    /**
     * Created lazily on first use, so the menu actions, the click handler and the log collection
     * all share one instance per activity.
     */
    private val interceptor by lazy { DebugInterceptor.create() }
    /**
     * A plain field rather than a flow, so toggling it never re-emits the list; it is only read
     * when a new list arrives or when the switch is turned on.
     */
    private var autoScrollEnabled = false

    /**
     * Every change to these three flows re-runs transformLogs through combine in setUpAdapter; the
     * initial values start the list unfiltered, with shortened URLs and no times.
     */
    private val searchQuery = MutableStateFlow("")
    private val fullUrlEnabled = MutableStateFlow(false)
    private val timeEnabled = MutableStateFlow(false)

    private lateinit var adapter: LogsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Only the top padding is replaced, by the system bar inset, and the insets are returned
        // unconsumed so other views' listeners still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.collapsingToolbarLayout) { view, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBarInsets.top, view.paddingRight, view.paddingBottom)
            insets
        }
        setupSearchQueryInput()
        setUpRecyclerView()
        setUpAdapter()
        setupFab()
    }

    private fun setupSearchQueryInput() {
        // Replace the search bar's static text view with an editable filter field
        val container = binding.toolbar.findViewById<ViewGroup>(
            com.google.android.material.R.id.open_search_bar_text_view_container
        )!!
        container.removeView(binding.toolbar.findViewById(com.google.android.material.R.id.open_search_bar_text_view))

        val inputView = EditText(this).apply {
            hint = "Filter logs…"
            background = null
        }
        container.addView(inputView)

        inputView.addTextChangedListener(object : TextWatcher {
            // A null Editable becomes the empty string, which transformLogs treats as no filter.
            override fun afterTextChanged(s: Editable?) { searchQuery.value = s?.toString().orEmpty() }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.toolbar.isClickable = false
    }

    private fun setupFab() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.fabDelete) { view, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // For example, a 48 px navigation bar at density 2.0 gives 48 + 32 = 80 px of
                // bottom margin.
                bottomMargin = navigationBarInsets.bottom +
                        TypedValueCompat.dpToPx(16f, resources.displayMetrics).roundToInt()
            }
            insets
        }

        binding.fabDelete.setOnClickListener {
            // Nothing here touches the adapter; the list only changes if interceptor.logs emits
            // again.
            interceptor.clearLogs()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        MenuCompat.setGroupDividerEnabled(menu, true)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items whose id is a key here open the mapped screen; every other id is handled by the
        // remaining branches of the when.
        val activityNavItemIdToActivityMap = mapOf(
            R.id.actionOpenAnalytics to AnalyticsActivity::class.java,
            R.id.actionOpenWebViewUrls to WebViewUrlsActivity::class.java,
            R.id.actionOpenNotifications to NotificationsActivity::class.java,
            R.id.actionOpenTranslationsDebugSettings to TranslationsDebugActivity::class.java,
        )

        // The download and options branches do their work in place and yield null, so no activity
        // is started for them.
        val activityToStart = when (item.itemId) {
            in activityNavItemIdToActivityMap -> {
                activityNavItemIdToActivityMap.getValue(item.itemId)
            }

            R.id.actionDownloadLogs -> {
                // Launched in lifecycleScope, so the download is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    downloadLogs(interceptor)
                }
                null
            }

            R.id.options -> {
                showOptionsDialog()
                null
            }

            else -> null
        }

        if (activityToStart != null) {
            startActivity(Intent(this, activityToStart))
        }

        // Delegates to super for every item, including the ones handled above, and returns its
        // result.
        return super.onOptionsItemSelected(item)
    }

    private fun showOptionsDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle("Options")
            .setView(R.layout.view_log_options)
            .show()

        // The switches can only be found because show() has already built the dialog's content.
        // isChecked is set before the listener is attached, so restoring the state does not fire
        // the listener.
        dialog.findViewById<MaterialSwitch>(R.id.autoscrollSwitch)!!.apply {
            isChecked = autoScrollEnabled
            // Turning the switch on jumps to the newest entry at once; turning it off leaves the
            // list where it is.
            setOnCheckedChangeListener { _, value ->
                autoScrollEnabled = value

                if (value) {
                    scrollToMostRecent()
                }
            }
        }

        dialog.findViewById<MaterialSwitch>(R.id.timeSwitch)!!.apply {
            isChecked = timeEnabled.value
            setOnCheckedChangeListener { _, value ->
                timeEnabled.value = value
            }
        }

        dialog.findViewById<MaterialSwitch>(R.id.fullUrlSwitch)!!.apply {
            isChecked = fullUrlEnabled.value
            setOnCheckedChangeListener { _, value ->
                fullUrlEnabled.value = value
            }
        }
    }

    private fun scrollToMostRecent() {
        binding.appBar.setExpanded(false, true)
        // The last position holds the newest entry, because transformLogs keeps the interceptor's
        // order.
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    private fun setUpAdapter() {
        adapter = LogsAdapter(
            onItemClick = { id ->
                val log = interceptor.logs.value.single { it.id == id }

                interceptor.searchLog = log
                startActivity(Intent(this, LogDetailActivity::class.java))
            }
        )

        lifecycleScope.launch {
            // Emits once every flow has a value, and again whenever any of them changes.
            combine(
                interceptor.logs,
                searchQuery,
                fullUrlEnabled,
                timeEnabled,
                ::transformLogs
            )
                .flowOn(Dispatchers.Default)
                .collectLatest { logs ->
                    val shouldScroll = autoScrollEnabled && logs.isNotEmpty()

                    // The commit callback runs after the diff is applied, so itemCount already
                    // reflects the new list.
                    adapter.submitList(logs) {
                        if (shouldScroll) {
                            scrollToMostRecent()
                        }
                    }
                }
        }

        binding.recyclerView.adapter = adapter
    }

    private fun transformLogs(
        logs: List<LogItem>,
        query: String,
        fullUrlEnabled: Boolean,
        timeEnabled: Boolean,
    ): List<LogsAdapter.Item> {
        return logs.mapNotNull { log ->
            // Without the full URL option, drop everything up to the API version segment
            val urlResult = log.request.url.toUrl().toString().let { url ->
                if (!fullUrlEnabled) url.replace(Regex(".*/v3/"), "") else url
            }

            // The filter matches the displayed URL, ignoring case, so text that was shortened away
            // cannot be found.
            if (query.isNotEmpty() && !urlResult.contains(query, ignoreCase = true)) {
                return@mapNotNull null
            }

            LogsAdapter.Item(
                id = log.id,
                verb = log.request.method,
                url = urlResult,
                success = log.response.isResponse(),
                searchQuery = query,
                time = if (timeEnabled) {
                    // Uses the device locale's medium time style; triggeredAt must carry
                    // time-of-day fields for the format to succeed.
                    DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM)
                        .format(log.triggeredAt)
                } else {
                    null
                }
            )
        }
    }

    private fun setUpRecyclerView() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Only the bottom padding changes, taking the navigation bar inset, so the last items
            // can scroll clear of the navigation bar.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                navigationBarInsets.bottom,
            )

            insets
        }
    }
}
