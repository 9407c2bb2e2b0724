package com.solnotra.sdk.auth.ui.components
