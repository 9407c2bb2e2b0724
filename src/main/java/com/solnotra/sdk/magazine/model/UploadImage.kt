/*
 * Singleton action whose Action key is the string UPLOAD_IMAGE.
 */
package com.solnotra.sdk.magazine.model

object UploadImage : Action(key = "UPLOAD_IMAGE")
