/*
 * Contract for a labelled byte buffer that is written from arrays and read into arrays.
 */
package app.codec2;

public interface BufferCodec {
   String getLabel();
   int available();

   void write(byte[] from, int length);
   int read(byte[] into);
}
