/*
 * Holds map state for its screen. Origin, destination and user location are StateFlows. Markers
 * and route options are list StateFlows, and the marker list is replaced whole on every change.
 * Polyline, route info, route points and selected color are plain fields with getters and setters.
 * fetchDirections passes origin and destination strings straight to MapRepository.routing and
 * returns that flow uncollected.
 */
package com.driver.baarnet.viewModel.map

import androidx.lifecycle.ViewModel
import app.model.Address
import com.driver.baarnet.R
import com.driver.baarnet.data.remote.call.CallResult
import com.driver.baarnet.data.repository.MapRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline
import app.model.RouteResponse

@HiltViewModel
class MapViewModel @Inject constructor(
    private val mapRepository: MapRepository,
) : ViewModel() {


    private var currentPolyline: Polyline? = null


    /**
     * Five drawable ids, returned as-is by getDestinationIcons. A caller indexing them by position
     * can use 0 to 4 only.
     */
    private val destinationIcons = listOf(
        R.drawable.ic_destination_1,
        R.drawable.ic_destination_2,
        R.drawable.ic_destination_3,
        R.drawable.ic_destination_4,
        R.drawable.ic_destination_5
    )

    /**
     * This holds a color resource id, not a resolved color. It changes only through
     * setSelectedColor.
     */
    private var selectedColor: Int = R.color.blue_light
    private var routeInfo: Address = Address()
    /**
     * setRoutePoints stores the caller's list itself, and getRoutePoints returns that same list. A
     * change made through either reference is seen through the other.
     */
    private var routePoints: MutableList<LatLng> = mutableListOf()


    /**
     * This starts at (0.0, 0.0), so a collector receives that point until setOriginLocation runs.
     * The destination and user flows below work the same way.
     */
    private val originLocation: MutableStateFlow<LatLng> = MutableStateFlow(LatLng(0.0, 0.0))
    private val originLocationFlow: StateFlow<LatLng> = originLocation

    private val routeOptions =
        kotlinx.coroutines.flow.MutableStateFlow<List<Address>>(emptyList())

    private val destinationLocation: MutableStateFlow<LatLng> = MutableStateFlow(LatLng(0.0, 0.0))
    private val destinationLocationFlow: StateFlow<LatLng> = destinationLocation

    private val userLocation: MutableStateFlow<LatLng> = MutableStateFlow(LatLng(0.0, 0.0))
    private val userLocationFlow: StateFlow<LatLng> = userLocation

    fun setRoutePoints(points: MutableList<LatLng>) {
        this.routePoints = points
    }

    fun setDestinationLocation(location: LatLng) {
        destinationLocation.value = location
    }

    fun setUserLocation(location: LatLng) {
        userLocation.value = location
    }

    /**
     * StateFlow emits only when the new value is not equal to the old one. Changing the held list
     * in place would therefore not notify collectors, so each update builds a new list and assigns
     * it.
     */
    private val markers: MutableStateFlow<List<Marker>> = MutableStateFlow(ArrayList())


    fun addMarker(marker: Marker) {
        // For example, a list [a, b] plus c emits [a, b, c]. Adding the same marker twice keeps
        // both copies.
        val updatedList = markers.value.toMutableList().apply { add(marker) }
        markers.value = updatedList
    }

    fun clearMarkers() {
        this.markers.value = java.util.ArrayList<Marker>()
    }

    fun getCurrentPolyline(): Polyline? {
        return currentPolyline
    }

    fun getRouteOptions(): StateFlow<List<Address>> {
        return routeOptions
    }

    fun getDestinationLocationFlow(): StateFlow<LatLng> {
        return destinationLocationFlow
    }

    fun getDestinationIcons(): List<Int> {
        return destinationIcons
    }

    fun getMarkers(): StateFlow<List<Marker>> {
        return markers
    }

    fun getRouteInfo(): Address {
        return routeInfo
    }

    fun getOriginLocationFlow(): StateFlow<LatLng> {
        return originLocationFlow
    }

    fun getSelectedColor(): Int {
        return selectedColor
    }

    fun getRoutePoints(): MutableList<LatLng> {
        return routePoints
    }

    fun getUserLocationFlow(): StateFlow<LatLng> {
        return userLocationFlow
    }


    fun removeMarker(marker: Marker) {
        // This drops only the first element equal to marker. If marker is absent, the copy equals
        // the current list, so no value is emitted.
        val updatedList = markers.value.toMutableList().apply { remove(marker) }
        markers.value = updatedList
    }

    /**
     * The caller must collect the returned flow. This method neither collects nor caches it.
     */
    fun fetchDirections(
        origin: String,
        destination: String,
    ): Flow<CallResult<RouteResponse>> {
        return mapRepository.routing(origin, destination)

    }

    fun setCurrentPolyline(polyline: Polyline?) {
        currentPolyline = polyline
    }

    fun setRouteOptions(list: List<Address>) {
        this.routeOptions.value = list
    }

    fun setRouteInfo(routeInfo: Address) {
        this.routeInfo = routeInfo
    }

    fun setOriginLocation(location: LatLng) {
        this.originLocation.value = location
    }

    fun setSelectedColor(color: Int) {
        this.selectedColor = color
    }
}
