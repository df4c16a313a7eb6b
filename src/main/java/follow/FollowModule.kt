package follow

import android.content.Context
import `in`.thebase.base.follow.infra.database.TorsaLorItemDatabase

class FollowModule {

    /**
     * Delegates to TorsaLorItemDatabase.getDatabase rather than building the database here.
     */
    fun provideDatabase(context: Context): TorsaLorItemDatabase {
        return TorsaLorItemDatabase.getDatabase(context)
    }
}
