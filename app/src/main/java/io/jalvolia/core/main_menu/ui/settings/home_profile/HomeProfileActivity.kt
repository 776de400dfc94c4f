/*
 * Shows the home profile of one location as a list of property rows followed by estimate rows,
 * headed by either a fixed map of the address or an account image. onCreate resolves the location
 * from the intent, builds the header and list, registers observers and then asks the view model to
 * fetch the profile. The observers chain the work: a successful profile result is stored in the
 * view model, the profile LiveData observer fills the property list and requests the yearly
 * estimate, and the estimate flow fills the estimate rows. Taps on rows open detail screens,
 * passing on the location id.
 */
package io.jalvolia.core.main_menu.ui.settings.home_profile

import io.jalvolia.core.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.analytics.events.Screen
import io.jalvolia.core.R
import io.jalvolia.core.databinding.ActivityHomeProfileBinding
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileResult
import io.jalvolia.core.main_menu.home_profile_setup.HomeProfileViewModel
import io.jalvolia.core.main_menu.ui.settings.home_profile.estimate.AnnualEstimateActivity
import io.jalvolia.core.utilities.dialog.DialogFactory
import io.jalvolia.core.utilities.extensions.getOrKey
import io.jalvolia.core.utilities.extensions.remove
import io.jalvolia.core.utilities.extensions.show
import io.jalvolia.eliqmodels.estimate.Estimate
import io.jalvolia.eliqmodels.home_profile.Property
import io.jalvolia.eliqmodels.location.Location
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class HomeProfileActivity : Hilt_HomeProfileActivity(), OnListItemInteractionListener {

    private lateinit var binding: ActivityHomeProfileBinding
    override val trackableScreen = Screen.ACCOUNT_HOME_PROFILE

    internal val homeProfileViewModel: HomeProfileViewModel by viewModels()
    /**
     * Both adapters are created lazily on first use in initAdapter, and both take the same
     * add-button label and this activity as their row listener.
     */
    private val propertyAdapter by lazy { PropertyAdapter(addTranslation, this) }
    internal val estimateAdapter by lazy { EstimateAdapter(addTranslation, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives -1, which is handed to the view model lookup; only when the lookup
        // returns null is the location spinner set up.
        val locationId = intent.getIntExtra("locationId", -1)
        val currentLocation = homeProfileViewModel.getLocationFromId(locationId)
        if (currentLocation == null) {
            initLocations(binding.locationSpinner.eliqSpinner)
        }
        hideNotificationIcon()
        setBackArrow()
        // The title uses the resolved location's street address, or the view model's own street
        // address when there is no location or it has no address.
        val streetAddress = currentLocation?.address?.street_address ?: homeProfileViewModel.streetAddress
        setTitle(streetAddress)
        binding.tvDescription.text =
            translation.home_profile_prompt.getOrKey(
                "tell_us_about_your_home"
            )

        // The loading dialog is closed by the first emission of homeProfileResult or by
        // initRecyclerView, whichever runs first.
        showLoadingDialog()
        initAccountImage()
        initMaps(currentLocation)
        initAdapter()
        // Both observers are registered before fetchHomeProfile starts the request.
        initData()
        observeResult()
        fetchHomeProfile(currentLocation)
        setRecyclerPadding()
    }

    private fun initMaps(currentLocation: Location?) {
        // initAccountImage checks the negation of this same flag, so on any screen only one of the
        // map view and the image container is shown.
        if (homeProfileViewModel.shouldDisplayMaps()) {
            binding.composeView.show()
            binding.llImage.remove()
            binding.composeView.setContent {
                // remember keeps the point fixed across recompositions. Each coordinate falls back
                // from the location's address to the view model's address and then to 0.0, so with
                // neither address the map centres on 0,0.
                val currentPlace = remember {
                    LatLng(
                        currentLocation?.address?.lat ?: homeProfileViewModel.address?.lat ?: 0.0,
                        currentLocation?.address?.lon ?: homeProfileViewModel.address?.lon ?: 0.0,
                    )
                }
                val cameraPositionState = rememberCameraPositionState {
                    position = CameraPosition.fromLatLngZoom(currentPlace, 17f)
                }
                // Every gesture and control except the compass is turned off, so the hybrid map is
                // a still view at zoom 17 on the marker.
                GoogleMap(
                    modifier = Modifier
                        .fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    properties = MapProperties(
                        isBuildingEnabled = true,
                        isIndoorEnabled = true,
                        mapType = MapType.HYBRID,
                    ),
                    uiSettings = MapUiSettings(
                        compassEnabled = true,
                        mapToolbarEnabled = false,
                        myLocationButtonEnabled = false,
                        rotationGesturesEnabled = false,
                        scrollGesturesEnabled = false,
                        scrollGesturesEnabledDuringRotateOrZoom = false,
                        tiltGesturesEnabled = false,
                        zoomControlsEnabled = false,
                        zoomGesturesEnabled = false,
                    ),
                ) {
                    // The marker's title and snippet always come from the view model's street
                    // address, even when the position came from the intent's location.
                    Marker(
                        state = MarkerState(position = currentPlace),
                        title = homeProfileViewModel.streetAddress,
                        snippet = homeProfileViewModel.streetAddress,
                        icon = BitmapDescriptorFactory.defaultMarker(),
                    )
                }
            }
        }
    }

    private fun initAccountImage() {
        if (!homeProfileViewModel.shouldDisplayMaps()) {
            binding.composeView.remove()
            binding.llImage.show()
            // The stored local image is shown at once, and then each URI from the flow replaces
            // it. collectLatest drops the handling of an older URI once a newer one arrives.
            loadImage(homeProfileViewModel.accountImageLocal)
            lifecycleScope.launch {
                homeProfileViewModel.accountImageFlow.collectLatest { uri ->
                    loadImage(uri)
                }
            }
        }
    }

    internal fun loadImage(url: String?) {
        // Glide is bound to this activity's lifecycle. Every variant is cached on disk, and the
        // illustration is shown while the image loads.
        Glide.with(this)
            .let {
                it.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.home_profile_illustration)
                    .fitCenter()
            }
            .into(binding.ivHome)
    }

    private fun setRecyclerPadding() {
        // Pads the list bottom by the system navigation bar height, when it is known.
        val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not found, which gives 0f here, so the
        // list padding is left unchanged. getDimension returns pixels, and toInt truncates them,
        // so 126.75 becomes 126.
        val navigationBarHeight = if (resourceId > 0) this.resources.getDimension(resourceId) else 0f
        if (navigationBarHeight > 0f) binding.rvHomeProfile.setPadding(0, 0, 0, navigationBarHeight.toInt())
    }

    private fun observeResult() {
        lifecycleScope.launch {
            // Every result, including an error, first closes the loading dialog. Success stores
            // the profile and requests similar-homes data. ProgressCompleted requests that data
            // only when isCompleted is true. Error shows only the general error dialog.
            homeProfileViewModel.homeProfileResult.collectLatest { result ->
                dismissLoadingDialog()
                when (result) {
                    is HomeProfileResult.Success -> {
                        homeProfileViewModel.setHomeProfile(result.homeProfile)
                        homeProfileViewModel.fetchSimilarHomesData(this@HomeProfileActivity)
                    }
                    is HomeProfileResult.ProgressCompleted -> {
                        if (result.isCompleted) {
                            homeProfileViewModel.fetchSimilarHomesData(this@HomeProfileActivity)
                        }
                    }
                    is HomeProfileResult.Error -> {
                        DialogFactory.buildGeneralErrorDialog(this@HomeProfileActivity).show()
                    }
                }
            }
        }
        lifecycleScope.launch {
            // Each emitted estimate result is passed to the estimate adapter's addEstimates.
            homeProfileViewModel.estimateResult.collectLatest { result ->
                estimateAdapter.addEstimates(result)
            }
        }
    }

    /**
     * The tapped property and the location id open the dialog screen with a fade in and fade out.
     */
    override fun onListItemInteraction(item: Property) {
        val intent = Intent(this, HomeProfileDialogActivity::class.java)
        intent.putExtra("item", item)
        intent.putExtra("locationId", getLocationId())
        val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
        startActivity(intent, activityOptions.toBundle())
    }

    override fun onEstimateInteraction(item: Estimate) {
        val intent = Intent(this, HomeProfileDialogActivity::class.java)
        intent.putExtra("estimate", item)
        intent.putExtra("locationId", getLocationId())
        val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
        startActivity(intent, activityOptions.toBundle())
    }

    /**
     * Only the location id is passed on; AnnualEstimateActivity opens with the default transition.
     */
    override fun onEstimateListInteraction(item: List<Estimate>) {
        val intent = Intent(this, AnnualEstimateActivity::class.java)
        intent.putExtra("locationId", getLocationId())
        startActivity(intent)
    }

    private fun initData() {
        // Null profiles are ignored. Each non-null profile refreshes the property rows and
        // requests the yearly estimate. The location for that request comes from getLocationId,
        // and null is passed when there is no id or the lookup fails.
        homeProfileViewModel.homeProfile.observe(this) { homeProfile ->
            homeProfile ?: return@observe
            initRecyclerView()
            homeProfileViewModel.fetchYearlyEstimate(getLocationId()?.let { locationId -> homeProfileViewModel.getLocationFromId(locationId) })
        }
    }

    private fun getLocationId(): Int? {
        // An id in the intent takes precedence, even when it is -1. Otherwise the view model's
        // current location id is used, which may be null.
        return if (intent.hasExtra("locationId")) {
            intent.getIntExtra("locationId", -1)
        } else {
            homeProfileViewModel.getCurrentLocation()?.id
        }
    }

    private fun fetchHomeProfile(currentLocation: Location?) {
        homeProfileViewModel.fetchHomeProfile(currentLocation)
    }

    private fun initRecyclerView() {
        dismissLoadingDialog()
        // The dialog is dismissed here too, in case the profile arrives through LiveData before
        // any homeProfileResult emission.
        propertyAdapter.submitList(homeProfileViewModel.getProperties())
    }

    /**
     * This string is rebuilt on every read, but each adapter reads it only once, when it is
     * created.
     */
    private val addTranslation: String
        get() = "+ " + translation.common.button_add

    private fun initAdapter() {
        // ConcatAdapter shows all property rows first and all estimate rows after them, in one
        // RecyclerView.
        binding.rvHomeProfile.adapter = ConcatAdapter(
            propertyAdapter,
            estimateAdapter,
        )
    }
}
