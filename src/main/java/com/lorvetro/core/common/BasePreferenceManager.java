package com.lorvetro.core.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.CoreUtilities;

import java.util.Set;

/**
 * Base class for preferences (via {@link SharedPreferences}) where a {@link com.lorvetro.core.Region}
 * and/ or {@link Tenant} can exist.
 */
public abstract class BasePreferenceManager {

  /**
   * Every subclass reads and writes the app's default preferences file through this one instance,
   * so keys from all subclasses share one namespace and must not collide.
   */
  private final SharedPreferences preferences;

  public BasePreferenceManager(final Context applicationContext) {
    this.preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
  }

  /**
   * Gets an existing boolean value in preferences if it exists (makes comparison simpler)
   *
   * @param key the preferences key name
   * @param defaultValue the default value to return if preference not found
   * @return the value, returns default if preference doesn't exist
   */
  protected boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  /**
   * SharedPreferences has no double type, so the value is kept as its raw IEEE bits in a long; 1.0
   * is stored as 4607182418800017408. The key must have been written with putDouble, because
   * getLong on an entry of another type throws ClassCastException.
   */
  protected double getDouble(String key, double defaultValue) {
    return Double.longBitsToDouble(getLong(key, Double.doubleToLongBits(defaultValue)));
  }

  /**
   * Gets an existing float value in preferences if it exists (makes comparison simpler)
   *
   * @param key the preferences key name
   * @param defaultValue the default value to return if preference not found
   * @return the value, returns default if preference doesn't exist
   */
  protected float getFloat(String key, float defaultValue) {
    return preferences.getFloat(key, defaultValue);
  }

  /**
   * Gets an existing int value in preferences if it exists (makes comparison simpler)
   *
   * @param key the preferences key name
   * @param defaultValue the default value to return if preference not found
   * @return the value, returns default if preference doesn't exist
   */
  protected int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  /**
   * Appends for regional preferences a suffix specific to the provided {@link com.lorvetro.core.Region}
   * in order to differentiate.
   *
   * @param prefBaseName the preferences base name
   * @param region the {@link com.lorvetro.core.Region} region
   * @return the suffixed preference pref for the {@link com.lorvetro.core.Region}
   */
  protected String appendRegionSuffix(String prefBaseName, Region region) {
    // A null region falls back to Region.INDIA. A region whose code is null leaves the base name
    // unchanged, so it shares the key with non-regional callers. For example, "theme" with code
    // "ab" gives "theme:ab".
    final String regionCode = ((Region) CoreUtilities.firstNonNull(region, Region.INDIA)).getAlternateCode();
    return regionCode != null ? prefBaseName + ":" + regionCode : prefBaseName;
  }

  /**
   * Appends for tenant preferences a suffix specific to the provided {@link Tenant}
   * in order to differentiate.
   *
   * @param prefBaseName the preferences base name
   * @param tenant the {@link Tenant} tenant
   * @return the suffixed preference pref for the {@link Tenant}
   */
  protected String appendTenantSuffix(String prefBaseName, Tenant tenant) {
    // Same rule as the region suffix, with Tenant.ENGLISH as the fallback and the locale code as
    // the suffix.
    final String regionCode = ((Tenant) CoreUtilities.firstNonNull(tenant, Tenant.ENGLISH)).getLocaleCode();
    return regionCode != null ? prefBaseName + ":" + regionCode : prefBaseName;
  }

  /**
   * Appends for regional and tenant specific preferences a suffix specific to the provided
   * {@link Tenant} and {@link com.lorvetro.core.Region} in order to differentiate
   * (see {@link #appendTenantSuffix(String, Tenant)} and
   * {@link #appendRegionSuffix(String, Region)}.
   *
   * @param prefBaseName the preferences base name
   * @param tenant the {@link Tenant} tenant
   * @param region the {@link com.lorvetro.core.Region} region
   * @return the suffixed preference pref for the {@link Tenant}
   */
  protected String appendTenantAndRegionSuffix(String prefBaseName, Tenant tenant, Region region) {
    // The tenant suffix goes on first, giving "base:tenantCode:regionCode". Swapping the order
    // changes every key and hides values saved earlier.
    return appendRegionSuffix(
        appendTenantSuffix(prefBaseName, tenant),
        region
    );
  }

  /**
   * Gets an existing long value in preferences if it exists (makes comparison simpler)
   *
   * @param key the preferences key name
   * @param defaultValue the default value to return if preference not found
   * @return the value, returns default if preference doesn't exist
   */
  protected long getLong(String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  /**
   * Gets an existing nullable boolean value (stored as int) in preferences if it exists.
   * For comparison purposes, -1 is null, 0 is false, 1 is true
   *
   * @param key the preferences key name
   * @return the value, returns null if preference doesn't exist
   */
  protected Boolean getNullableBoolean(String key) {
    // -1 means the key is absent. Any stored int other than 0 or 1 also reads as null.
    int val = getInt(key, -1);

    if (val < 0 || val > 1)
      return null;

    return val == 1;
  }

  /**
   * Gets an existing String value in preferences if it exists (makes comparison simpler)
   *
   * @param key the preferences key name
   * @param defaultValue the default value to return if preference not found
   * @return the value, returns default if preference doesn't exist
   */
  protected String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  /**
   * Gets an existing String set in preferences if it exists (makes comparison simpler)
   *
   * @param key the preferences key name
   * @param defaultValue the default value to return if preference not found
   * @return the value, returns default if preference doesn't exist
   */
  protected Set getStringSet(String key, Set defaultValue) {
    // The returned set must not be modified. Copy it before changing it, then store the copy with
    // putStringSet.
    return preferences.getStringSet(key, defaultValue);
  }

  /**
   * Sets or updates a boolean preference value
   *
   * @param key the preferences key name
   * @param value the boolean value
   */
  protected void putBoolean(String key, boolean value) {
    // apply() updates the in-memory map at once and writes to disk asynchronously, so a read right
    // after this sees the new value.
    preferences.edit().putBoolean(key, value).apply();
  }

  /**
   * Sets or updates a double preference value
   *
   * @param key the preferences key name
   * @param value the double value
   */
  protected void putDouble(String key, double value) {
    // Stored through the long bits, so reading this key with getLong gives the raw bits, not the
    // number.
    putLong(key, Double.doubleToLongBits(value));
  }

  /**
   * Sets or updates a float preference value
   *
   * @param key the preferences key name
   * @param value the float value
   */
  protected void putFloat(String key, float value) {
    preferences.edit().putFloat(key, value).apply();
  }

  /**
   * Sets or updates a int preference value
   *
   * @param key the preferences key name
   * @param value the int value
   */
  protected void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  /**
   * Sets or updates a long preference value
   *
   * @param key the preferences key name
   * @param value the long value
   */
  protected void putLong(String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }

  /**
   * Sets or updates a nullable boolean preference value (internally stored as int. null is -1,
   * 0 is false, and 1 is true
   *
   * @param key the preferences key name
   * @param value the nullable boolean value
   */
  protected void putNullableBoolean(String key, Boolean value) {
    // null is written as -1 instead of removing the key, so the entry stays and reads back as
    // null.
    putInt(key, value == null ? -1 : (value ? 1 : 0));
  }

  /**
   * Sets or updates a preference value
   *
   * @param key the preferences key name
   * @param value the string value
   */
  protected void putString(String key, String value) {
    preferences.edit().putString(key, value).apply();
  }

  /**
   * Sets or updates a preference string set value
   *
   * @param key the preferences key name
   * @param value the string set value
   */
  protected void putStringSet(String key, Set value) {
    preferences.edit().putStringSet(key, value).apply();
  }
}
