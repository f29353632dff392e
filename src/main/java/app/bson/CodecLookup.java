package app.bson;

import ov0.n0_2;

/**
 * Resolution entry that takes the context chain, so nested lookups share the cycle check.
 */
interface CodecLookup extends pv0.d_2 {
    <T> n0_2<T> resolveCodec(CodecContext<T> ctx);
}
