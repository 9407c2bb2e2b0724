/*
 * Single callback that receives a selected DistrictNetwork.
 */
package com.lorvetro.app.interfaces;

import com.lorvetro.app.network.models.districts.DistrictNetwork;

public interface SelectDistrictInterface {
    void onDistrictSelected(DistrictNetwork districtNetwork);
}
