/* Stand-in for the app's JNI library "secrets" (the real one is not in the tree). It holds no real value:
 * a1() is the base URL of the back end, read from the Java system property "app.base.url" (the start
 * command and the tests point it at the back-end stand-in on this machine); a0() and a2() are empty. */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_prinonia_businessapp_Secrets_a0(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_prinonia_businessapp_Secrets_a1(JNIEnv *env, jobject self) {
    return property(env, "app.base.url");
}

JNIEXPORT jstring JNICALL Java_com_prinonia_businessapp_Secrets_a2(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
