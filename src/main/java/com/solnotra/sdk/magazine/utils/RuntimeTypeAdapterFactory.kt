/*
 * Lets Gson read and write a class hierarchy as JSON objects tagged with a label field. Subtypes
 * are registered with their labels on one factory; when Gson asks for an adapter of exactly the
 * base type, create builds one delegate adapter per registered subtype. The label picks the
 * delegate on read, and the value's class picks it on write. The delegates are copied into a new
 * map when create runs, so an adapter made earlier does not see subtypes registered later.
 */
package com.solnotra.sdk.magazine.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a polymorphic [baseType] by the label in its [typeFieldName] field: each label names the
 * subtype that [registerSubtype] bound to it. With [maintainType] the field stays in the object that
 * the subtype reads, and is written back as the subtype's own field.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val maintainType: Boolean,
) : TypeAdapterFactory {

    private val subtypeByLabel = LinkedHashMap<String, Class<out T>>()
    private val labelBySubtype = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Registering a label or a subtype twice throws IllegalArgumentException, which keeps the
        // two maps exact inverses of each other.
        require(label !in subtypeByLabel && type !in labelBySubtype) { "types and labels must be unique" }
        subtypeByLabel[label] = type
        labelBySubtype[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base type is handled; for subtypes and unrelated types, null lets Gson
        // try its other factories.
        if (type.rawType != baseType) return null
        val jsonAdapter = gson.getAdapter(JsonObject::class.java)
        // getDelegateAdapter skips this factory, so a subtype's object is read by its own adapter
        // and does not loop back here.
        val delegates = subtypeByLabel.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val json = jsonAdapter.read(reader) ?: return null
                // Without maintainType the label is removed before the subtype reads the object; a
                // missing field throws.
                val labelElement = (if (maintainType) json.get(typeFieldName) else json.remove(typeFieldName))
                    ?: throw JsonParseException("no field $typeFieldName to tell the subtype of $baseType")
                val label = labelElement.asString
                val delegate = delegates[label] ?: throw JsonParseException("unregistered $baseType subtype $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(json) as R
            }

            override fun write(writer: JsonWriter, value: R?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // The lookup uses the exact class, so an instance of a subclass of a registered
                // subtype is not found and throws.
                val label = labelBySubtype[(value as Any).javaClass]
                    ?: throw JsonParseException("unregistered subtype ${value.javaClass}")
                @Suppress("UNCHECKED_CAST")
                val delegate = delegates.getValue(label) as TypeAdapter<Any>
                val json = delegate.toJsonTree(value).asJsonObject
                if (!maintainType) json.add(typeFieldName, JsonPrimitive(label))
                jsonAdapter.write(writer, json)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean) =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}
