package com.driver.baarnet.ui

import com.driver.baarnet.AppTestRunner
import com.driver.baarnet.Phone
import com.driver.baarnet.ui.auth.activity.LoginActivity
import com.driver.baarnet.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** J1: the app starts from its manifest, checks its version and token and routes on. */
@RunWith(AppTestRunner::class)
class SplashTest {
    @Before
    fun setUp() = Phone.setUp()

    @Test
    fun withoutTokenOpensLogin() {
        Phone.launchApp()
        assertEquals(LoginActivity::class.java, Phone.nextScreen()?.javaClass)
    }

    @Test
    fun withStoredTokenAndNoOrderOpensMain() {
        Phone.signIn("09120000001")
        Phone.launchApp()
        assertEquals(MainActivity::class.java, Phone.nextScreen()?.javaClass)
    }

    @Test
    fun updateDialogIsForcedOnlyBelowTheMinimum() {
        try {
            Phone.server.setVersion(5, 1, true)
            val optional = Phone.launchApp()
            assertTrue(Phone.waitFor { Phone.texts(optional).contains("بعداً") })
            Phone.server.setVersion(5, 5, true)
            val forced = Phone.launchApp()
            assertTrue(Phone.waitFor { Phone.texts(forced).contains("دانلود") })
            assertFalse(Phone.texts(forced).contains("بعداً"))
        } finally {
            Phone.server.setVersion(1, 1, false)
        }
    }
}
