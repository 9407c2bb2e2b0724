package com.solnotra.sdk.payments.data.model
