/*
 * Application class that publishes itself as App.instance in onCreate and lazily opens the Room
 * database and the shared AppViewModel.
 */
package com.garrilix.common.app

import android.app.Application
import androidx.room.Room
import unnamed.AppDatabase
import unnamed.FeatureFlags

class App : Application() {

    /** The app's one Room database, opened on first use. */
    val database: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "app.db").allowMainThreadQueries().build()
    }

    /** App-wide view model behind appViewModel(). */
    val appViewModel by lazy { AppViewModel() }

    override fun onCreate() {
        super.onCreate()
        // Set before anything reads instance; reading it earlier throws, as lateinit does.
        instance = this
    }

    /** Whether a dialog's close button appears only after a delay. */
    fun shouldDelayShow(): Boolean = FeatureFlags.readFlag("KEY_DELAY_SHOW_CLOSE", true)

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set
    }
}
