/*
 * Lists the device's videos from MediaStore and keeps a play history in Room. getDeviceVideos
 * turns each cursor row into a VideoEntity. saveHistory stamps the current time before handing the
 * entity to the DAO, and getHistoryVideos observes what was saved.
 */
package com.ralvitec.chatwithai.data.repositories

import android.content.ContentResolver
import android.provider.MediaStore
import com.ralvitec.chatwithai.data.local.VideoEntity
import com.ralvitec.chatwithai.data.local.dao.SearchDao
import com.ralvitec.chatwithai.data.local.dao.VideoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

class VideoRepository @Inject constructor(
    private val searchDao: SearchDao,
    private val videoDao: VideoDao,
) {
    /**
     * Every video on the device (MediaStore); lastUpdatedAt holds the time it was added.
     */
    suspend fun getDeviceVideos(resolver: ContentResolver): List<VideoEntity> = withContext(Dispatchers.IO) {
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED
        )
        // The cursor columns follow the projection's order: 0 is _ID, 1 DATA, 2 TITLE, 3 SIZE, 4
        // DURATION and 5 DATE_ADDED. use closes the cursor, and a null cursor gives an empty list
        // through orEmpty.
        resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // A path with no parent directory gives null here, and then folderPath and
                    // folderName become empty strings.
                    val folder = File(cursor.getString(1)).parentFile
                    add(
                        VideoEntity(
                            filePath = cursor.getString(1),
                            id = cursor.getLong(0).toString(),
                            title = cursor.getString(2),
                            fileSize = cursor.getLong(3),
                            duration = cursor.getLong(4),
                            folderPath = folder?.path.orEmpty(),
                            folderName = folder?.name.orEmpty(),
                            lastUpdatedAt = cursor.getLong(5) * 1000
                        )
                    )
                }
            }
        }.orEmpty()
    }

    fun getHistoryVideos(): Flow<List<VideoEntity>> = videoDao.getHistoryVideos()

    /** Played now: kept in history with the time updated. */
    suspend fun saveHistory(video: VideoEntity) =
        videoDao.saveHistory(video.copy(lastUpdatedAt = System.currentTimeMillis()))
}
