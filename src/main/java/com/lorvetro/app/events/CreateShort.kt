/*
 * Singleton with no fields, so it carries no data beyond its type.
 */
package com.lorvetro.app.events

object CreateShort
