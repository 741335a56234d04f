// Stand-in for Play Services Ads' shrunk protobuf writer: the varint size of a tag, from protobuf-java.
package com.google.android.gms.internal.ads

import com.google.protobuf.CodedOutputStream

object zzhaj {
    fun zzD(tag: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(tag)
}
