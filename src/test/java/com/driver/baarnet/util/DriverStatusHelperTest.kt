/*
 * Checks DriverStatusHelper built from one origin and a list of destination stops. getNextPrime
 * gives the status that follows a given one for a given number of destinations, or -1 when none
 * follows. getStatusItem gives the item for a status with its address, mobile, routing location
 * and string resources. Both tests run under AppTestRunner with a plain Application, so the helper
 * gets a real Context without the app's own Application class.
 */
package com.driver.baarnet.util

import android.app.Application
import app.model.Address
import com.driver.baarnet.R
import enums.DriverStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.neshan.common.model.LatLng
import com.driver.baarnet.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class DriverStatusHelperTest {
    /**
     * The origin carries a mobile so getAddressMobile can be checked, and the stops differ in both
     * coordinates so a routing location shows which stop was picked.
     */
    private val origin = Address(address = "origin", mobile = "0912", latitude = 35.7, longitude = 51.4)
    private val stops = listOf(Address(address = "first", latitude = 35.8, longitude = 51.5), Address(address = "last", latitude = 35.9, longitude = 51.6))

    @Test
    fun stepsFollowTheDestinationCountAndPointAtTheirStop() {
        val helper = DriverStatusHelper(RuntimeEnvironment.getApplication(), origin, stops)
        // The second argument is the destination count: after loading, one stop leads to
        // MOVING_TO_DESTINATION and two lead to MOVING_TO_FIRST_DESTINATION.
        assertEquals(DriverStatus.MOVING_TO_DESTINATION.value, helper.getNextPrime(DriverStatus.LOADING_DONE.value, 1))
        assertEquals(DriverStatus.MOVING_TO_FIRST_DESTINATION.value, helper.getNextPrime(DriverStatus.LOADING_DONE.value, 2))
        assertEquals(DriverStatus.SIGNATURE_TAKEN.value, helper.getNextPrime(DriverStatus.I_REACHED_DESTINATION.value, 2))
        // -1 means the given status has no next step when there are two destinations.
        assertEquals(-1, helper.getNextPrime(DriverStatus.I_DELIVERED_CARGO_TO_ORIGIN.value, 2))
        val toFirst = helper.getStatusItem(DriverStatus.MOVING_TO_FIRST_DESTINATION.value)
        // The first-destination step routes to stops[0] at (35.8, 51.5); the stub LatLng compares
        // by value, so this equality holds.
        assertEquals(LatLng(35.8, 51.5), toFirst.getRoutingLocation())
        assertEquals("first", toFirst.getAddress())
        val atOrigin = helper.getStatusItem(DriverStatus.I_REACHED_ORIGIN.value)
        assertEquals(listOf("origin", "0912"), listOf(atOrigin.getAddress(), atOrigin.getAddressMobile()))
    }

    @Test
    fun theLastStopIsCalledFinalOnlyWhenThereAreSeveral() {
        // With two stops, reaching the destination uses the final-destination strings for both the
        // status text and the routing title; with stops.take(1) below, the plain string is used.
        val several = DriverStatusHelper(RuntimeEnvironment.getApplication(), origin, stops)
            .getStatusItem(DriverStatus.I_REACHED_DESTINATION.value)
        assertEquals(listOf(R.string.i_reached_final_destination, R.string.final_destination), listOf(several.statusText, several.routingTitle))
        val one = DriverStatusHelper(RuntimeEnvironment.getApplication(), origin, stops.take(1))
            .getStatusItem(DriverStatus.I_REACHED_DESTINATION.value)
        assertEquals(R.string.i_reached_destination, one.statusText)
    }
}
