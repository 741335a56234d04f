/*
 * Holds one native library entry: arch, libraryName and buildId, each nullable.
 */
package reports

data class NativeLibraryInfo(val arch: String?, val libraryName: String?, val buildId: String?)
