/* Stand-in for SQLCipher's native library "sqlcipher" (its Android builds can't load on this host). It
 * holds nothing: the app only loads it, and the stand-in of SupportOpenHelperFactory
 * (stubs/java/net/zetetic/database/sqlcipher) opens the event database with the platform's SQLite. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
