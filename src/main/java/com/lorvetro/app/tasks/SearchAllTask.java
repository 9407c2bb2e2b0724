/*
 * Runs one search for a query and filter in a tenant and region, stores the returned news, and
 * builds display cards from it. searchAll writes the page counts, topics and cards into fields on
 * the background side. deliverResult then passes those fields to the Callback with a success flag,
 * whatever that flag is. Null from searchAll is reported as false.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.CardData;
import com.lorvetro.app.network.models.news.MetadataItem;
import com.lorvetro.app.network.models.search.SearchResponse;
import com.lorvetro.app.network.models.search.Topic;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import nis_main_db.CustomCard;
import nis_main_db.News;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p>
 * Searches news and topics, returning both the news list and the topics list in a single result
 * </p>
 */

@HanselInclude
public class SearchAllTask extends Task {

	// Search results delivered to the callback
	private List<CardData> cards;
	/**
	 * These stay null, and the page counts stay 0, until searchAll reaches the point that sets
	 * them.
	 */
	private List<Topic> topics;
	private Callback callback;
	private int newsPages, topicPages;
	private String query;
	private String filter;
	private Tenant tenant;
	private Region region;

	public SearchAllTask(InShortsApp app, String query, String filter, Tenant tenant, Region region, Callback callback) {
		super(app);

		// Both counts start at 0, so a search that fails before reading the response reports zero
		// pages.
		this.newsPages = this.topicPages = 0;
		this.query = query;
		this.filter = filter;
		this.tenant = tenant;
		this.region = region;
		this.callback = callback;
	}

	public Boolean searchAll() {
		Patch patch = HanselCrashReporter.getPatch(SearchAllTask.class, "a", null);
		if(patch != null)
			return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());

		try {
			Call<SearchResponse> call = api.getSearchService().search(region.string(),tenant.string(), query, filter);

			// Cancellation here skips the network call entirely.
			if (isCancelled()) {
				return null;
			}

			Response<SearchResponse> response = null;
			// An exception leaves response null, so it is handled like a non-2xx reply.
			try { response = call.execute();} catch (Exception ignored) {}
			if(response == null || !response.isSuccessful()) return null;
			if(isCancelled()) return null;

			// Response body
			SearchResponse searchResponse = response.body();
			if(searchResponse == null) return null;

			// Page count
			newsPages = searchResponse.newsPages;
			topicPages = searchResponse.topicPages;

			// Handle topics & get data
			topics = searchResponse.getTopicsOrdered();
			List<MetadataItem> metadataItems = searchResponse.getNews();
			// A response without news still counts as success, with cards left null.
			if (metadataItems == null) return true;

			// Store news and details
			HashMap<String, News> newsItemHashMap = new HashMap<>();
			HashMap<String, CustomCard> customCardHashMap = new HashMap<>();
			// storeNews fills the two maps that buildCards then reads, so it must run first.
			if (!dataManager.storeNews(metadataItems, newsItemHashMap, customCardHashMap, tenant, region)) return null;
			if(isCancelled()) return null;

			// Build card list
			cards = SearchTask.buildCards(metadataItems, newsItemHashMap, customCardHashMap, tenant, region, app, dataManager, dbManager);
			return true;
		} catch (Exception ex) {
			LogUtils.logError("SearchAllTask", "exception in run", ex);
		}
		return null;
	}

	@Override
	public Object doInBackground() {
		Patch patch = HanselCrashReporter.getPatch(SearchAllTask.class, "b", null);
		if(patch != null)
			return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		// The returned true or null reaches onPostExecute.
		return searchAll();
	}

	@Override
	protected void onPostExecute(Object o) {
		Patch patch = HanselCrashReporter.getPatch(SearchAllTask.class, "onPostExecute", Object.class);
		if(patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
					.toPatchJoinPoint());
			return;
		}
		deliverResult((Boolean) o);
	}

	protected void deliverResult(Boolean success) {
		Patch patch = HanselCrashReporter.getPatch(SearchAllTask.class, "a", Boolean.class);
		if(patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{success})
					.toPatchJoinPoint());
			return;
		}
		// The fields go out even on failure. For example, if storeNews fails, topics and page
		// counts are set, cards is null, and success is false.
		if(callback != null)
			callback.onResult(Utilities.orDefault(success, false), cards, topics, newsPages, topicPages);
	}

	/*********************************************Callback*********************************************/

	public interface Callback {
		/**
		 * newsFetchSuccess is false whenever searchAll returned null; the lists may be null.
		 */
		void onResult(boolean newsFetchSuccess, List<CardData> newsList, List<Topic> topicList, int newsPages, int topicPages);
	}
}
