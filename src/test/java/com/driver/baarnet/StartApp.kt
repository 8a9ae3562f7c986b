package com.driver.baarnet

import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start (see README): boots the app from its manifest against the replacement server, launches
 * it as a phone's launcher would and prints each screen that shows until the app is idle.
 */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Phone.setUp()
        println("Replacement server at " + Phone.server.baseUrl())
        var screen = Phone.launchApp()
        while (true) {
            println("== " + screen.javaClass.simpleName + (if (screen.isFinishing) " (finished)" else ""))
            Phone.texts(screen).forEach { println("   " + it) }
            screen = Phone.nextScreen() ?: break
        }
    }
}
