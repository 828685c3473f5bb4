/*
 * Shows a static thank-you layout; its close button finishes the screen and returns to the
 * activity beneath it on the back stack.
 */
package com.seltera.berlintoiletapp.activities.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltera.berlintoiletapp.databinding.ThankYouLayoutBinding

class ThankYouActivity : AppCompatActivity() {

    private lateinit var binding: ThankYouLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThankYouLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.thankYouPageCloseButton.setOnClickListener {
            finish()
        }
    }
}
