/*
 * Sets up a test screen by inflating its view-binding layout and showing the binding's root view,
 * with no further logic.
 */
package chicken.dandanjia.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import chicken.dandanjia.databinding.ActivityAnTestBinding

class AnTestActivity : AppCompatActivity() {
    private lateinit var binding:ActivityAnTestBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView, which reads its root.
        binding = ActivityAnTestBinding.inflate((layoutInflater))
        setContentView(binding.root)
    }
}
