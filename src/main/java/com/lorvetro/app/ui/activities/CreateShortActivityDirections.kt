/*
 * Declares no navigation actions, and the private constructor prevents instances.
 */
package com.lorvetro.app.ui.activities

class CreateShortActivityDirections private constructor() {
    companion object
}
