/*
 * Keeps the saved scan results in a DataStore reached through any Activity, with read, append and
 * delete operations. Each change goes through updateData and builds a new StarData around a copied
 * list instead of editing the current one. getScans also hands back a fresh ArrayList rather than
 * the stored list.
 */
package app.qrcode2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.star.StarContentType
import app.star.StarContent
import app.star.StarData
import datastore.DataStoreHolder
import datastore.DataStoreSerializer
import datastore.DataStoreInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import java.util.UUID

object ScanRepository {
    /**
     * The store's scope runs on the IO dispatcher under a SupervisorJob, so one failing child job
     * does not cancel the others.
     */
    private val Context.dataStore by DataStoreHolder<StarData>(
        DataStoreSerializer<StarData>(StarData()),
        DataStoreInitializer.INSTANCE,
        CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

    fun getDataStore(activity: Activity) = activity.dataStore

    suspend fun getScans(activity: FragmentActivity): ArrayList<StarContent> {
        return ArrayList(
            (getDataStore(activity).data.first()
                ?: StarData(
                    ArrayList()
                )).contentList
        )
    }

    @SuppressLint("LogNotTimber")
    suspend fun saveScan(activity: FragmentActivity, item: String): String {
        // This random UUID is the key that removeScan later matches against.
        val uuid = UUID.randomUUID().toString()
        val storeData = StarContent(uuid, item, System.currentTimeMillis())
        getDataStore(activity).updateData { starData ->
            StarData(ArrayList(starData.contentList).apply { add(storeData) })
        }
        Log.d(TAG, "Saved scanned result with uuid: " + storeData.uuid)
        return storeData.uuid
    }

    @SuppressLint("LogNotTimber")
    suspend fun removeScan(activity: Activity, key: String) {
        getDataStore(activity).updateData { starData ->
            StarData(ArrayList(starData.contentList.filter { it.uuid != key }))
        }
        Log.d(TAG, "Removed stared content with uuid: " + key)
    }
}
