#!/bin/bash
# Unpacks the AARs onto the class paths and builds R and the resource apk with Debian's aapt
# (run by maven-antrun-plugin in generate-sources).
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/aapt
unpack() { # $1 aar, $2 class folder
  local n=$(basename "$1" .aar) d=$T/aar/$(basename "$1" .aar)
  [ -d "$d" ] && return 0
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$1")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j" && rm -rf META-INF/*.SF META-INF/*.RSA META-INF/*.DSA)
  done
  [ -d "$d/res" ] && python3 build/fixres.py "$d/res"
  return 0
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do [ -f $T/aars/main/$(basename $a) ] || unpack "$a" $T/test-classes; done
# The framework symbols that the AARs use and Debian's API 29 framework-res lacks (ids as in API 35).
[ -f $T/android-extra.apk ] || aapt package -x -f -M build/android-extra/AndroidManifest.xml \
  -S build/android-extra/res -I $FW -F $T/android-extra.apk
# Nothing to redo when the resource apk is newer than the app's resources and manifest.
[ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $T/resources.ap_)" ] && exit 0
RES=(-S src/main/res) PKGS=()
for a in $T/aars/main/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=($(python3 -c "import re,sys;print(re.search(r'package=\"([^\"]+)\"',open(sys.argv[1]).read()).group(1))" "$d/AndroidManifest.xml"))
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I $FW -I $T/android-extra.apk \
  --extra-packages "$EXTRA" -J $T/generated-sources/aapt -F $T/resources.ap_
# aapt writes a large javadoc per field: strip comments so javac stays fast.
find $T/generated-sources/aapt -name R.java -exec sed -i -e '/^\s*\/\*\*/,/\*\//d' -e '/^\s*\/\//d' {} +
