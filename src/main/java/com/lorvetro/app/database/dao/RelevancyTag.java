package com.lorvetro.app.database.dao;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row of RELEVANCY_TAG: a tag of a tenant and the relevancy the user gave it. syncRequired marks
 * a choice still to be uploaded and syncTime its time. position is not stored; callers set it
 * from the news rank. update, refresh and delete need the entity attached to a session.
 */
public class RelevancyTag {

    private Long id;
    private String tag;
    private String label;
    private Integer priority;
    private String question;
    private String tenant;
    private String relevancy;
    private Integer version;
    private Long syncTime;
    private Boolean updateRequired;
    private Boolean syncRequired;
    private String iconUrl;
    private String iconUrlDm;
    private transient int position;

    /** Used for active entity operations. */
    private transient RelevancyTagDao myDao;

    public RelevancyTag() {
    }

    public RelevancyTag(Long id, String tag, String label, Integer priority, String question, String tenant, String relevancy, Integer version, Long syncTime, Boolean updateRequired, Boolean syncRequired, String iconUrl, String iconUrlDm) {
        this.id = id;
        this.tag = tag;
        this.label = label;
        this.priority = priority;
        this.question = question;
        this.tenant = tenant;
        this.relevancy = relevancy;
        this.version = version;
        this.syncTime = syncTime;
        this.updateRequired = updateRequired;
        this.syncRequired = syncRequired;
        this.iconUrl = iconUrl;
        this.iconUrlDm = iconUrlDm;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getRelevancy() {
        return relevancy;
    }

    public void setRelevancy(String relevancy) {
        this.relevancy = relevancy;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public Boolean getUpdateRequired() {
        return updateRequired;
    }

    public void setUpdateRequired(Boolean updateRequired) {
        this.updateRequired = updateRequired;
    }

    public Boolean getSyncRequired() {
        return syncRequired;
    }

    public void setSyncRequired(Boolean syncRequired) {
        this.syncRequired = syncRequired;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrlDm() {
        return iconUrlDm;
    }

    public void setIconUrlDm(String iconUrlDm) {
        this.iconUrlDm = iconUrlDm;
    }

    /** The tag text, under the name the sync request reads. */
    public String getName() {
        return tag;
    }

    /** The relevancy, under the names callers read and write it by. */
    public String getType() {
        return relevancy;
    }

    public void setType(String type) {
        this.relevancy = type;
    }

    public String getPreference() {
        return relevancy;
    }

    public void setPreference(String preference) {
        this.relevancy = preference;
    }

    /** SYNC_TIME, the time of the last relevancy change. */
    public Long getUpdatedTime() {
        return syncTime;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.syncTime = updatedTime;
    }

    /** SYNC_REQUIRED: a choice made on this device and not yet uploaded. */
    public Boolean isSelected() {
        return syncRequired;
    }

    public void setSelected(Boolean selected) {
        this.syncRequired = selected;
    }

    /** UPDATE_REQUIRED. */
    public void setModified(Boolean modified) {
        this.updateRequired = modified;
    }

    /** UPDATE_REQUIRED: the tag's options are to be loaded again (a null flag reads false). */
    public boolean isEnabled() {
        return Boolean.TRUE.equals(updateRequired);
    }

    public void setEnabled(Boolean enabled) {
        this.updateRequired = enabled;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        myDao = daoSession != null ? daoSession.getRelevancyTagDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Orders tags by relevancy, RED first, then YELLOW and GREEN, and any other value last; tags of
     * the same relevancy keep position order.
     */
    public static class RelevancyColorComparator implements Comparator<RelevancyTag> {
        private static final List<String> ORDER = Arrays.asList("RED", "YELLOW", "GREEN");

        private static int rank(RelevancyTag tag) {
            int index = ORDER.indexOf(tag.relevancy);
            return index < 0 ? ORDER.size() : index;
        }

        @Override
        public int compare(RelevancyTag left, RelevancyTag right) {
            int byColor = Integer.compare(rank(left), rank(right));
            return byColor != 0 ? byColor : Integer.compare(left.position, right.position);
        }
    }
}
