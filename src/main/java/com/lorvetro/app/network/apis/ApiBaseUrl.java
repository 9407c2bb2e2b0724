/*
 * Lists the backend services, each with a production base URL and a path segment. getUrl returns
 * the production URL unless a services override is set. When it is set, all services share the
 * override host and are told apart only by their segment.
 */
package com.lorvetro.app.network.apis;

public enum ApiBaseUrl {

  NEWS_API_ENDPOINT("https://read-api.feedhub.example/", "news/"),
  USER_API_ENDPOINT("https://user-service.feedhub.example/", "user/"),
  PARSE_API_ENDPOINT("https://parse.feedhub.example/", "parse/"),
  NEWS_SEARCH_ENDPOINT("https://news-search.feedhub.example/", "search/"),
  LIVE_SCORE_API_ENDPOINT("https://live-score.feedhub.example/", "score/"),
  PROFILE_API_ENDPOINT("https://user-profile.feedhub.example/", "profile/"),
  STREAK_ENDPOINT("https://card.cardhub.example/", "streak/"),
  /**
   * Shares its host with PROFILE_API_ENDPOINT, so the two differ only when the override path
   * segment is used.
   */
  PAYMENT_ENDPOINT("https://user-profile.feedhub.example/", "payment/"),
  PORTFOLIO_AUTH_ENDPOINT("https://auth.cardhub.example/", "portfolio/"),
  BROADCAST_API_ENDPOINT("https://broadcast.feedhub.example/", "broadcast/"),
  FACEBOOK_DATA_API_ENDPOINT("https://fb-data.feedhub.example/", "fb/");

  private final String url;
  private final String service;

  ApiBaseUrl(final String url, final String service) {
    this.url = url;
    this.service = service;
  }

  /**
   * The system property lorvetro.services.url (ending in "/"), when set, replaces every host: each
   * service is then reached under its own path below it, e.g. "http://127.0.0.1:8099/news/".
   */
  public String getUrl() {
    String services = System.getProperty("lorvetro.services.url");
    // The property is read on every call, and an empty value counts as unset. No slash is
    // inserted, so a value such as "…:8099" plus "streak/" becomes "…:8099streak/".
    return services == null || services.isEmpty() ? url : services + service;
  }
}
