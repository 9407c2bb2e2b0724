package com.lorvetro.app.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "HEADER_TOPIC_RELATION", which has no primary key. The entity names its
 * columns differently: tag is TOPIC_ID and label is SUB_TOPIC_ID. _queryHeaderTopic_Topics
 * resolves the to-many list that HeaderTopic.getTopics reads.
 */
public class HeaderTopicRelationDao extends AbstractDao<HeaderTopicRelation, Void> {

    public static final String TABLENAME = "HEADER_TOPIC_RELATION";

    /**
     * Properties of entity HeaderTopicRelation. Each ordinal is the column position in createTable, the bind
     * index minus one and the cursor offset in readEntity.
     */
    public static class Properties {
        public final static Property TopicId = new Property(0, String.class, "topicId", false, "TOPIC_ID");
        public final static Property SubTopicId = new Property(1, String.class, "subTopicId", false, "SUB_TOPIC_ID");
        public final static Property Priority = new Property(2, Integer.class, "priority", false, "PRIORITY");
    }

    private Query<HeaderTopicRelation> headerTopic_TopicsQuery;

    public HeaderTopicRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEADER_TOPIC_RELATION\" (" +
                "\"TOPIC_ID\" TEXT NOT NULL ," + // 0: tag
                "\"SUB_TOPIC_ID\" TEXT NOT NULL ," + // 1: label
                "\"PRIORITY\" INTEGER);"); // 2: priority
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_HEADER_TOPIC_RELATION_TOPIC_ID ON \"HEADER_TOPIC_RELATION\"" +
                " (\"TOPIC_ID\");");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HEADER_TOPIC_RELATION_TOPIC_ID_SUB_TOPIC_ID ON \"HEADER_TOPIC_RELATION\"" +
                " (\"TOPIC_ID\",\"SUB_TOPIC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEADER_TOPIC_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeaderTopicRelation entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getTag());
        stmt.bindString(2, entity.getLabel());

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(3, priority);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeaderTopicRelation entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getTag());
        stmt.bindString(2, entity.getLabel());

        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(3, priority);
        }
    }

    /** The table has no primary key, so entities carry no key. */
    @Override
    public Void getKey(HeaderTopicRelation entity) {
        return null;
    }

    @Override
    public boolean hasKey(HeaderTopicRelation entity) {
        return false;
    }

    @Override
    protected final Void updateKeyAfterInsert(HeaderTopicRelation entity, long rowId) {
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public HeaderTopicRelation readEntity(Cursor cursor, int offset) {
        HeaderTopicRelation entity = new HeaderTopicRelation(
            cursor.getString(offset + 0), // tag
            cursor.getString(offset + 1), // label
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // priority
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HeaderTopicRelation entity, int offset) {
        entity.setTag(cursor.getString(offset + 0));
        entity.setLabel(cursor.getString(offset + 1));
        entity.setPriority(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    /**
     * Sub-topics of one header topic, lowest priority first. The query is built once
     * and reused per thread with the new parameter.
     */
    public List<HeaderTopicRelation> _queryHeaderTopic_Topics(String topicId) {
        synchronized (this) {
            if (headerTopic_TopicsQuery == null) {
                QueryBuilder<HeaderTopicRelation> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.TopicId.eq(null));
                queryBuilder.orderRaw("T.'PRIORITY' ASC");
                headerTopic_TopicsQuery = queryBuilder.build();
            }
        }
        Query<HeaderTopicRelation> query = headerTopic_TopicsQuery.forCurrentThread();
        query.setParameter(0, topicId);
        return query.list();
    }

}
