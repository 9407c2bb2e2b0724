package com.prirador.longclaw.tc.impl

import com.prirador.longclaw.tc.PriradorTrueCaller

object PriradorTrueCallerManage {

    /**
     * To initialize the object of [PriradorTrueCaller] which manage True caller integration.
     * */
    fun getInstance(): PriradorTrueCaller {
        // Returns a new instance each call, but every instance drives the same global TcSdk.
        return PriradorTrueCallerImpl()
    }

}
