/*
 * Holds one set of COVID counts read from JSON. Each key maps through @SerializedName onto a
 * public String field, and plain getters read the fields back. All six counts are kept as strings,
 * so any arithmetic or number formatting must parse them first.
 */
package com.lorvetro.app.network.models.live_score;

import com.google.gson.annotations.SerializedName;

public class CovidDataResponse {
  @SerializedName("ActiveCases") public String activeCases;
  @SerializedName("TotalCases") public String totalCases;
  @SerializedName("TotalRecovered") public String totalRecovered;
  @SerializedName("TotalDeaths") public String totalDeaths;
  @SerializedName("TotalSamplesTested") public String totalSamplesTested;
  @SerializedName("SamplesReportedToday") public String samplesReportedToday;

  /**
   * Assigns each argument to the field of the same name, in the same order the fields are
   * declared. Gson can build instances without this constructor.
   */
  public CovidDataResponse(String activeCases, String totalCases, String totalRecovered,
                           String totalDeaths, String totalSamplesTested, String samplesReportedToday) {
    this.activeCases = activeCases;
    this.totalCases = totalCases;
    this.totalRecovered = totalRecovered;
    this.totalDeaths = totalDeaths;
    this.totalSamplesTested = totalSamplesTested;
    this.samplesReportedToday = samplesReportedToday;
  }

  public String getTotalCases() {
    return totalCases;
  }

  public String getActiveCases() {
    return activeCases;
  }

  public String getSamplesReportedToday() {
    return samplesReportedToday;
  }

  public String getTotalDeaths() {
    return totalDeaths;
  }

  public String getTotalRecovered() {
    return totalRecovered;
  }

  public String getTotalSamplesTested() {
    return totalSamplesTested;
  }
}
