/*
 * Sets up the event pipeline when the provider is created. It opens the encrypted event database,
 * builds a worker factory from the local event store and the remote repository, registers that
 * factory with ServiceHolder.service, and initializes WorkManager with that service as its worker
 * factory. The factory must be added before initialize so that workers created afterwards can be
 * built with these dependencies. The data methods serve nothing: query, getType and insert return
 * null, and delete and update throw.
 */
package com.prinonia.businessapp.eventstream.data.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.work.Configuration
import com.prinonia.businessapp.eventstream.data.local.db.EventDatabase
import app.event.EventRepositoryImpl
import androidx.work.WorkManager
import app.eventstream.repository.EventTrackerRepositoryImpl
import app.tracking.ServiceHolder
import app.eventtracker.work.EventTrackerWorkerFactory

/**
 * ContentProvider used to create and initialize WorkManager with the custom
 * WorkerFactory.
 */
class WorkerManagerInitializationProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // With no context, setup is skipped and true is still returned, so WorkManager is left
        // uninitialized here.
        val context = context ?: return true

        // This opens, or on first run creates, the encrypted database and its key on the
        // provider's creation thread.
        val localDataSource = EventRepositoryImpl(
            EventDatabase.getDatabase(context).eventDao()
        )

        val dataSource = EventTrackerRepositoryImpl()

        val factory = EventTrackerWorkerFactory(
            eventDataSource = localDataSource,
            eventTrackerRepository = dataSource,
        )


        // attach the custom factory to the global service wrapper
        ServiceHolder.service.addFactory(factory)

        // initialize WorkManager with the application context and our custom configuration
            WorkManager.initialize(
                context.applicationContext,
                Configuration.Builder().setWorkerFactory(ServiceHolder.service).build()
            )

        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        // Throws rather than returning a row count, so any caller that tries to delete gets an
        // exception.
        throw IllegalStateException("Not allowed.") // block deletes
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String?>?): Int {
        throw IllegalStateException("Not allowed.") // block updates
    }
}
