#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpacks each AAR, puts its classes into the class folder,
# then makes R for the app and every library package, and the resource apk that Robolectric reads.
# Usage: aars.sh TARGET_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1
unpack() { # AAR_FILES_DIR CLASSES_DIR
    for f in "$1"/*.aar; do
        d="$target/aar/$(basename "$f" .aar)"
        mkdir -p "$d" "$2"
        (cd "$d" && unzip -qo "$f")
        [ -f "$d/classes.jar" ] && (cd "$2" && unzip -qo "$d/classes.jar")
    done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-test-files" "$target/test-classes"
args=() packages=()
for f in "$target"/aar-files/*.aar; do
    d="$target/aar/$(basename "$f" .aar)"
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && args+=(-S "$d/res")
    [ -s "$d/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
