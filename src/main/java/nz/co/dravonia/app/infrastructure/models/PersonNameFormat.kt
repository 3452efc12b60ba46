package nz.co.dravonia.app.infrastructure.models

/** The person's full name with the title in front, as PersonNameFormatter.formatFullNameWithTitle. */
fun Person.formatFullNameWithTitle(): String = PersonNameFormatter.formatFullNameWithTitle(this)
