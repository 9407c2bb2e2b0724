/*
 * Builds one instance of every table helper from a single DaoSession and exposes them as final
 * fields, and holds the static query helpers those helpers share. The tenant and region filters
 * also match rows with no value when the region is INDIA or the tenant is ENGLISH. queryInBatches
 * splits long value lists across several IN queries. Helpers that depend on others receive the
 * instances stored here, so NewsDb and CustomCardDb, for example, read through the same ReadDb and
 * BookmarkDb.
 */
package com.lorvetro.app.database;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.MetadataDao;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

@Singleton
public class DBManager {

	public final ReadDb readDb;
	public final BookmarkDb bookmarkDb;
	public final LikeDb likeDb;
	public final SyncDb syncDb;
	public final RelevancyDb relevancyDb;
	public final NewsDb newsDb;
	public final KeyValueDb keyValueDb;
	public final CustomCardDb customCardDb;
	public final NotificationReceivedDb notificationReceivedDb;
	public final SearchDb searchDb;
	public final MetadataDb metadataDb;
	public final FeedIdDb feedIdDb;
	public final QuestionDb questionDb;
	public final VideoOpinionDb videoOpinionDb;
	public final NewsRelationDb newsRelationDb;
	public final VendorDb vendorDb;
	public final HeaderTopicRelationDb headerTopicRelationDb;
	public final DeckProgressDb deckProgressDb;
	public final OtherCardDb otherCardDb;
	public final WatchlistDb watchlistDb;
	public final SpacesDb spacesDb;

	/**
	 * Helpers that take other helpers are built after them and receive the stored instances
	 * instead of new ones.
	 */
	public DBManager(DaoSession daoSession) {
		readDb = new ReadDb(daoSession);
		bookmarkDb = new BookmarkDb(daoSession);
		likeDb = new LikeDb(daoSession);
		syncDb = new SyncDb(daoSession);
		relevancyDb = new RelevancyDb(daoSession);
		newsDb = new NewsDb(daoSession, readDb, bookmarkDb, likeDb, syncDb, relevancyDb);
		keyValueDb = new KeyValueDb(daoSession);
		customCardDb = new CustomCardDb(daoSession, readDb, bookmarkDb);
		notificationReceivedDb = new NotificationReceivedDb(daoSession);
		searchDb = new SearchDb(daoSession);
		metadataDb = new MetadataDb(daoSession, readDb);
		feedIdDb = new FeedIdDb(daoSession);
		questionDb = new QuestionDb(daoSession);
		videoOpinionDb = new VideoOpinionDb(daoSession);
		newsRelationDb = new NewsRelationDb(daoSession);
		vendorDb = new VendorDb(daoSession);
		headerTopicRelationDb = new HeaderTopicRelationDb(daoSession);
		deckProgressDb = new DeckProgressDb(daoSession);
		otherCardDb = new OtherCardDb(daoSession);
		watchlistDb = new WatchlistDb(daoSession);
		spacesDb = new SpacesDb(daoSession);
	}

	/**
	 * Adds the tenant and region conditions on the metadata columns, then requires the category to
	 * equal the tag id and the type to equal the given string.
	 */
	static void applyMetadataJoinFilter(Join join, Tenant tenant, Region region, NewsTag newsTag, String type) {
		DBManager.applyTenantRegionJoinFilter(join, MetadataDao.Properties.Tenant, tenant, MetadataDao.Properties.Region, region);
		join.where(MetadataDao.Properties.Category.eq(newsTag.getId()), MetadataDao.Properties.Type.eq(type));
	}

	/**
	 * Same rules as applyTenantRegionFilter, but the conditions are placed on a joined table
	 * instead of the main query.
	 */
	static void applyTenantRegionJoinFilter(Join join, Property tenantProperty, Tenant tenant, Property regionProperty, Region region) {
		if (Region.INDIA == region) {
			join.whereOr(regionProperty.isNull(), regionProperty.eq(region.getCode()));
		} else {
			join.where(regionProperty.eq(region.getCode()));
		}

		if (Tenant.ENGLISH == tenant) {
			join.whereOr(tenantProperty.isNull(), tenantProperty.eq(tenant.getLanguageCode()));
		} else {
			join.where(tenantProperty.eq(tenant.getLanguageCode()));
		}
	}

	/**
	 * Each where or whereOr call adds one condition and greenDAO ANDs them, giving (region
	 * matches) AND (tenant matches). For INDIA a null region also matches, and for ENGLISH a null
	 * tenant also matches; any other value must equal its code. Example: region INDIA with a
	 * non-ENGLISH tenant matches a row with null region and that tenant's code, but not a row with
	 * null tenant.
	 */
	static void applyTenantRegionFilter(QueryBuilder queryBuilder, Property tenantProperty, Tenant tenant, Property regionProperty, Region region) {
		if (Region.INDIA == region) {
			queryBuilder.whereOr(regionProperty.isNull(), regionProperty.eq(region.getCode()));
		} else {
			queryBuilder.where(regionProperty.eq(region.getCode()));
		}

		if (Tenant.ENGLISH == tenant) {
			queryBuilder.whereOr(tenantProperty.isNull(), tenantProperty.eq(tenant.getLanguageCode()));
		} else {
			queryBuilder.where(tenantProperty.eq(tenant.getLanguageCode()));
		}
	}

	// Large value lists are queried in batches of 800 values each
	static <T> List<T> queryInBatches(QueryBuilderInitializer<T> queryBuilderInitializer, Property property, List propertyValues) {
		// A list under 800 values goes out as one query, including an empty list. At 800 or more,
		// the values are split with Utilities.partitionList and each batch gets a new builder, so
		// earlier IN clauses are not carried over. Results are appended batch after batch, so any
		// order set by the initializer holds only within a batch.
		int limit = 800;
		if (propertyValues.size() < limit) {
			return queryBuilderInitializer.createBuilder()
					.where(property.in(propertyValues))
					.list();
		} else {
			List<List> partition = Utilities.partitionList(propertyValues, limit);
			List<T> result = new ArrayList<>();

			for (List batch : partition) {
				result.addAll(queryBuilderInitializer.createBuilder()
						.where(property.in(batch))
						.list());
			}

			return result;
		}
	}

	/**
	 * Called once per batch to supply a new QueryBuilder carrying any extra conditions or
	 * ordering.
	 */
	interface QueryBuilderInitializer<T> {
		QueryBuilder<T> createBuilder();
	}
}
