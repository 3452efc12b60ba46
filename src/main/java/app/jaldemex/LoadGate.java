package app.jaldemex;

/**
 * Marker type that KDeclarationBridge joins with KDeclarationContainer; it declares no members.
 */
public interface LoadGate {
}
