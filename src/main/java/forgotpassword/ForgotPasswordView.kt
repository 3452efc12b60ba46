package forgotpassword

/**
 * The screen that hosts the forgot-password form (ForgotPasswordActivity, which shows
 * ForgotPasswordFragment in its container).
 */
interface ForgotPasswordView
