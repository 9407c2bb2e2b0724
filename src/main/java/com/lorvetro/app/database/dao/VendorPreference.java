package com.lorvetro.app.database.dao;

import org.greenrobot.greendao.DaoException;

/**
 * Row of VENDOR_PREFERENCE, keyed by vendorId. The fields hold the columns under other names:
 * enabled is INTERESTED, pinned is INTEREST_SYNCED, timestamp is INTEREST_TIME, hidden is
 * FOLLOWED, favorite is FOLLOW_SYNCED and sortKey is FOLLOW_TIME. getVendor resolves the
 * to-one vendor and needs the entity attached to a session.
 */
public class VendorPreference {

    /**
     * Shared instance with every field null, given for a vendor with no stored preference. Do not
     * change it.
     */
    public static final VendorPreference DEFAULT = new VendorPreference();

    private String vendorId;
    private Boolean enabled;
    private Boolean pinned;
    private Long timestamp;
    private Boolean hidden;
    private Boolean favorite;
    private Long sortKey;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Vendor vendor;
    private transient String vendor__resolvedKey;

    public VendorPreference() {
    }

    public VendorPreference(String vendorId) {
        this.vendorId = vendorId;
    }

    public VendorPreference(String vendorId, Boolean enabled, Boolean pinned, Long timestamp, Boolean hidden, Boolean favorite, Long sortKey) {
        this.vendorId = vendorId;
        this.enabled = enabled;
        this.pinned = pinned;
        this.timestamp = timestamp;
        this.hidden = hidden;
        this.favorite = favorite;
        this.sortKey = sortKey;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Long getSortKey() {
        return sortKey;
    }

    public void setSortKey(Long sortKey) {
        this.sortKey = sortKey;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relationship, resolved on first access. */
    public Vendor getVendor() {
        String __key = this.vendorId;
        if (vendor__resolvedKey == null || vendor__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Vendor vendorNew = daoSession.getVendorDao().load(__key);
            synchronized (this) {
                vendor = vendorNew;
                vendor__resolvedKey = __key;
            }
        }
        return vendor;
    }
}
