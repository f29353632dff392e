/*
 * Provides one Room CoreDatabase per process, kept in the file bk_agent_core.db under the
 * application context.
 */
package core.di

import android.content.Context
import androidx.room.Room
import com.prinonia.businessapp.core.data.local.db.CoreDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideCoreDatabase(
        @ApplicationContext context: Context,
    ): CoreDatabase {
        // When no migration path exists for a schema version change, all tables are dropped and
        // recreated, so stored rows are lost instead of the open failing.
        return Room.databaseBuilder(
            context,
            CoreDatabase::class.java,
            "bk_agent_core.db"
        ).fallbackToDestructiveMigration().build()
    }
}
