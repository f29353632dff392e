/*
 * Describes a property read from serialized ProtoBuf metadata. It extends PropertyDescriptorImpl
 * and also keeps the proto, name resolver, type table, requirement table and container source. Its
 * owner may be any DeclarationDescriptor, and a null source becomes SourceElement.NO_SOURCE.
 * createSubstitutedCopy builds a copy that shares the same metadata references.
 */
package app.descriptors

import annotations.Annotations
import declarations.CallableMemberDescriptor
import declarations.DeclarationDescriptor
import trading.orders.Holding
import declarations.PropertyDescriptor
import declarations.SourceElement
import impl.CallableDescriptorImpl
import impl.PropertyDescriptorImpl
import metadata.NameResolver
import app.metadata.RequirementTable
import metadata.TypeTable
import names.Name
import protobuf.ProtoBuf

class DeserializedPropertyDescriptor(
    containingDeclaration: DeclarationDescriptor,
    original: PropertyDescriptor?,
    annotations: Annotations,
    name: Name,
    kind: CallableMemberDescriptor.Kind,
    override val proto: ProtoBuf.Property,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: RequirementTable,
    override val containerSource: DeserializedContainerSource?,
    source: SourceElement? = null
) :
    PropertyDescriptorImpl(
        containingDeclaration, original, annotations,
        name, kind, source ?: SourceElement.NO_SOURCE
    ),
    DeserializedDescriptor {

    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor,
        original: Holding?,
        kind: CallableMemberDescriptor.Kind,
        newName: Name?,
        annotations: Annotations,
        source: SourceElement
    ): CallableDescriptorImpl {
        // The copy takes newName when it is non-null and otherwise keeps this property's name.
        // original must be a PropertyDescriptor or null, or the cast throws ClassCastException.
        val result =
            DeserializedPropertyDescriptor(
                newOwner, original as PropertyDescriptor?,
                annotations, newName ?: name, kind, proto, nameResolver, typeTable,
                versionRequirementTable, containerSource, source
            )
        // The copy keeps this descriptor's parameter-name stability.
        result.setHasStableParameterNames(hasStableParameterNames())
        return result
    }
}
