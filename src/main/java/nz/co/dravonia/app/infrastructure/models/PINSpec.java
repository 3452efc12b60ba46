package nz.co.dravonia.app.infrastructure.models;

public interface PINSpec {
   OnPinChangedListener getListener();

   void setListener(OnPinChangedListener listener);

   void appendDigit(char digit);

   void deleteDigit();

   /**
    * Receives PIN progress; only onPINConfirmed gets the full PIN string.
    */
   interface OnPinChangedListener {
      void onPINEntered();

      void onPINConfirmed(String pin);

      void onMismatch();

      void onValueUpdate(char value);
   }
}
