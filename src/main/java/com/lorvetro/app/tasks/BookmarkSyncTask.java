/*
 * Uploads bookmark changes. It reads unsynced bookmarks from the local database and splits them by
 * their bookmarked flag. Both groups go in one syncBookmarks call to the user service, along with
 * the stored tokens, tenant and region. Only a successful response leads to
 * dataManager.updateBookmarkStatus on the whole fetched list. b() forwards to a(), which returns
 * null on every path.
 */
package com.lorvetro.app.tasks;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.user_service.BookmarkItem;
import com.lorvetro.app.network.models.user_service.BookmarkSyncRequest;
import com.lorvetro.app.utils.Connectivity;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nis_main_db.Bookmark;

import okhttp3.ResponseBody;

import retrofit2.Response;

@HanselInclude
public class BookmarkSyncTask extends Task {
	public BookmarkSyncTask(InShortsApp app) {
		super(app);
	}

	@Override
	public Object b() {
		Patch patch = HanselCrashReporter.getPatch(BookmarkSyncTask.class, "b", null);
		if (patch != null) {
			return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
				.setArguments(new Object[0]).toPatchJoinPoint());
		}
		return a();
	}

	/**
	 * Each bookmark is appended to exactly one of the two lists the caller supplies: a true flag
	 * goes to remainingEntities and anything else to remainingExternals. Neither list is cleared
	 * first.
	 */
	public static void a(List<Bookmark> bookmarks,
						 List<Bookmark> remainingEntities, List<Bookmark> remainingExternals) {
		Patch patch = HanselCrashReporter.getPatch(BookmarkSyncTask.class, "a", List.class, List.class, List.class);
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
				.setMethod(patch.getMethodForPatch()).setTarget(BookmarkSyncTask.class)
				.setArguments(new Object[]{bookmarks, remainingEntities, remainingExternals}).toPatchJoinPoint());
			return;
		}
		for (Bookmark bookmark : bookmarks) {
			if (Utilities.valueOrDefault(bookmark.getBookmarked(), false)) {
				remainingEntities.add(bookmark);
			} else {
				remainingExternals.add(bookmark);
			}
		}
	}

	public Void a() {
		Patch patch = HanselCrashReporter.getPatch(BookmarkSyncTask.class, "a", null);
		if (patch != null) {
			return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
				.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		}
		try {
			// Offline, nothing is read or sent and the stored bookmarks are left unchanged.
			if (!Connectivity.isConnected(app)) {
				return null;
			}

			List<Bookmark> entities = dbManager.bookmarkHelper.getUnsyncedBookmarks(200);

			if (Utilities.isEmpty((Collection<?>) entities)) {
				return null;
			}

			// Cancellation is checked only once, after the read; past this point the request is
			// always attempted.
			if (isCancelled()) {
				return null;
			}

			final List<Bookmark> remainingExternals = new ArrayList<>();

			List<Bookmark> remainingEntities = new ArrayList<>();

			a(entities, remainingEntities, remainingExternals);

			Response<ResponseBody> response = null;

			// Any exception while reading preferences or executing the call is swallowed and
			// leaves response null. This includes a null region or tenant, which throws on
			// string().
			try {
				String userToken = preferenceManager.getUserToken();
				String userRefreshToken = preferenceManager.getUserRefreshToken();
				Tenant tenant = preferenceManager.getTenant();
				Region region = preferenceManager.getRegion();
				BookmarkSyncRequest request = new BookmarkSyncRequest(BookmarkItem.from(remainingEntities), BookmarkItem.from(remainingExternals), 0, null);
				retrofit2.Call<ResponseBody> call = restApiManager.getUserService()
					.syncBookmarks(userToken, userRefreshToken, region.string(), tenant.string(), request);
				// execute() runs the call synchronously on the current thread.
				response = call.execute();

			} catch (Exception ignore) {

			}

			// A null or unsuccessful response returns here without changing the stored bookmarks'
			// status.
			if (response == null) {
				return null;
			}

			if (!response.isSuccessful()) {
				return null;
			}

			// The full fetched list is passed, both groups together, not the split lists.
			dataManager.updateBookmarkStatus(entities);
		} catch (Exception e) {
			// Failures outside the request, such as the database read or the status update, are
			// only logged, and the method still returns null.
			LogUtils.logError("BookmarkSyncTask", "exception in run", e);
		}

		return null;
	}
}
