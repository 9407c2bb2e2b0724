/*
 * Fetches and syncs spaces from the remote source and keeps custom cards in the local spaces
 * store. Custom cards are saved and read back under one fixed type string.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.local.SearchLocalDataSource
import com.lorvetro.app.data.source.local.SpacesProgressLocalDataSource
import com.lorvetro.app.data.source.remote.SpacesRemoteDataSource
import com.lorvetro.app.database.dao.Spaces
import io.reactivex.Observable
import javax.inject.Singleton

@Singleton
class SpacesDataRepository(
    private val remoteDataSource: SpacesRemoteDataSource,
    private val progressLocalDataSource: SpacesProgressLocalDataSource,
    private val searchLocalDataSource: SearchLocalDataSource,
    private val preferenceManager: PreferenceManager,
    private val readDataRepository: ReadDataRepository
) {
    fun saveCustomCard(
        cardType: String?,
        cardJson: String?
    ) {
        // Each call adds a new row stamped with the current time, so saving the same card twice
        // stores two rows.
        progressLocalDataSource.saveSpace(
            Spaces(
                null,
                "CUSTOM_CARD",
                cardType,
                cardJson,
                System.currentTimeMillis()
            )
        )
    }

    /**
     * A null result from the local source becomes an empty list.
     */
    fun getCustomCards(): List<Spaces> = progressLocalDataSource.getSpacesByType("CUSTOM_CARD").orEmpty()

    /**
     * A null region is sent as an empty string, here and in syncSpaces.
     */
    fun fetchSpaces(tenant: String, region: String?) =
        remoteDataSource.getSpacesByCategory(tenant, region ?: "")

    fun syncSpaces(tenant: String, region: String?): Observable<*> {
        // Both local reads run at the moment syncSpaces is called, not when the returned
        // Observable is subscribed. The request is built from the latest read IDs, with the count
        // taken from preferences, and from read entries still to be synced, queried with 1000.
        val topLevelIds =
            searchLocalDataSource.getLatestReadIds(preferenceManager.getLatestReadIdsCount())
        val topLevelTopics = searchLocalDataSource.getReadToBeSynced(1000)
        return remoteDataSource.getSpaces(
            tenant, region ?: "", readDataRepository.createDefaultReadRequest(
                topLevelTopics, topLevelIds
            )
        )
    }

    fun deleteProgress(timestamp: Long) = progressLocalDataSource.deleteProgress(timestamp)
}
