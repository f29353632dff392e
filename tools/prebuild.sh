#!/usr/bin/env bash
# Run by pom.xml (antrun, generate-sources) after tools/prepare.sh:
# builds the JNI stand-ins of stubs/jni (libsecrets, libmainsecrets, libhelpers) with gcc into target/jni.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
if [ -d stubs/jni ]; then
  JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  mkdir -p "$T/jni"
  for c in stubs/jni/*.c; do
    so=$T/jni/lib$(basename "$c" .c).so
    [ "$so" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$so" "$c"
  done
fi
