/*
 * Gson deserializer that turns a JSON element into a String. Primitives give their plain value, so
 * 1 becomes "1". Objects and arrays give their raw JSON text.
 */
package cn.norranix.coresdk.http

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

object JsonElementSerializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        if (json is JsonPrimitive) return json.asString
        return json.toString()
    }
}
