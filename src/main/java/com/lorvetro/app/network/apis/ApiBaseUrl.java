package com.lorvetro.app.network.apis;

/**
 * Every URL ends with "/", which Retrofit requires of a base URL. PAYMENT_ENDPOINT and
 * PROFILE_API_ENDPOINT share the same URL.
 */
public enum ApiBaseUrl {

  NEWS_API_ENDPOINT("https://read-api.feedhub.example/"),
  USER_API_ENDPOINT("https://user-service.feedhub.example/"),
  PARSE_API_ENDPOINT("https://parse.feedhub.example/"),
  NEWS_SEARCH_ENDPOINT("https://news-search.feedhub.example/"),
  LIVE_SCORE_API_ENDPOINT("https://live-score.feedhub.example/"),
  PROFILE_API_ENDPOINT("https://user-profile.feedhub.example/"),
  STREAK_ENDPOINT("https://card.cardhub.example/"),
  PAYMENT_ENDPOINT("https://user-profile.feedhub.example/"),
  PORTFOLIO_AUTH_ENDPOINT("https://auth.cardhub.example/");

  private final String url;

  ApiBaseUrl(final String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
