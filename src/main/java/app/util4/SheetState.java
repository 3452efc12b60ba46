package app.util4;

/**
 * Which bottom sheet the conversation details screen shows. The fixed instances are in
 * app.conversation4.ConversationOptions; a null sheet type means no sheet.
 */
public abstract class SheetState {
}
