#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that it copied into target/aar and
# target/test-aar, puts their classes on the class path, and has Debian's aapt make R for the app
# and every library package, and the resource APK that Robolectric reads.
set -e
root=$(cd "$(dirname "$0")" && pwd)
cd "$root/target"
res=() packages=()
for aar in aar/*.aar test-aar/*.aar; do
    dir=${aar%.aar} classes=classes
    [ "${aar%%/*}" = aar ] || classes=test-classes
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ ! -f "$jar" ] || unzip -qo "$jar" -d "$classes"
    done
    [ "${aar%%/*}" = aar ] || continue
    [ ! -d "$dir/res" ] || res+=(-S "$PWD/$dir/res")
    packages+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J generated-sources/r -F resources.ap_
echo "android_resource_apk=$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
