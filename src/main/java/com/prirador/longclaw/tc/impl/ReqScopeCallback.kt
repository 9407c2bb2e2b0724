package com.prirador.longclaw.tc.impl

import com.prirador.longclaw.tc.OTScopeRequest

/** Supplies, when the code is requested, where to show the consent and which scopes to ask. */
typealias ReqScopeCallback = () -> OTScopeRequest?
