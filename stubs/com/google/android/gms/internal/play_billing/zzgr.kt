// Stand-in for Play Billing's shrunk protobuf writer: the varint size of a tag, from protobuf-java.
package com.google.android.gms.internal.play_billing

import com.google.protobuf.CodedOutputStream

object zzgr {
    fun zzz(tag: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(tag)
}
