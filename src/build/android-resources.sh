#!/bin/bash
# Called by Maven (exec-maven-plugin, phase generate-sources); works in the project directory.
#   $1 = file listing the .aar files (colon-separated, pom order), written by dependency:build-classpath
#   $2 = the app's package (for R and for Robolectric)
# Does what the Android Gradle plugin would do for unit tests:
#   - unzips every AAR into target/aars/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#   - compiles app res + all AAR res with aapt into target/resources.ap_ and writes R.java for the
#     app package and every AAR package into target/generated-sources/r
#   - merges app + AAR assets into target/assets (also packed into resources.ap_)
#   - writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")/../.."
LIST=$1
PKG=$2
T=${3:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}

# Skip when nothing changed since the last run (same AAR list and package, no newer app res/manifest/assets).
STAMP=$T/android-resources.stamp
STATE="$PKG $(cat "$LIST")"
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$STATE" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "Android resources are up to date"; exit 0
fi

rm -rf "$T/aars" "$T/assets" "$T/generated-sources/r" "$STAMP"
mkdir -p "$T/aars" "$T/assets" "$T/generated-sources/r" "$T/classes"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"

RES=(-S src/main/res)
PKGS=()
IFS=: read -r -a FILES < "$LIST" || true
for f in "${FILES[@]}"; do
  [ -n "$f" ] || continue
  d=$T/aars/$(basename "$f" .aar)
  extract "$f" "$d"
  [ -f "$d/classes.jar" ] && extract "$d/classes.jar" "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt 1 does not know aapt2's short form <id name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
    RES+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)

# The first -S wins (app, then AARs in pom order); --auto-add-overlay lets later dirs add resources.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${RES[@]}" -A "$T/assets" \
  -J "$T/generated-sources/r" --custom-package "$PKG" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=$PKG
EOF
printf %s "$STATE" > "$STAMP"
