/*
 * Immutable record of an integration: its id, name, optional description, type, and the id and
 * name of the company it belongs to. The constructor rejects null for every field except
 * description. equals, hashCode and toString cover all six fields in the same order.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class IntegrationEntity {
  public final String id;
  public final String name;
  public final String description;
  public final String type;
  public final String companyId;
  public final String companyName;

  public IntegrationEntity(
      String id,
      String name,
      String description,
      String type,
      String companyId,
      String companyName) {
    // description is the only field these checks skip, so it is the one field that hashCode guards
    // against null.
    checkNotNullParameter(id, "id");
    checkNotNullParameter(name, "name");
    checkNotNullParameter(type, "type");
    checkNotNullParameter(companyId, "companyId");
    checkNotNullParameter(companyName, "companyName");
    this.id = id;
    this.name = name;
    this.description = description;
    this.type = type;
    this.companyId = companyId;
    this.companyName = companyName;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IntegrationEntity)) {
      return false;
    } else {
      IntegrationEntity that = (IntegrationEntity) other;
      if (!areEqual(this.id, that.id)) {
        return false;
      } else if (!areEqual(this.name, that.name)) {
        return false;
      } else if (!areEqual(this.description, that.description)) {
        return false;
      } else if (!areEqual(this.type, that.type)) {
        return false;
      } else if (!areEqual(this.companyId, that.companyId)) {
        return false;
      } else {
        return areEqual(this.companyName, that.companyName);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Folds the fields as h = 31*h + fieldHash in declaration order. Example: a null description
    // adds 0, which leaves the running value at (id.hashCode()*31 + name.hashCode())*31 before
    // type is folded in.
    var result = this.id.hashCode() * 31;
    result = (result + this.name.hashCode()) * 31;
    result = (result + (this.description == null ? 0 : this.description.hashCode()));
    result = (result * 31 + this.type.hashCode()) * 31;
    result = (result + this.companyId.hashCode()) * 31;
    result = result + this.companyName.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    // Prints all six fields, and a null description shows as "null".
    return "IntegrationEntity(id="
        + this.id
        + ", name="
        + this.name
        + ", description="
        + this.description
        + ", type="
        + this.type
        + ", companyId="
        + this.companyId
        + ", companyName="
        + this.companyName
        + ")";
  }
}
