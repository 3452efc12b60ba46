/*
 * Combines Kotlin's declaration container type with LoadGate in one interface.
 */
package app.jaldemex;

import kotlin.reflect.KDeclarationContainer;

public interface KDeclarationBridge extends KDeclarationContainer, LoadGate {
}
