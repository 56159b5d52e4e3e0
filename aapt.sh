#!/bin/sh
# Run by exec-maven-plugin in generate-sources (cwd = project dir), after the AARs were copied to target/aar.
# AAR classes.jar -> target/classes; app res + AAR res -> target/app.ap_ (aapt 1); library R.java -> target/r.
set -e
T=target; F=/usr/share/android-framework-res/framework-res.apk; M=src/main/AndroidManifest.xml
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $F ] ||
  { apt-get update -q && apt-get install -y -q aapt android-framework-res unzip; }
rm -rf $T/aar-x $T/r; mkdir -p $T/aar-x $T/classes $T/r $T/test-classes/com/android/tools
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
S=""; P=""
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar); unzip -qo $a -d $d
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $T/classes; fi
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(pkg $d/AndroidManifest.xml)"; fi
done
# aapt 1 knows no <id> tag; API-29 framework-res has no android:lStar (API 31): keep the R field, as a local attr
find $T/aar-x -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/' {} +
aapt package -f --auto-add-overlay -M $M -I $F -S src/main/res -A src/main/assets $S --extra-packages ${P#:} -m -J $T/r -F $T/app.ap_
rm $T/r/$(pkg $M | tr . /)/R.java   # the app keeps its hand-written R
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$T/app.ap_" "$PWD/$M" "$(pkg $M)" > $T/test-classes/com/android/tools/test_config.properties
