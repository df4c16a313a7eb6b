/*
 * Loads the image URI passed through start into the photo view with Glide, and finishes the screen
 * when the surrounding frame is tapped.
 */
package `in`.thebase.base.contents.message

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.glide.util.GlideHelper
import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity
import ui.PhotoViewBinding

/**
 * Full-screen preview of an image picked for a message, before it is sent. Tapping the backdrop
 * closes it.
 */
class UriImagePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PhotoViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_uri_image_preview)
        // Without the extra, a null model goes to load. If getRequestManager returns null, the
        // chain stops and the view stays empty.
        GlideHelper.getRequestManager(this)
            ?.load(intent.getStringExtra(KEY_IMAGE_URI)?.let { Uri.parse(it) })
            ?.into(binding.photoView)
        binding.frame.setOnClickListener { finish() }
    }

    companion object {
        /**
         * The single key that start writes and onCreate reads, so both sides must use it
         * unchanged.
         */
        private const val KEY_IMAGE_URI = "key_image_uri"

        fun start(context: Context, imageUri: String) {
            context.startActivity(Intent(context, UriImagePreviewActivity::class.java).putExtra(KEY_IMAGE_URI, imageUri))
        }
    }
}
