/*
 * Qualifier marking the application Context bound by the component factory.
 */
package com.mb.multibrand.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
