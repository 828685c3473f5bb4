// Stand-in for the PayPal Android SDK (not served by any registry here): only the members the app calls.
package com.paypal.android.corepayments

class CoreConfig(val clientId: String, val environment: Environment = Environment.SANDBOX)

enum class Environment { LIVE, SANDBOX }

class PayPalSDKError(val code: Int, val errorDescription: String) : Exception(errorDescription)
