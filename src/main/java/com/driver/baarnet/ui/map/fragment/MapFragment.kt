/*
 * Shows the driver's position, the trip origin and the route addresses as markers on a Neshan map,
 * and draws a route line from the driver to a chosen point. Data flows through the activity-scoped
 * MapViewModel. The driver location flow redraws the driver marker. The origin and route-option
 * flows rebuild the marker list. The marker flow fits the camera to the markers. The destination
 * flow can trigger a directions request. Marker clicks request a route and style a popup, and
 * popup clicks dial the stored phone number.
 */
package com.driver.baarnet.ui.map.fragment

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentMapBinding
import app.model.Route
import com.driver.baarnet.data.remote.call.CallResult
import session.SessionManager
import app.view.base.BaseView
import com.carto.core.ScreenBounds
import com.carto.core.ScreenPos
import com.carto.styles.AnimationStyle
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.BalloonPopupMargins
import com.carto.styles.BalloonPopupStyleBuilder
import com.carto.styles.LineStyle
import com.carto.styles.LineStyleBuilder
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import com.driver.baarnet.R
import com.driver.baarnet.util.PermissionChecker
import com.driver.baarnet.util.dialNumber
import com.driver.baarnet.util.drawableToBitmap
import com.driver.baarnet.util.getContextColor
import com.driver.baarnet.viewModel.map.MapViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.neshan.common.model.LatLng
import org.neshan.common.model.LatLngBounds
import org.neshan.common.utils.PolylineEncoding
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline

@AndroidEntryPoint
class MapFragment : MapFragmentBase(), BaseView, MapView.OnMarkerClickListener,
    MapView.OnInfoWindowClickListener {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentMapBinding
    private lateinit var mapView: MapView
    /**
     * Replaced by every createMarker call, so it holds the animation style of the most recently
     * built marker.
     */
    private lateinit var animStyle: AnimationStyle
    /**
     * The driver's own marker; kept so it can be removed on the next location update and put back
     * after refreshMarkers clears the map.
     */
    private var selectedMarker: Marker? = null
    /**
     * Read from the fragment arguments in onCreate; when false, destination changes never trigger
     * a route request.
     */
    private var showPolyline = false
    /**
     * Read from the fragment arguments in onCreate; when false, balloon popups are styled but
     * never opened.
     */
    private var showInfoWindow = false

    /**
     * Scoped to the activity, so the locations, markers and current polyline are shared with
     * anything else using the same activity's view model.
     */
    private val viewModel: MapViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both flags keep their false defaults.
        arguments?.let { bundle ->
            showPolyline = bundle.getBoolean("show_polyline", false)
            showInfoWindow = bundle.getBoolean("show_info_window", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }


    override fun getViewContext(): Context {
        return requireContext()
    }

    private fun initialize() {
        // Must run first: the observers and marker code below read the lateinit mapView.
        setupMap()
        // Show user location immediately
        moveToCurrentLocation(false)
        // Starts the collectors on the view lifecycle, so they stop when the view is destroyed.
        observeDriverLocation()
        observeDestination()
        observeAddresses()
        observeMarkers()
    }

    private fun setupMap() {
        mapView = binding.mapView
        mapView.setOnMarkerClickListener(this)
        mapView.setOnInfoWindowClickListener(this)
        mapView.settings.setNeshanLogoMargins(20, 120)
    }

    private fun observeMarkers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMarkers().collect { markers ->
                fitMarkers(markers)
            }
        }
    }

    /**
     * Every path, including a permission denial, a null fix and a failure, publishes a location to
     * the view model and invokes onLocationReady. The camera moves only on a successful fix with
     * zoomIt set.
     */
    fun moveToCurrentLocation(zoomIt: Boolean = true, onLocationReady: ((LatLng) -> Unit)? = null) {
        val driver = SessionManager.getDriver()
        val location = driver?.let {
            // The fallback needs both saved coordinates; for example lat 35.7 with lng null falls
            // back to LatLng(0.0, 0.0).
            if (it.lat != null && it.lng != null) LatLng(it.lat!!, it.lng!!) else LatLng(0.0, 0.0)
        } ?: LatLng(0.0, 0.0)

        if (PermissionChecker.hasLocationPermission().not()) {
            // Without location permission the driver's saved location is used
            viewModel.setUserLocation(location)
            onLocationReady?.invoke(location)
            return
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        val currentLocation = fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)

        currentLocation.addOnSuccessListener { result: Location? ->
            val latLng = result?.let { LatLng(it.latitude, it.longitude) } ?: location
            viewModel.setUserLocation(latLng)
            if (zoomIt) {
                mapView.moveCamera(latLng, 0.5f)
            }
            onLocationReady?.invoke(latLng)
        }
            .addOnFailureListener {
                // Fall back to the driver's saved location
                it.printStackTrace()
                viewModel.setUserLocation(location)
                onLocationReady?.invoke(location)
            }
    }

    private fun createMarker(latLng: LatLng, @DrawableRes icon: Int): Marker {
        // Create animation style builder
        val markStCr = AnimationStyleBuilder().apply {
            fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
            sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
            phaseInDuration = 0.5f
            phaseOutDuration = 0.5f
        }

        // Create animation style for marker
        animStyle = markStCr.buildStyle()

        val markStyleCr = MarkerStyleBuilder().apply {
            size = 30f
            // The drawable resource is rasterised to an Android bitmap, then converted to the map
            // SDK's bitmap type.
            bitmap = drawableToBitmap(resources, icon).let(BitmapUtils::createBitmapFromAndroidBitmap)
            animationStyle = animStyle
        }

        // Construct a marker
        return Marker(latLng, markStyleCr.buildStyle())
    }

    /**
     * Route origin is always the current user location. The destination is either the given point
     * or the latest destination. A null color falls back to the view model's selected color.
     */
    private fun fetchRoutes(destination: LatLng? = null, @ColorRes color: Int? = null) {
        lifecycleScope.launch {
            // Coordinates are sent as "lat,lng" text; a user at 35.7, 51.4 gives "35.7,51.4".
            val origin = "${viewModel.getUserLocationFlow().value.latitude},${viewModel.getUserLocationFlow().value.longitude}"
            // With no destination given, the route goes to the latest destination location.
            val dest = destination?.let { "${it.latitude},${it.longitude}" }
                ?: "${viewModel.getDestinationLocationFlow().value.latitude},${viewModel.getDestinationLocationFlow().value.longitude}"

            // Only a Success result with at least one route draws anything; other results and
            // extra routes are ignored.
            viewModel.fetchDirections(origin, dest).collect { result ->
                (result as? CallResult.Success)?.data?.routes?.firstOrNull()?.let { route ->
                    drawRoute(route, color ?: viewModel.getSelectedColor())
                }
            }
        }
    }

    private fun drawRoute(route: Route, @ColorRes color: Int) {
        // The visible line uses the overview polyline. The per-step points go only into the view
        // model's route point list.
        val routePoints = ArrayList<LatLng>(PolylineEncoding.decode(route.overviewPolyline.points))
        // Assumes the route has at least one leg; an empty legs list throws here.
        val path = route.legs[0]
        val steps = path.steps

        for (step in steps) {
            viewModel.getRoutePoints().addAll(PolylineEncoding.decode(step.polylineData))
        }

        // Remove any previous polyline if it exists
        viewModel.getCurrentPolyline()?.let {
            mapView.removePolyline(it)
        }

        // Create polyline with the route points
        viewModel.setCurrentPolyline(Polyline(routePoints, createLineStyle(color)))
        mapView.addPolyline(viewModel.getCurrentPolyline())
    }

    private fun createLineStyle(@ColorRes color: Int): LineStyle {
        val lineStCr = LineStyleBuilder()
        lineStCr.apply {
            // The color resource id is resolved to an actual color value through the context.
            this.color = getContextColor(requireContext(), color)
            this.width = 4f
        }
        return lineStCr.buildStyle()
    }

    /**
     * A marker whose position equals the origin gets a blue route and blue phone icon. Any other
     * marker, including the driver's, gets a purple route and orange icon. The route runs from the
     * user location to the clicked marker.
     */
    override fun OnMarkerClicked(marker: Marker?) {
        marker?.let {
            val icon = when {
                marker.latLng == viewModel.getOriginLocationFlow().value -> {
                    fetchRoutes(marker.latLng, R.color.blue_light)
                    R.drawable.ic_phone_circle_blue
                }

                else -> {
                    fetchRoutes(marker.latLng, R.color.purple_medium)
                    R.drawable.ic_phone_circle_orange
                }
            }
            showBalloon(marker, icon)
        }
    }

    private fun showBalloon(marker: Marker?, @DrawableRes icon: Int) {
        val popStCr = BalloonPopupStyleBuilder()
        popStCr.apply {
            leftImage = drawableToBitmap(resources, icon).let(BitmapUtils::createBitmapFromAndroidBitmap)
            leftColor = getContextColor(getViewContext(), R.color.gray_light)
            cornerRadius = 10
            titleFontSize = 14
            titleMargins = BalloonPopupMargins(10, 10, 10, 10)
        }

        marker?.let {
            it.infoWindowStyle = popStCr.buildStyle()
        }

        // The popup opens only for a titled marker when the show_info_window argument was set.
        if (marker?.title != null && showInfoWindow) {
            marker?.showInfoWindow()
        }

    }

    override fun OnInfoWindowClick(marker: Marker?) {

        // If the marker has no "address_mobile" entry, nothing is dialled.
        marker?.getMetadata("address_mobile")?.toString()?.let { dialNumber(getViewContext(), it) }
    }

    fun fitMarkers(markers: List<Marker>) {
        // Returns early if the map is not set up yet or there is nothing to fit. A non-empty list
        // guarantees the min and max below exist.
        if (!::mapView.isInitialized || markers.isEmpty()) return

        val latitudes = markers.map { it.latLng.latitude }
        val longitudes = markers.map { it.latLng.longitude }

        // Bounds span the extreme coordinates; markers at (35.7, 51.3) and (35.8, 51.5) give
        // southwest (35.7, 51.3) and northeast (35.8, 51.5).
        val southwest = LatLng(latitudes.minOrNull()!!, longitudes.minOrNull()!!)
        val northeast = LatLng(latitudes.maxOrNull()!!, longitudes.maxOrNull()!!)

        val bounds = LatLngBounds(southwest, northeast)

        // Wait for the layout to be ready
        if (mapView.width > 0 && mapView.height > 0) {
            moveCameraToBounds(bounds)
        } else {
            // A view with zero width or height would give empty screen bounds, so fitting waits
            // for layout. The listener removes itself so it fits only once.
            mapView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mapView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    moveCameraToBounds(bounds)
                }
            })
        }
    }

    private fun moveCameraToBounds(bounds: LatLngBounds) {
        // The target screen area is the whole map view, from its top-left corner to its width and
        // height.
        val southwest = ScreenPos(0f, 0f)
        val northeast = ScreenPos(
            mapView.width.toFloat(),
            mapView.height.toFloat()
        )

        mapView.moveToCameraBounds(
            bounds,
            ScreenBounds(southwest, northeast),
            true,
            0f,
        )
    }

    private fun observeAddresses() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Origin and address list are paired, and distinctUntilChanged skips a rebuild when
            // both equal the previous emission.
            combine(
                viewModel.getOriginLocationFlow(),
                viewModel.getRouteOptions()
            ) { origin, addresses -> origin to addresses }
                .distinctUntilChanged()
                .collect { refreshMarkers() }
        }
    }

    private fun observeDestination() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getDestinationLocationFlow().collect {
                // Routes follow the destination only when the show_polyline argument was set.
                if (showPolyline) {
                    // Uses the defaults: route to the latest destination, drawn in the selected
                    // color.
                    fetchRoutes()
                }
            }
        }
    }

    private fun observeDriverLocation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUserLocationFlow().collect { location ->
                selectedMarker?.let { mapView.removeMarker(it) }
                val driverMarker = createMarker(location, R.drawable.ic_location_blue)
                mapView.addMarker(driverMarker)
                selectedMarker = driverMarker
            }
        }
    }

    private fun refreshMarkers() {
        if (::mapView.isInitialized) {
            // The map and the view model's list are both cleared, so neither keeps markers from
            // the last build; the driver marker is then added back to the map.
            mapView.clearMarkers()
            selectedMarker?.let { mapView.addMarker(it) }
            viewModel.clearMarkers()

            // An origin of exactly (0.0, 0.0) counts as unset, so no origin marker is built.
            if (viewModel.getOriginLocationFlow().value != LatLng(0.0, 0.0)) {
                val originMarker = createMarker(viewModel.getOriginLocationFlow().value, R.drawable.ic_location_blue)

                originMarker.title = viewModel.getRouteInfo().title
                originMarker.putMetadata("address_mobile", viewModel.getRouteInfo().mobile)

                viewModel.addMarker(originMarker)
            }

            // Icons are assigned by position. Addresses beyond the icon list keep whatever icon
            // they already had. A single address is always shown orange.
            viewModel.getRouteOptions().value.forEachIndexed { index, address ->
                if (index < viewModel.getDestinationIcons().size) {
                    address.icon = viewModel.getDestinationIcons()[index]
                }

                if (viewModel.getRouteOptions().value.size == 1) address.icon = R.drawable.ic_location_orange
                // Latitude, longitude and icon must all be non-null here, or the non-null
                // assertions throw.
                val addressMarker = createMarker(LatLng(address.latitude!!, address.longitude!!), address.icon!!)
                addressMarker.title = address.title
                addressMarker.putMetadata("address_mobile", address.mobile)

                viewModel.addMarker(addressMarker)
            }
        }
    }

    /**
     * No progress indicator is shown on this screen, so this does nothing.
     */
    override fun hideProgress() {
    }
}
