package binding

import android.view.LayoutInflater
import java.io.File
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import `in`.thebase.base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every data-binding layout of the app (src/main/res/layout, root tag "layout/...") inflates through DataBindingUtil, as the
 * screens inflate them, to a binding class of the merged mapper: none comes back null or fails to bind.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyBindingLayoutInflatesToItsBinding() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val inflater = LayoutInflater.from(activity)
            val parent = FrameLayout(activity)
            val failures = mutableListOf<String>()
            var bound = 0
            for (file in File("src/main/res/layout").listFiles()!!.sorted()) {
                if (!file.readText().contains("android:tag=\"layout/")) continue
                val name = file.name.removeSuffix(".xml")
                val id = R.layout::class.java.getField(name).getInt(null)
                runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false) }
                    .onSuccess { if (it == null) failures += "$name: no binding" else bound++ }
                    .onFailure { failures += "$name: $it" }
            }
            assertEquals(emptyList<String>(), failures)
            assertTrue(bound > 265)
        }
    }
}
