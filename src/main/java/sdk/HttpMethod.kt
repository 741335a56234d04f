/*
 * Lists the HTTP methods a Graph request may use; only GET exists.
 */
package sdk

enum class HttpMethod { GET }
