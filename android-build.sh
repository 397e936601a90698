#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources:
#  1. unzip each AAR's classes.jar (and libs/*.jar) onto the class path (main AARs into
#     target/classes, test-only AARs into target/test-classes);
#  2. compile src/main/res with the AARs' res/ using Debian's aapt2 against framework-res.apk,
#     writing R.java for the app and for each library package with resources, and the resource apk;
#  3. point Robolectric at the manifest and the resource apk (test_config.properties).
# Usage: android-build.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 framework=$3

if ! command -v aapt2 >/dev/null || [ ! -f "$framework" ]; then
    if [ "$(id -u)" = 0 ]; then
        (apt-get update && apt-get install -y aapt android-framework-res) >"$target/apt-install.log" 2>&1
    else
        echo "aapt2 and $framework are needed: apt-get install aapt android-framework-res" >&2
        exit 1
    fi
fi

aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unzip_aar AAR CLASSDIR: unpack the AAR once, then its jars into CLASSDIR.
unzip_aar() {
    local aar=$1 classes=$2 dir
    dir=$aars/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        # unzip exits 11 when the exclusion matches nothing.
        unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" || [ $? = 11 ]
    done
}

main_aars=() packages=()
IFS=: read -r -a main_list < "$target/aar-main.path" || true
for aar in "${main_list[@]}"; do
    [ -n "$aar" ] || continue
    unzip_aar "$aar" "$target/classes"
    main_aars+=("$aar")
done
IFS=: read -r -a test_list < "$target/aar-test.path" || true
for aar in "${test_list[@]}"; do
    [ -n "$aar" ] || continue
    unzip_aar "$aar" "$target/test-classes"
done

# Resources: each AAR with a non-empty res/ is compiled; the app's res is linked last, so it wins.
flats=$target/flats
rm -rf "$flats" && mkdir -p "$flats"
link_args=()
for aar in "${main_aars[@]}"; do
    dir=$aars/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    zip=$flats/$(basename "$dir").zip
    aapt2 compile --dir "$dir/res" -o "$zip"
    link_args+=(-R "$zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir "$base/src/main/res" -o "$flats/app.zip"
link_args+=(-R "$flats/app.zip")

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
# The app's assets (fonts) go into the resource apk, where Robolectric's AssetManager finds them.
[ -d "$base/src/main/assets" ] && link_args+=(-A "$base/src/main/assets")
aapt2 link -o "$target/resources.ap_" -I "$framework" \
    --manifest "$base/src/main/AndroidManifest.xml" \
    --java "$target/generated-sources/r" --extra-packages "$extra" \
    --auto-add-overlay "${link_args[@]}"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=fi.galrevel.pf
PROPS
