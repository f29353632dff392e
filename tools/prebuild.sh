#!/usr/bin/env bash
# Run by pom.xml (antrun, generate-sources) after tools/prepare.sh:
# 1. compiles the R classes that aapt wrote into target/classes (the app's packages with constant ids), in batches (one javac run over the ~250
#    copies of the resource set runs out of memory), only when they changed;
# 2. builds the JNI stand-ins of stubs/jni (libsecrets, libmainsecrets, libhelpers) with gcc into target/jni.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; GEN=$T/generated-sources/r; mkdir -p "$T/classes"
if [ ! -f "$T/r.done" ] || [ -n "$(find "$GEN" -name R.java -newer "$T/r.done" | head -1)" ]; then
  # the app's own packages get constant ids (ButterKnife's @BindView(R.id.x) and switch cases need them);
  # the libraries' R keep the non-final fields that aapt writes
  for p in com.prinonia.businessapp $(grep -v '^#' tools/r-packages.txt); do
    f=$GEN/${p//.//}/R.java; if [ -f "$f" ]; then sed -i 's/public static int /public static final int /; s/public static int\[\] /public static final int[] /' "$f"; fi
  done
  find "$GEN" -name R.java | xargs -n 30 -P 2 javac -J-Xmx1200m -nowarn -encoding UTF-8 -d "$T/classes"
  touch "$T/r.done"
fi
if [ -d stubs/jni ]; then
  JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  mkdir -p "$T/jni"
  for c in stubs/jni/*.c; do
    so=$T/jni/lib$(basename "$c" .c).so
    [ "$so" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$so" "$c"
  done
fi
