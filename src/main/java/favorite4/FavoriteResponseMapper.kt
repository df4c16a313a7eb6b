/*
 * Turns favorite-folder API responses into domain models. toFavoriteFolders copies every folder
 * field by field. toFavoriteFolderIndex separates the folder flagged as holding all favorite items
 * from the ordinary folders. That folder becomes an optional AllFavoritesList, and the others keep
 * their response order.
 */
package favorite4

import app.order.AllFavoritesList
import app.order.FavoriteFolder
import app.order.GetFavoriteFolderList
import `in`.thebase.base.infra.entity.api.GetFolderIndexResponse
import `in`.thebase.base.infra.entity.api.GetFolderResponse

fun GetFolderResponse.toFavoriteFolders():List<FavoriteFolder>{
    return this.favoriteFolders.map {
        FavoriteFolder(
            id = it.id,
            name = it.name,
            items = it.items,
            itemCount = it.itemCount
        )
    }
}

fun GetFolderIndexResponse.toFavoriteFolderIndex() : GetFavoriteFolderList{
    var allFavoritesList: AllFavoritesList? = null
    var folderList : MutableList<FavoriteFolder> = mutableListOf()
    // map is used only for its side effects. If several folders carry the flag, the last one wins.
    // If none does, allFavoritesList stays null.
    favoriteFolders.map {
        if (it.isIncludeAllFavoriteItem){
            // Only this folder's name and items are kept. Its id and itemCount are not carried
            // over.
            allFavoritesList = AllFavoritesList(it.name,it.items)
        }else{
            folderList.add(
                FavoriteFolder(
                    id = it.id,
                    name = it.name,
                    items = it.items,
                    itemCount = it.itemCount
                )
            )
        }
    }
    return GetFavoriteFolderList(allFavoritesList,folderList)
}
