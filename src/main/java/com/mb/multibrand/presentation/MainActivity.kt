/*
 * Hosts the app's screens in the NavHostFragment found by id in activity_main; the cast throws if
 * that id holds another fragment type, and null extras give the start screen no arguments.
 */
package com.mb.multibrand.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.mb.multibrand.R

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The launching intent's extras (a push's "pushData") become the update screen's arguments.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHost.navController.setGraph(R.navigation.nav_graph, intent.extras)
    }
}
