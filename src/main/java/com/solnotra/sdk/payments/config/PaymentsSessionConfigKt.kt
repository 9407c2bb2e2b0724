package com.solnotra.sdk.payments.config
