/*
 * Lists the logging behaviours a log call can name; only APP_EVENTS exists.
 */
package sdk

enum class LogBehavior { APP_EVENTS }
