package app.metadata

import app.component.markers.a_2

class RequirementTable private constructor(private val requirements: List<a_2.v_2>) {

    companion object {

        val empty: RequirementTable = RequirementTable(emptyList())

        fun fromTable(table: a_2.w_2): RequirementTable {
            // A table whose r() is zero reuses the shared empty instance.
            return if (table.r() == 0) empty
            else RequirementTable(table.s())
        }
    }
}
