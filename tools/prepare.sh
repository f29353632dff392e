#!/usr/bin/env bash
# Pre-step of the build (see README): resolves the libraries of tools/deps.txt from Maven Central with
# coursier, turns them into a flat file repository under .deps/repo that pom.xml reads (aar -> classes.jar),
# unpacks the aars' resources, then runs aapt to make R.java and the resources file for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
D=$ROOT/.deps
mkdir -p "$D"
STAMP=$(cat tools/deps.txt tools/patch-res.py | sha1sum | cut -c1-16)

if [ "$(cat "$D/stamp" 2>/dev/null)" != "$STAMP" ]; then
  rm -rf "$D/repo" "$D/aar" "$D/aars-main"
  mkdir -p "$D/cs" "$D/repo" "$D/aar"
  if [ ! -f "$D/cs/lib/coursier-cli_2.13-2.1.24.jar" ]; then
    cat > "$D/cs/pom.xml" <<'POM'
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>deps</groupId><artifactId>coursier</artifactId><version>1</version>
<dependencies><dependency><groupId>io.get-coursier</groupId><artifactId>coursier-cli_2.13</artifactId>
<version>2.1.24</version></dependency></dependencies></project>
POM
    mvn -q -f "$D/cs/pom.xml" dependency:copy-dependencies -DoutputDirectory="$D/cs/lib"
  fi
  EXCL="--exclude com.android.support:support-annotations"
  cs() { java -cp "$D/cs/lib/*" coursier.cli.Coursier "$@"; }
  section() { awk -v s="[$1]" '/^\[/{on=($0==s);next} on && NF && !/^#/' tools/deps.txt; }
  # forced versions; "group:*:v" applies to every module of that group met in a first resolution
  section main > "$D/roots-main"; section test > "$D/roots-test"
  cs resolve $EXCL --reconciliation '*:*:relaxed' -A aar,jar,bundle $(cat "$D/roots-main" "$D/roots-test") \
     2>/dev/null | sed 's/:default$//; s/:runtime$//' > "$D/first" || true
  FORCE=()
  while read -r f; do
    g=${f%%:*}; rest=${f#*:}; a=${rest%%:*}; v=${rest#*:}
    if [ "$a" = "*" ]; then
      for m in $(awk -F: -v g="$g" '$1==g{print $2}' "$D/first" | sort -u); do FORCE+=(-V "$g:$m:$v"); done
    else FORCE+=(-V "$f"); fi
  done < <(section force)
  for scope in main test; do
    roots=$(cat "$D/roots-main"); [ $scope = test ] && roots="$roots $(cat "$D/roots-test")"
    cs fetch $EXCL --reconciliation '*:*:relaxed' -A aar,jar,bundle "${FORCE[@]}" $roots > "$D/files-$scope"
  done
  # flat file repository: group "deps", artifact "<group>_<artifact>", the original version
  for scope in main test; do
    echo "<project><modelVersion>4.0.0</modelVersion><groupId>deps</groupId><artifactId>all-$scope</artifactId><version>$STAMP</version><packaging>pom</packaging><dependencies>" > "$D/pom-$scope"
    while read -r f; do
      rel=${f#*/maven2/}; file=$(basename "$rel"); dir=$(dirname "$rel"); v=$(basename "$dir")
      a=$(basename "$(dirname "$dir")"); g=$(dirname "$(dirname "$dir")" | tr / .)
      id="${g}_${a}"; out="$D/repo/deps/$id/$v"; mkdir -p "$out"
      jars=()
      if [[ $file == *.aar ]]; then
        x="$D/aar/$id"; mkdir -p "$x"; [ $scope = main ] && echo "$id" >> "$D/aars-main"
        if [ ! -f "$out/$id-$v.jar" ]; then
          unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$x" 2>/dev/null || true
          if [ -f "$x/classes.jar" ]; then mv "$x/classes.jar" "$out/$id-$v.jar"
          else (cd "$x" && mkdir -p e && jar cf "$out/$id-$v.jar" -C e .); fi
          n=0; for l in "$x"/libs/*.jar; do [ -f "$l" ] || continue; n=$((n+1))
            mkdir -p "$D/repo/deps/$id-lib$n/$v"; mv "$l" "$D/repo/deps/$id-lib$n/$v/$id-lib$n-$v.jar"
            echo "<project><modelVersion>4.0.0</modelVersion><groupId>deps</groupId><artifactId>$id-lib$n</artifactId><version>$v</version></project>" > "$D/repo/deps/$id-lib$n/$v/$id-lib$n-$v.pom"
          done
        fi
        for l in "$D"/repo/deps/"$id"-lib*/"$v"; do [ -d "$l" ] && jars+=("$(basename "$(dirname "$l")")"); done
      else
        cp -f "$f" "$out/$id-$v.jar"
      fi
      echo "<project><modelVersion>4.0.0</modelVersion><groupId>deps</groupId><artifactId>$id</artifactId><version>$v</version></project>" > "$out/$id-$v.pom"
      jars+=("$id")
      for j in "${jars[@]}"; do echo "<dependency><groupId>deps</groupId><artifactId>$j</artifactId><version>$v</version></dependency>" >> "$D/pom-$scope"; done
    done < "$D/files-$scope"
    echo "</dependencies></project>" >> "$D/pom-$scope"
    mkdir -p "$D/repo/deps/all-$scope/$STAMP"; mv "$D/pom-$scope" "$D/repo/deps/all-$scope/$STAMP/all-$scope-$STAMP.pom"
  done
  python3 tools/patch-res.py "$D/aar"
  echo "$STAMP" > "$D/stamp"
fi
# the aggregator poms are versioned by the stamp, so that no stale copy in ~/.m2 is read
mkdir -p .mvn; echo "-Ddeps.stamp=$STAMP" > .mvn/maven.config

# aapt: R.java for the app package, every package that imports an R, and every aar package; skipped when the
# resources, the manifest and the libraries are those of the last run
GEN=$ROOT/target/generated-sources/r; OUT=$ROOT/target/res
ASUM=$( (echo "$STAMP"; cat tools/r-packages.txt; find src/main/res src/main/AndroidManifest.xml -type f | sort | xargs sha1sum) | sha1sum | cut -c1-16)
if [ "$(cat "$ROOT/target/res.sum" 2>/dev/null)" = "$ASUM" ] && [ -f "$ROOT/target/r.jar" ] && [ -f "$OUT/resources.ap_" ]; then
  exit 0
fi
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT" "$ROOT/target/assets"
RES=(); PKGS=()
while read -r id; do
  x="$D/aar/$id"
  [ -d "$x/res" ] && RES+=(-S "$x/res")
  [ -f "$x/AndroidManifest.xml" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done < "$D/aars-main"
PKGS+=($(cat tools/r-packages.txt 2>/dev/null | grep -v '^#'))
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  --extra-packages "$EXTRA" -I /usr/share/android-framework-res/framework-res.apk -A "$ROOT/target/assets" \
  -J "$GEN" -F "$OUT/resources.ap_"
# the app's own packages get constant ids (ButterKnife's @BindView(R.id.x) and switch cases need them);
# the libraries' R keep the non-final fields that aapt writes
for p in com.prinonia.businessapp $(grep -v '^#' tools/r-packages.txt); do
  f=$GEN/${p//.//}/R.java
  if [ -f "$f" ]; then sed -i 's/public static int /public static final int /; s/public static int\[\] /public static final int[] /' "$f"; fi
done
# the R classes (one copy of the resource set per package, ~250 of them) are compiled here in batches,
# only when aapt's output changed, into target/r.jar, which pom.xml puts on the classpath
RSUM=$(find "$GEN" -name R.java | sort | xargs cat | sha1sum | cut -c1-16)
if [ "$(cat "$ROOT/target/r.sum" 2>/dev/null)" != "$RSUM" ] || [ ! -f "$ROOT/target/r.jar" ]; then
  rm -rf "$ROOT/target/r-classes"; mkdir -p "$ROOT/target/r-classes"
  find "$GEN" -name R.java | xargs -n 30 -P 4 javac -J-Xmx1200m -nowarn -encoding UTF-8 -d "$ROOT/target/r-classes"
  (cd "$ROOT/target/r-classes" && jar cf "$ROOT/target/r.jar" .)
  echo "$RSUM" > "$ROOT/target/r.sum"
  # the app's R ids are constants that the compilers inline: new ids mean a full recompile, not an incremental one
  rm -rf "$ROOT/target/classes" "$ROOT/target/test-classes" "$ROOT/target/kotlin-ic" "$ROOT/target/maven-status"
fi
echo "$ASUM" > "$ROOT/target/res.sum"
