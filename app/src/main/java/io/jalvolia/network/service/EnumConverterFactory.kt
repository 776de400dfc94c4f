/*
 * Lets Retrofit turn enum parameters into each constant's Gson SerializedName value, so query
 * strings use the same wire names as JSON.
 */
package io.jalvolia.network.service

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts enum query values to their [SerializedName] value.
 */
internal class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return if (type is Class<*> && type.isEnum) {
            // The constant's name selects its field, so ProcessingStatus.Updated reads that
            // field's annotation and becomes up_to_date; a constant without the annotation yields
            // null.
            @Suppress("UNCHECKED_CAST")
            Converter<Enum<*>, String?> { anEnum ->
                anEnum.javaClass.getField(anEnum.name).getAnnotation(SerializedName::class.java)?.value
            } as Converter<*, String>
        } else null
    }
}
