/*
 * Shows a bottom sheet that lists favorite folders, so that a set of item ids can be added to one,
 * moved into one, or placed in a newly named folder. The factory methods store the ids, the
 * content type and an optional folder id in arguments. onCreate injects dependencies;
 * onCreateDialog then picks a view model by content type, wires the adapter and observes pages,
 * loading, completion and errors. Folder taps and confirmed new names go to the view model, and on
 * completion the sheet shows a toast, dismisses and calls the listener. The listener must be a
 * Fragment and is kept as the target fragment so that onAttach can restore it.
 */
package app.favoritefolder2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.deeplink.AppUtils
import app.di2.FragmentInjector
import app.di2.FragmentModule
import app.domain.FavoriteFolderUseCase
import app.favorite.AddItemsToFolderViewModel
import app.favorite.FavoriteFolderEditViewModel
import app.glide.util.GlideHelper
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.view.viewdata.FavoriteFolderInputNameItemViewData
import favorite4.toFolder
import app.navigation.LayoutUtils
import ui.FavoriteFolderSelectBinding
import ui.FavoriteHolderBinding
import ui.ViewListAddFavoriteHolderBinding
import app.order.view.FavoriteFolderSelectViewData

class FavoriteFolderSelectDialogFragment : BottomSheetDialogFragment(), FavoriteFolderInputNameDialogFragment.Listener {

    /**
     * ADD builds a FavoriteFolderEditViewModel and MOVE builds an AddItemsToFolderViewModel, which
     * also needs a folder id. MOVE also selects the moved toast text instead of the added one.
     */
    enum class ContentType {
        ADD, MOVE
    }

    /**
     * This value is recorded in arguments so that onAttach can tell the listener is the target
     * fragment. It is the only kind of listener that setListener accepts.
     */
    enum class ListenerType {
        FRAGMENT
    }

    /**
     * Called after the completion toast has been shown and the sheet dismissed.
     */
    interface Listener {
        fun onSuccess()
    }

    companion object Factory {
        private const val ITEM_IDS = "ITEM_IDS"
        private const val INPUT_NAME_ITEM_VIEW_DATA = "INPUT_NAME_ITEM_VIEW_DATA"
        private const val CONTENT_TYPE = "CONTENT_TYPE"
        private const val LISTENER_TYPE = "LISTENER_TYPE"
        private const val FAVORITE_FOLDER_ID = "FAVORITE_FOLDER_ID"

        /**
         * Leaves FAVORITE_FOLDER_ID unset, so favoriteFolderId reads as null; the ADD branch never
         * uses it.
         */
        fun newAddInstance(itemIds: List<String>, inputNameItem: FavoriteFolderInputNameItemViewData?): FavoriteFolderSelectDialogFragment =
            FavoriteFolderSelectDialogFragment().apply {
                arguments = bundleOf(
                    ITEM_IDS to itemIds.toMutableList(),
                    INPUT_NAME_ITEM_VIEW_DATA to inputNameItem,
                    CONTENT_TYPE to ContentType.ADD
                )
            }

        /**
         * A null favoriteFolderId is stored as is, and then onCreateDialog throws
         * IllegalArgumentException for MOVE.
         */
        fun newMoveInstance(itemIds: List<String>, inputNameItem: FavoriteFolderInputNameItemViewData?, favoriteFolderId: Int?): FavoriteFolderSelectDialogFragment =
            FavoriteFolderSelectDialogFragment().apply {
                arguments = bundleOf(
                    ITEM_IDS to itemIds.toMutableList(),
                    INPUT_NAME_ITEM_VIEW_DATA to inputNameItem,
                    CONTENT_TYPE to ContentType.MOVE,
                    FAVORITE_FOLDER_ID to favoriteFolderId
                )
            }
    }

    /**
     * useCase and apiErrorHandler are filled by the injector in onCreate and must be set before
     * onCreateDialog reads them.
     */
    lateinit var useCase: FavoriteFolderUseCase

    lateinit var apiErrorHandler: ApiErrorHandler

    /**
     * Set in onCreateDialog. dismiss and the adapter read it, so neither may run before the dialog
     * is built.
     */
    lateinit var binding: FavoriteFolderSelectBinding

    /**
     * Falls back to an empty list when the arguments or the key are missing, so folder actions
     * then send no ids.
     */
    private val itemIds: List<String> by lazy {
        arguments?.getStringArrayList(ITEM_IDS)?.toList() ?: listOf()
    }

    private val inputNameItem: FavoriteFolderInputNameItemViewData? by lazy {
        arguments?.getParcelable(INPUT_NAME_ITEM_VIEW_DATA)
    }

    /**
     * Null when neither factory method was used, and onCreateDialog then throws.
     */
    private val contentType: ContentType? by lazy {
        arguments?.getSerializable(CONTENT_TYPE) as ContentType?
    }

    private val favoriteFolderId: Int? by lazy {
        arguments?.get(FAVORITE_FOLDER_ID) as Int?
    }

    /**
     * Created on first use, in onCreate.
     */
    private val eventSubscription: FragmentInjector by lazy {
        AppUtils.getActivityComponent(activity).createFragmentComponent(FragmentModule(this))
    }

    /**
     * Not saved with state; after recreation, onAttach rebuilds it from the target fragment.
     */
    private var listener: Listener? = null

    /**
     * Resets the view model before closing. This path is also taken by the close button and after
     * completion.
     */
    override fun dismiss() {
        binding.viewModel?.reset()
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FavoriteFolderSelectBinding.inflate(LayoutInflater.from(requireContext()))
        val builder = BottomSheetDialog(requireContext(), R.style.bottom_sheet_dialog)
        builder.setContentView(binding.root)
        // get returns the view model already held for this fragment, so the factory runs only on
        // first creation and a rebuilt dialog keeps its state.
        binding.viewModel = when (contentType) {
            ContentType.ADD -> ViewModelProvider(this, FavoriteFolderEditViewModel.EditFactory(useCase)).get(FavoriteFolderEditViewModel::class.java)
            ContentType.MOVE -> ViewModelProvider(this, AddItemsToFolderViewModel.AddItemsToFolderViewModelFactory(useCase, favoriteFolderId ?: throw IllegalArgumentException("favoriteFolderId\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093"))).get(AddItemsToFolderViewModel::class.java)
            else -> throw IllegalArgumentException("ContentType\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u307e\u305b\u3093\u3002")
        }
        binding.lifecycleOwner = this
        // Routes folder taps to the view model, and routes the add row to the name dialog, whose
        // answer comes back through onNameConfirmed.
        binding.recycler.adapter = object : FolderAdapter() {
            override fun onAddFolderClick() {
                val dialog = FavoriteFolderInputNameDialogFragment.newInstance("", this@FavoriteFolderSelectDialogFragment, inputNameItem)
                dialog.show(parentFragmentManager, "Fragment")
            }

            override fun onFolderClick(folderId: Int) {
                binding.viewModel?.addItemsToFolder(folderId, itemIds)
            }
        }
        binding.viewModel?.let { viewModel ->
            viewModel.refresh()
            viewModel.pages.observe(this) { folders ->
                (binding.recycler.adapter as FolderAdapter).apply {
                    // Each emission replaces the whole folder list and redraws every row.
                    setFolders(folders.map { it.toFolder() }.toMutableList())
                    notifyDataSetChanged()
                }
            }
            viewModel.loadingLiveData.observe(this) { loading ->
                if (loading) LayoutUtils.runAfterLayout(binding.recycler) { binding.viewModel?.loadNextPage() }
            }
            // MOVE shows the moved message and ADD the added message. The sheet then closes via dismiss
            // before the listener is told.
            viewModel.completedLiveData.observe(this) {
                val message = when (contentType) {
                    ContentType.MOVE -> getString(R.string.moved_favorite_folder)
                    else -> getString(R.string.success_add_to_list)
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                dismiss()
                listener?.onSuccess()
            }
            // Errors go to apiErrorHandler and the sheet stays open.
            viewModel.errorLiveData.observe(this) { error ->
                apiErrorHandler.handleError(error)
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The BottomSheetDialog is returned with its content view already set.
        return builder
    }

    /**
     * Called by the name dialog; it creates the new folder holding the same item ids.
     */
    override fun onNameConfirmed(name: String) {
        binding.viewModel?.createFolderWithItems(name, itemIds)
    }

    /**
     * A recreated fragment starts with a null listener field, so the listener is rebuilt here from
     * arguments, which survive recreation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the listener that was registered through setListener
        when (arguments?.getSerializable(LISTENER_TYPE) as ListenerType?) {
            // Only FRAGMENT is recorded. targetFragment must be a Listener, or the cast throws
            // ClassCastException.
            ListenerType.FRAGMENT -> setListener(targetFragment as Listener)
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills useCase and apiErrorHandler. onCreate runs before onCreateDialog, so they are
        // ready when the view model factories are built.
        eventSubscription.injectFavoriteFolderSelectDialogFragment(this)
    }

    /**
     * Only Fragment listeners are accepted; null or any other type throws
     * IllegalArgumentException, and the field has already been assigned by then.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
        when (listener) {
            is Fragment -> {
                setTargetFragment(listener, 0)
                // If arguments is null, the flag is not stored and onAttach will not restore the
                // listener.
                arguments = arguments?.apply {
                    putSerializable(LISTENER_TYPE, ListenerType.FRAGMENT)
                }
            }
            else -> throw IllegalArgumentException("Fragment\u3067\u306a\u3044Listener\u304c\u8a2d\u5b9a\u3055\u308c\u307e\u3057\u305f")
        }
    }

    /**
     * Subclasses supply the two click handlers, and the folder list is set from the pages
     * observer.
     */
    abstract inner class FolderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val TYPE_ITEM = 1
        private val TYPE_ADD = 2

        private var folders: List<FavoriteFolderSelectViewData> = arrayListOf()

        abstract fun onAddFolderClick()

        abstract fun onFolderClick(folderId: Int)

        fun setFolders(folders: List<FavoriteFolderSelectViewData>) {
            this.folders = folders
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is FolderViewHolder) {
                holder.bind(folders[position])
            } else if (holder is AddFolderViewHolder) {
                holder.bind()
            }
        }

        /**
         * One extra row holds the add-folder entry. With 3 folders there are 4 rows: positions 0
         * to 2 are folders and position 3 is the add row. With no folders, only the add row shows.
         */
        override fun getItemCount(): Int = folders.size + 1

        // The row after the last folder is the add-folder row
        override fun getItemViewType(position: Int): Int =
            if (position < folders.size) TYPE_ITEM else TYPE_ADD

        /**
         * Any view type other than the two constants throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TYPE_ITEM -> FolderViewHolder(FavoriteHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                TYPE_ADD -> AddFolderViewHolder(ViewListAddFavoriteHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> throw RuntimeException("\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u306a\u3044viewType\u304c\u6307\u5b9a\u3055\u308c\u307e\u3057\u305f")
            }

        inner class AddFolderViewHolder(private val binding: ViewListAddFavoriteHolderBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind() {
                // The click handler is set again on every bind, replacing the previous one.
                binding.root.setOnClickListener(::onAddClick)
            }

            private fun onAddClick(v: View) {
                onAddFolderClick()
            }
        }

        inner class FolderViewHolder(private val binding: FavoriteHolderBinding) : RecyclerView.ViewHolder(binding.root) {

            fun bind(data: FavoriteFolderSelectViewData) {
                binding.viewModel = data
                // Glide loads the icon with rounded corners; if no request manager is returned for
                // the view, the icon is cleared instead.
                data.imageUrl.let { imageUrl ->
                    binding.root.let {
                        GlideHelper.getRequestManagerForView(it)
                    }?.let {
                        // Converts 6 dp to pixels for use as the corner radius; at density 3.0
                        // this is 18.
                        val margins = (6 * requireContext().resources.displayMetrics.density).toInt()
                        it.load(imageUrl)
                                .apply(com.bumptech.glide.request.RequestOptions().transform(RoundedCorners(margins)))
                                .into(binding.mIconView)
                    } ?: binding.mIconView.setImageDrawable(null)
                }
                // A tap passes the folder id to the adapter's onFolderClick.
                binding.root.setOnClickListener { onFolderItemClick(data, it) }
            }

            private fun onFolderItemClick(data: FavoriteFolderSelectViewData, v: View) {
                onFolderClick(data.id)
            }
        }
    }
}
