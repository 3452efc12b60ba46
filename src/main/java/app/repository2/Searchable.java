/*
 * Has no members; GeneralSettingsReader implements it purely as a tag.
 */
package app.repository2;

public interface Searchable {
}
