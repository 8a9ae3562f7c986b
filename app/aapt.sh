#!/bin/sh
# Compiles the app's resources with the libraries' (patched in android-libs): writes R.java files and the resource apk.
set -e
libs=../android-libs/target/aar
out=target
mkdir -p $out/generated-sources/r
S=""; P=""
for d in $libs/*/; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P="$P:$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  --extra-packages "${P#:}" -F $out/resources.ap_
