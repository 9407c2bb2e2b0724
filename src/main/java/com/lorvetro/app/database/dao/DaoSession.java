/*
 * Builds the session that owns one DAO for each of the app's thirty-five entity tables. The
 * constructor takes a shared map of DAO configuration templates keyed by DAO class, clones each
 * one and attaches an identity scope of the requested type. It then hands each clone to a newly
 * created DAO together with this session, and finally registers each DAO under its entity class.
 * After construction nothing changes: the getters hand out the DAOs created here, and greenDAO's
 * generic session methods reach the same DAOs through the registration.
 */
package com.lorvetro.app.database.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which keeps the database handle and the class-to-DAO
 * registry that generic calls such as insert(entity) or load(Class, key) consult; this subclass
 * supplies the typed DAO instances.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configuration copies, one per DAO; each is cloned from the shared map and given
     * its identity scope in the constructor, then passed to a single DAO.
     */
    private final DaoConfig newsConfig;
    private final DaoConfig newsRelationConfig;
    private final DaoConfig keyValueConfig;
    private final DaoConfig notificationReceivedConfig;
    private final DaoConfig customCardConfig;
    private final DaoConfig customCardStatusConfig;
    private final DaoConfig newsRecentSearchConfig;
    private final DaoConfig trendingTopicConfig;
    private final DaoConfig metadataConfig;
    private final DaoConfig readConfig;
    private final DaoConfig readNewsConfig;
    private final DaoConfig bookmarkConfig;
    private final DaoConfig newsLikedConfig;
    private final DaoConfig newsSyncConfig;
    private final DaoConfig feedIdConfig;
    private final DaoConfig questionConfig;
    private final DaoConfig questionStatusConfig;
    private final DaoConfig questionResultConfig;
    private final DaoConfig liveCardConfig;
    private final DaoConfig questionNotificationConfig;
    private final DaoConfig relevancyTagConfig;
    private final DaoConfig relevancyTagOptionConfig;
    private final DaoConfig newsRelevancyConfig;
    private final DaoConfig videoOpinionConfig;
    private final DaoConfig newsVideoOpinionConfig;
    private final DaoConfig videoAuthorsConfig;
    private final DaoConfig headerTopicConfig;
    private final DaoConfig headerTopicRelationConfig;
    private final DaoConfig vendorConfig;
    private final DaoConfig vendorPreferenceConfig;
    private final DaoConfig topicMetadataConfig;
    private final DaoConfig deckProgressConfig;
    private final DaoConfig otherCardConfig;
    private final DaoConfig watchlistConfig;
    private final DaoConfig spacesConfig;

    /**
     * Typed DAOs handed out by the getters below; each is built with this session as its owner,
     * and because the fields are final each getter returns the same instance for the whole life of
     * the session.
     */
    private final NewsDao newsDao;
    private final NewsRelationDao newsRelationDao;
    private final KeyValueDao keyValueDao;
    private final NotificationReceivedDao notificationReceivedDao;
    private final CustomCardDao customCardDao;
    private final CustomCardStatusDao customCardStatusDao;
    private final NewsRecentSearchDao newsRecentSearchDao;
    private final TrendingTopicDao trendingTopicDao;
    private final MetadataDao metadataDao;
    private final ReadDao readDao;
    private final ReadNewsDao readNewsDao;
    private final BookmarkDao bookmarkDao;
    private final NewsLikedDao newsLikedDao;
    private final NewsSyncDao newsSyncDao;
    private final FeedIdDao feedIdDao;
    private final QuestionDao questionDao;
    private final QuestionStatusDao questionStatusDao;
    private final QuestionResultDao questionResultDao;
    private final LiveCardDao liveCardDao;
    private final QuestionNotificationDao questionNotificationDao;
    private final RelevancyTagDao relevancyTagDao;
    private final RelevancyTagOptionDao relevancyTagOptionDao;
    private final NewsRelevancyDao newsRelevancyDao;
    private final VideoOpinionDao videoOpinionDao;
    private final NewsVideoOpinionDao newsVideoOpinionDao;
    private final VideoAuthorsDao videoAuthorsDao;
    private final HeaderTopicDao headerTopicDao;
    private final HeaderTopicRelationDao headerTopicRelationDao;
    private final VendorDao vendorDao;
    private final VendorPreferenceDao vendorPreferenceDao;
    private final TopicMetadataDao topicMetadataDao;
    private final DeckProgressDao deckProgressDao;
    private final OtherCardDao otherCardDao;
    private final WatchlistDao watchlistDao;
    private final SpacesDao spacesDao;

    /**
     * type selects the identity scope for every DAO; for example IdentityScopeType.Session caches
     * loaded entities by key, while None builds a new object on each load. daoConfigMap must hold
     * an entry for each of the thirty-five DAO classes, because a missing key yields null and the
     * following clone() call then throws a NullPointerException. The body runs in three strict
     * phases: scope all configs, build all DAOs, register all DAOs.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps db for session-level operations such as runInTx and
        // getDatabase.
        super(db);

        // Cloning keeps the identity scope set on the next line on this session's own copy, so the
        // template in daoConfigMap is left as it was. With two sessions using
        // IdentityScopeType.Session, loading News key 7 in each yields two distinct objects, while
        // two loads in the same session yield one.
        newsConfig = daoConfigMap.get(NewsDao.class).clone();
        // The DAO constructors read the config they are given, so every config is cloned and
        // scoped in this first block before any DAO exists.
        newsConfig.initIdentityScope(type);

        newsRelationConfig = daoConfigMap.get(NewsRelationDao.class).clone();
        newsRelationConfig.initIdentityScope(type);

        keyValueConfig = daoConfigMap.get(KeyValueDao.class).clone();
        keyValueConfig.initIdentityScope(type);

        notificationReceivedConfig = daoConfigMap.get(NotificationReceivedDao.class).clone();
        notificationReceivedConfig.initIdentityScope(type);

        customCardConfig = daoConfigMap.get(CustomCardDao.class).clone();
        customCardConfig.initIdentityScope(type);

        customCardStatusConfig = daoConfigMap.get(CustomCardStatusDao.class).clone();
        customCardStatusConfig.initIdentityScope(type);

        newsRecentSearchConfig = daoConfigMap.get(NewsRecentSearchDao.class).clone();
        newsRecentSearchConfig.initIdentityScope(type);

        trendingTopicConfig = daoConfigMap.get(TrendingTopicDao.class).clone();
        trendingTopicConfig.initIdentityScope(type);

        metadataConfig = daoConfigMap.get(MetadataDao.class).clone();
        metadataConfig.initIdentityScope(type);

        readConfig = daoConfigMap.get(ReadDao.class).clone();
        readConfig.initIdentityScope(type);

        readNewsConfig = daoConfigMap.get(ReadNewsDao.class).clone();
        readNewsConfig.initIdentityScope(type);

        bookmarkConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkConfig.initIdentityScope(type);

        newsLikedConfig = daoConfigMap.get(NewsLikedDao.class).clone();
        newsLikedConfig.initIdentityScope(type);

        newsSyncConfig = daoConfigMap.get(NewsSyncDao.class).clone();
        newsSyncConfig.initIdentityScope(type);

        feedIdConfig = daoConfigMap.get(FeedIdDao.class).clone();
        feedIdConfig.initIdentityScope(type);

        questionConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionConfig.initIdentityScope(type);

        questionStatusConfig = daoConfigMap.get(QuestionStatusDao.class).clone();
        questionStatusConfig.initIdentityScope(type);

        questionResultConfig = daoConfigMap.get(QuestionResultDao.class).clone();
        questionResultConfig.initIdentityScope(type);

        liveCardConfig = daoConfigMap.get(LiveCardDao.class).clone();
        liveCardConfig.initIdentityScope(type);

        questionNotificationConfig = daoConfigMap.get(QuestionNotificationDao.class).clone();
        questionNotificationConfig.initIdentityScope(type);

        relevancyTagConfig = daoConfigMap.get(RelevancyTagDao.class).clone();
        relevancyTagConfig.initIdentityScope(type);

        relevancyTagOptionConfig = daoConfigMap.get(RelevancyTagOptionDao.class).clone();
        relevancyTagOptionConfig.initIdentityScope(type);

        newsRelevancyConfig = daoConfigMap.get(NewsRelevancyDao.class).clone();
        newsRelevancyConfig.initIdentityScope(type);

        videoOpinionConfig = daoConfigMap.get(VideoOpinionDao.class).clone();
        videoOpinionConfig.initIdentityScope(type);

        newsVideoOpinionConfig = daoConfigMap.get(NewsVideoOpinionDao.class).clone();
        newsVideoOpinionConfig.initIdentityScope(type);

        videoAuthorsConfig = daoConfigMap.get(VideoAuthorsDao.class).clone();
        videoAuthorsConfig.initIdentityScope(type);

        headerTopicConfig = daoConfigMap.get(HeaderTopicDao.class).clone();
        headerTopicConfig.initIdentityScope(type);

        headerTopicRelationConfig = daoConfigMap.get(HeaderTopicRelationDao.class).clone();
        headerTopicRelationConfig.initIdentityScope(type);

        vendorConfig = daoConfigMap.get(VendorDao.class).clone();
        vendorConfig.initIdentityScope(type);

        vendorPreferenceConfig = daoConfigMap.get(VendorPreferenceDao.class).clone();
        vendorPreferenceConfig.initIdentityScope(type);

        topicMetadataConfig = daoConfigMap.get(TopicMetadataDao.class).clone();
        topicMetadataConfig.initIdentityScope(type);

        // The DAO built from this config keys DeckProgress rows by their Long _id. Under a session
        // scope, a deck's progress loaded twice by id is one shared object, so its setters are
        // visible through both references.
        deckProgressConfig = daoConfigMap.get(DeckProgressDao.class).clone();
        deckProgressConfig.initIdentityScope(type);

        otherCardConfig = daoConfigMap.get(OtherCardDao.class).clone();
        otherCardConfig.initIdentityScope(type);

        watchlistConfig = daoConfigMap.get(WatchlistDao.class).clone();
        watchlistConfig.initIdentityScope(type);

        spacesConfig = daoConfigMap.get(SpacesDao.class).clone();
        spacesConfig.initIdentityScope(type);

        // Each DAO receives its own cloned, already-scoped config plus this session. Because
        // `this` is still mid-construction here, the DAO fields and the registry are not yet
        // filled while each DAO constructor runs.
        newsDao = new NewsDao(newsConfig, this);
        newsRelationDao = new NewsRelationDao(newsRelationConfig, this);
        keyValueDao = new KeyValueDao(keyValueConfig, this);
        notificationReceivedDao = new NotificationReceivedDao(notificationReceivedConfig, this);
        customCardDao = new CustomCardDao(customCardConfig, this);
        customCardStatusDao = new CustomCardStatusDao(customCardStatusConfig, this);
        newsRecentSearchDao = new NewsRecentSearchDao(newsRecentSearchConfig, this);
        trendingTopicDao = new TrendingTopicDao(trendingTopicConfig, this);
        metadataDao = new MetadataDao(metadataConfig, this);
        readDao = new ReadDao(readConfig, this);
        readNewsDao = new ReadNewsDao(readNewsConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkConfig, this);
        newsLikedDao = new NewsLikedDao(newsLikedConfig, this);
        newsSyncDao = new NewsSyncDao(newsSyncConfig, this);
        feedIdDao = new FeedIdDao(feedIdConfig, this);
        questionDao = new QuestionDao(questionConfig, this);
        questionStatusDao = new QuestionStatusDao(questionStatusConfig, this);
        questionResultDao = new QuestionResultDao(questionResultConfig, this);
        liveCardDao = new LiveCardDao(liveCardConfig, this);
        questionNotificationDao = new QuestionNotificationDao(questionNotificationConfig, this);
        relevancyTagDao = new RelevancyTagDao(relevancyTagConfig, this);
        relevancyTagOptionDao = new RelevancyTagOptionDao(relevancyTagOptionConfig, this);
        newsRelevancyDao = new NewsRelevancyDao(newsRelevancyConfig, this);
        videoOpinionDao = new VideoOpinionDao(videoOpinionConfig, this);
        newsVideoOpinionDao = new NewsVideoOpinionDao(newsVideoOpinionConfig, this);
        videoAuthorsDao = new VideoAuthorsDao(videoAuthorsConfig, this);
        headerTopicDao = new HeaderTopicDao(headerTopicConfig, this);
        headerTopicRelationDao = new HeaderTopicRelationDao(headerTopicRelationConfig, this);
        vendorDao = new VendorDao(vendorConfig, this);
        vendorPreferenceDao = new VendorPreferenceDao(vendorPreferenceConfig, this);
        topicMetadataDao = new TopicMetadataDao(topicMetadataConfig, this);
        deckProgressDao = new DeckProgressDao(deckProgressConfig, this);
        otherCardDao = new OtherCardDao(otherCardConfig, this);
        watchlistDao = new WatchlistDao(watchlistConfig, this);
        spacesDao = new SpacesDao(spacesConfig, this);

        // Registration maps each entity class, not the DAO class used as the config key above, to
        // its DAO. The generic methods of AbstractDaoSession find the DAO from an entity's runtime
        // class. An entity added without a registerDao line therefore works through its getter but
        // not through calls such as session.insert(entity).
        registerDao(News.class, newsDao);
        registerDao(NewsRelation.class, newsRelationDao);
        registerDao(KeyValue.class, keyValueDao);
        registerDao(NotificationReceived.class, notificationReceivedDao);
        registerDao(CustomCard.class, customCardDao);
        registerDao(CustomCardStatus.class, customCardStatusDao);
        registerDao(NewsRecentSearch.class, newsRecentSearchDao);
        registerDao(TrendingTopic.class, trendingTopicDao);
        registerDao(Metadata.class, metadataDao);
        registerDao(Read.class, readDao);
        registerDao(ReadNews.class, readNewsDao);
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(NewsLiked.class, newsLikedDao);
        registerDao(NewsSync.class, newsSyncDao);
        // A FeedId inserted through the session reaches FeedIdDao.bindValues, which binds feedId
        // unconditionally, so feedId must be set first.
        registerDao(FeedId.class, feedIdDao);
        registerDao(Question.class, questionDao);
        registerDao(QuestionStatus.class, questionStatusDao);
        registerDao(QuestionResult.class, questionResultDao);
        registerDao(LiveCard.class, liveCardDao);
        registerDao(QuestionNotification.class, questionNotificationDao);
        registerDao(RelevancyTag.class, relevancyTagDao);
        registerDao(RelevancyTagOption.class, relevancyTagOptionDao);
        registerDao(NewsRelevancy.class, newsRelevancyDao);
        registerDao(VideoOpinion.class, videoOpinionDao);
        registerDao(NewsVideoOpinion.class, newsVideoOpinionDao);
        registerDao(VideoAuthors.class, videoAuthorsDao);
        registerDao(HeaderTopic.class, headerTopicDao);
        registerDao(HeaderTopicRelation.class, headerTopicRelationDao);
        registerDao(Vendor.class, vendorDao);
        registerDao(VendorPreference.class, vendorPreferenceDao);
        registerDao(TopicMetadata.class, topicMetadataDao);
        // DeckProgress objects inserted through the session go to deckProgressDao, whose
        // updateKeyAfterInsert writes the new row id back into the entity.
        registerDao(DeckProgress.class, deckProgressDao);
        registerDao(OtherCard.class, otherCardDao);
        registerDao(Watchlist.class, watchlistDao);
        registerDao(Spaces.class, spacesDao);
    }

    /**
     * Returns the instance built in the constructor, never a new one, so every caller shares the
     * identity scope that this DAO was created with.
     */
    public NewsDao getNewsDao() {
        return newsDao;
    }

    public NewsRelationDao getNewsRelationDao() {
        return newsRelationDao;
    }

    public KeyValueDao getKeyValueDao() {
        return keyValueDao;
    }

    public NotificationReceivedDao getNotificationReceivedDao() {
        return notificationReceivedDao;
    }

    public CustomCardDao getCustomCardDao() {
        return customCardDao;
    }
    
    public CustomCardStatusDao getCustomCardStatusDao() {
        return customCardStatusDao;
    }

    public NewsRecentSearchDao getNewsRecentSearchDao() {
        return newsRecentSearchDao;
    }

    public TrendingTopicDao getTrendingTopicDao() {
        return trendingTopicDao;
    }

    public MetadataDao getMetadataDao() {
        return metadataDao;
    }

    public ReadDao getReadDao() {
        return readDao;
    }

    public ReadNewsDao getReadNewsDao() {
        return readNewsDao;
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public NewsLikedDao getNewsLikedDao(){
        return newsLikedDao;
    }

    public NewsSyncDao getNewsSyncDao() {
        return newsSyncDao;
    }

    public FeedIdDao getFeedIdDao() {
        return feedIdDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public QuestionStatusDao getQuestionStatusDao() {
        return questionStatusDao;
    }

    public QuestionResultDao getQuestionResultDao() {
        return questionResultDao;
    }

    public LiveCardDao getLiveCardDao() {
        return liveCardDao;
    }

    public QuestionNotificationDao getQuestionNotificationDao() {
        return questionNotificationDao;
    }

    public RelevancyTagDao getRelevancyTagDao() {
        return relevancyTagDao;
    }

    public RelevancyTagOptionDao getRelevancyTagOptionDao() {
        return relevancyTagOptionDao;
    }

    public NewsRelevancyDao getNewsRelevancyDao() {
        return newsRelevancyDao;
    }

    public VideoOpinionDao getVideoOpinionDao() {
        return videoOpinionDao;
    }

    public NewsVideoOpinionDao getNewsVideoOpinionDao() {
        return newsVideoOpinionDao;
    }

    public VideoAuthorsDao getVideoAuthorsDao() {
        return videoAuthorsDao;
    }

    public HeaderTopicDao getHeaderTopicDao() {
        return headerTopicDao;
    }

    public HeaderTopicRelationDao getHeaderTopicRelationDao() {
        return headerTopicRelationDao;
    }

    public VendorDao getVendorDao() {
        return vendorDao;
    }

    public VendorPreferenceDao getVendorPreferenceDao() {
        return vendorPreferenceDao;
    }

    public TopicMetadataDao getTopicMetadataDao() {
        return topicMetadataDao;
    }

    public DeckProgressDao getDeckProgressDao() {
        return deckProgressDao;
    }

    public OtherCardDao getOtherCardDao() {
        return otherCardDao;
    }

    public WatchlistDao getWatchlistDao() {
        return watchlistDao;
    }

    /**
     * To add an entity, add a config field, a clone-and-scope step, a DAO field, a constructor
     * call, a registerDao line and a getter like this one. Keep the DAO class as the key looked up
     * in the config map.
     */
    public SpacesDao getSpacesDao() {
        return spacesDao;
    }

}
