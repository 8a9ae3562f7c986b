package app.model

/**
 * The income chart reply; the app reads none of its fields.
 */
class Income
