#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and links the app's resources with theirs through aapt into R classes and
# target/resources.ap_, which Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
shopt -s nullglob
T=target
rm -rf "$T/r-java" && mkdir -p "$T/classes/com/android/tools" "$T/r-java"
res_args=()
packages=(com.pelnetro.isports.lbs com.pelnetro.support.timepicker com.rich.oauth com.tencent.liteav.demo.superplayer)
for aar in "$T"/aar/*.aar; do
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for v in "$dir"/res/values*/*.xml; do
      sed -i -E 's#<id name=#<item type="id" name=#g; s#<attr format="[a-z|]*" name="android:#<attr name="android:#g' "$v"
    done
    touch "$dir/.unpacked"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$T/r-java" \
  -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The R classes are compiled here, so that Kotlin and javac see them as classes, beside the AARs' own.
find "$T/r-java" -name R.java > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$T/classes" @"$T/r-sources.txt"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.pelnetro.isports
PROPS
