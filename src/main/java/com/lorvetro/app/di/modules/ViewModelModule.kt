/*
 * Declares a Dagger module whose body holds no bindings of its own.
 */
package com.lorvetro.app.di.modules

import dagger.Module

@Module
abstract class ViewModelModule
