/*
 * Handles profile, post and search calls for the app, with most methods passing straight through
 * to the remote data source as suspend calls. Search is the layered part: searchPagedPosts asks
 * searchAllPosts for each page in turn. searchAllPosts fetches a page, syncs and saves the page's
 * metadata through the two news repositories, then reads the stored rows back and turns them into
 * feed cards. The pages are then merged into one SearchResponseDto.
 */
package com.lorvetro.app.data.source

import com.lorvetro.app.data.source.SearchDataRepository.SearchResponseDto
import com.lorvetro.app.data.source.local.MetadataLocalDataSource
import com.lorvetro.app.data.source.remote.ProfileRemoteDataSource
import com.lorvetro.app.models.NewsTag
import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.network.models.news.MetadataItem
import com.lorvetro.app.network.models.profile.EditProfileData
import com.lorvetro.app.network.models.user_service.NewsData
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Singleton
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MultipartBody

@Singleton
class ProfileDataRepository(
    private val remoteDataSource: ProfileRemoteDataSource,
    private val metadataLocalDataSource: MetadataLocalDataSource,
    private val newsCardDataRepository: NewsCardDataRepository,
    private val newsMetaDataRepository: NewsMetaDataRepository
) {
    suspend fun createPost(
        tenant: Tenant,
        createPostRequest: CreatePostRequest
    ) = remoteDataSource.createPost(tenant, createPostRequest)

    suspend fun editPost(
        tenant: Tenant, createPostRequest: CreatePostRequest
    ) = remoteDataSource.editPost(tenant, createPostRequest)

    suspend fun deletePost(
        tenant: Tenant,
        createPostRequest: CreatePostRequest
    ) = remoteDataSource.deletePost(tenant, createPostRequest)

    suspend fun editProfile(
        userId: String,
        editProfileData: EditProfileData
    ) {
        remoteDataSource.editProfile(userId, editProfileData)
    }

    fun uploadImage(imageFile: MultipartBody.Part) = remoteDataSource.uploadImage(imageFile)

    suspend fun getUserStreak() = remoteDataSource.getUserStreak()

    // A successful response without data is reported as a failure
    suspend fun getDiscussions(userId: String) =
        remoteDataSource.getDiscussions(userId).let {
            // The original exception, if there is one, becomes the cause of a new Throwable. When
            // the call succeeded but carried null data, that cause is null.
            if (it.isSuccess && it.getOrNull()?.data != null) it
            else Result.failure(Throwable(it.exceptionOrNull()))
        }

    suspend fun getUserProfile(userId: String, userType: String?, follow: Boolean?) =
        remoteDataSource.getUserProfile(userId, userType, follow)

    suspend fun fetchSearchPosts(
        tenant: Tenant,
        pageIndex: Int,
        pageSize: Int,
        query: String?,
        topic: String?
    ) = remoteDataSource.getAllPosts(tenant, pageIndex, pageSize, query, topic)

    fun searchPagedPosts(
        tenant: Tenant,
        region: Region,
        totalPages: Int,
        pageSize: Int,
        query: String?,
        topic: String?
    ): Single<SearchResponseDto> {
        // Requests pages 1 through totalPages inclusive, so a totalPages of 3 fetches pages 1, 2
        // and 3. concatMapSingle waits for each page to finish before it starts the next, which
        // keeps the news in page order. A failure on any page fails the whole Single. A totalPages
        // of 0 fetches nothing and emits only the empty seed SearchResponseDto.
        return Observable.range(1, totalPages)
            .concatMapSingle { pageIndex ->
                searchAllPosts(tenant, region, pageIndex, pageSize, query, topic)
            }
            .reduceWith({ SearchResponseDto() }) { responseDTO, currentResponse ->
                responseDTO.news.addAll(currentResponse.news)
                // These paging fields are overwritten on every page, so the merged result keeps
                // the values from the last page fetched.
                responseDTO.currentPage = currentResponse.currentPage
                responseDTO.totalPages = currentResponse.totalPages
                responseDTO.topicPages = currentResponse.topicPages
                responseDTO
            }
    }

    /**
     * Runs the suspend fetch inside a Single so it fits the Rx chain above. A null data list is
     * treated as an empty page. The third constructor argument is always 0, and the last two lists
     * are always empty.
     */
    fun searchAllPosts(
        tenant: Tenant,
        region: Region,
        pageIndex: Int,
        pageSize: Int,
        query: String?,
        topic: String?
    ): Single<SearchResponseDto> = rxSingle {
        val response = fetchSearchPosts(tenant, pageIndex, pageSize, query, topic)
        SearchResponseDto(
            response.requestedPage,
            response.totalPage,
            0,
            processMetadata(
                tenant,
                region,
                response.data ?: emptyList()
            ),
            emptyList<Any>(),
            emptyList<Any>()
        )
    }

    /**
     * The two writes are each awaited before convertAndFetchFullMetadata starts its read. This
     * means the stored rows are looked up only after both the sync and the save have completed.
     */
    private suspend fun processMetadata(
        tenant: Tenant,
        region: Region,
        dataList: List<MetadataItem>
    ): List<Any> {
        val newsDataList = dataList.map { NewsData(it) }
        newsCardDataRepository.syncMetadataItems(
            dataList, tenant, region, true
        ).await()
        newsMetaDataRepository.saveMetaData(newsDataList).await()
        return convertAndFetchFullMetadata(tenant, region, dataList)
    }

    private suspend fun convertAndFetchFullMetadata(
        tenant: Tenant,
        region: Region,
        dataList: List<MetadataItem>
    ): List<Any> {
        // The items become database rows tagged ALL_NEWS for the given tenant and region. Their
        // full stored versions are then loaded, and feed cards are built for the same tag.
        // awaitFirst takes only the first emission of each stream and throws if the stream
        // completes without emitting anything.
        val dbNewsList = MetadataItem.convert(
            dataList, NewsTag.ALL_NEWS, tenant, region
        )
        val storedList = metadataLocalDataSource.getFull(dbNewsList).awaitFirst()
        return newsCardDataRepository.buildFeedCardsForTag(storedList, NewsTag.ALL_NEWS).awaitFirst()
    }
}
