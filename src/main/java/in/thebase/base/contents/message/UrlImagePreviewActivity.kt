/*
 * Shows a full-screen image loaded by URL and lets the user save it, or delete it when the caller
 * marks it as their own. The caller supplies the message, room, image ids, URL and ownership flag
 * through intent extras set by start. Glide loads the URL into the photo view, and a tap on the
 * content opens a popup menu whose save or delete actions lead into either the save paths or a
 * confirm dialog. Deletion goes through the view model, and its success or error LiveData drives
 * the toasts, an event-bus post and leaving the screen. Saving picks one of four writers by
 * GIF-versus-bitmap and by Android Q or later.
 */
package `in`.thebase.base.contents.message

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.annotation.MenuRes
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil

import app.analytics.image.DeleteImageEvent
import app.analytics.image.SaveImageEvent

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import app.dialogs.ConfirmDialogFragment

import app.deeplink.AppEventBus
import app.deeplink.MessageEvent

import app.glide.util.GlideHelper

import `in`.thebase.base.R
import `in`.thebase.base.view.activity.BaseActivity

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer

import javax.inject.Inject

import app.navigation3.AppNavigator

import app.chat.message.onRequestPermissionsResult
import app.chat.message.requestStoragePermission

import permissions.dispatcher.PermissionRequest

import ui.PhotoViewBinding3

import app.chat.MessageImageFetcher

class UrlImagePreviewActivity : BaseActivity() {

    /**
     * Injected in onCreate before anything reads it; the view model factory captures it lazily, so
     * the view model must not be touched before injection.
     */
    @Inject lateinit var messagesUseCase: MessageImageFetcher
    @Inject lateinit var navigation: AppNavigator

    private lateinit var binding: PhotoViewBinding3
    private val viewModel by viewModels<UrlImageViewModel> { UrlImageViewModel.Factory(messagesUseCase) }

    /**
     * Read once from the intent in onCreate and reused by loadBitmap, which loads the same URL
     * again as a Bitmap for saving.
     */
    private var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must precede the first viewModel access, because the factory lambda reads
        // messagesUseCase.
        activityComponent.injectUrlImagePreviewActivity(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_url_image_preview)

        imageUrl = intent.extras?.getString(KEY_IMAGE_URL)

        GlideHelper.getRequestManager(this)
            ?.load(imageUrl)
            ?.listener(object : RequestListener<Drawable> {

                // Returning false lets Glide carry on with its own failure handling; the screen
                // shows an error toast and closes, since there is nothing to preview.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

                    Toast.makeText(this@UrlImagePreviewActivity, R.string.message_load_failed_error, Toast.LENGTH_SHORT).show()
                    finish()
                    return false
                }

                // Returning false lets Glide still set the drawable into binding.photo; only the
                // progress indicator is hidden here.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                    binding.progress.visibility = View.GONE
                    return false
                }
            })
            ?.into(binding.photo)

        binding.rootFrame.setOnClickListener { onBackPressed() }
        // A missing KEY_IS_OWN extra counts as not owned, so that caller only gets the save-only
        // menu without delete.
        binding.contentFrame.setOnClickListener { view ->

            val bundle = intent.extras
            val isOwn = bundle?.getBoolean(KEY_IS_OWN, false) ?: false
            when (isOwn) {
                true -> showPopupMenu(view, R.menu.menu_url_image_preview)
                false -> showPopupMenu(view, R.menu.menu_url_image_preview_save_only)
            }
        }

        observeViewModel()
    }

    /**
     * Uses the drawable already on screen to choose the format: a GifDrawable with a non-null
     * buffer is saved as raw GIF bytes, and anything else is saved by reloading the URL as a
     * bitmap.
     */
    fun saveImageFromView() {

        val drawable = binding.photo.drawable
        val gifDrawable = drawable as? GifDrawable
        val gifByteBuffer = gifDrawable?.buffer
        val isGif = gifByteBuffer != null

        saveImage(isGif, gifByteBuffer)
    }

    fun onPermissionRequest(request: PermissionRequest) {

        request.proceed()
    }

    fun openSettingsDialog() {
        showSettingsDialog()
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("url_image_preview")
    }

    /**
     * Forwards the grant results to the onRequestPermissionsResult extension, which takes only the
     * request code and results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Tracks the screen again when a dialog shown over it is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {

        secondaryHelper.trackScreen("url_image_preview")
    }

    private fun observeViewModel() {

        // On success the message id, or an empty string if the extra is absent, is posted on
        // AppEventBus before leaving the screen with onBackPressed.
        viewModel.deleteSuccess.observe(this) {

            Toast.makeText(this, R.string.message_url_image_preview_deleted, Toast.LENGTH_LONG).show()

            val messageId = intent.extras?.getString(KEY_MESSAGE_ID) ?: ""
            AppEventBus.post(MessageEvent(messageId))

            onBackPressed()
        }
        // On failure the screen stays open, so the user can try again from the menu.
        viewModel.deleteError.observe(this) {

            Toast.makeText(this, R.string.message_url_image_preview_delete_failed_error, Toast.LENGTH_LONG).show()
        }
    }

    private fun saveImage(isGif: Boolean, gifByteBuffer: ByteBuffer?) {

        // The four branches cover every combination of isGif and isQOrLater, so exactly one writer
        // runs.
        when {
            isGif && isQOrLater() -> saveGifToMediaStore(gifByteBuffer)
            isGif && isQOrLater().not() -> saveGifToFile(gifByteBuffer)
            isGif.not() && isQOrLater() -> saveBitmapToMediaStore()
            isGif.not() && isQOrLater().not() -> saveBitmapToFile()
        }
    }

    private fun isQOrLater(): Boolean {
        return VERSION_CODES.Q <= Build.VERSION.SDK_INT
    }

    @RequiresApi(VERSION_CODES.Q)
    private fun saveGifToMediaStore(gifByteBuffer: ByteBuffer?) {

        // ー Android 10.0 (Q) ー
        // コンテントリゾルバ―を介して画像を保存する
        var uri : Uri? = null
        // The item is created pending (IS_PENDING 1) in createPictureUri; if writing throws, the
        // half-created MediaStore row is deleted so no empty entry is left behind.
        try {
            uri = createPictureUri(true)
            // If openOutputStream returns null the block is skipped, nothing is written, and the
            // flow still reaches the success path.
            contentResolver.openOutputStream(uri)?.use { outputStream ->

                writeGifBytes(outputStream, gifByteBuffer)
            }
        } catch (t: Throwable) {
            uri?.let { contentResolver.delete(it, null, null) }
            showSaveFailedToast()
            return
        }

        val contentValues = ContentValues()
        // Clearing IS_PENDING publishes the finished item; this runs only after the stream was
        // closed by use.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0) // pendingを0にして保存完了を宣言
        contentResolver.update(uri, contentValues, null, null)

        showSavedToast()
    }

    private fun saveGifToFile(gifByteBuffer: ByteBuffer?) {

        // Creating the file and opening the stream are in a separate try so that a failure there
        // skips writing and scanning entirely.
        val file: File
        val fis: FileOutputStream
        try {
            file = createPictureFile(true)
            fis = FileOutputStream(file)
        } catch (t: Throwable) {
            showSaveFailedToast()
            return
        }

        try {
            fis.use { fileOutputStream ->

                writeGifBytes(fileOutputStream, gifByteBuffer)
            }

            // The media scan is started only after the stream is closed, and its completion
            // callback ignores the result.
            MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null) { _, _ -> }
        } catch (t: Throwable) {
            showSaveFailedToast()
            return
        }

        showSavedToast()
    }

    @RequiresApi(VERSION_CODES.Q)
    private fun saveBitmapToMediaStore() {

        // The bitmap arrives asynchronously from loadBitmap, so the save runs inside the callback
        // and return@loadBitmap only leaves the lambda.
        loadBitmap(onResourceReadyListener = { bitmap ->
            // ー Android 10.0 (Q) ー
            // コンテントリゾルバ―を介して画像を保存する
            var uri : Uri? = null
            try {
                uri = createPictureUri(false)
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            } catch (t: Throwable) {
                uri?.let { contentResolver.delete(it, null, null) }
                showSaveFailedToast()
                return@loadBitmap
            }

            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0) // pendingを0にして保存完了を宣言
            contentResolver.update(uri, contentValues, null, null)

            showSavedToast()
        }, onLoadFailed = {

            showSaveFailedToast()
        })
    }

    /**
     * Builds a MediaStore entry under Pictures/Photo_Keep named by the current time in
     * milliseconds, for example a time of 1234 gives "1234.gif" with type image/gif when isGif is
     * true, or "1234.jpeg" with type image/jpeg otherwise.
     */
    @RequiresApi(VERSION_CODES.Q)
    private fun createPictureUri(isGif: Boolean): Uri {

        // ー Android 10.0 (Q) ー
        val timestamp = System.currentTimeMillis().toString()
        val extension = when (isGif) {
            true -> ".gif"
            false -> ".jpeg"
        }
        val fileName = timestamp + extension
        val mimeType = when (isGif) {
            true -> "image/gif"
            false -> "image/jpeg"
        }
        val path = Environment.DIRECTORY_PICTURES + "/" + "Photo_Keep"

        val mediaUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path)
        // Inserting with IS_PENDING 1 keeps the item pending until the caller sets it back to 0
        // after writing.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

        // A null insert result is turned into an exception, which the callers catch as a save
        // failure.
        return contentResolver.insert(mediaUri, contentValues) ?: throw RuntimeException("contentResolverの生成に失敗しました")
    }

    /**
     * Used below Android Q; it writes a JPEG at quality 100 straight into the public Pictures
     * directory and then asks the media scanner to index it.
     */
    private fun saveBitmapToFile() {

        loadBitmap(onResourceReadyListener = { bitmap ->
            val file: File
            val fis: FileOutputStream
            try {
                file = createPictureFile(false)
                fis = FileOutputStream(file)
            } catch (t: Throwable) {
                showSaveFailedToast()
                return@loadBitmap
            }

            try {
                fis.use { fileOutputStream ->

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                }

                MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null) { _, _ -> }
            } catch (t: Throwable) {
                showSaveFailedToast()
                return@loadBitmap
            }

            showSavedToast()
        }, onLoadFailed = {

            showSaveFailedToast()
        })
    }

    /**
     * Builds only the File object; the file itself is created later when FileOutputStream opens
     * it, and names use the same millisecond scheme as createPictureUri.
     */
    private fun createPictureFile(isGif: Boolean): File {

        val timestamp = System.currentTimeMillis().toString()
        val extension = when (isGif) {
            true -> ".gif"
            false -> ".jpeg"
        }
        val fileName = timestamp + extension
        val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        return try {
            File(directory, fileName)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * With a null buffer nothing is written. Otherwise the whole backing buffer, from position 0
     * up to its capacity, is copied out and written in one call.
     */
    private fun writeGifBytes(outputStream: OutputStream, gifByteBuffer: ByteBuffer?) {

        if (gifByteBuffer != null) {

            val capacity = gifByteBuffer.capacity()
            val byteArray = ByteArray(capacity)
            // Working on a duplicate keeps the GifDrawable's own position and limit unchanged, and
            // clear resets the copy to position 0 and limit to capacity, so get reads exactly
            // capacity bytes whatever the original position was.
            val gifBuffer = (gifByteBuffer.duplicate() as Buffer).clear()
            (gifBuffer as ByteBuffer).get(byteArray)
            outputStream.write(byteArray, 0, capacity)
        }
    }

    /**
     * Loads imageUrl again as a Bitmap into a CustomTarget rather than a view; failure reaches
     * onLoadFailed through the request listener, and success reaches onResourceReadyListener
     * through the target.
     */
    private fun loadBitmap(onResourceReadyListener: (bitmap: Bitmap) -> Unit, onLoadFailed: () -> Unit) {

        GlideHelper.getRequestManager(this)
            ?.asBitmap()
            ?.load(imageUrl)
            ?.listener(object : RequestListener<Bitmap> {

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {

                    onLoadFailed()
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                    // Returning false is required here, because returning true would stop Glide
                    // from delivering the bitmap to the CustomTarget below.
                    return false
                }
            })
            ?.into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    onResourceReadyListener(resource)
                }

                // Nothing to release, because the bitmap is used only inside the
                // onResourceReadyListener call.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * On confirm this calls navigation.openCheckout; cancel does nothing. The three boolean flags
     * are passed to ConfirmDialogFragment unchanged.
     */
    private fun showSettingsDialog() {

        val dialog = ConfirmDialogFragment.newInstanceWithRedButtons(
            getString(R.string.message_navigate_to_settings_dialog_title),
            getString(R.string.message_navigate_to_settings_dialog_message),
            getString(R.string.message_navigate_to_settings_dialog_positive),
            getString(R.string.cancel),
            false,
            false,
            true
        ) {

            when(it) {
                true -> navigation.openCheckout(this)
                false -> {}
            }
        }

        dialog.show(supportFragmentManager,
            UrlImagePreviewActivity::class.java.name
        )
    }

    private fun showSavedToast() {
        Toast.makeText(this, R.string.message_url_image_preview_saved, Toast.LENGTH_LONG).show()
    }

    private fun showSaveFailedToast() {
        Toast.makeText(this, R.string.message_url_image_preview_save_failed_error, Toast.LENGTH_LONG).show()
    }

    private fun showDeleteDialog() {

        val dialog = ConfirmDialogFragment.newInstanceWithRedButtons(
                getString(R.string.message_url_image_preview_delete_dialog_title),
                getString(R.string.message_url_image_preview_delete_dialog_message),
                getString(R.string.message_url_image_preview_delete_dialog_positive),
                getString(R.string.cancel),
                true,
                false,
                true) {

                    // The delete analytics event is sent on every confirm, but the view-model
                    // delete runs only when both the room id and the image id extras are present;
                    // its outcome comes back through observeViewModel.
                    if (it) {

                        val roomUniqueId = intent.extras?.getString(KEY_ROOM_UNIQUE_ID)
                        val imageId = intent.extras?.getString(KEY_IMAGE_ID)

                        DeleteImageEvent("confirmDelete").build().send()
                        if (roomUniqueId != null && imageId != null) {

                            viewModel.deleteImage(roomUniqueId, imageId)
                        }
                    }
                }

        dialog.show(supportFragmentManager, UrlImagePreviewActivity::class.java.name)
    }

    private fun showPopupMenu(view: View, @MenuRes menuRes: Int) {

        // The theme wrapper applies R.style.PopupMenu to the menu without changing the activity
        // theme.
        val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        PopupMenu(wrapper, view).apply {

            menuInflater.inflate(menuRes, menu)
            setOnMenuItemClickListener { menuItem ->

                when (menuItem.itemId) {
                    R.id.save -> {

                        SaveImageEvent("menu").build().send()
                        // From Android Q on, the MediaStore path is used and the image is saved at
                        // once; on older versions saving goes through requestStoragePermission
                        // first.
                        if (VERSION_CODES.Q <= Build.VERSION.SDK_INT) {

                            saveImageFromView()
                        } else {

                            this@UrlImagePreviewActivity.requestStoragePermission()
                        }
                    }
                    R.id.delete -> {

                        DeleteImageEvent("menu").build().send()
                        showDeleteDialog()
                    }
                }
                // Returning true marks every item click as handled, including ids not matched
                // above.
                true
            }
            show()
        }
    }

    /**
     * The keys are shared between start, which writes the extras, and the reads in onCreate,
     * observeViewModel and showDeleteDialog, so a key must change in both places together.
     */
    companion object {

        private const val KEY_MESSAGE_ID = "key_message_id"
        private const val KEY_ROOM_UNIQUE_ID = "key_room_unique_id"
        private const val KEY_IMAGE_ID = "key_image_id"
        private const val KEY_IMAGE_URL = "key_image_url"
        private const val KEY_IS_OWN = "key_is_owner"

        /**
         * Starts the activity with every extra this screen reads.
         */
        fun start(
            context: Context,
            messageId: String,
            roomUniqueId: String,
            messageImageId: String,
            imageUrl: String,
            isOwn: Boolean
        ) {

            val starter = Intent(context, UrlImagePreviewActivity::class.java)
                .putExtra(KEY_MESSAGE_ID, messageId)
                .putExtra(KEY_ROOM_UNIQUE_ID, roomUniqueId)
                .putExtra(KEY_IMAGE_ID, messageImageId)
                .putExtra(KEY_IMAGE_URL, imageUrl)
                .putExtra(KEY_IS_OWN, isOwn)

            context.startActivity(starter)
        }
    }
}
