package com.lorvetro.app.di

import dagger.MapKey
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION

/**
 * Dagger map-key annotation, allowed only on functions and kept at runtime.
 */
@Target(FUNCTION)
@Retention(RUNTIME)
@MapKey
annotation class ViewModelKey
