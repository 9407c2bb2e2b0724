package com.solnotra.sdk.listen.exoplayer
