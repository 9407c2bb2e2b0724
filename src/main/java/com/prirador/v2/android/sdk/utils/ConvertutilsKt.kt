package com.prirador.v2.android.sdk.utils
