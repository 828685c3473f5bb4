/*
 * Helpers on Activity and Context. Display metrics feed the tablet and landscape checks, and
 * together with the accessibility check they decide whether a bottom sheet is shown. Other helpers
 * swap fragments and keep a per-install random ID.
 */
package com.seltera.berlintoiletapp.extensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.seltera.berlintoiletapp.utils.SharedPrefsUtil
import java.util.UUID
import kotlin.math.sqrt

/**
 * Get the current display metrics with available info for height, width, density, etc.
 */
fun Activity.metrics() = DisplayMetrics().apply {
    this@metrics.windowManager.defaultDisplay.getMetrics(this)
}

fun AppCompatActivity.loadFragment(layoutID: Int,
                                   fragment: Fragment, tag: String) {
    this.supportFragmentManager.beginTransaction()
        .replace(layoutID, fragment, tag)
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .addToBackStack(null)
        .commit()
    // Runs the committed replace now, so the fragment is attached when this returns.
    this.supportFragmentManager.executePendingTransactions()
}

fun Context.getInstanceId(): String {
    val prefs = SharedPrefsUtil(this)
    return if (prefs.instanceId != null) {
        prefs.instanceId!!
    } else {
        // Only reached on first use; the stored UUID is returned by every later call.
        val instanceId = UUID.randomUUID().toString()
        prefs.instanceId = instanceId
        instanceId
    }
}

fun Activity.isTablet(): Boolean {
    val metrics = metrics()
    // Inches come from pixels divided by dpi. For example, 1080x1920 at 420 dpi gives 2.57 by 4.57
    // inches, a 5.2-inch diagonal, below 6.7, so it is not a tablet.
    val yInches = metrics.heightPixels / metrics.ydpi
    val xInches = metrics.widthPixels / metrics.xdpi
    val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble())
    return diagonalInches >= 6.7
}

fun Activity.isLandscape(): Boolean {
    val metrics = metrics()
    return (metrics.widthPixels > metrics.heightPixels)
}

fun Context.accessibilityIsEnabledOnPhone(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return am.isEnabled
}

/**
 * True only with accessibility off, a diagonal under 6.7 inches, and width not exceeding height.
 */
fun Activity.shouldShowBottomSheet() = !this.accessibilityIsEnabledOnPhone() && !this.isTablet() && !this.isLandscape()
