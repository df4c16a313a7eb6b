/*
 * Shows the items of one favourite folder, named by the id and name passed to launch, in a
 * FavoriteFolderFragment with a toolbar and a settings side pane. The pane's menu offers rename,
 * selection and delete. A rename goes through an input dialog to CreateFolderViewModel, whose
 * LiveData reports success, the new name and errors back here. closeIconShown tracks selection
 * mode and decides both the navigation icon and what a navigation click does. The fragment and
 * dialogs report back through the Listener callbacks: selection cleared, folder deleted, name
 * confirmed and data changed.
 */
package `in`.thebase.base.view.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.favoritefolder2.FavoriteFolderDeleteDialogFragment
import app.favoritefolder2.FavoriteFolderInputNameDialogFragment
import app.domain.FavoriteFolderUseCase
import app.config.FavoriteFolderFragment
import javax.inject.Inject
import app.shop.items.SubjectItem
import app.notify.ToolbarController
import app.favorite.CreateFolderViewModel
import `in`.thebase.base.R
import `in`.thebase.base.api.ApiErrorHandler
import `in`.thebase.base.view.activity.BaseActivity

class FavoriteFolderItemActivity : BaseActivity(),
    FavoriteFolderDeleteDialogFragment.Listener,
    FavoriteFolderInputNameDialogFragment.Listener,
    FavoriteFolderFragment.Listener {

    companion object {
        /**
         * フォルダ項目画面を表示する
         */
        @JvmStatic
        fun launch(context: Context, favoriteFolderId: Int, folderName: String) {
            // The "key_id" and "key_name" extras are read back in onCreate, and the id is read
            // again in showDeleteDialog.
            context.startActivity(createIntent(context, FavoriteFolderItemActivity::class.java).apply {
                putExtra("key_id", favoriteFolderId)
                putExtra("key_name", folderName)
            })
        }
    }

    /**
     * お気に入りフォルダに関するUseCase
     */
    @Inject
    lateinit var useCase: FavoriteFolderUseCase

    /**
     * ViewModel
     */
    lateinit var viewModel: CreateFolderViewModel

    /**
     * エラーハンドラー
     */
    @Inject
    lateinit var apiErrorHandler: ApiErrorHandler

    /**
     * フォルダ名の変更ダイアログ
     */
    private var renameFragment: FavoriteFolderInputNameDialogFragment? = null

    /**
     * [Toolbar]
     */
    private lateinit var toolbar: Toolbar

    /**
     * フォルダ名
     */
    lateinit var name: String

    /**
     * 閉じるボタンが表示されているか否か
     */
    private var closeIconShown = false

    /**
     * メニュー
     */
    private var menuItems = listOf<SubjectItem>()

    /**
     * Injection, layout and the menu list all come before super.onCreate, so useCase and
     * apiErrorHandler are set and any getMenuItem call made during base setup already sees three
     * entries.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.injectFavoriteFolderItemActivity(this)
        setContentView(baseNavBorderLayoutRes)
        buildMenuItems()

        super.onCreate(savedInstanceState)

        // インテントからフォルダIDと名前を取得
        val id = intent.getIntExtra("key_id", 0)
        // A missing id becomes 0 and a missing name falls back to the default folder name string;
        // onRenameRequested may later replace name.
        name = intent.getStringExtra("key_name") ?: getString(R.string.favorite_folder_default_name)

        // ツールバーを取得
        toolbar = findViewById(R.id.toolbar)

        if (savedInstanceState == null) {
            // フラグメントを表示
            replaceFragment(FavoriteFolderFragment.newInstance(id, name))
        }

        // ViewModelを設定
        viewModel = ViewModelProvider(
            this,
            CreateFolderViewModel.CreateFolderViewModelFactory(id, useCase)
        ).get(CreateFolderViewModel::class.java)

        // LiveData
        viewModel.apply {
            // Rename success drives the toast and dialog dismissal, the name stream keeps the
            // field used by both dialogs current, and errors go to apiErrorHandler.
            successLiveData.observe(this@FavoriteFolderItemActivity) { onNameChanged(it) }
            nameLiveData.observe(this@FavoriteFolderItemActivity) { onRenameRequested(it) }
            errorLiveData.observe(this@FavoriteFolderItemActivity) { onErrorReceived(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        secondaryHelper.trackScreen("favorite_folder_items")
    }

    /**
     * ナビゲーションがクリックされたときのイベント
     */
    private fun onNavigationClicked(view: View) {
        // In selection mode the navigation icon leaves selection mode instead of going back. The
        // cast expects the current fragment to be a FavoriteFolderFragment.
        if (closeIconShown) {
            // 選択モードを終了する
            toolbar.setNavigationIcon(R.drawable.ic_tool_back)
            (currentFragment as FavoriteFolderFragment).exitSelectionMode()

            // Clearing the flag makes the next click go back and the next setupToolbar pick the
            // back icon.
            closeIconShown = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * フォルダ名の変更結果を処理する
     */
    private fun onNameChanged(changed: Boolean) {
        // A false result does nothing and leaves any rename dialog in place.
        if (changed) {
            Toast.makeText(
                this,
                getString(R.string.changed_favorite_folder_name),
                Toast.LENGTH_LONG
            ).show()

            // renameFragment stays null until showRenameDialog has run, and dismissal is skipped
            // in that case.
            renameFragment?.dismiss()
        }
    }

    /**
     * 新しいフォルダ名を保持する
     */
    private fun onRenameRequested(name: String) {
        this.name = name
    }

    /**
     * エラーを処理する
     */
    private fun onErrorReceived(error: Throwable) {
        apiErrorHandler.handleError(error)
    }

    /**
     * [Listener.onFolderDeleted]のイベント処理を行う
     */
    override fun onFolderDeleted() {
        // フォルダが削除されたときのメッセージを表示
        Toast.makeText(this, getString(R.string.deleted_favorite_folder), Toast.LENGTH_LONG).show()
        // After the toast the screen closes, since the folder it shows no longer exists.
        finish()
    }

    /**
     * [Listener.onNameConfirmed]のイベント処理を行う
     */
    override fun onNameConfirmed(name: String) {
        // フォルダ名を更新
        viewModel.createFolder(name)
    }

    /**
     * 削除ダイアログを表示する
     */
    private fun showDeleteDialog() {
        // The id is read again from the intent because only the name is kept in a field; a missing
        // extra gives 0.
        val id = intent.getIntExtra("key_id", 0)

        // ダイアログを表示
        FavoriteFolderDeleteDialogFragment.newInstance(id, name).show(supportFragmentManager, "DeleteFragment")
    }

    /**
     * 名前を変更するダイアログを表示する
     */
    private fun showRenameDialog() {
        val nameInputDialog = FavoriteFolderInputNameDialogFragment.newInstanceForActivity(
            name,
            null,
            R.string.favorite_folder_dialog_rename_title,
            R.string.favorite_folder_dialog_rename
        )

        // フラグメントを表示する
        nameInputDialog.show(supportFragmentManager, "RenameFragment")
        // Kept so that onNameChanged can dismiss this dialog once the rename succeeds.
        renameFragment = nameInputDialog
    }

    /**
     * 選択モードに移行する
     */
    private fun enterSelectMode() {
        // Set first so that the navigation click path and setupToolbar both see selection mode.
        closeIconShown = true
        toolbar.setNavigationIcon(R.drawable.ic_close)
        (currentFragment as FavoriteFolderFragment).prepareSelection()
    }

    /**
     * 選択が解除された
     */
    override fun onSelectionCleared() {
        // ツールバーの表記を戻す
        closeIconShown = false
        toolbar.setNavigationIcon(R.drawable.ic_tool_back)
    }

    override fun hasMenuPane(): Boolean {
        return true
    }

    private fun onSettingsClicked(view: View) {
        openMenuPane()
    }

    override fun setupToolbar(toolbarManager: ToolbarController) {
        super.setupToolbar(toolbarManager)

        setBackButtonVisible(true)
        toolbarManager.apply {
            // The icon and its click handler are chosen from closeIconShown each time the toolbar
            // is set up, so a rebuilt toolbar keeps the selection-mode icon.
            setNavigationIcon(
                if (closeIconShown) R.drawable.ic_close else R.drawable.ic_tool_back,
                this@FavoriteFolderItemActivity::onNavigationClicked
            )
            setTitleText(getString(R.string.title_favorite_folder))
            addSidePaneWithListener(ToolbarController.PaneType.SETTINGS, this@FavoriteFolderItemActivity::onSettingsClicked)
        }
    }

    /**
     * メニューアイテム
     */
    private fun buildMenuItems() {
        // Here the list index equals the SubjectItem number: 0 rename, 1 select, 2 delete,
        // matching the positions onMenuItemSelected dispatches on.
        val list = mutableListOf<SubjectItem>()
        list.add(SubjectItem(0, getString(R.string.favorite_folder_rename)))
        list.add(SubjectItem(1, getString(R.string.favorite_folder_select)))
        list.add(SubjectItem(2, getString(R.string.btn_delete)))
        menuItems = list
    }

    /**
     * An out-of-range index returns null instead of throwing.
     */
    override fun getMenuItem(index: Int): SubjectItem? {
        return menuItems.getOrNull(index)
    }

    override fun onMenuItemSelected(position: Int) {
        when (position) {
            0 -> showRenameDialog()
            1 -> enterSelectMode()
            2 -> showDeleteDialog()
        }
    }

    /**
     * Drops the select entry, leaving two items, then rebuilds the menu pane from the new list.
     */
    override fun onDataChanged() {
        val list = mutableListOf<SubjectItem>()
        list.add(SubjectItem(0, getString(R.string.favorite_folder_rename)))
        list.add(SubjectItem(2, getString(R.string.btn_delete)))
        menuItems = list
        setupMenuPane()
    }
}
