/*
 * Makes sure the mall category Realm file exists on disk and holds at least one Category, and
 * otherwise replaces it with the copy bundled in assets. copyRealmFile runs on the injected
 * dispatcher and checks for the file first. A file that is missing is copied without being opened.
 * A file that exists is opened through MallCategoryRealmManager and its Category rows are counted.
 * The Realm is closed before any copy, so the instance opened here is released before the file is
 * overwritten.
 */
package app.realm

import android.content.Context
import app.deeplink.AppLog
import app.deeplink.AssetFiles
import `in`.thebase.base.contents_external.realm.Category
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MallCategoryRealmCopyUseCase(
    private val mallCategoryRealmManager: MallCategoryRealmManager,
    private val dispatcher: CoroutineDispatcher,
) {
    // Copies the bundled file when it is missing or holds no categories.
    suspend fun copyRealmFile(context: Context) = withContext(dispatcher) {
        AppLog.logVerbose("start copyRealmFile")
        if (!AssetFiles.fileExists(context, MallCategoryRealmManager.FILE_NAME)) {
            AppLog.logVerbose("no copied file")
            copyRealmFileFromAssets(context)
            // Returning here keeps the freshly copied file from being opened and counted.
            return@withContext
        }
        val mallRealm = mallCategoryRealmManager.getWithSuspend()

        // TRUEPREDICATE matches every object, so the result is the total number of Category rows
        // in the file.
        val categoryCount = mallRealm.query(Category::class, "TRUEPREDICATE").count().find()
        mallRealm.close()
        AppLog.logVerbose("mallCategory count: $categoryCount")
        // An existing but empty file is replaced: a count of 0 triggers a copy, while a count of 1
        // or more keeps the file as it is.
        if (categoryCount <= 0) {
            AppLog.logVerbose("mallCategory no data")
            copyRealmFileFromAssets(context)
        } else {
            AppLog.logVerbose("mallCategory has data")
        }
    }

    private fun copyRealmFileFromAssets(context: Context) {
        AssetFiles.copyFromAssets(context, MallCategoryRealmManager.FILE_NAME)
        AppLog.logVerbose("copy Realm file:" + AssetFiles.getFilePath(context, MallCategoryRealmManager.FILE_NAME))
    }
}
