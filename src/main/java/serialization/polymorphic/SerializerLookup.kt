package serialization.polymorphic

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * Finds the [DeserializationStrategy] for [serialName] within the scope of the base class,
 * or throws if that subtype is not registered.
 */
@OptIn(InternalSerializationApi::class)
fun <T: Any> AbstractPolymorphicSerializer<T>.findDecoderSerializer(
    decoder: CompositeDecoder,
    serialName: String?
): DeserializationStrategy<T> =
    findPolymorphicSerializerOrNull(decoder, serialName)
        ?: throwSubtypeNotRegistered(serialName, baseClass)


/**
 * Finds the [SerializationStrategy] for [value] within the scope of the base class,
 * or throws if the value's class is not registered.
 */
@OptIn(InternalSerializationApi::class)
fun AbstractPolymorphicSerializer<Any>.findEncoderSerializer(
    encoder: Encoder,
    value: Any
): SerializationStrategy<Any> =
    findPolymorphicSerializerOrNull(encoder, value)
        ?: throwSubtypeNotRegistered(value::class, baseClass)
