/*
 * Starts Sentry with a filter that drops every event unless error tracking is allowed and isDebug
 * is false.
 */
package com.seltera.berlintoiletapp.root

import android.content.Context

import com.seltera.berlintoiletapp.services.ConsentService

import io.sentry.android.core.SentryAndroid

fun initializeSentry(context: Context, consentService: ConsentService, isDebug: Boolean) {
    SentryAndroid.init(context) {
        it.setBeforeSend { event, hint ->
            when {
                // Consent is read for each event, so withdrawing it later stops sending without
                // re-initializing.
                !consentService.hasAllowedErrorTracking -> null
                isDebug -> null
                else -> event
            }
        }
    }
}
