package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class RequirementTable private constructor(private val requirements: List<ProtoBuf.VersionRequirement>) {

    companion object {

        val empty: RequirementTable = RequirementTable(emptyList())

        fun fromTable(table: ProtoBuf.VersionRequirementTable): RequirementTable {
            // A table whose requirement count is zero reuses the shared empty instance.
            return if (table.requirementCount == 0) empty
            else RequirementTable(table.requirementList)
        }
    }
}
