package app.model

/**
 * The reply to login and resend; callers read only the envelope's status and message.
 */
class LoginResponse
