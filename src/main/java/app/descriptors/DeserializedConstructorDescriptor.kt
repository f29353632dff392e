/*
 * Describes a class constructor read from serialized ProtoBuf metadata. It extends
 * ConstructorDescriptorImpl and also keeps the proto, name resolver, type table, requirement table
 * and container source it was read from. A null source is passed up as SourceElement.NO_SOURCE.
 * createSubstitutedCopy builds a new instance that shares all of these metadata references.
 */
package app.descriptors

import annotations.Annotations
import declarations.CallableMemberDescriptor
import declarations.ClassDescriptor
import declarations.ConstructorDescriptor
import declarations.DeclarationDescriptor
import trading.orders.Holding
import declarations.SourceElement
import impl.ConstructorDescriptorImpl
import metadata.NameResolver
import app.metadata.RequirementTable
import metadata.TypeTable
import names.Name
import protobuf.ProtoBuf

class DeserializedConstructorDescriptor(
    containingDeclaration: ClassDescriptor,
    original: ConstructorDescriptor?,
    annotations: Annotations,
    isPrimary: Boolean,
    kind: CallableMemberDescriptor.Kind,
    override val proto: ProtoBuf.Constructor,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: RequirementTable,
    override val containerSource: DeserializedContainerSource?,
    source: SourceElement? = null
) :
    ConstructorDescriptorImpl(
        containingDeclaration, original,
        annotations, isPrimary, kind, source ?: SourceElement.NO_SOURCE
    ),
    DeserializedDescriptor {
    /**
     * These four flags are fixed at false for every deserialized constructor, whatever proto
     * holds.
     */
    override val isExternal: Boolean get() = false
    override val isInlineable: Boolean get() = false
    override val isDelegated: Boolean get() = false
    override fun isInfix(): Boolean = false

    override fun createSubstitutedCopy(
        newOwner: DeclarationDescriptor,
        original: Holding?,
        kind: CallableMemberDescriptor.Kind,
        newName: Name?,
        annotations: Annotations,
        source: SourceElement
    ): DeserializedConstructorDescriptor {
        // newOwner must be a ClassDescriptor, and original must be a ConstructorDescriptor or
        // null, or the casts throw ClassCastException. newName is ignored, and isPrimary comes
        // from this descriptor rather than from a parameter.
        val result = DeserializedConstructorDescriptor(
            newOwner as ClassDescriptor,
            original as ConstructorDescriptor?,
            annotations, isPrimary,
            kind, proto, nameResolver,
            typeTable, versionRequirementTable,
            containerSource, source
        )
        // The copy keeps this descriptor's parameter-name stability.
        result.setHasStableParameterNames(hasStableParameterNames())
        return result
    }
}
