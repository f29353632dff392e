/*
 * Extends BufferCodec with a read that also takes an offset argument.
 */
package app.codec2;

public interface ExtendedBufferCodec extends BufferCodec {
   int readAt(byte[] into,int offset);
}
