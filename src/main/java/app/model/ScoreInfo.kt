package app.model

/**
 * One entry of DriverScore's "info" list; the app reads none of its fields.
 */
class ScoreInfo
