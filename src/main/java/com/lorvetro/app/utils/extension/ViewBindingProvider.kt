/*
 * Builds a view binding by passing the activity's layout inflater to bindingFactory; both lateinit
 * fields must be set before invoke.
 */
package com.lorvetro.app.utils.extension

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingProvider {
    lateinit var bindingFactory: (LayoutInflater) -> ViewBinding
    lateinit var activity: AppCompatActivity

    /**
     * Each call runs bindingFactory again; nothing is cached.
     */
    operator fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        return bindingFactory(inflater)
    }
}
