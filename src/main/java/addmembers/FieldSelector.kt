/*
 * Reads one field from a value, with the kind number picking both the field and whether the value
 * is cast to a contact or a department. The five companion instances cover kinds 0 to 4, and kind
 * 1 ignores its value.
 */
package addmembers

internal class FieldSelector private constructor(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as AddMembersContact).userId
            1 -> null
            2 -> (value as AddMembersContact).fullName
            // True when the department has no id. Kind 4 and any higher kind return the department
            // name, and a value of the wrong type makes the cast throw.
            3 -> (value as AddMembersDepartment).departmentId == null
            else -> (value as AddMembersDepartment).departmentName
        }
    }

    internal companion object {
        internal val ITEM_SELECTOR = FieldSelector(0)
        internal val NULL_SELECTOR = FieldSelector(1)
        internal val CONTACT_SELECTOR = FieldSelector(2)
        internal val BLANK_SELECTOR = FieldSelector(3)
        internal val VALUE_SELECTOR = FieldSelector(4)
    }
}
