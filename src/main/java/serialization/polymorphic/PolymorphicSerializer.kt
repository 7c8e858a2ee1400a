/*
 * Open polymorphic serializer for a given base class. The inherited AbstractPolymorphicSerializer
 * logic handles the type-and-value encoding, and this class supplies only the base class and a
 * descriptor.
 */
package serialization.polymorphic

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

/**
 * Serializer for the open polymorphic hierarchy of [baseClass].
 * Its descriptor has a "type" element holding the serial name and a contextual "value" element.
 */
@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    public override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

    /**
     * Nothing in this class reassigns subclasses, so the descriptor's annotations are the empty
     * list it starts with.
     */
    private var subclasses: List<Annotation> = emptyList()

    /**
     * Built on first access; PUBLICATION lets several threads compute it concurrently, but all of
     * them see the first stored value. withContext attaches baseClass to the descriptor.
     */
    override val descriptor: SerialDescriptor
            by lazy(LazyThreadSafetyMode.PUBLICATION) {
                buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                    element("type", String.serializer().descriptor)
                    val elementDescriptor =
                        buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL)
                    element("value", elementDescriptor)
                    this.annotations = subclasses
                }.withContext(baseClass)
    }
}
