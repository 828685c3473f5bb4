// Stand-in for the PayPal Android SDK's payment button: a plain button with the word "PayPal".
package com.paypal.android.paymentbuttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class PayPalButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    init {
        text = "PayPal"
    }
}
