/*
 * Shows the help screen from its view binding and closes it when the close button is tapped.
 */
package com.seltera.berlintoiletapp.activities.mapview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltera.berlintoiletapp.databinding.HelpPageLayoutBinding

class HelpPageActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HelpPageLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeHelpPageButton
                .setOnClickListener {
                    // Ends this activity without returning any result.
                    finish()
                }

    }
}
