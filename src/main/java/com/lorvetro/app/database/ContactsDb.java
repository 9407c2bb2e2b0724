package com.lorvetro.app.database;

import com.lorvetro.app.models.contact.Contact;
import com.lorvetro.app.models.contact.FacebookContact;
import com.lorvetro.app.models.contact.PhoneContact;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nis_main_db.DaoSession;
import nis_main_db.DeviceContact;
import nis_main_db.DeviceContactDao;
import nis_main_db.FacebookUser;
import nis_main_db.FacebookUserDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Database access for the stored {@link DeviceContact}s and {@link FacebookUser}s.
 */

@HanselInclude
public class ContactsDb {
    DaoSession session;
    // Database for Facebook Contacts
    FacebookUserDao facebookUserDao;
    // Database for phone Contacts
    DeviceContactDao deviceContactDao;

    public ContactsDb(DaoSession session){
        this.session = session;
        // Both DAOs are taken once from the session and reused for every call.
        facebookUserDao = session.getFacebookUserDao();
        deviceContactDao = session.getDeviceContactDao();
    }

    /**
     * To check the if a contact has changed.
     * @param phoneContact {@link PhoneContact} to compare.
     * @param deviceContact {@link DeviceContact} to compare.
     * @return true if is changed.
     */
    static boolean isPhoneContactChanged(PhoneContact phoneContact, DeviceContact deviceContact){
        // Only the name is compared, case-sensitively. A null name in the latest list never counts
        // as a change, and a null deviceContact returns false.
        if(phoneContact != null && deviceContact != null && phoneContact.getName() != null &&
                !phoneContact.getName().equals(deviceContact.getName())){
            return true;
        }
        return false;
    }

    /**
     * To check the if a Facebook has changed.
     * @param facebookContact {@link FacebookContact} to compare.
     * @param facebookUser {@link FacebookUser} to compare.
     * @return true if is changed.
     */
    static boolean isFacebookContactChanged(FacebookContact facebookContact, FacebookUser facebookUser){
        if(facebookContact == null || facebookUser == null)
            return false;

        // If the name or picture URL in the latest list is null, nothing counts as changed, even
        // when the other field differs. A stored user with no picture URL is therefore never
        // updated from a contact that lacks one.
        if(facebookContact.getName() == null || facebookContact.getProfilePicUrl() == null)
            return false;

        if(!facebookContact.getName().equals(facebookUser.getName()) || !facebookContact.getProfilePicUrl().equals(facebookUser.getProfilePicUrl()))
            return true;

        return false;
    }

    /**
     * Validates the {@link DeviceContact}
     * @param deviceContact {@link DeviceContact} to be validated.
     * @return true if validated successfully.
     */
    static boolean isValidDeviceContact(DeviceContact deviceContact){
        // A number shorter than 7 characters counts as invalid: "12345" (5) is dropped, "1234567"
        // (7) is kept. During sync, invalid rows are deleted outright rather than soft-deleted.
        // The spam name literal here must match the one filtered in the DeviceContact queries
        // below.
        if(deviceContact == null || deviceContact.getName() == null || deviceContact.getPhoneNumber() == null || deviceContact.getPhoneNumber().length() < 7 || "Identified As Spam".equals(deviceContact.getName()))
            return false;

        return true;
    }

    /**
     * Validates the {@link FacebookUser}
     * @param facebookUser {@link FacebookUser} to be validated.
     * @return true if validated successfully.
     */
    static boolean isValidFacebookUser(FacebookUser facebookUser){
        if(facebookUser == null || facebookUser.getName() == null || facebookUser.getUserId() == null)
            return false;

        return true;
    }

    /**
     * Utility method to find matching keys.
     * @return {@link HashSet} of matched items.
     */
    static HashSet<String> findMatchingKeys(Iterable<? extends Contact> latestDump, Set<String> existingKeySet){
        HashSet<String> commonKeySet = new HashSet<>();
        // The result holds only keys present in both inputs. Duplicate keys in latestDump collapse
        // to one entry.
        for(Contact contact : latestDump){
            if(existingKeySet.contains(contact.getKey())){
                commonKeySet.add(contact.getKey());
            }
        }
        return commonKeySet;
    }

    /**
     * To get a {@link DeviceContact} not matter that status.
     * @param deviceContactKey number of contact.
     * @return {@link DeviceContact}
     */
    public DeviceContact getDeviceContact(String deviceContactKey){
        try {
            QueryBuilder<DeviceContact> queryBuilder = deviceContactDao.h();
            queryBuilder.a(DeviceContactDao.Properties.PhoneNumber.a(deviceContactKey));

            // Failures are logged and reported as null, the same as when no row matches.
            return queryBuilder.d();

        } catch (Exception e) {
            LogUtils.logError("ContactsDb", "caught exception in getDeviceContact", e);
            return null;
        }
    }

    /**
     * To get a {@link FacebookUser} that is not marked as deleted.
     * @param userId id of the user.
     * @return {@link FacebookUser}
     */
    public FacebookUser getValidFacebookUser(String userId){
        try {
            QueryBuilder<FacebookUser> queryBuilder = facebookUserDao.h();
            queryBuilder.a(FacebookUserDao.Properties.UserId.a(userId));
            queryBuilder.a(FacebookUserDao.Properties.Deleted.a(), FacebookUserDao.Properties.Deleted.a(false), new WhereCondition[0]);

            // Returns null both on failure and when no matching row exists.
            return queryBuilder.d();
        } catch (Exception e) {
            LogUtils.logError("ContactsDb", "caught exception in getValidFacebookUser", e);
            return null;
        }
    }

    /**
     * Used for deleting entries which are marked both as deleted and as modified.
     */
    public void deleteDeletedDeviceContacts(){
        try {
            QueryBuilder<DeviceContact> queryBuilder = deviceContactDao.h();
            // Only rows with both flags set are removed, which is the state the sync methods give
            // to entries missing from the latest list.
            queryBuilder.a(DeviceContactDao.Properties.Deleted.a(true), new WhereCondition[]{DeviceContactDao.Properties.Modified.a(true)});

            // Any failure here leaves the rows in place, and nothing is logged or returned to the
            // caller.
            List<DeviceContact> deviceContactsToDelete = queryBuilder.c();
            if(!Utilities.isEmpty(deviceContactsToDelete))
                deviceContactDao.b(deviceContactsToDelete);

        } catch (Exception e){

        }
    }

    /**
     * Used for deleting entries which are marked both as deleted and as modified.
     */
    public void deleteDeletedFacebookUsers(){
        try {
            QueryBuilder<FacebookUser> queryBuilder = facebookUserDao.h();
            // Same rule as deleteDeletedDeviceContacts: a row must have both Deleted and Modified
            // set to be removed, and failures are silently dropped.
            queryBuilder.a(FacebookUserDao.Properties.Deleted.a(true), new WhereCondition[]{FacebookUserDao.Properties.Modified.a(true)});

            List<FacebookUser> deletedFacebookUserList = queryBuilder.c();
            if(!Utilities.isEmpty(deletedFacebookUserList))
                facebookUserDao.b(deletedFacebookUserList);
        } catch (Exception e){

        }
    }

    /**
     * To store a list of {@link DeviceContact}s.
     * @param contacts list of contacts to be stored.
     * @return true if storing failed.
     */
    public boolean saveDeviceContacts(List<DeviceContact> contacts){
        try {
            deviceContactDao.a(contacts);
            // The result is inverted: false means stored, true means the write threw.
            return false;
        } catch (Exception e){
            return true;
        }
    }

    /**
     * To sync local {@link DeviceContact}s wit the latest list of {@link PhoneContact}s.
     * @param phoneContacts latest list of contacts to be used for syncing.
     */
    public void syncPhoneContacts(List<PhoneContact> phoneContacts){
        try {
            List<DeviceContact> existingDbDump = deviceContactDao.f();

            // Map of all existing entries in the POJO model. This list is then modified and used
            // for the next step for modifying the DB.
            Map<String, DeviceContact> existingDbDumpMap = new HashMap<>();

            // Filtering deletable keys which are being kept in this list for later deletion from DB.
            List<DeviceContact> deletableDeviceContacts = new ArrayList<>();
            if (!Utilities.isEmpty(existingDbDump)) {
                for (DeviceContact deviceContact : existingDbDump) {
                    if (isValidDeviceContact(deviceContact)) {
                        // Rows are keyed by phone number. If two stored rows share a number, the
                        // one loaded last wins and the other is neither soft-deleted nor updated
                        // in this pass.
                        existingDbDumpMap.put(deviceContact.getPhoneNumber(), deviceContact);
                    } else {
                        deletableDeviceContacts.add(deviceContact);
                    }
                }
            }

            // Deleting the invalid entries from the database.
            if(!deletableDeviceContacts.isEmpty())
                deviceContactDao.b(deletableDeviceContacts);

            // phoneContacts must not be null or hold null entries, because findMatchingKeys calls
            // getKey() on every element. The null check further down never gets to run for a null
            // entry, since the exception is caught and the whole sync is only logged. Lookups
            // below use getPhoneNumber(), so a stored row only matches when getKey() returns that
            // same number.
            HashSet<String> commonKeys = findMatchingKeys(phoneContacts, existingDbDumpMap.keySet());
            List<DeviceContact> updatableDeviceContacts = new ArrayList<>();

            for(Map.Entry<String, DeviceContact> entry : existingDbDumpMap.entrySet()){
                String key = entry.getKey();
                DeviceContact deviceContact = entry.getValue();
                // A stored number that is absent from the latest list is only flagged Deleted and
                // Modified, not removed. getModifiedDeviceContacts still returns it, and
                // deleteDeletedDeviceContacts removes it later. Rows already flagged Deleted are
                // skipped, so they are not marked Modified a second time.
                if(!commonKeys.contains(key)){
                    if(!Utilities.valueOrDefault(deviceContact.getDeleted(),false)) {
                        deviceContact.setDeleted(true);
                        deviceContact.setModified(true);
                        updatableDeviceContacts.add(deviceContact);
                    }
                }
            }

            for(PhoneContact contact : phoneContacts){
                if(contact != null && contact.getPhoneNumber() != null) {
                    if (commonKeys.contains(contact.getPhoneNumber())) {
                        DeviceContact deviceContact = existingDbDumpMap.get(contact.getPhoneNumber());

                        if (isPhoneContactChanged(contact, deviceContact)) {
                            // Updating the name and marking the entry as modified.
                            deviceContact.setName(contact.getName());
                            // A renamed contact is revived even if an earlier sync had
                            // soft-deleted it.
                            deviceContact.setDeleted(false);
                            deviceContact.setModified(true);
                            updatableDeviceContacts.add(deviceContact);
                        } else if (Utilities.valueOrDefault(deviceContact.getDeleted(), false)) {
                            deviceContact.setDeleted(false);
                            deviceContact.setModified(true);
                            updatableDeviceContacts.add(deviceContact);
                        }
                    } else {
                        // Inserting a new entry in database. This is because it has come from
                        // saved PhoneContacts while a local entry of it is absent in the database
                        // of Device Contacts.
                        DeviceContact deviceContact = new DeviceContact(null, contact.getPhoneNumber(), contact.getName(), true, false);
                        updatableDeviceContacts.add(deviceContact);
                    }
                }
            }

            // Writing the changed and new entries to the DB.
            if(updatableDeviceContacts.size() > 0)
                deviceContactDao.a(updatableDeviceContacts);

        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in syncPhoneContacts", e);
        }
    }

    /**
     * To sync local {@link FacebookUser}s wit the latest list of {@link FacebookContact}s.
     * @param facebookFriends latest list of contacts to be used for syncing.
     * @return true if there was any error while syncing.
     */
    public boolean syncFacebookContacts(List<FacebookContact> facebookFriends){

        try {
            List<FacebookUser> existingFacebookUsers = facebookUserDao.f();

            // Map of all existing entries in the POJO model. This list is then modified and used
            // for the next step for modifying the DB.
            Map<String, FacebookUser> existingFacebookUsersMap = new HashMap<>();

            // Filtering deletable keys which are being kept in this list for later deletion from DB.
            List<FacebookUser> deletableFacebookUsers = new ArrayList<>();
            for(FacebookUser facebookUser : existingFacebookUsers){
                if(isValidFacebookUser(facebookUser)){
                    // Keyed by user id. With duplicate ids, only the last loaded row is kept in
                    // the map.
                    existingFacebookUsersMap.put(facebookUser.getUserId(), facebookUser);
                } else {
                    deletableFacebookUsers.add(facebookUser);
                }
            }

            // Deleting the invalid entries from the database.
            if(!deletableFacebookUsers.isEmpty())
                facebookUserDao.b(deletableFacebookUsers);

            // facebookFriends must not be null or contain null entries, because findMatchingKeys
            // calls getKey() on each one. Lookups use getUserId(), so getKey() must return the
            // user id.
            HashSet<String> commonKeys = findMatchingKeys(facebookFriends, existingFacebookUsersMap.keySet());
            List<FacebookUser> updatableFacebookUsers = new ArrayList<>();

            for(Map.Entry<String, FacebookUser> entry : existingFacebookUsersMap.entrySet()){
                String key = entry.getKey();
                FacebookUser facebookUser = entry.getValue();
                // Same soft-delete rule as syncPhoneContacts: missing users get Deleted and
                // Modified set, and already-deleted users are left as they are.
                if(!commonKeys.contains(key) && !Utilities.valueOrDefault(facebookUser.getDeleted(), false)){
                    facebookUser.setDeleted(true);
                    facebookUser.setModified(true);
                    updatableFacebookUsers.add(facebookUser);
                }
            }

            for(FacebookContact facebookContact : facebookFriends){
                // Contacts without a user id or name are ignored. A new contact with a null
                // picture URL is still inserted.
                if(facebookContact != null && facebookContact.getUserId() != null && facebookContact.getName() != null) {
                    if (commonKeys.contains(facebookContact.getUserId())) {
                        FacebookUser facebookUser = existingFacebookUsersMap.get(facebookContact.getUserId());
                        if (isFacebookContactChanged(facebookContact, facebookUser)) {
                            facebookUser.setName(facebookContact.getName());
                            facebookUser.setProfilePicUrl(facebookContact.getProfilePicUrl());
                            facebookUser.setDeleted(false);
                            facebookUser.setModified(true);
                            updatableFacebookUsers.add(facebookUser);
                        } else if (Utilities.valueOrDefault(facebookUser.getDeleted(), false)) {
                            facebookUser.setDeleted(false);
                            facebookUser.setModified(true);
                            updatableFacebookUsers.add(facebookUser);
                        }
                    } else {
                        FacebookUser newFacebookUser = new FacebookUser(null, facebookContact.getUserId(),
                                facebookContact.getName(), facebookContact.getProfilePicUrl(), null, true, false);
                        updatableFacebookUsers.add(newFacebookUser);
                    }
                }
            }

            if(updatableFacebookUsers.size() > 0)
                facebookUserDao.a(updatableFacebookUsers);

            // false means success; any exception returns true.
            return false;
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in syncFacebookContacts", e);
            return true;
        }
    }

    /**
     * To get all the modified (Modified by {@link #syncPhoneContacts(List)}) {@link DeviceContact}s.
     * @return list of modifies contacts.
     */
    public List<DeviceContact> getModifiedDeviceContacts(){
        try {
            QueryBuilder<DeviceContact> queryBuilder = deviceContactDao.h();
            queryBuilder.a(DeviceContactDao.Properties.Modified.a(true));
            // Spam-named rows are kept out of the results, matching isValidDeviceContact.
            queryBuilder.a(DeviceContactDao.Properties.Name.b("Identified As Spam"));

            return queryBuilder.c();
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in getModifiedDeviceContacts", e);
            // Callers get null rather than an empty list when the query fails.
            return null;
        }
    }

    /**
     * To get all the modified (Modified by {@link #syncFacebookContacts(List)}) {@link FacebookUser}.
     * @return list of contacts.
     */
    public List<FacebookUser> getModifiedFacebookUsers(){
        try {
            QueryBuilder<FacebookUser> queryBuilder = facebookUserDao.h();
            // Unlike the device contact queries, no name is excluded here.
            queryBuilder.a(FacebookUserDao.Properties.Modified.a(true));

            return queryBuilder.c();
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in getModifiedFacebookUsers", e);
            return null;
        }
    }

    /**
     * To get all the {@link DeviceContact}s available for which db entry is not marked for deletion.
     * @return all {@link DeviceContact}s.
     */
    public List<DeviceContact> getAllValidDeviceContacts(){
        try {
            QueryBuilder<DeviceContact> queryBuilder = deviceContactDao.h();
            queryBuilder.a(DeviceContactDao.Properties.Deleted.a(), DeviceContactDao.Properties.Deleted.a(false), new WhereCondition[0]);
            // Same spam-name exclusion as isValidDeviceContact.
            queryBuilder.a(DeviceContactDao.Properties.Name.b("Identified As Spam"));

            return queryBuilder.c();
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in getAllValidDeviceContacts", e);
            // Returns null on failure, so callers must check for it.
            return null;
        }
    }

    /**
     * To get all the {@link FacebookUser}s available for which db entry is not marked for deletion.
     * @return all {@link FacebookUser}s.
     */
    public List<FacebookUser> getAllValidFacebookUsers(){
        try {
            QueryBuilder<FacebookUser> queryBuilder = facebookUserDao.h();
            queryBuilder.a(FacebookUserDao.Properties.Deleted.a(), FacebookUserDao.Properties.Deleted.a(false), new WhereCondition[0]);

            return queryBuilder.c();
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in getAllValidFacebookUsers", e);
            return null;
        }
    }

    /**
     * To get a list of {@link DeviceContact}s for a sub set of phone numbers.
     * @param deviceContactKeys list of phone numbers of the required {@link DeviceContact}s.
     * @return list of {@link DeviceContact}s.
     */
    public List<DeviceContact> getValidDeviceContactsForKeys(List<String> deviceContactKeys){
        List<DeviceContact> deviceContacts = null;
        try {
            deviceContacts = DBManager.getListForKeys(new DBManager.QueryBuilderInitializer<DeviceContact>() {
                @Override
                public QueryBuilder<DeviceContact> getQueryBuilder() {
                    // A new builder is created on every call of this callback, so conditions never
                    // pile up on a shared builder.
                    QueryBuilder<DeviceContact> queryBuilder = deviceContactDao.h();
                    queryBuilder.a(DeviceContactDao.Properties.Deleted.a(), DeviceContactDao.Properties.Deleted.a(false), new WhereCondition[0]);
                    queryBuilder.a(DeviceContactDao.Properties.Name.b("Identified As Spam"));

                    return queryBuilder;
                }
            }, DeviceContactDao.Properties.PhoneNumber, deviceContactKeys);
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in getAllValidDeviceContacts", e);
        }
        // Stays null if the lookup throws.
        return deviceContacts;
    }

    /**
     * To get a list of {@link FacebookUser}s for a sub set of {@link FacebookUser#getUserId()}.
     * @param userIds list of required user ids.
     * @return list of {@link FacebookUser}s.
     */
    public List<FacebookUser> getValidFacebookUsersForKeys(List<String> userIds){
        List<FacebookUser> facebookUsers = null;
        try {
            facebookUsers = DBManager.getListForKeys(new DBManager.QueryBuilderInitializer<FacebookUser>() {
                @Override
                public QueryBuilder<FacebookUser> getQueryBuilder() {
                    QueryBuilder<FacebookUser> queryBuilder = facebookUserDao.h();
                    queryBuilder.a(FacebookUserDao.Properties.Deleted.a(), FacebookUserDao.Properties.Deleted.a(false), new WhereCondition[0]);

                    return queryBuilder;
                }}, FacebookUserDao.Properties.UserId, userIds);
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "caught exception in getAllValidFacebookUsers", e);
        }
        // Stays null if the lookup throws.
        return facebookUsers;
    }

    /**
     * To store a list of {@link FacebookUser}.
     * @param facebookUsers to be stored.
     * @return true if storing failed.
     */
    public boolean saveFacebookUsers(List<FacebookUser> facebookUsers){
        try {
            // The result is inverted: false on success, true after a logged failure.
            facebookUserDao.a(facebookUsers);
            return false;
        } catch (Exception e) {
            LogUtils.logError("ContactsDb", "exception in storeFacebookUser()", e);
        }
        return true;
    }

    /**
     * To clear the {@link FacebookUser} table.
     */
    public void cleanFacebookUserTable2(){
        try {
            facebookUserDao.g();
        } catch (Exception e){
            LogUtils.logError("ContactsDb", "exception in cleanFacebookUserTable()", e);
        }

    }
}
