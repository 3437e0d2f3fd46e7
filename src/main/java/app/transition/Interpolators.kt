/*
 * Holds three shared interpolators, each built the first time its value is read and then reused.
 * Kotlin's default lazy is synchronized, so concurrent first reads still build only one instance.
 */
package app.transition

import android.animation.TimeInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * The material motion curves the screen transitions use, each made on first use.
 */
object Interpolators {
    @JvmField
    val fastOutLinearIn: Lazy<TimeInterpolator> = lazy { FastOutLinearInInterpolator() }

    @JvmField
    val linearOutSlowIn: Lazy<TimeInterpolator> = lazy { LinearOutSlowInInterpolator() }

    @JvmField
    val fastOutSlowIn: Lazy<TimeInterpolator> = lazy { FastOutSlowInInterpolator() }
}
