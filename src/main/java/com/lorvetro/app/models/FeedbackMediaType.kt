package com.lorvetro.app.models
