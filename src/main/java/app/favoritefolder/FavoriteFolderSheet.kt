/*
 * Shows a modal bottom sheet for picking a favorite folder to put one target item into.
 * FavoriteFolderBottomSheet composes the sheet only while isVisible is true. It lists the paged
 * folders as FavoriteFolderItem rows and ends the list with an AddFolderButton row. Tapping a
 * folder passes the target item's id and that folder's id to onSelect, then calls onClose. The
 * close icon and a dismiss request also call onClose, and the sheet only goes away once the caller
 * turns isVisible to false.
 */
package app.favoritefolder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.favoritefolder.model.FavoriteFolder
import app.favoritefolder.model.FavoriteFolderTargetItem
import coil.compose.AsyncImage
import `in`.thebase.base.util.ui.R

/**
 * Draws a plus tile beside the create-list label. fillMaxWidth followed by wrapContentWidth
 * centers the row, and because clickable comes after them, only the content's own width takes
 * taps.
 */
@Composable
fun AddFolderButton(
    onClick: () -> Unit
) {
    // フォルダ作成ボタン
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentWidth().clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes first in the chain, so the 8dp gap sits outside the tile, while the
        // background and border are both drawn inside the 64dp box.
        Image(
            painter = painterResource(id = R.drawable.ic_icon_plus),
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(64.dp).background(Color(0xFFEDF0F0), RoundedCornerShape(6.dp)).border(1.dp, Color(0xFF00B8C3), RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Fit
        )
        Text(
            stringResource(R.string.bottom_sheet_create_list),
            modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(start = 8.dp),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Builds the folder picker. It holds no state of its own beyond the sheet state, so what is shown
 * and what happens on a tap both come from the caller's parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteFolderBottomSheet(
    isVisible: Boolean,
    favoriteFolderTargetItem: FavoriteFolderTargetItem,
    favoriteFolderList: LazyPagingItems<FavoriteFolder>,
    onSelect: (Long, Int) -> Unit,
    onAddFolder: () -> Unit,
    onClose: () -> Unit) {

    // ボトムシートの設定
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // sheetState is remembered above this check, so the same state object is reused each time the
    // sheet is shown again.
    if(isVisible) {
        // heightIn caps the sheet at the screen height in dp, and the empty dragHandle removes the
        // default handle. With skipPartiallyExpanded false, the sheet may rest half-open.
        ModalBottomSheet(
            onDismissRequest = { onClose.invoke() },
            modifier = Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
            sheetState = sheetState,
            shape = RoundedCornerShape(0.dp),
            tonalElevation = 0.dp,
            dragHandle = {}
        ) {
            // ボトムシートの中身
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // CenterStart pins the close icon to the left. The title fills the full width and
                // centers its text, so it is centered across the whole bar rather than in the
                // space right of the icon.
                Box(
                    modifier = Modifier.fillMaxWidth().background(Color(0xFFFFFFFF)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp).background(Color.Transparent, RectangleShape).clickable {
                            // The close icon calls onClose directly, the same callback a dismiss
                            // request uses.
                            onClose()},
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = stringResource(R.string.bottom_sheet_list_add),
                        modifier = Modifier.wrapContentWidth().fillMaxWidth(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = Color(0xFF444444),
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
                // A 1dp-high full-width spacer with a background serves as the divider under the
                // title bar.
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFDCDCDC)))
                LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentWidth().background(Color(0xFFFFFFFF))) {
                    // Reading favoriteFolderList[index] lets paging load pages near that index. A
                    // null placeholder renders nothing for its slot, so unloaded rows stay empty
                    // until data arrives.
                    items(
                        favoriteFolderList.itemCount,
                        key = favoriteFolderList.itemKey ()
                    ) { index ->
                        favoriteFolderList[index]?.also { favoriteFolder ->
                            FavoriteFolderItem(
                                favoriteFolder = favoriteFolder,
                                onClick = {
                                    onSelect.invoke(
                                        favoriteFolderTargetItem.id,
                                        favoriteFolder.id
                                    )
                                    onClose.invoke()
                                })
                        }
                    }

                    // The add-folder row always follows the last folder entry. Unlike a folder
                    // tap, it does not call onClose, so the sheet stays open unless the caller
                    // hides it.
                    item {
                        AddFolderButton(onClick = { onAddFolder() })
                    }

                    item {

                    }
                }
            }
        }
    }
}

/**
 * Renders one folder row: a 64dp thumbnail loaded from imageUrl, then the folder's name and item
 * count stacked beside it.
 */
@Composable
fun FavoriteFolderItem(favoriteFolder: FavoriteFolder, onClick: () -> Unit) {
    // As in AddFolderButton, clickable follows wrapContentWidth, so the tap area is the row's
    // content width, centered.
    Row (
        modifier = Modifier.fillMaxWidth().wrapContentWidth().clickable { onClick() }
    ) {
        // フォルダのサムネ
        AsyncImage(
            favoriteFolder.imageUrl,
            contentDescription = null,
            modifier = Modifier.padding(8.dp).size(64.dp).background(Color(0xFFEDF0F0), RoundedCornerShape(6.dp)),
        )
        // フォルダ情報
        Column (
            modifier = Modifier.fillMaxWidth().wrapContentWidth().padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The name is limited to two lines, and longer names end in an ellipsis.
            Text(
                favoriteFolder.name,
                modifier = Modifier.padding(horizontal = 8.dp),
                fontWeight = FontWeight.Bold,
                color = Color(0xFF444444),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // itemCount is passed as the format argument of the count string, so a folder with 3
            // items puts 3 into that text.
            Text(
                stringResource(R.string.bottom_sheet_item_count, favoriteFolder.itemCount),
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                color = Color(0xFF444444)
            )
        }
    }
}
