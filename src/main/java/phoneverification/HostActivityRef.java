package phoneverification;

/**
 * The activity that hosts the phone verification screens (PhoneVerificationActivity);
 * ErrorReportingFragment keeps a reference to it once attached.
 */
public interface HostActivityRef {
}
